/*
 * Backs a filterable string list for an AdapterView: each row shows one string, and tapping a row
 * sends that string to the OnKeywordSearchListener as a search keyword. The Filter from getFilter
 * narrows the full list by case-insensitive substring and swaps in the result. As a result,
 * getCount, getItem and getView read the filtered list, while each filter pass starts from the
 * full one.
 */
package com.welnetix.features.booking.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.pttdigital.fitauto.R;
import com.welnetix.binding.StringItemBindingBase;
import com.welnetix.features.booking.search2.OnKeywordSearchListener;

import java.util.ArrayList;
import java.util.List;

public class SearchableListAdapter extends BaseAdapter implements Filterable {
    /**
     * The strings currently shown. It starts as the same list object as allItems and is replaced
     * by each filter result.
     */
    List<String> items;
    /**
     * The full unfiltered list. It is assigned only in the constructor, so every filter pass
     * searches all strings.
     */
    List<String> allItems;
    SearchFilter searchFilter;

    private OnKeywordSearchListener listener;
    private LayoutInflater inflater;

    public SearchableListAdapter(List<String> items) {
        this.items = items;
        this.allItems = items;
    }

    public void setListener(OnKeywordSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public String getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
        }
        // A fresh row binding is inflated on each call. The click handler captures this call's
        // position, which indexes the filtered list.
        final StringItemBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.row_item, parent, false);
        binding.nameText.setText(items.get(position));
        binding.nameText.setOnClickListener(view -> onItemClick(position, view));
        return binding.getRoot();
    }

    private void onItemClick(int position, View view) {
        // Looks the string up in the filtered list, so the keyword is the text of the tapped row.
        listener.onKeywordSearch(items.get(position));
    }

    @Override
    public Filter getFilter() {
        if (searchFilter == null) {
            searchFilter = new SearchFilter();
        }
        return searchFilter;
    }

    private class SearchFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Both sides are upper-cased before contains. With the full list ["Alpha", "alphabet",
            // "Beta"], the constraint "ALP" keeps the first two. A null or empty constraint
            // restores the full list.
            if (constraint != null && constraint.length() > 0) {
                List<String> searchResult = new ArrayList<>();
                for (int i = 0; i < allItems.size(); i++) {
                    if (allItems.get(i).toUpperCase().contains(constraint.toString().toUpperCase())) {
                        searchResult.add(allItems.get(i));
                    }
                }
                filterResults.count = searchResult.size();
                filterResults.values = searchResult;
            } else {
                filterResults.count = allItems.size();
                filterResults.values = allItems;
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after performFiltering. The visible list becomes the result
            // list and every row is redrawn.
            items = (List<String>) results.values;
            notifyDataSetChanged();
        }
    }
}
