/*
 * Shows the list of push notifications for one page. newInstance stores the page name under
 * page_id, and onCreate creates a NotificationComponents loader. The first onCreateView inflates
 * and sets up the view, and onResume installs the refresh listener and requests the list again.
 * Requests are built from the page config that readArguments loads, and responses arrive through
 * the loader's callback. While the fragment is started it sits on the EventBus, and each
 * EmptyNotification event triggers another reload.
 */
package com.welnetix.features.gcm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.navigation.notification.EmptyNotification;
import com.welnetix.features.gcm.modules.NotificationClickHandler;
import com.welnetix.features.gcm.notifview.NotificationComponents;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.torbeza.generateUrl.GcmNotificationManager;

public class NotificationListFragment extends NotificationClickHandler {

    public static NotificationListFragment newInstance(String pageName) {
        NotificationListFragment fragment = new NotificationListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("page_id", pageName);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader must exist before onCreateView, because initViews immediately reads its view
        // helper.
        loader = new NotificationComponents(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView outlives view recreation, so inflation and initViews run only the first time
        // and later calls reuse the same view.
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.fragment_notification_list, container, false);
            ButterKnife.inject(this, contentView);
            initViews();
        }
        ButterKnife.inject(this, contentView);
        return contentView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.notificationListScreen);
        AnalyticsEvents.logNotificationView();
        // Only when the back stack holds entries does it refresh the lock state and show the
        // toolbar with an empty title.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            refreshLockState();
            getPresenter().getToolbarController().showToolbar("",false);
        }
    }

    private void initViews() {
        // Must run first, because it loads the page config that refreshNotifications later reads
        // through getPageConfig.
        readArguments();
        getLoader().getViewHelper().setupRecyclerView();
        trackScreenView();
        this.notificationGoToBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTabMainScreen();
            }
        });
    }

    private void readArguments() {
        this.pageName = this.getArguments().getString("page_id");
        loadPageConfig(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        getLoader().getViewHelper().setupRefreshListener();
        refreshNotifications(false);
    }


    private void trackScreenView() {
        AnalyticsTracker.logViewItem(getContext(), getPageType() + "_notification");
    }

    /**
     * showLoading is only passed on to enqueueRequest, and the view helper's progress indicator is
     * shown whatever its value.
     */
    public void refreshNotifications(boolean showLoading) {
        getLoader().getViewHelper().showProgress();
        String url = GcmNotificationManager.getNotiList(getContext(), getPageConfig().getApplayoutId());
        NetworkRequests.enqueueRequest(getContext(), getLoader().getLoader().getResponseCallback(), url, showLoading, getClass(), 0, "none");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairing register here with unregister in onStop limits EmptyNotification delivery to the
        // time the fragment is started.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EmptyNotification event) {
        refreshNotifications(false);
    }

}
