/*
 * An item's id, name, url and form_id. It is Serializable so that withItem can put it in a Bundle.
 * The id can be set but not read here.
 */
package com.belnonex.app.model;

import java.io.Serializable;

public class CategoryItem implements Serializable {
	private int id;
	private String name;
	private String url;
	private String form_id;

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public String getForm_id() {
		return form_id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
