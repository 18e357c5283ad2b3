/*
 * Shows the home screen as a vertical list of widget sections, loaded from a layout URL that
 * depends on whether the user is logged in. onResume and setUserVisibleHint both call loadWidgets,
 * which queues a request; WidgetsResponseHandler parses the reply, keeps the model and feeds the
 * adapter, which reports taps back through the WidgetsCallback methods. Those look up the tapped
 * item in the stored model by section and index, then replace the fragment, post an EventBus event
 * or start an activity. The root view is inflated once and reused.
 */
package com.welnetix.features.home_widgets;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.booking.BookingDetailFragment;
import com.welnetix.features.booking.BookingActivity;
import com.welnetix.features.carprofile.ManageYourCarFragment;
import com.welnetix.features.manage_booking.ManageBookingListFragment;
import com.welnetix.features.home_widgets.adapters.HomeWidgetsAdapter;
import com.welnetix.features.maintenance.MaintenanceDetailFragment;
import com.welnetix.features.search.SearchIntentFactory;
import com.welnetix.global_helper.IntervalConfig;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.navigation.Placeholder;
import com.welnetix.navigation.entry.FragmentEntry;
import com.welnetix.structure.routing.PageNameMapper;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.structure.tablayout.TabMainActivity;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.homeWidgets.HomeCarListModel;
import com.torbeza.model.homeWidgets.HomeWidgetsListModel;
import com.torbeza.model.homeWidgets.HomeWidgetsModel;
import com.torbeza.model.homeWidgets.HomeWidgetsResultsModel;
import com.velvedex.ConfigStore;
import com.velvedex.parser.GsonProvider;

import de.greenrobot.event.EventBus;

import library.com.core23library.utilities.AppContext;

public class WidgetsFragment extends BaseFragment implements WidgetsCallback {
    @InjectView(R.id.layout_home)
    RelativeLayout layoutHome;

