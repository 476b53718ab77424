/*
 * Sets the page background and applies the shared web view settings, then loads one address taken
 * from the intent.
 */
package com.belnonex.app.activities;

import android.os.Bundle;
import android.view.ViewGroup;

import com.belnonex.app.R;
import com.belnonex.app.connection.Constants;
import com.belnonex.app.customViews.ObservableWebView;
import com.belnonex.app.utill.Utill;

/**
 * Shows the "link" extra, or else the "pdf" extra, in a web view.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // The background and settings are applied before loadUrl, so the first page loads with
        // them in place.
        Utill.setWebBackground(this, (ViewGroup) findViewById(R.id.main_layout), Constants.gallery_BackgroundColor);
        ObservableWebView webView = (ObservableWebView) findViewById(R.id.webview);
        Utill.setWebviewSettings(webView);
        String link = getIntent().getStringExtra("link");
        // When both extras are set, "link" wins and "pdf" is ignored.
        webView.loadUrl(link != null ? link : getIntent().getStringExtra("pdf"));
    }
}
