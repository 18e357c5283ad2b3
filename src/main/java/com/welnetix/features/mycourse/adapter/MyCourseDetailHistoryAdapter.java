/*
 * Lists the usage history of one course, each row showing the quantity used with the course unit
 * and the date of use. The list and the unit are fixed at construction. Each bind resizes the row
 * through the ResizableAdapter base and then fills the two text views.
 */
package com.welnetix.features.mycourse.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.torbeza.model.mycourse.MyCourseDetailHistoryListModel;

import java.util.List;

import library.com.core23library.utilities.DateUtils;

public class MyCourseDetailHistoryAdapter extends ResizableAdapter {

    /**
     * Backing list whose size is the item count, so it must not be null.
     */
    protected List<MyCourseDetailHistoryListModel> historyItems;
    /**
     * Unit text that is appended to every row's quantity.
     */
    private String unit;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHistory((DetailHistoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryViewHolder(parent, viewType);
    }

    public MyCourseDetailHistoryAdapter(List<MyCourseDetailHistoryListModel> items, String screenKey,String unit) {
        super(screenKey);
        this.historyItems = items;
        this.unit = unit;
    }

    public DetailHistoryViewHolder createHistoryViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_course_detail_history,
                parent, false);
        DetailHistoryViewHolder vh = new DetailHistoryViewHolder(v);
        return vh;
    }

    public  void bindHistory(final DetailHistoryViewHolder holder, final int position) {
        resizeHolder(holder);
        // Joins the quantity and the unit with a space, e.g. 2 and "times" gives "2 times".
        holder.nameView.setText(historyItems.get(position).getCourse_quantity_usage()+" " + unit);
        // The date view is only written when a usage timestamp is present, formatted as dd/MM/yy.
        if(!TextUtils.isEmpty(historyItems.get(position).getTimestamp_usage())) {
            holder.dateView.setText(DateUtils.formatTimestamp(historyItems.get(position).getTimestamp_usage(), "dd/MM/yy"));
        }
    }

    @Override
    public int getItemCount() {
        return historyItems.size();
    }

    /**
     * Holds the date and quantity text views, found once when the row is inflated.
     */
    public class DetailHistoryViewHolder extends RecyclerView.ViewHolder{
        public TextView dateView;
        public TextView nameView;


        public DetailHistoryViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.my_course_Detail_history_date);
            nameView = (TextView) itemView.findViewById(R.id.my_course_Detail_history_name);
        }
    }

}
