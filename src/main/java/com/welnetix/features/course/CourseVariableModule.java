/*
 * Holds the state and helpers shared by the category and course list fragments. That covers the
 * injected list views and the current adapter, the last parsed models, and the search flag, text
 * and category ids. It also holds the callback that shows course results and the error handler.
 * Subclasses pick a request and pass CourseListCallback, which fills courseModel and replaces the
 * adapter. postFragmentEvent announces the fragment on the EventBus, and loadBackground fills the
 * background view.
 */
package com.welnetix.features.course;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.course.adapter.CourseListAdapter;
import com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist.ListCenterListFullListDivider;
import com.welnetix.navigation.FragmentState;
import com.welnetix.navigation.entry.NavigationEntry;
import com.welnetix.utilities.EmptyHelper;
import com.velvedex.ConfigStore;
import com.velvedex.parser.GsonProvider;
import com.torbeza.CMSManager;
import com.torbeza.model.course.CourseCategoryModel;
import com.torbeza.model.course.CourseModel;
import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CourseVariableModule extends BaseFragment{
    @InjectView(R.id.recycler_view) RecyclerView recyclerView;
    @InjectView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.relative_no_item) RelativeLayout relativeNoItem;
    @InjectView(R.id.list_loading) ProgressBar listLoading;
    @InjectView(R.id.background_list_fragment) ImageView backgroundListFragment;

    protected View rootView;
    /**
     * The adapter last installed. Its type tells subclasses whether categories or courses are
     * shown.
     */
    protected RecyclerView.Adapter adapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected CourseCategoryModel categoryModel;
    protected CourseModel courseModel;
    /**
     * Chooses between the search request and the default list for lifecycle reloads.
     */
    protected boolean searching = false;
    protected String searchText;
    /**
     * Starts empty, so a search before any popup result sends an empty category_id_list.
     */
    protected ArrayList<String> categoryIds = new ArrayList<>();
    protected String url;

    /**
     * Callers pass the request id here. For 1002, the no-item view is shown when no course
     * response has been parsed yet, and EmptyHelper.onToggle(false) is called otherwise. For any
     * id, the loading and refresh views are hidden and refreshing is stopped.
     */
    protected void handleError(int error_code) {
        if (courseModel == null && error_code == 1002) relativeNoItem.setVisibility(View.VISIBLE);
        else if (error_code == 1002) EmptyHelper.onToggle(false);
        listLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Joins the selected ids with commas and no trailing comma, so ["3","7","9"] gives "3,7,9" and
     * an empty list gives "". keywords is whatever text the caller passes, which may be null
     * before any popup result.
     */
    protected Map<String, String> buildSearchParams(String searchStr) {
        String ids = "";

        for (int i = 0; i < categoryIds.size(); i++) {
            ids += categoryIds.get(i);

            if (i < categoryIds.size() - 1) ids += ",";
        }

        Map<String, String> searchParams = new HashMap<>();
        searchParams.put("key", CMSManager.getInstance().getKeyAPI(getContext()));
        searchParams.put("keywords", searchStr);
        searchParams.put("category_id_list", ids);

        return searchParams;
    }

    protected class CourseListCallback implements RequestListener {
        @Override public void onResponse(int id, BaseRequest request, String response) {
            // Overwrites courseModel. That changes how handleError treats later 1002 errors.
            courseModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, CourseModel.class);

            if (courseModel.getError_code().equals("0")) {
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AppContext.getInstance().getContext());
                // A non-empty course list gets a fresh layout manager and a new CourseListAdapter.
                // An empty list or a non-"0" error code shows the no-item view and hides the
                // refresh layout.
                if (courseModel.getResults().getCourse_list().size() > 0) {
                    relativeNoItem.setVisibility(View.GONE);
                    adapter = new CourseListAdapter(courseModel, pageName);
                    recyclerView.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.addItemDecoration(new ListCenterListFullListDivider(AppContext.getInstance().getContext()));
                    recyclerView.setAdapter(adapter);
                    // The adapter was just set, so the loading spinner is hidden here.
                    if (recyclerView.getAdapter() != null) listLoading.setVisibility(View.GONE);
                } else {
                    relativeNoItem.setVisibility(View.VISIBLE);
                    listLoading.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            } else {
                relativeNoItem.setVisibility(View.VISIBLE);
                listLoading.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }

            // Runs at the end of every branch, so the pull-to-refresh indicator stops.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override public void onError(int id, BaseRequest request, Exception e) {
            handleError(id);
        }

        @Override public void onFailure(BaseRequest request, int id, Exception e) {}
    }

    /**
     * Wraps the fragment and the page title in a NavigationEntry and a FragmentState, and posts
     * the state on the default EventBus.
     */
    protected void postFragmentEvent(Fragment fragment) {
        NavigationEntry entry = new NavigationEntry();
        entry.setTitle(getPageTitle());
        entry.setFragment(fragment);

        FragmentState state = new FragmentState();
        state.setNavigationEntry(entry);
        state.setFragment(fragment);

        de.greenrobot.event.EventBus.getDefault().post(state);
    }
    /**
     * Loads the page's configured background image into the list background. Any exception,
     * including a missing page config, is caught and leaves the view unchanged.
     */
    public void loadBackground() {
        String backgroundUrl;
        try {
            backgroundUrl = ConfigStore.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBgImageId);
            ImageLoader.getInstance().displayImage(backgroundUrl, backgroundListFragment);
        } catch (Exception e) {
        }
    }
}
