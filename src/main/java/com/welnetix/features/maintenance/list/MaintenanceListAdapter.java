/*
 * Lists maintenance entries from HomeWidgetsListModel items, one row each. Its rows use the same
 * layout and the same date and description rules as MaintenanceItemAdapter. Clicks go to a
 * ProgressListener instead of a widget callback. When an icon is off, any pending Glide load is
 * cancelled and the image is emptied. The row's current adapter position goes to onProgress, which
 * MaintenanceListFragment uses to open a detail screen.
 */
package com.welnetix.features.maintenance.list;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pttdigital.fitauto.R;
import com.welnetix.base.DateFormatter;
import com.welnetix.base.listener.ProgressListener;
import com.torbeza.CMSManager;
import com.torbeza.model.homeWidgets.HomeWidgetsListModel;

import java.util.List;
import java.util.Locale;

import library.com.core23library.utilities.AppContext;

public class MaintenanceListAdapter extends RecyclerView.Adapter {

    private List<HomeWidgetsListModel> items;
    /**
     * Null until setListener is called; the click handler uses it without a check, so it must be
     * set before a row is tapped.
     */
    private ProgressListener listener;

    /**
     * Holds the row views found once at inflate time, reused each time RecyclerView rebinds the
     * row.
     */
    protected class MaintenanceListViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView latestDateText;
        private TextView nameText;
        private TextView dayText;
        private TextView monthText;
        private LinearLayout readLayout;
        private View dividerView;

        public MaintenanceListViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.news_noti_icon);
            latestDateText = (TextView) itemView.findViewById(R.id.news_noti_date_latest);
            nameText = (TextView) itemView.findViewById(R.id.news_noti_name);
            dayText = (TextView) itemView.findViewById(R.id.news_noti_date_day);
            monthText = (TextView) itemView.findViewById(R.id.news_noti_date_month);
            readLayout = (LinearLayout) itemView.findViewById(R.id.layout_read);
            dividerView = itemView.findViewById(R.id.line);
        }
    }

    public MaintenanceListAdapter(List<HomeWidgetsListModel> items) {
        this.items = items;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MaintenanceListViewHolder) holder, position);
    }

    public MaintenanceListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_maintenance_list, parent, false);
        MaintenanceListViewHolder vh = new MaintenanceListViewHolder(v);
        return vh;
    }

    public void bindItem(final MaintenanceListViewHolder holder, final int position) {
        HomeWidgetsListModel item = items.get(position);
        holder.nameText.setText(item.getName());
        // Default state; the date branch below overrides it when a next-service date exists.
        holder.readLayout.setVisibility(View.VISIBLE);

        // With status off nothing is loaded, so the reused view's earlier icon is cleared.
        if (item.getIcon_blue().isStatus()) {
            Glide.with(AppContext.getInstance().getContext())
                    .load(item.getIcon_blue().getUrl())
                    .placeholder(R.drawable.default_image)
                    .into(holder.iconView);
        } else {
            // Cancels any load still in flight for this view so a late result for the row's
            // previous item cannot appear after the drawable is emptied.
            Glide.clear(holder.iconView);
            holder.iconView.setImageDrawable(null);
        }
        // Null and empty next-service dates both take the else branch, which shows the item's desc
        // instead of the dates.
        if (!TextUtils.isEmpty(item.getNext_service_estimate_date())) {
            // Fills the template with the last-visit date in long form, using a Locale made from
            // CMSManager's device language.
            holder.latestDateText.setText(String.format(AppContext.getInstance().getContext().getString(R.string.maintenance_date_latest), DateFormatter.formatDayMonthYearLong(item.getLast_visit_date(), new Locale(CMSManager.getInstance().getLanguageDevice()))));
            holder.readLayout.setVisibility(View.GONE);
            holder.dayText.setVisibility(View.VISIBLE);
            holder.monthText.setVisibility(View.VISIBLE);
            holder.dayText.setText(DateFormatter.formatDayOfMonth(item.getNext_service_estimate_date()));
            holder.monthText.setText(DateFormatter.formatMonthYear(item.getNext_service_estimate_date()));
        } else {
            holder.latestDateText.setText(item.getDesc());
            holder.readLayout.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the day and month columns' space, so rows without a date stay
            // aligned with dated rows.
            holder.dayText.setVisibility(View.INVISIBLE);
            holder.monthText.setVisibility(View.INVISIBLE);
        }

        // Replaced on every bind, so the handler always belongs to the item now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position at click time is used, not the bound one, and it may be -1 while
                // the row is being removed.
                listener.onProgress(holder.getAdapterPosition());
            }
        });

        // Every row but the last gets a divider. With two items, only position 0 shows one.
        if (position < items.size() - 1) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Tracks the list passed in by the caller, which the adapter does not copy.
        return items.size();
    }

}
