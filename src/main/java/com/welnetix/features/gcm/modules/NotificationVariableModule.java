/*
 * Base fragment that holds the shared state for the notification screen: the list of items, the
 * component bundle, the list adapter and the views that the injector binds. Other classes work on
 * this state only through the getters and setters. The loader replaces the list, the view helper
 * reads the list and the views and creates the adapter, and the click handler reads items from the
 * list.
 */
package com.welnetix.features.gcm.modules;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.gcm.notification.NotificationAdapter;
import com.welnetix.features.gcm.notifview.NotificationComponents;
import com.welnetix.widget.TextViewPtt;
import com.torbeza.model.notification.NotiListModel;

import java.util.ArrayList;

public class NotificationVariableModule extends BaseFragment {

    /**
     * Null until setNotifications runs; NotificationViewHelper.updateList reads its size, so it
     * must be set before that call.
     */
    protected ArrayList<NotiListModel> notifications;
    /**
     * Never assigned in this class, so getLoader returns null until a subclass sets it.
     */
    protected NotificationComponents loader;
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    public NotificationComponents getLoader() {
        return loader;
    }

    @InjectView(R.id.progressbar_notification) protected ProgressBar mProgressBar;
    @InjectView(R.id.relative_no_item) protected RelativeLayout mNoItemRelative;
    @InjectView(R.id.recycler_view) protected RecyclerView mRecyclerView;
    /**
     * Package-private and null until the first non-empty updateList creates it; later updates
     * reuse the same instance.
     */
    NotificationAdapter adapter;

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    public RelativeLayout getNoItemLayout() {
        return mNoItemRelative;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public NotificationAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NotificationAdapter adapter) {
        this.adapter = adapter;
    }


    @InjectView(R.id.swipeRefreshLayout) protected SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.background_list_fragment) protected ImageView backgroundListFragment;
    @InjectView(R.id.empty_ticket) protected ImageView emptyTicket;
    @InjectView(R.id.default_no_notification) protected TextViewPtt defaultNoNotification;
    @InjectView(R.id.desc_no_notification) protected TextViewPtt descNoNotification;
    @InjectView(R.id.notification_go_to_booking) protected TextViewPtt notificationGoToBooking;
    /**
     * Not assigned anywhere in this class.
     */
    protected View contentView;


    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public ArrayList<NotiListModel> getNotifications() {
        return notifications;
    }

    /**
     * Keeps the given list reference itself, so later changes to that list show up here too.
     */
    public void setNotifications(ArrayList<NotiListModel> notifications) {
        this.notifications = notifications;
    }
}
