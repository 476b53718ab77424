/*
 * Carries the image path list that PhotoGallery pages through.
 */
package com.belnonex.app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Images implements Serializable {
	public ArrayList<String> imageArrayList;
}
