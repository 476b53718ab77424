/*
 * RecyclerView adapter over image paths. It builds each row in code as a square ImageView and
 * loads Api.SERVER_URL plus the path into it through the ImageLoader singleton. On a tap, the
 * listener gets the bare path, not the full address.
 */
package com.belnonex.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnonex.app.callback.OnItemClickListener;
import com.belnonex.app.connection.Api;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The strip of postcards: each row shows a card image, and a tap hands its path to the listener.
 */
public class Postcard extends RecyclerView.Adapter<Postcard.CardHolder> {

	private Context context;
	private List<String> postcardUrls;
	private OnItemClickListener listener;

	public Postcard(Context context, List<String> postcardUrls,
			OnItemClickListener listener) {
		this.context = context;
		this.postcardUrls = postcardUrls;
		this.listener = listener;
	}

	@Override
	public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView card = new ImageView(context);
		// 100 dp is turned into pixels, so at density 2.0 a card is 200 by 200 pixels.
		int size = (int) (100 * context.getResources().getDisplayMetrics().density);
		card.setLayoutParams(new RecyclerView.LayoutParams(size, size));
		card.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// These are raw pixels, not dp, so the padding looks thinner on denser screens.
		card.setPadding(4, 4, 4, 4);
		return new CardHolder(card);
	}

	@Override
	public void onBindViewHolder(CardHolder holder, int position) {
		final String path = postcardUrls.get(position);
		ImageLoader.getInstance().displayImage(Api.SERVER_URL + path,
				(ImageView) holder.itemView);
		// The listener is set again on every bind, so a recycled row reports the path it now
		// shows.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItemClick(path);
			}
		});
	}

	@Override
	public int getItemCount() {
		return postcardUrls.size();
	}

	static class CardHolder extends RecyclerView.ViewHolder {
		CardHolder(View itemView) {
			super(itemView);
		}
	}
}
