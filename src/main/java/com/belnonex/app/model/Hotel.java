/*
 * The hotel's name, share message, postcard paths and banner ads. Banners count as off unless
 * enable_banner_ads was set, and the list getters return the stored lists, not copies.
 */
package com.belnonex.app.model;

import java.io.Serializable;
import java.util.List;

public class Hotel implements Serializable {
	private String name;
	private String share_message;
	private List<String> postcard_urls;
	private boolean enable_banner_ads;
	private List<BannerAd> banner_ads;

	public String getName() {
		return name;
	}

	public String getShare_message() {
		return share_message;
	}

	public List<String> getPostcard_urls() {
		return postcard_urls;
	}

	public boolean isEnable_banner_ads() {
		return enable_banner_ads;
	}

	public List<BannerAd> getBanner_ads() {
		return banner_ads;
	}
}
