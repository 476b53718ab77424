/*
 * A named link: the name to show and its URL, read-only here.
 */
package com.belnonex.app.model;

import java.io.Serializable;

public class LinkItem implements Serializable {
	private String name;
	private String url;

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
