/*
 * Draws dots exactly as CirclePageIndicator does; only the XML-attribute constructor exists, so it
 * is used from layouts.
 */
package com.belnonex.app.customViews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The banner's page indicator.
 */
public class ViewPagerIndicator extends CirclePageIndicator {

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
