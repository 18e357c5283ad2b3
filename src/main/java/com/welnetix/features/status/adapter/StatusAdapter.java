/*
 * Shows each status entry as a card in a RecyclerView and lets the user tap the card to expand or
 * collapse its detail text. onCreateViewHolder inflates the card and onBindViewHolder fills it
 * through bindStatus. bindStatus paints the backgrounds, fills the texts, resets the card to
 * collapsed and wires the toggle. The expanded flag lives on the holder, so bindStatus must reset
 * it whenever a holder is reused for another position.
 */
package com.welnetix.features.status.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.torbeza.model.status.StatusList;
import com.velvedex.ConfigStore;
import com.velvedex.parser.ColorParser;

import java.util.List;
import library.com.core23library.utilities.AppContext;

/**
 * Binds StatusList rows to StatusViewHolder cards; each holder keeps its own expanded flag.
 */
public class StatusAdapter extends ResizableAdapter {

    /**
     * The constructor stores the caller's list reference, and getItemCount and bindStatus read it
     * on every call, so a bound position must stay below its current size.
     */
    private List<StatusList> statusList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindStatus((StatusViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public StatusAdapter(List<StatusList> statusList, String screenName) {
        super(screenName);
        this.statusList = statusList;
    }

    public StatusViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_status, parent, false);
        StatusViewHolder viewHolder = new StatusViewHolder(view);
        return viewHolder;
    }

    public void bindStatus(final StatusViewHolder holder, int position) {
        // Every view the card uses is written here on each bind, so nothing from the previous
        // position stays visible.
        final StatusList item = statusList.get(position);

        GradientDrawable gradientLayout= new GradientDrawable();
        gradientLayout.setCornerRadius(0);
        gradientLayout.setColor(AppContext.getInstance().getContext().getResources().getColor( R.color.status_color));
        gradientLayout.setStroke(3, ConfigStore.getInstance().getCode(1));
        holder.layout.setBackgroundDrawable(gradientLayout);

        // The name is the localized status_name string followed directly by the item's name, with
        // no separator added.
        holder.nameText.setText(String.format("%s%s",AppContext.getInstance().getContext().getResources().getString(R.string.status_name),item.getName()));
        holder.dateText.setText(item.getDate());

        holder.statusText.setText(item.getStatus());
        // The one parsed item.color is used for the status text, the icon fill and the icon
        // border, so all three match.
        holder.statusText.setTextColor(ColorParser.parseHexColor(item.color));
        holder.detailText.setText(item.getDetail());

        GradientDrawable gradientStatus= new GradientDrawable();
        // A radius of 60 rounds the icon's background; the card background above keeps square
        // corners.
        gradientStatus.setCornerRadius(60);
        gradientStatus.setColor(ColorParser.parseHexColor(item.color));
        gradientStatus.setStroke(3, ColorParser.parseHexColor(item.color));
        holder.icon.setBackgroundDrawable(gradientStatus);

        // Every row starts collapsed, so a recycled holder keeps nothing of the row it showed before.
        holder.expanded=false;
        // One line is the collapsed height, and the down chevron matches the reset expanded flag.
        holder.detailText.setMaxLines(1);
        holder.arrow.setImageDrawable(AppContext.getInstance().getContext().getResources().getDrawable(R.drawable.chevron_circle_down));

        // getLineCount is read once the new text has been laid out. A multi-line detail shows the
        // arrow and enables the row; a single-line detail has nothing to open.
        holder.detailText.post(new Runnable() {
            @Override
            public void run() {
                if(holder.detailText.getLineCount() > 1) {
                    holder.arrow.setVisibility(View.VISIBLE);
                    holder.itemView.setEnabled(true);
                }else{
                    holder.arrow.setVisibility(View.GONE);
                    holder.itemView.setEnabled(false);
                }
            }
        });

        // A new listener is set on each bind so that it captures this holder and this position's
        // item rather than the ones from an earlier bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (holder.expanded){
                        holder.expanded=false;
                        holder.detailText.setMaxLines(1
                        );
                        holder.arrow.setImageDrawable(AppContext.getInstance().getContext().getResources().getDrawable(R.drawable.chevron_circle_down));
                        holder.dateText.setText(item.getDate());
                    }else {
                        holder.expanded=true;
                        // Integer.MAX_VALUE lifts the line limit, so the whole detail shows.
                        holder.detailText.setMaxLines(Integer.MAX_VALUE);
                        holder.arrow.setImageDrawable(AppContext.getInstance().getContext().getResources().getDrawable(R.drawable.chevron_circle_up));
                        holder.dateText.setText(item.getDate());
                    }
            }
        });
    }


    @Override
    public int getItemCount() {
        return statusList.size();
    }

    /**
     * Inner, non-static class, so each holder is tied to an adapter instance.
     */
    protected class StatusViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon,arrow;
        private TextView detailText, statusText, nameText, dateText;
        private LinearLayout layout;
        /**
         * Starts false to match the one-line detail set in bindStatus.
         */
        private boolean expanded= false;

        public StatusViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.il_status);
            detailText = (TextView) view.findViewById(R.id.status_detail);
            statusText = (TextView) view.findViewById(R.id.status);
            nameText = (TextView) view.findViewById(R.id.status_name);
            dateText = (TextView) view.findViewById(R.id.status_date);
            layout = (LinearLayout) view.findViewById(R.id.layout_adapter_status);
            arrow=(ImageView) view.findViewById(R.id.arrow);
        }
    }
}
