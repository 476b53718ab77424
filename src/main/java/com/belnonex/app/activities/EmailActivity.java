package com.belnonex.app.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.belnonex.app.R;

/**
 * The email form of the "EmailObject" extra, titled by the "title" extra.
 */
public class EmailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_title);
        setTitle(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.title)).setText(getTitle());
    }
}
