/*
 * TemplateHome4's home screen as is; nothing is added or overridden.
 */
package com.belnonex.app.activities;

public class TemplateHome6 extends TemplateHome4 {
}
