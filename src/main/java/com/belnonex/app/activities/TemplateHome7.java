/*
 * Uses TemplateHome4 unchanged, with no members of its own.
 */
package com.belnonex.app.activities;

public class TemplateHome7 extends TemplateHome4 {
}
