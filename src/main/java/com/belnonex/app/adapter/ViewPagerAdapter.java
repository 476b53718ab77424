/*
 * PagerAdapter that makes a fresh ImageView for each page when the pager asks for it and removes
 * it when the pager drops the page. The view itself serves as the page's key.
 */
package com.belnonex.app.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnonex.app.connection.Api;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

/**
 * One page per image path, each loaded from Api.SERVER_URL + path.
 */
public class ViewPagerAdapter extends PagerAdapter {

	private Activity activity;
	private List<String> images;

	public ViewPagerAdapter(Activity activity, List<String> images) {
		this.activity = activity;
		this.images = images;
		// After the first init, the ImageLoader singleton keeps its first configuration.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(activity);
		// The constructor has already initialised the ImageLoader singleton, so loading here does
		// not fail for lack of a configuration.
		ImageLoader.getInstance().displayImage(Api.SERVER_URL + images.get(position), image);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		// Identity is enough because instantiateItem returns the view itself as its key.
		return view == o;
	}
}
