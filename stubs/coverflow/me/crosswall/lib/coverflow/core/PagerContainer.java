/*
 * Stand-in for the cover-flow library's PagerContainer, which no registry reachable here serves:
 * a FrameLayout around a ViewPager, its first child.
 */
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout {

	public PagerContainer(Context context) {
		super(context);
	}

	public PagerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewPager getViewPager() {
		return (ViewPager) getChildAt(0);
	}
}
