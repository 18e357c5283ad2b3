/*
 * Lists maintenance entries from HomeWidgetsListModel items. Each row shows a name and an icon. If
 * the item has a next-service estimate date, the row also shows a last-visit line and the day and
 * month of that date. If it has none, it shows the item's description and a read marker. configure
 * supplies the WidgetsCallback together with sourceType and sourceIndex. A click sends both values
 * back unchanged to onMaintenanceClicked, with the row's current adapter position between them.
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
import com.welnetix.features.home_widgets.WidgetsCallback;
import com.torbeza.CMSManager;
import com.torbeza.model.homeWidgets.HomeWidgetsListModel;

import java.util.List;
import java.util.Locale;

import library.com.core23library.utilities.AppContext;

public class MaintenanceItemAdapter extends RecyclerView.Adapter {

    private List<HomeWidgetsListModel> items;
    private WidgetsCallback listener;
    /**
     * Package-private and only stored and forwarded on click; both read 0 until configure runs.
     */
    int sourceType;
    int sourceIndex;

    /**
     * Caches the seven views of one row so rebinding a recycled row skips the view lookups.
     */
    protected class MaintenanceItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView latestDateText;
        private TextView nameText;
        private TextView dayText;
        private TextView monthText;
        private LinearLayout readLayout;
        private View dividerView;

        public MaintenanceItemViewHolder(View itemView) {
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

    public MaintenanceItemAdapter(List<HomeWidgetsListModel> items) {
        this.items = items;
    }

    /**
     * Must run before any row is tapped, since onItemClicked uses listener directly.
     */
    public void configure(WidgetsCallback listener, int sourceType, int sourceIndex) {
        this.listener = listener;
        this.sourceType = sourceType;
        this.sourceIndex = sourceIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MaintenanceItemViewHolder) holder, position);
    }

    public MaintenanceItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same row layout that MaintenanceListAdapter uses, so both adapters share
        // view ids.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_maintenance_list, parent, false);
        MaintenanceItemViewHolder vh = new MaintenanceItemViewHolder(v);
        return vh;
    }

    public void bindItem(final MaintenanceItemViewHolder holder, final int position) {
        HomeWidgetsListModel item = items.get(position);
        holder.nameText.setText(item.getName());
        // Made visible first as a default; the date branch below decides its final state, and the
        // last call wins.
        holder.readLayout.setVisibility(View.VISIBLE);

        // The icon is only loaded when its status is set; otherwise a null load clears any image a
        // recycled row still shows.
        if (item.getIcon_blue().isStatus()) {
            Glide.with(AppContext.getInstance().getContext())
                    .load(item.getIcon_blue().getUrl())
                    .placeholder(R.drawable.default_image)
                    .into(holder.iconView);
        } else {
            Glide.with(AppContext.getInstance().getContext())
                    .load((String) null)
                    .into(holder.iconView);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one selects the description
        // branch. For example, an item with a next date hides the read marker and shows the day
        // and month. An item without one shows its desc text, and the day and month views turn
        // INVISIBLE.
        if (!TextUtils.isEmpty(item.getNext_service_estimate_date())) {
            // The test is on the next-service date, but the text is the last-visit date in long
            // day-month-year form. Its Locale is built from CMSManager's device language.
            holder.latestDateText.setText(String.format(AppContext.getInstance().getContext().getString(R.string.maintenance_date_latest), DateFormatter.formatDayMonthYearLong(item.getLast_visit_date(), new Locale(CMSManager.getInstance().getLanguageDevice()))));
            holder.readLayout.setVisibility(View.GONE);
            holder.dayText.setVisibility(View.VISIBLE);
            holder.monthText.setVisibility(View.VISIBLE);
            holder.dayText.setText(DateFormatter.formatDayOfMonth(item.getNext_service_estimate_date()));
            holder.monthText.setText(DateFormatter.formatMonthYear(item.getNext_service_estimate_date()));
        } else {
            holder.latestDateText.setText(item.getDesc());
            holder.readLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the day and month views' space, so rows in both
            // states keep the same layout.
            holder.dayText.setVisibility(View.INVISIBLE);
            holder.monthText.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind, so a recycled row never keeps the listener of its
        // previous item.
        holder.itemView.setOnClickListener(v -> {
            onItemClicked(holder, v);
        });

        // With three items, positions 0 and 1 show a divider and position 2, the last, hides it.
        // It is set on every bind so that a recycled row drops its old state.
        if (position < items.size() - 1) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onItemClicked(final MaintenanceItemViewHolder holder, View v) {
        // Reads the holder's position at click time, between the two values stored by configure.
        listener.onMaintenanceClicked(sourceType, holder.getAdapterPosition(), sourceIndex);
    }

}
