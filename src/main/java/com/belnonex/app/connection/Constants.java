/*
 * Central configuration and shared mutable state kept in public static fields: service endpoint
 * URLs derived from one base URL, values about the current guest and their notification choices,
 * loaded form and email lists, and display colors. Any class can read or overwrite the non-final
 * fields directly, and nothing synchronizes access to them.
 */
package com.belnonex.app.connection;

import android.app.Activity;

import com.belnonex.app.model.Emails;
import com.belnonex.app.model.Forms;

import java.util.List;

public class Constants {
	public static final String BLUECATS_APP_TOKEN ="YOUR_BLUECATS_APP_TOKEN";
	/* API CONFIG */
	public static String BASE_URL = System.getProperty("guestservice.url", "https://api.guestservice.example");
	/**
	 * Each endpoint is concatenated once, when the class is first initialized, so a later change
	 * to BASE_URL leaves these URLs pointing at the old base.
	 */
	public static String REGISTERATION_URL=BASE_URL+"/registration";
	public static String EMAIL_URL=BASE_URL+"/sendemail";
	public static String FORM_URL=BASE_URL+"/signup";
	public static String LOGIN_URL=REGISTERATION_URL+"?search_email=";
	public static String POSTCARD_URL=BASE_URL+"/postcard";
	public static String ADD_TOKEN=BASE_URL+"/hotel/mango-bay/addmobile";
	public static String NOTIFICATION_URL=BASE_URL+"/hotel/mango-bay/allnotifications";

	/* Dynamic values */
	public static String userId;
	/**
	 * These fields have no initializer, so they hold null (or false for booleans) until some code
	 * assigns them.
	 */
	public static String userIdUpdate;
	public static String guestName;
	public static String guestPhone;
	public static boolean showMessageBtn;
	public static String guestNameUpdate;
	public static String guestPhoneUpdate;
	public static boolean fromForms;
	public static boolean disableCategory;

	public static String userEmailId;
	public static String userEmailIdUpdate;
	public static List<Forms> formsList;
	public static List<Emails> emailList;
	/* Static Values */
	public static final String conSlug = "mango-bay";

	/* Design Constants */
	public static String PHONE_NUMBER = "+1-555-010-0199";
	/**
	 * Unlike conSlug and the keys, the design values are not final and can be replaced at runtime.
	 */
	public static String WEBSITE_URL = "http://guestservice.example";
	public static String MESSAGE_DESCRIPTION = "Need a massage?\nExtra pillows?\nRoom service\nWe are here to help!\nJust text us at 555-010-0199";
	public static String fourthTemplateTextBackgroundColor = "#91b36e";
	public static String menu_BackgroundColor = "#000000";
	public static String menu_itemBackground = "#000000";
	public static String gallery_BackgroundColor = "#000000";
	public static String notifyNever;
	public static String notifyAlways;
	public static String notifyCheckedIn;
	public static String notifyWithinFence;
	public static String notifyNeverUpdate;
	public static String notifyAlwaysUpdate;
	public static String notifyCheckedInUpdate;
	public static String notifyWithinFenceUpdate;

	/*Flurry Key*/
	public static final String FlurryKey = "YOUR_FLURRY_API_KEY";
	/**
	 * Static helper so any screen can trigger a menu rebuild without holding its own reference
	 * logic.
	 */
	public static void refreshActionBarMenu(Activity activity) {
		 // request menu be redrawn, will be called in onCreateOptionsMenu
		 activity.invalidateOptionsMenu();
	}

	/**
	 * Boolean.TRUE is auto-unboxed, so this is simply the primitive true.
	 */
	public static final boolean ScanBeacon = Boolean.TRUE;
}
