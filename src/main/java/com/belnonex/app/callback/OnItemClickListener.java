/*
 * Receives a tapped item; Postcard passes the tapped row's image path.
 */
package com.belnonex.app.callback;

public interface OnItemClickListener {
	void onItemClick(Object object);
}
