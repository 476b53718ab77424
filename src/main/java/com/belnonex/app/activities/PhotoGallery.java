/*
 * Builds a ViewPager in code over the image paths of the "Images" extra and opens it at the
 * "index" page.
 */
package com.belnonex.app.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.belnonex.app.R;
import com.belnonex.app.adapter.ViewPagerAdapter;
import com.belnonex.app.model.Images;

/**
 * The "Images" extra's images, one a page, opened at the "index" extra.
 */
public class PhotoGallery extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        // The id lets the pager save and restore its current page when the activity is recreated.
        pager.setId(R.id.view_pager);
        setContentView(pager);
        Images images = (Images) getIntent().getSerializableExtra("Images");
        pager.setAdapter(new ViewPagerAdapter(this, images.imageArrayList));
        // Without an "index" extra, page 0, the first one, is shown.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }
}
