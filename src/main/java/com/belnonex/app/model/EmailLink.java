/*
 * An email link's id and name; there are only getters, and nothing here sets them.
 */
package com.belnonex.app.model;

import java.io.Serializable;

public class EmailLink implements Serializable {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
