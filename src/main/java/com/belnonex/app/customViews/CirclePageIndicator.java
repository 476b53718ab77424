/*
 * Draws one dot per page from the pager's adapter count and keeps the highlighted dot in step by
 * listening for page selection. Nothing is drawn until setViewPager gives it a pager that has an
 * adapter.
 */
package com.belnonex.app.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of its pager, the current page's dot filled white, the others grey.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;
	private int currentPage;

	public CirclePageIndicator(Context context) {
		super(context);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		// Each call adds another listener, so call it once per pager.
		viewPager.addOnPageChangeListener(this);
		// Read now, because the listener only reports later changes.
		currentPage = viewPager.getCurrentItem();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		int count = viewPager.getAdapter().getCount();
		float radius = getHeight() / 4f;
		float gap = radius * 3;
		// The first dot's centre keeps the row centred. For example, height 40 gives radius 10 and
		// gap 30, so three dots in width 200 sit at 70, 100 and 130.
		float left = (getWidth() - gap * (count - 1)) / 2;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == currentPage ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(left + i * gap, getHeight() / 2f, radius, paint);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
