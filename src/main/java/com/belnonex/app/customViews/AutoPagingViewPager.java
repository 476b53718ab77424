/*
 * A plain ViewPager with nothing added; its one constructor takes XML attributes, so it is created
 * through layout inflation.
 */
package com.belnonex.app.customViews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoPagingViewPager extends ViewPager {

	public AutoPagingViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
