/*
 * Reports a chosen option or a cancel; OptionPicker uses the one-argument form and onCancel.
 */
package com.belnonex.app.callback;

public interface OptionSelectionCallback {
	void onOptionSelection(Object object);

	void onOptionSelection(Object object, int code);

	void onCancel();
}
