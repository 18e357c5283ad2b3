/*
 * Lists the courses of one category given by the "item_id" argument. After a popup result it
 * switches to a keyword search over the chosen categories. The searching flag records which mode
 * is active, so lifecycle reloads repeat it. Both modes use the same course list URL and the
 * inherited CourseListCallback, and differ only in their parameters.
 */
package com.welnetix.features.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import library.com.core23library.utilities.AppContext;

import java.util.HashMap;
import java.util.Map;

public class CourseListFragment extends CourseVariableModule {

    /**
     * The course category this list shows, from the "item_id" argument.
     */
    private String categoryId;

    /**
     * Only "page_id" is stored. The caller must add "item_id", or the category_id_list parameter
     * is null.
     */
    public static CourseListFragment newInstance(String pageName) {
        CourseListFragment fragment = new CourseListFragment();

        Bundle args = new Bundle();
        args.putString("page_id", pageName);
        fragment.setArguments(args);

        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        pageName = args.getString("page_id");
        categoryId = args.getString("item_id");

        loadPageConfig(pageName);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, injection and setup run only the first time. Later calls return the kept
        // rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.list_fragment, container, false);
            ButterKnife.inject(this, rootView);
            setupView();
        }

        return rootView;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getFragmentManager().getBackStackEntryCount() > 0) getPresenter().getToolbarController().showToolbar(getPageType(), true);
        // On first creation setupView has already called loadCourses, so this sends a second
        // course request.
        if (searching) loadCoursesByKeyword(searchText);
        else loadCourses();
    }

    @Override public void onResume() {
        super.onResume();
        postFragmentEvent(this);
    }

    private void setupView() {
        loadCourses();
        setupRefresh();
        loadBackground();
    }

    /**
     * Limits the list to the single category from the arguments.
     */
    private Map<String, String> buildCourseParams() {
        Map<String, String> courseParams = new HashMap<>();
        courseParams.put("key", CMSManager.getInstance().getKeyAPI(getContext()));
        courseParams.put("category_id_list", categoryId);

        return courseParams;
    }

    private void loadCourses() {
        // Clearing searching makes the next lifecycle reload fetch the category's courses instead
        // of repeating the search.
        searching = false;
        url = ListManager.getCourseListurl(getContext());
        NetworkRequests.enqueueRequestWithParams(getContext(), new CourseListCallback(), url, getClass(), buildCourseParams(), 0, "none");
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // A pull always reloads the category's courses and clears search mode, even when
                // search results are shown.
                loadCourses();
            }
        });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only requestCode -1 is handled. data must then be non-null for the extras to be read.
        if (requestCode == -1) {
            searchText = data.getStringExtra("popup_category_search_str");
            categoryIds = data.getStringArrayListExtra("popup_category_obj");

            loadCoursesByKeyword(searchText);
            // The screen name is the page type with the search text joined directly to it. For
            // example, "course" and "yoga" give "courseyoga".
            AnalyticsTracker.setCurrentScreen(AppContext.getInstance().getContext(), getActivity(), getPageType() + "" + searchText);
        }
    }

    private void loadCoursesByKeyword(String searchStr) {
        searching = true;
        url = ListManager.getCourseListurl(getContext());
        NetworkRequests.enqueueRequestWithParams(getContext(), new CourseListCallback(), url, getClass(), buildSearchParams(searchStr), 0, "none");
    }

}
