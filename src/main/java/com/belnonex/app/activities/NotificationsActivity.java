/*
 * Shows the shared view_title layout with the fixed heading "Notifications"; the window title is
 * left unchanged.
 */
package com.belnonex.app.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.belnonex.app.R;

public class NotificationsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_title);
        ((TextView) findViewById(R.id.title)).setText("Notifications");
    }
}
