/*
 * Shows an item's name. The item travels in the fragment's arguments under "item": withItem writes
 * it and showItem reads it back, so other fragment classes can share both steps.
 */
package com.belnonex.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnonex.app.R;
import com.belnonex.app.model.CategoryItem;

/**
 * An item's detail. The detail fragments of the other templates keep and show their item the same
 * way, through withItem and showItem.
 */
public class ItemDetailsFragment extends Fragment {

	public static ItemDetailsFragment getInstance(CategoryItem item) {
		return withItem(new ItemDetailsFragment(), item);
	}

	static <T extends Fragment> T withItem(T fragment, CategoryItem item) {
		Bundle arguments = new Bundle();
		// Arguments survive the system recreating the fragment, unlike a field set in code.
		arguments.putSerializable("item", item);
		fragment.setArguments(arguments);
		return fragment;
	}

	static View showItem(LayoutInflater inflater, ViewGroup container, Fragment fragment) {
		// The fragment must have been built through withItem, or it has no arguments. attachToRoot
		// is false because the fragment manager adds the returned view itself.
		TextView name = (TextView) inflater.inflate(R.layout.view_title, container, false);
		name.setText(((CategoryItem) fragment.getArguments().getSerializable("item")).getName());
		return name;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return showItem(inflater, container, this);
	}
}
