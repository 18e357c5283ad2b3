/*
 * Binds a list of member-card history entries into RecyclerView rows, one row per list element.
 * onCreateViewHolder hands off to inflateHolder, which inflates the row layout and wraps it in a
 * MemberCardHistoryViewHolder that looks up the text views once. onBindViewHolder casts the holder
 * back, and bindHistoryItem fills in the name, points and date, then colours the points by the
 * entry's action. The adapter keeps a reference to the list it is given, so getItemCount follows
 * that list's current size.
 */
package com.welnetix.features.member_card.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.utilities.DefaultImageHolder;
import com.torbeza.model.memberCard.MemberCardHistoryListModel;
import library.com.core23library.utilities.AppContext;

import java.util.List;

public class MemberCardHistoryAdapter extends ResizableAdapter {

    /**
     * Must be non-null, because getItemCount and every bind read it directly.
     */
    private List<MemberCardHistoryListModel> historyList;
    private String userToken;

    public MemberCardHistoryAdapter(List<MemberCardHistoryListModel> historyList,
                                    String userToken) {
        super(userToken);
        this.historyList = historyList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHistoryItem((MemberCardHistoryViewHolder) holder, position);
    }

    public MemberCardHistoryViewHolder inflateHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_member_card_total_point, parent, false);

        userToken = DefaultImageHolder.getDefaultImageUrl(parent.getContext());


        return new MemberCardHistoryViewHolder(view);
    }

    public void bindHistoryItem(MemberCardHistoryViewHolder holder, int position) {

        holder.nameText.setText(historyList.get(position).getName());

        holder.pointText.setText(historyList.get(position).getPoint_display());

        holder.dateText.setText("Date: " + historyList.get(position).getDate());

        // Any action containing a plus sign gives green points: "+50" shows green, while "-20" or
        // any action without a plus shows red; a null action throws here.
        if (historyList.get(position).getAction().contains("+"))
            holder.pointText.setTextColor(AppContext.getInstance().getContext().getResources().getColor(R.color.my_course_detail_layout_history_green));
        else
            holder.pointText.setTextColor(AppContext.getInstance().getContext().getResources().getColor(R.color.my_course_detail_layout_history_red));
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    /**
     * Holds the row's views so findViewById runs once per inflated row rather than on every bind.
     */
    protected class MemberCardHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView pointText;
        public TextView dateText;

        public LinearLayout historyLayout;

        public MemberCardHistoryViewHolder(View view) {

            super(view);

            nameText = (TextView) view.findViewById(R.id.adapter_member_card_total_point_name);
            pointText = (TextView) view.findViewById(R.id.adapter_member_card_total_point_point);
            dateText = (TextView) view.findViewById(R.id.adapter_member_card_total_point_date);

            historyLayout = (LinearLayout) view.findViewById(R.id.layout_member_card_point_history);
        }
    }
}
