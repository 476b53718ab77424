/*
 * An email entry's id and title content, read-only here and Serializable for intent extras.
 */
package com.belnonex.app.model;

import java.io.Serializable;

public class Emails implements Serializable {
	private String id;
	private String title_content;

	public String getId() {
		return id;
	}

	public String getTitle_content() {
		return title_content;
	}
}
