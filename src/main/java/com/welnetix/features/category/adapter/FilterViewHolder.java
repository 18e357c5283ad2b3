/*
 * Binds a row's category_txt TextView and forwards clicks on the whole row to a listener, passing
 * the holder's current position.
 */
package com.welnetix.features.category.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pttdigital.fitauto.R;

public class FilterViewHolder extends RecyclerView.ViewHolder implements
		View.OnClickListener {

	public TextView text;
	private OnItemClickListener listener;

	public FilterViewHolder(View itemView) {
		super(itemView);
		text = (TextView) itemView.findViewById(R.id.category_txt);
		itemView.setOnClickListener(this);
	}

	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// A listener must be set before any click; both adapters set one on every bind.
		listener.onItemClick(v, getPosition());
	}

	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}
}
