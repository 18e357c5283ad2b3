/*
 * Shows a list of named filters, one row per FilterModel, with a check icon on rows whose string
 * flag is "true". A row click is acted on only while some other row is selected. Selecting an
 * unselected row marks it and hands the whole list and its position to the FilterSelectListener;
 * in CategoryPresenter that rebuilds the list so only that row is selected. Deselecting clears the
 * flag and swaps the icon in place, and the listener is not told.
 */
package com.welnetix.features.category.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pttdigital.fitauto.R;
import com.welnetix.features.category.FilterSelectListener;
import com.torbeza.model.FilterModel.FilterModel;

import java.util.ArrayList;

import library.com.core23library.utilities.AppContext;

public class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder>{

	private ArrayList<FilterModel> items = new ArrayList<>();
	private FilterSelectListener listener;
	private Context context;

	public FilterAdapter(Context context, ArrayList<FilterModel> items,
			FilterSelectListener listener) {
		// The caller's list is kept as is, not copied, so setItems and the click handler change
		// the same list object the caller passed in.
		this.items = items;
		this.listener = listener;
		this.context = context;
	}

	public void setItems(ArrayList<FilterModel> items){
		// Clears before adding, so the argument must be a different list, or the result is empty.
		// Callers must call notifyDataSetChanged themselves.
		this.items.clear();
		this.items.addAll(items);
	}
	@Override
	public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.category_popup_adapter, parent, false);

		return new FilterViewHolder(v);
	}

	@Override
	public void onBindViewHolder(final FilterViewHolder holder, int position) {

		// This is a substring match, so the "All" entry, or any name containing "All", shows the
		// localized filter_all text instead of its name.
		if (items.get(position).getName().contains("All")) {
			holder.text.setText(AppContext.getInstance().getContext().getResources()
					.getString(R.string.filter_all));
		} else {
			holder.text.setText(items.get(position).getName());
		}

		// The flag is a String compared with "true"; any other value, including "false", draws the
		// inactive icon and the "not_selected" description.
		if (items.get(position).isSelect().equals("true")) {
			holder.text.setCompoundDrawablesWithIntrinsicBounds(null, null,
					context.getResources().getDrawable(R.drawable.check_circle),
					null);
			holder.text.setContentDescription("selected");
		} else {
			holder.text.setCompoundDrawablesWithIntrinsicBounds(null, null,
					context.getResources().getDrawable(com.torbeza.R.drawable.select_inactive),
					null);
			holder.text.setContentDescription("not_selected");
		}

		// The row's text view carries the model id as its tag.
		holder.text.setTag(items.get(position).getId());

		// Holders are recycled, so the handler is replaced on every bind. The position it receives
		// comes from the holder at click time, not from this bind.
		holder.setListener(new FilterViewHolder.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {

				// At least one item must stay selected
				if (hasOtherSelection(position)) {
					// Example: with rows [All true, A false], clicking A finds All selected, marks
					// A and calls onFilterSelected. Clicking All finds no other selection and
					// shows the toast instead.
					if (items.get(position).isSelect().equals("false")) {
						items.get(position).setIsSelect("true");

						listener.onFilterSelected(items, position);
					} else {
						items.get(position).setIsSelect("false");
						holder.text.setCompoundDrawablesWithIntrinsicBounds(
								null,
								null,
								context.getResources().getDrawable(
										com.torbeza.R.drawable.select_inactive), null);
					}
				} else {
					Toast.makeText(context, "Select at least 1 item",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Skips the clicked index, so the clicked row's own flag never counts toward the answer.
	 */
	private boolean hasOtherSelection(int position) {

		for (int i = 0; i < items.size(); i++) {

			if ((position != i) && items.get(i).isSelect().equals("true")) {
				return true;
			}
		}

		return false;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
