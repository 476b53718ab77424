/*
 * Same screen as TemplateHome4; the class adds no members.
 */
package com.belnonex.app.activities;

public class TemplateHome8 extends TemplateHome4 {
}
