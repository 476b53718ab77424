package com.belnonex.app.customViews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Once started, moves to the next page every interval; with cycle on, from the last page back to
 * the first, else it stops at the last.
 */
public class AutoScrollViewPager extends ViewPager {

	private long interval = 1500;
	private boolean cycle;
	private boolean started;
	private Handler handler = new Handler(Looper.getMainLooper());
	private Runnable scroll = new Runnable() {
		@Override
		public void run() {
			int next = getCurrentItem() + 1;
			if (next >= getAdapter().getCount()) {
				if (!cycle) {
					return;
				}
				next = 0;
			}
			setCurrentItem(next);
			handler.postDelayed(this, interval);
		}
	};

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startAutoScroll() {
		started = true;
		schedule();
	}

	// A new interval takes effect at once, also when it is set after startAutoScroll.
	public void setInterval(long interval) {
		this.interval = interval;
		if (started) {
			schedule();
		}
	}

	public void setCycle(boolean cycle) {
		this.cycle = cycle;
	}

	private void schedule() {
		handler.removeCallbacks(scroll);
		handler.postDelayed(scroll, interval);
	}
}