    View rootView;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.background_list_fragment)
    ImageView backgroundListFragment;

    @InjectView(R.id.coming_soon)
    LinearLayout comingSoon;

    @InjectView(R.id.layout_search)
    FrameLayout layoutSearch;

    /**
     * Built on the first successful, non-empty response and reused afterwards; later responses
     * only hand it new data.
     */
    private HomeWidgetsAdapter adapter;
    LinearLayoutManager layoutManager;

    String detailUrl;
    /**
     * Null until the first successful, non-empty response; every click handler reads the tapped
     * item from it by section and index.
     */
    private HomeWidgetsModel widgetsModel;

    /**
     * Only the page id is stored; onCreate also reads "is_drawer", which gets Bundle's default of
     * false when built here.
     */
    public static WidgetsFragment newInstance(String pageID) {
        Bundle bundle = new Bundle();
        bundle.putString("page_id", pageID);
        WidgetsFragment fragment = new WidgetsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // pageName and isLocked are inherited; pageName must be set before loadPageConfig and
        // before setupHelpers reads it. A fragment with no arguments fails here on the null
        // bundle.
        pageName = bundle.getString("page_id");
        isLocked = bundle.getBoolean("is_drawer");
        loadPageConfig(pageName);
        layoutManager = new LinearLayoutManager(AppContext.getInstance().getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        EventBus.getDefault().post(new Placeholder());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, injection and setupHelpers run only while rootView is null, which is the
        // first call; later calls reuse the same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_widgets, container, false);
            ButterKnife.inject(this, rootView);
            setupHelpers();
        }

        recyclerView.setLayoutManager(layoutManager);

        // The search bar posts a FragmentEntry holding the search fragment on the EventBus; any
        // exception while building it is printed and the tap has no other effect.
        layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FragmentEntry fe = new FragmentEntry();
                    fe.setFragment(SearchIntentFactory.newInstance());
                    EventBus.getDefault().post(fe);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar is shown for this page type only when the fragment manager has back stack
        // entries; otherwise it is left untouched.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getPresenter().getToolbarController().showToolbarWithLayout(getPageType(), false, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume queues a fresh request, so the list follows the current login state; the
        // home tab update is skipped when the host cast or call throws.
        loadWidgets();
        try {
            ((TabMainActivity) getActivity()).updateHomeTab();
        } catch (Exception e) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Requests widgets on every visibility change, whether shown or hidden; the screen view is
        // logged only when becoming visible, under a logged-in or guest name.
        loadWidgets();

        if (isVisibleToUser) {
            try {
                ((TabMainActivity) getActivity()).updateHomeTab();
            } catch (Exception e) {
            }

            if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
                AnalyticsEvents.logScreenView(getActivity(), ScreenNames.homeScreen);

            } else {
                AnalyticsEvents.logScreenView(getActivity(), ScreenNames.homeGuestScreen);

            }
        }
    }

    public void setupHelpers() {
        IntervalConfig.loadIntervals(pageName);
        AnalyticsTracker.setCurrentScreen(getContext(), getActivity(), getPageType());
    }

    public void loadWidgets() {

        // Login state chooses both the URL builder and the applayout id resource, so logged-in and
        // guest users are served different layout ids.
        if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
            detailUrl = ListManager.getHomeWidgetsDetailLogin(AppContext.getInstance().getContext(),AppContext.getInstance().getContext().getResources().getString(R.string.home_login_applayout_id));

        } else {
            detailUrl = ListManager.getHomeWidgetsDetail(AppContext.getInstance().getContext(),AppContext.getInstance().getContext().getResources().getString(R.string.home_applayout_id));

        }

        NetworkRequests.enqueueRequest(getParentActivity(), new WidgetsResponseHandler(), detailUrl, false, getClass(), 0, "none");

    }

    /**
     * Looks up the setting stored under the page config's root page id; if any step throws, the
     * empty default is returned.
     */
    private String getConfigString() {
        String config = "";
        try {
            config = ConfigStore.getInstance().getSetting(getPageConfig().getMyPageConfig().rootPageId);
        } catch (Exception e) {

        }
        return config;
    }

    @Override
    public void onWidgetItemClicked(int section, int position) {
        // Analytics first: an applayout id containing the service id logs a service view, one
        // containing the promotion id logs a login-dependent promotion event, and any other logs
        // nothing.
        if (widgetsModel.getResults().get(section).getList().get(position).getApplayout_id().contains(AppContext.getInstance().getContext().getResources().getString(R.string.service_applayout_id))) {
            AnalyticsEvents.logGoToServiceDetail();

        } else if (widgetsModel.getResults().get(section).getList().get(position).getApplayout_id().contains(AppContext.getInstance().getContext().getResources().getString(R.string.promotion_applayout_id))) {
            if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
                AnalyticsEvents.logSelectPromotionForYou();

            } else {
                AnalyticsEvents.logSelectNewPromotion();
            }

        }

        try {
            // The target is looked up in ConfigStore under "<page name>.<applayout id>", so a type
            // mapped to "detail" with applayout id "a5" gives "detail.a5". The item id travels as
            // the page title; any failure is printed and no page opens.
            String app = PageNameMapper.toPageName(widgetsModel.getResults().get(section).getList().get(position).getType());
            String finalApp = ConfigStore.getInstance().getValue(app + "." + widgetsModel.getResults().get(section).getList().get(position).getApplayout_id());

            PageRequest pageRequest = new PageRequest(finalApp);
            pageRequest.setTitle(widgetsModel.getResults().get(section).getList().get(position).getId());
            EventBus.getDefault().post(pageRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inner class, so it updates the fragment's views, adapter and model directly; failures do
     * nothing, while errors show the coming-soon view.
     */
    protected class WidgetsResponseHandler implements RequestListener {

        @Override
        public void onFailure(BaseRequest request, int reqCode, Exception e) {

        }

        @Override
        public void onResponse(int statusCode, BaseRequest request, String response) {
            try {
                // The parsed model only replaces the field once it holds a successful, non-empty
                // result, so later clicks keep the last good list.
                HomeWidgetsModel widgetsModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, HomeWidgetsModel.class);
                // Only error code "0" counts as success; a code containing "2013" logs out and
                // reloads, and any other code leaves the screen unchanged.
                if (widgetsModel.getError_code().equals("0")) {

                    // An empty results list shows the coming-soon view instead and keeps the
                    // previous model and adapter data.
                    if (widgetsModel.getError_code().equals("0") && widgetsModel.getResults().size() > 0) {
                        WidgetsFragment.this.widgetsModel = widgetsModel;
                        comingSoon.setVisibility(View.GONE);

                        // The first success builds the adapter and sets this fragment as its
                        // listener; later ones reuse it and only replace its data.
                        if (adapter == null) {
                            adapter = new HomeWidgetsAdapter();
                            adapter.setListener(WidgetsFragment.this);
                            adapter.setData(widgetsModel.getResults(), pageName, getConfigString(),getFragmentManager());
                            recyclerView.setAdapter(adapter);

                            // For logged-in users, the first car in a "my-car" section whose
                            // profile id equals the saved favourite car id is selected: three cars
                            // with the favourite at index 1 call updateSelection(3, 1). The return
                            // ends the handler, so the background below is not set on that path.
                            if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
                                for (int iter = 0; iter < widgetsModel.getResults().size(); iter++) {
                                    if (widgetsModel.getResults().get(iter).getWidget_type().contains("my-car")) {
                                        for (int iter2 = 0; iter2 < widgetsModel.getResults().get(iter).getCar_list().size(); iter2++) {
                                            if (widgetsModel.getResults().get(iter).getCar_list().get(iter2).getCar_profile_id().equals(CMSManager.getInstance().getFavoriteCarId(AppContext.getInstance().getContext()))) {
                                                adapter.updateSelection(widgetsModel.getResults().get(iter).getCar_list().size(), iter2);
                                                return;
                                            }
                                        }
                                    }
                                }

                            }


                        } else {
                            // Same favourite-car selection as above, on the refreshed data, with
                            // the same early return.
                            adapter.setData(widgetsModel.getResults(), pageName, getConfigString(),getFragmentManager());

                            if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
                                for (int iter = 0; iter < widgetsModel.getResults().size(); iter++) {
                                    if (widgetsModel.getResults().get(iter).getWidget_type().contains("my-car")) {
                                        for (int iter2 = 0; iter2 < widgetsModel.getResults().get(iter).getCar_list().size(); iter2++) {
                                            if (widgetsModel.getResults().get(iter).getCar_list().get(iter2).getCar_profile_id().equals(CMSManager.getInstance().getFavoriteCarId(AppContext.getInstance().getContext()))) {
                                                adapter.updateSelection(widgetsModel.getResults().get(iter).getCar_list().size(), iter2);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    } else {
                        comingSoon.setVisibility(View.VISIBLE);
                    }

                    // Reached only when no favourite car matched, including when results were
                    // empty; the background colour resource depends on login state.
                    if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
                        layoutHome.setBackgroundColor(AppContext.getInstance().getContext().getResources().getColor(R.color.color_wht));
                    } else {
                        layoutHome.setBackgroundColor(AppContext.getInstance().getContext().getResources().getColor(R.color.fit_auto_color8));
                    }
                } else if (widgetsModel.getError_code().contains("2013")) {
                    // The session is cleared before the reload, so loadWidgets chooses its URL
                    // from the state after logout; the dialog shows the server's error message.
                    CMSManager.getInstance().Logout(AppContext.getInstance().getContext());
                    showMessageDialog(AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title),widgetsModel.getError_msg());
                    loadWidgets();
                }
            } catch (Exception e) {
                // Parse or binding failures, including a reply without an error code, are only
                // printed and leave the screen as it was.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int statusCode, BaseRequest request, Exception e) {
            // Shows the coming-soon view without clearing the adapter or the stored model.
            comingSoon.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActionCompleted(String messageResourceKey, boolean messageIsError) {
        // The message arguments are ignored; the host must be a TabMainActivity, whose tabs are
        // refreshed after the event is logged.
        AnalyticsEvents.logSelectBookingInformation();
        ((TabMainActivity) getActivity()).refreshTabs();
    }

    @Override
    public void onBookingRequested() {
        AnalyticsEvents.logGoToSearchBooking();

        try {
            // A failure to start the booking activity is printed and otherwise ignored.
            startActivity(new Intent(getContext(), BookingActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTopSelected() {
        AnalyticsEvents.logViewAllPromotion();

        // Posts a PositionEvent holding 0 on the EventBus for whichever subscriber handles it.
        PositionEvent pe = new PositionEvent();
        pe.setPosition(0);
        EventBus.getDefault().post(pe);
    }

    @Override
    public void onSectionClicked(int section) {
        // The section index is unused: every section tap logs the home login event and opens the
        // login screen.
        AnalyticsEvents.logHomeLogin();
        openLoginScreen();

    }

    @Override
    public void onMaintenanceClicked(int section, int widget, int car) {
        // The maintenance item is read as list[car][widget], so car 1 and widget 2 give item 2 of
        // the second car's list. Logged-in users also pass that car's registration number and
        // profile id; guests pass empty strings.
        AnalyticsEvents.logGoToMaintenanceDetail();

        if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
            // The car list and the maintenance list both come from the given section.
            replaceFragment(MaintenanceDetailFragment.newInstanceForCar(widgetsModel.getResults().get(section).getVehicle_maintenance_list().get(car).get(widget).getId(),
                    widgetsModel.getResults().get(section).getCar_list().get(car).getCar_register_number(),widgetsModel.getResults().get(section).getCar_list().get(car).getCar_profile_id()));

        } else {
            replaceFragment(MaintenanceDetailFragment.newInstanceForCar(widgetsModel.getResults().get(section).getVehicle_maintenance_list().get(car).get(widget).getId(),"",""));

        }
    }

    @Override
    public void onCarClicked(int section,int car) {
        // Opens the car profile with the profile id and registration number of the tapped car in
        // that section's car list.
        replaceFragment(ManageYourCarFragment.newInstance(widgetsModel.getResults().get(section).getCar_list().get(car).getCar_profile_id(),widgetsModel.getResults().get(section).getCar_list().get(car).getCar_register_number()));
    }

    @Override
    public void onUrlClicked(String url) {
        replaceFragment(BookingDetailFragment.newInstanceWithTitle(url,false));

    }

    @Override
    public void onLinkClicked(String carId) {
        AnalyticsEvents.logViewAllBookingList();
        // The car id is passed through unchanged to the booking list page.
        replaceFragment(ManageBookingListFragment.newInstance(carId));

    }
}
