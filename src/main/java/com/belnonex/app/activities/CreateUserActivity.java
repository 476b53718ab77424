/*
 * Shows a sign-up form and registers a guest with the server. The click handler checks that the
 * email, name and phone fields are filled in, turns the four notification checkboxes into
 * "true"/"false" strings and stores everything in activity fields. It then starts
 * CreateUserCallBack, whose background step reads those fields and POSTs them. On success it
 * copies the returned profile into static Constants fields and default SharedPreferences, but only
 * when no email is saved yet. The UI-thread step then closes the screen, or shows the error and
 * restarts the activity.
 */
package com.belnonex.app.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belnonex.app.R;
import com.belnonex.app.connection.Constants;
import com.belnonex.app.connection.JSONParser;
import com.belnonex.app.utill.Utill;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateUserActivity extends BaseActivity {

    private Toolbar mToolbar; //Declaring the Toolbar Object
    private EditText mEmail, mName, mPhone;
    private Button createUser;
    private CheckBox notify_fence, notify_checkin, notify_always, notify_never;

    /**
     * These fields carry the checked inputs from the click handler to the background task. They
     * are set on the UI thread before execute() is called.
     */
    private String strEmail, strName, strPhone, strNotifyFence, strNotifyCheckin, strNotifyAlways, strNotifyNever;

    /**
     * The registration endpoint with a fixed path segment added, so every request goes to that one
     * resource.
     */
    private String createUserURL = Constants.REGISTERATION_URL + "/sample-resort";
    /**
     * Written by doInBackground and read by onPostExecute. error holds the text shown in the
     * failure toast.
     */
    private String resultValue, error;

    private JSONParser jParser = new JSONParser();

    private SharedPreferences prefs;
    private JSONArray articles = null;
    private LinearLayout mainContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createuser);
        // setUpView must run first, because setUpListener attaches handlers to the toolbar and
        // button that setUpView looks up.
        setUpView();
        setUpListener();
    }

    /**
     * <h2>setUpView</h2>
     * <p>
     * Method is used to set id from xml file
     */

    public void setUpView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Create User");
        // An ARGB colour with alpha 00 is fully transparent, so the screen background set below
        // shows through the toolbar.
        mToolbar.setBackgroundColor(Color.parseColor("#00000000"));

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The keyboard stays hidden until a field is tapped, and the screen is kept on while this
        // activity is visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS only exist from API 21, so older
        // devices keep their default status bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.parseColor(Constants.gallery_BackgroundColor));
        }
        mEmail = (EditText) findViewById(R.id.email);
        mName = (EditText) findViewById(R.id.name);
        mPhone = (EditText) findViewById(R.id.phone);
        notify_fence = (CheckBox) findViewById(R.id.notify_fence);
        notify_checkin = (CheckBox) findViewById(R.id.notify_checkin);
        notify_always = (CheckBox) findViewById(R.id.notify_always);
        notify_never = (CheckBox) findViewById(R.id.notify_never);
        createUser = (Button) findViewById(R.id.create);
        mainContent = (LinearLayout) findViewById(R.id.main_contentcreate);
        Utill.setBackground(this, mainContent, Constants.gallery_BackgroundColor);

    }

    /**
     * <h2>setUpListener</h2>
     * <p>
     * Method is used to set required Listener
     */

    private void setUpListener() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's up arrow just closes this screen without sending anything.
                finish();
            }
        });

        //Create user click
        createUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strEmail = mEmail.getText().toString().trim();
                strName = mName.getText().toString().trim();
                strPhone = mPhone.getText().toString().trim();

                // Fields are checked in the order email, name, phone, and only the first empty one
                // gets an error. For example, with an email but no name, the name field is flagged
                // and the phone is not checked until the next tap. Values are trimmed first, so a
                // field holding only spaces counts as empty.
                if (strEmail.isEmpty()) {
                    mEmail.setError("This field is required.");
                    mEmail.setFocusable(true);
                } else if (strName.isEmpty()) {
                    mName.setError("This field is required.");
                    mName.setFocusable(true);
                } else if (strPhone.isEmpty()) {
                    mPhone.setError("This field is required.");
                    mPhone.setFocusable(true);
                } else {
                    // Each checkbox maps to its own string. Nothing here makes the four options
                    // exclusive, so checking both "always" and "never" sends both as "true".
                    if (notify_always.isChecked()) {
                        strNotifyAlways = "true";
                    } else {
                        strNotifyAlways = "false";
                    }
                    if (notify_never.isChecked()) {
                        strNotifyNever = "true";
                    } else {
                        strNotifyNever = "false";

                    }if (notify_fence.isChecked()) {
                        strNotifyFence = "true";
                    } else {
                        strNotifyFence = "false";

                    }if (notify_checkin.isChecked()) {
                        strNotifyCheckin = "true";
                    } else {
                        strNotifyCheckin = "false";

                    }
                    // A new task object is needed for each tap, because an AsyncTask instance can
                    // be executed only once.
                    new CreateUserCallBack().execute();
                }


            }
        });

    }

    //Register Async task
    class CreateUserCallBack extends AsyncTask<String, String, String> {

        /**
         * Built when the task is constructed, which happens in the click handler on the UI thread,
         * so the dialog gets the activity's context safely.
         */
        private ProgressDialog progressDialog = new ProgressDialog(CreateUserActivity.this);
        InputStream inputStream = null;
        String result = "";
        String title = "", description = "";

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Submitting User Details..");
            progressDialog.show();
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    // cancel(true) interrupts the background step. A cancelled AsyncTask runs
                    // onCancelled instead of onPostExecute, so no result toast appears.
                    CreateUserCallBack.this.cancel(true);
                }
            });
        }

        @Override
        protected String doInBackground(String... params) {

            // Form keys expected by the registration endpoint. Phone goes under text_info, and
            // each notify_* value is the string "true" or "false".
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("email_address", strEmail));
            nameValuePairs.add(new BasicNameValuePair("guest_name", strName));
            nameValuePairs.add(new BasicNameValuePair("notify_always", strNotifyAlways));
            nameValuePairs.add(new BasicNameValuePair("notify_checked_in", strNotifyCheckin));
            nameValuePairs.add(new BasicNameValuePair("notify_never", strNotifyNever));
            nameValuePairs.add(new BasicNameValuePair("notify_within_fence", strNotifyFence));
            nameValuePairs.add(new BasicNameValuePair("text_info", strPhone));


            try {
                // An IllegalStateException (no connection) or JSONException (unreadable reply) is
                // reported as an error with its reason.
                JSONObject json = jParser.makeHttpRequest(createUserURL, "POST", nameValuePairs);
                Log.e("xxx", json.toString());
                if (json.getBoolean("success")) {
                    // The profile is saved only when no email is stored in preferences yet. If an
                    // email is already saved, the reply still counts as success but the stored
                    // profile is left unchanged.
                    if (prefs.getString("email", "").compareTo("") == 0) {
                        // Each getString throws JSONException if a key is missing from data. That
                        // lands in the catch below, so a partial reply reports an unreadable-reply
                        // error rather than success.
                        JSONObject jsonData = json.getJSONObject("data");
                        Constants.userEmailId = jsonData.getString("email_address");
                        Constants.userId = jsonData.getString("id");
                        Constants.guestName = jsonData.getString("guest_name");
                        Constants.guestPhone =jsonData.getString("text_info");
                        Constants.notifyWithinFence = jsonData.getString("notify_within_fence");
                        Constants.notifyAlways = jsonData.getString("notify_always");
                        Constants.notifyCheckedIn = jsonData.getString("notify_checked_in");
                        Constants.notifyNever =jsonData.getString("notify_never");

                        // The same values go into preferences under fixed keys so they outlive the
                        // process. The static Constants copies last only while the process runs.
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("email",Constants.userEmailId);
                        editor.putString("userId",Constants.userId);
                        editor.putString("guestName",Constants.guestName);
                        editor.putString("notifyWithinFence",Constants.notifyWithinFence);
                        editor.putString("guestPhone",Constants.guestPhone);
                        editor.putString("notifyAlways",Constants.notifyAlways);
                        editor.putString("notifyCheckedIn",Constants.notifyCheckedIn);
                        editor.putString("notifyNever",Constants.notifyNever);
                        // commit() writes synchronously and its boolean result is ignored. This
                        // runs on the background thread, so the UI is not blocked.
                        editor.commit();

                        resultValue ="success";


                    }
                    else {
                        resultValue = "success";
                    }
                } else {
                    // When success is false, the server's errors value becomes the toast text.
                    error = json.getString("errors");
                    resultValue = "error";
                }

            } catch (IllegalStateException e) {
                e.printStackTrace();
                error = "Could not reach the server.";
                resultValue = "error";
            } catch (JSONException e) {
                Log.e("xxx", "ERROR" + e.getMessage());
                e.printStackTrace();
                error = "The server's reply could not be read.";
                resultValue = "error";
            }

            return resultValue;
        }

        @Override
        protected void onPostExecute(String status) {
            try {
                progressDialog.dismiss();
                // status is always "success" or "error" here, because every path in doInBackground
                // assigns resultValue.
                if (status.compareTo("success") == 0) {
                    Toast.makeText(CreateUserActivity.this, "User Created Successfully!", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(CreateUserActivity.this, error, Toast.LENGTH_SHORT).show();
                    // On failure the activity restarts itself: it finishes and starts again from
                    // its own intent, with no animation thanks to overridePendingTransition(0, 0)
                    // and FLAG_ACTIVITY_NO_ANIMATION. The form comes back as a new instance.
                    Intent intent = getIntent();
                    overridePendingTransition(0, 0);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(intent);
                }

            } catch (Exception e) {
                Log.e("JSONException", "Error: " + e.toString());
            }
        }
    }
}
