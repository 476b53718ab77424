/*
 * One banner ad's content, item id, item name and URL. Nothing in the class sets them, and being
 * Serializable lets it go into intent extras.
 */
package com.belnonex.app.model;

import java.io.Serializable;

public class BannerAd implements Serializable {
	private String content;
	private String item_id;
	private String item_name;
	private String url;

	public String getContent() {
		return content;
	}

	public String getItem_id() {
		return item_id;
	}

	public String getItem_name() {
		return item_name;
	}

	public String getUrl() {
		return url;
	}
}
