package com.belnonex.app.activities;

import android.os.Bundle;
import android.view.View;

import com.belnonex.app.R;

/**
 * A home screen: a view pager, the frame that detail fragments open in, and the banner that
 * Utill.showAd fills. The other templates' home screens are built on it.
 */
public class TemplateHome4 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_home);
    }

    public void hideViewPager() {
        findViewById(R.id.view_pager).setVisibility(View.GONE);
    }

    public void hideAd() {
        findViewById(R.id.container_banner).setVisibility(View.GONE);
        findViewById(R.id.banner_indicator).setVisibility(View.GONE);
    }
}
