/*
 * Adds an overload that can show the view pager again, not only hide it.
 */
package com.belnonex.app.activities;

import android.view.View;

import com.belnonex.app.R;

public class TemplateHome5 extends TemplateHome4 {

    public void hideViewPager(boolean hide) {
        findViewById(R.id.view_pager).setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
