/*
 * Stand-in for the cover-flow library's CoverFlow, which no registry reachable here serves: sets
 * the pager's page margin and a page transformer that shrinks the side pages by the scale.
 */
package me.crosswall.lib.coverflow;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CoverFlow {

	private CoverFlow(final Builder builder) {
		builder.pager.setPageMargin((int) builder.pagerMargin);
		builder.pager.setPageTransformer(false, new ViewPager.PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				// 0 is the page in front, -1 and 1 its neighbours.
				float aside = Math.min(Math.abs(position), 1);
				page.setScaleX(1 - aside * builder.scale);
				page.setScaleY(1 - aside * builder.scale);
				page.setTranslationX(-position * builder.spaceSize);
			}
		});
	}

	public static class Builder {
		private ViewPager pager;
		private float scale;
		private float pagerMargin;
		private float spaceSize;

		public Builder with(ViewPager pager) {
			this.pager = pager;
			return this;
		}

		public Builder scale(float scale) {
			this.scale = scale;
			return this;
		}

		public Builder pagerMargin(float pagerMargin) {
			this.pagerMargin = pagerMargin;
			return this;
		}

		public Builder spaceSize(float spaceSize) {
			this.spaceSize = spaceSize;
			return this;
		}

		public CoverFlow build() {
			return new CoverFlow(this);
		}
	}
}
