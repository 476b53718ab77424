/*
 * Builds a bottom dialog once in init and opens it in show, so init must come first. The callback
 * then hears of either the "Text us" choice or a cancel, not both, since dismiss does not fire the
 * cancel listener.
 */
package com.belnonex.app.utill;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belnonex.app.R;
import com.belnonex.app.callback.OptionSelectionCallback;
import com.belnonex.app.connection.Constants;

/**
 * The message sheet at the bottom of the screen: the hotel's message and a "Text us" choice.
 */
public class OptionPicker {

	private Activity activity;
	private OptionSelectionCallback callback;
	private Dialog dialog;

	public OptionPicker(Activity activity, OptionSelectionCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public void init() {
		dialog = new Dialog(activity);
		// This must come before setContentView, because Android refuses window features requested
		// afterwards.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.view_option_picker);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		// Makes the sheet span the screen's width while its height follows its content.
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		((TextView) dialog.findViewById(R.id.description))
				.setText(Constants.MESSAGE_DESCRIPTION);
		dialog.findViewById(R.id.text_us).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						Utill.sendMessage(activity);
						callback.onOptionSelection("Text us");
					}
				});
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				// Fires when the dialog is cancelled, such as by Back, but not when "Text us"
				// dismisses it.
				callback.onCancel();
			}
		});
	}

	public void show() {
		dialog.show();
	}
}
