/*
 * Lists the signed-in user's purchased courses and reloads them when the page becomes visible,
 * resumes or is pulled to refresh. The isLoading flag, set by the visibility hint, the login
 * dialog and onDestroy, decides whether onResume reloads. refreshData checks login and then calls
 * requestList, whose ListLoadCallback parses the reply into courseModel and creates or updates the
 * single MyCourseAdapter. The views, pageName, itemId, couponCode and courseModel live in the
 * parent module.
 */
package com.welnetix.features.mycourse;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.features.mycourse.adapter.MyCourseAdapter;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.StructureEventPoster;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.mycourse.MyCourseModel;
import com.velvedex.ConfigStore;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

import java.util.HashMap;
import java.util.Map;

public class MyCourseListFragment extends MyCourseVariableModule {

    /**
     * Only a click on loginFavorite opens the login screen; clicks from any other view are
     * ignored.
     */
    View.OnClickListener loginFavoriteListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.equals(loginFavorite))
                openLoginScreen();
        }
    };

    public static MyCourseListFragment newInstance(String pageName) {
        MyCourseListFragment courseFragment = new MyCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", pageName);
        courseFragment.setArguments(bundle);
        return courseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and initViews runs only on the first call. The injection after
        // this block repeats on every call, so the bound fields always point at the reused view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_list_mycourse, container, false);
            this.postFragmentEvent(this);
            ButterKnife.inject(this, contentView);

            initViews();
        }
        ButterKnife.inject(this, contentView);
        return contentView;
    }

    private void initViews() {
        callControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The event key uses itemId, which nothing in this class sets.
                    StructureEventPoster.postStructureEvent("appointment_callcenter_page_" + itemId, "0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        this.pageName = getArguments().getString("page_id");
        this.loadPageConfig(pageName);

        this.bindSwipeRefresh();

        try {
            // If the loaded config is not the course list page, the root page's config replaces
            // it. The background is then read from whichever config remains, and any exception
            // skips only the background.
            if (!this.getPageConfig().getComponentId().contains("course_mycourse_list_page"))
                this.setPageConfig(ConfigStore.getInstance().getItem(this.getPageConfig().getMyPageConfig().rootPageId));

            String backgroundUrl = ConfigStore.getInstance().getSetting(this.getPageConfig().getMyPageConfig().pageBgImageId);
            ImageLoader.getInstance().displayImage(backgroundUrl, this.backgroundListFragment);
        } catch (Exception e) {

        }
        LinearLayoutManager llm = new LinearLayoutManager(AppContext.getInstance().getContext());
        recyclerView.setLayoutManager(llm);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on resume only while isLoading is true, which is set when the page is
        // visible or after the user chose to log in.
        if (isLoading)
            refreshData();

        postFragmentEvent(this);
    }

    public void refreshData() {
        boolean isLogin = CMSManager.getInstance().isLogin(getContext());
        // A logged-out user gets the loading indicator hidden and the login dialog. A logged-in
        // user gets the spinner, the request and a screen-name report.
        if (!isLogin) {
            this.hideLoading();
            showOkCancelDialog(getContext().getResources().getString(R.string.require_login));
        } else {
            this.showLoading();
            this.requestList();
            AnalyticsTracker.setCurrentScreen(AppContext.getInstance().getContext(), getActivity(), getPageType());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A list is requested right away only if the view already exists; otherwise the
            // isLoading flag lets onResume do it later.
            if (getView() != null)
                refreshData();

            isLoading = true;

        } else {
            isLoading = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isLoading = false;
    }

    @Override
    public void showOkCancelDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setMessage(message);
        builder.setPositiveButton(getParentActivity().getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openLoginScreen();
                // Setting the flag makes the next onResume, after returning from the login screen,
                // reload the list.
                isLoading = true;
            }
        });
        builder.setNegativeButton(getParentActivity().getResources().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoginState();
            }
        });

        builder.create();
        builder.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.bindLoginFavorite();

        // The toolbar and data are set up here only when the back stack has entries. The toolbar
        // also needs a non-null page type, but refreshData runs regardless.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            if (getPageType() != null)
                this.getPresenter().getToolbarController().showToolbar(this.getPageType(), false);
            refreshData();

        }
    }


    private void requestList() {
        // The list URL is kept in couponCode, and the request carries only the key and session
        // code.
        couponCode = ListManager.getMyCourseurl(getContext());
        NetworkRequests.enqueueRequestWithParams(getContext(), new ListLoadCallback(), couponCode, this.getClass(), buildParams(), 0, "none");
    }


    public class ListLoadCallback implements RequestListener {

        @Override
        public void onResponse(int requestCode, BaseRequest request, String responseStr) {
            courseModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(responseStr, MyCourseModel.class);

            if (courseModel.getError_code().equals("0")) {
                if (courseModel.getResults().getCourse_list().size() > 0) {
                    // The adapter is built once and then reused. Later replies swap in the new
                    // model and notify, so scroll state and the RecyclerView binding are kept.
                    if (courseAdapter == null) {
                        courseAdapter = new MyCourseAdapter(courseModel, pageName);
                        recyclerView.setAdapter(courseAdapter);
                    } else {
                        courseAdapter.setCourseModel(courseModel);
                        courseAdapter.notifyDataSetChanged();
                    }

                    myCourseDetailNoCourse.setVisibility(View.GONE);
                } else {
                    myCourseDetailNoCourse.setVisibility(View.VISIBLE);
                }
            }

            // These run whatever the error code, so both the spinner and the pull-to-refresh
            // indicator always stop after a parsed reply.
            listLoading.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(int requestCode, BaseRequest request, Exception ex) {
            // Error handling is left to handleLoadError, which is given the request code.
            handleLoadError(requestCode);
        }

        @Override
        public void onFailure(BaseRequest request, int statusCode, Exception ex) {

        }
    }


    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(getContext()));
        params.put("code", CMSManager.getInstance().getSessionCode(getContext()));
        return params;
    }

    private void bindLoginFavorite() {
        loginFavorite.setOnClickListener(loginFavoriteListener);
    }

    private void bindSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh calls requestList directly, without the login check or
                // showLoading that refreshData performs.
                requestList();
            }
        });
    }

}
