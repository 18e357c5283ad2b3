/*
 * Renders the promotion list with the same row layout, icons and click rules as FilterAdapter, but
 * it reports selections to a FilterApplyListener. Selecting an unselected row while another row is
 * selected marks it and calls onFilterApplied with the list and position; CategoryPresenter then
 * rebuilds the list with only that row selected. A click when no other row is selected only shows
 * a toast.
 */
package com.welnetix.features.category.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pttdigital.fitauto.R;
import com.welnetix.features.category.FilterApplyListener;
import com.torbeza.model.FilterModel.FilterModel;

import java.util.ArrayList;

import library.com.core23library.utilities.AppContext;

public class FilterListAdapter extends RecyclerView.Adapter<FilterViewHolder>{

	private ArrayList<FilterModel> items = new ArrayList<>();
	private FilterApplyListener listener;
	private Context context;

	public FilterListAdapter(Context context, ArrayList<FilterModel> items,
			FilterApplyListener listener) {
		// The list passed in is stored itself, so later clears, refills and flag changes are
		// visible to whoever else holds it.
		this.items = items;
		this.listener = listener;
		this.context = context;
	}

	@Override
	public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.category_popup_adapter, parent, false);

		return new FilterViewHolder(v);
	}

	public void setItems(ArrayList<FilterModel> items){
		// Clearing first means the argument must not be this same list; CategoryPresenter passes a
		// newly built copy and then notifies the adapter.
		this.items.clear();
		this.items.addAll(items);
	}
	@Override
	public void onBindViewHolder(final FilterViewHolder holder, int position) {

		if (items.get(position).getName().contains("All")) {
			holder.text.setText(AppContext.getInstance().getContext().getResources()
					.getString(R.string.filter_all));
		} else {
			holder.text.setText(items.get(position).getName());
		}

		// The content description switches between "selected" and "not_selected" together with the
		// icon, so accessibility services read the state.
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

		// The model id is stored as the tag of the row's text view.
		holder.text.setTag(items.get(position).getId());

		// Example: with rows [All true, A false], clicking All finds no other selection and shows
		// the toast. Clicking A finds All selected and calls onFilterApplied with position 1.
		holder.setListener(new FilterViewHolder.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {

				// At least one item must stay selected
				if (hasOtherSelection(position)) {
					if (items.get(position).isSelect().equals("false")) {
						items.get(position).setIsSelect("true");
						listener.onFilterApplied(items, position);
					} else {
						// Deselecting changes only the model flag and the icon; the listener is
						// not called.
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
	 * Scans every row except the clicked one, so the clicked row's own flag is never counted.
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
