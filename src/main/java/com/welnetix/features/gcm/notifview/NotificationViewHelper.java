/*
 * Switches the notification screen between progress, list and empty states, and wires the list and
 * pull-to-refresh to the host fragment. updateList picks the empty or list state from the host's
 * notifications and creates the adapter once, then reuses it. The three show methods each make
 * exactly one of progress bar, list and empty layout visible.
 */
package com.welnetix.features.gcm.notifview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welnetix.features.gcm.NotificationListFragment;
import com.welnetix.features.gcm.notification.NotificationAdapter;
import library.com.core23library.utilities.AppContext;

public class NotificationViewHelper {
    private final String TAG = "UIHelper_NOTIFICATION";

    NotificationListFragment host;

    public NotificationViewHelper(NotificationListFragment host){
        this.host = host;
    }

    public void updateList() {
        // The list must be non-null here; the loader's onError checks for null before it calls
        // this.
        if (host.getNotifications().size() == 0) {
            showEmptyView();
        } else {
            showList();
            // The first non-empty update creates the adapter, sets the host as its click listener
            // and attaches it to the RecyclerView.
            if (host.getAdapter() == null) {
                host.setAdapter(new NotificationAdapter(host.getNotifications(), host.getPageName()));
                host.getAdapter().setOnItemClickListener(host);
                host.getRecyclerView().setAdapter(host.getAdapter());
            } else {
                // Later updates pass the new list to the same adapter, and notifyDataSetChanged
                // redraws every row.
                host.getAdapter().setNotifications(host.getNotifications());
                host.getAdapter().notifyDataSetChanged();
            }
        }
    }


    public void setupRecyclerView() {
        // Fixed size tells the RecyclerView that item changes never resize it; the layout is a
        // vertical linear list built from the app context.
        host.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppContext.getInstance().getContext());
        host.getRecyclerView().setLayoutManager(mLayoutManager);
    }

    public void setupRefreshListener() {
        host.getSwipeRefreshLayout().setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Each pull asks the host to reload, passing true.
                        host.refreshNotifications(true);
                    }
                }
        );
    }

    public void showProgress() {
        host.getProgressBar().setVisibility(View.VISIBLE);
        host.getRecyclerView().setVisibility(View.GONE);
        host.getNoItemLayout().setVisibility(View.GONE);
    }

    public void showList() {
        host.getProgressBar().setVisibility(View.GONE);
        host.getRecyclerView().setVisibility(View.VISIBLE);
        host.getNoItemLayout().setVisibility(View.GONE);
    }

    public void showEmptyView() {
        host.getProgressBar().setVisibility(View.GONE);
        host.getRecyclerView().setVisibility(View.GONE);
        host.getNoItemLayout().setVisibility(View.VISIBLE);
    }

}
