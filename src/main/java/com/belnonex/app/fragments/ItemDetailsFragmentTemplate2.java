/*
 * Detail fragment that stores its item through ItemDetailsFragment.withItem and shows only the
 * item's name through showItem. Create it with getInstance, since showItem needs the "item"
 * argument set there.
 */
package com.belnonex.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnonex.app.model.CategoryItem;

public class ItemDetailsFragmentTemplate2 extends Fragment {

	public static ItemDetailsFragmentTemplate2 getInstance(CategoryItem item) {
		return ItemDetailsFragment.withItem(new ItemDetailsFragmentTemplate2(), item);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return ItemDetailsFragment.showItem(inflater, container, this);
	}
}
