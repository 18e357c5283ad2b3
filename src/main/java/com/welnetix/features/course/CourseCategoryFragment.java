/*
 * Shows a list of course categories and, once a search comes back from a popup, switches the same
 * list to matching courses. The searching flag chooses which request runs. Lifecycle reloads and
 * pull-to-refresh reuse it, while the adapter type tells what is on screen. Category results go
 * through CategoryCallback into showCategories. Course results go through the inherited
 * CourseListCallback, which installs a CourseListAdapter. The back key then returns from that
 * course list to the categories.
 */
package com.welnetix.features.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.features.course.adapter.CourseCategoryAdapter;
import com.welnetix.features.course.adapter.CourseListAdapter;
import com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist.ListCenterListFullListDivider;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.course.CourseCategoryModel;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

import java.util.HashMap;
import java.util.Map;

public class CourseCategoryFragment extends CourseVariableModule {

    /**
     * Only "page_id" is stored, and onCreate reads it back. Creating the fragment any other way
     * leaves getArguments null, and onCreate then throws.
     */
    public static CourseCategoryFragment newInstance(String pageName) {
        CourseCategoryFragment fragment = new CourseCategoryFragment();

        Bundle args = new Bundle();
        args.putString("page_id", pageName);
        fragment.setArguments(args);

        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        pageName = args.getString("page_id");

        loadPageConfig(pageName);
    }

    /**
     * Reloads on each call, whether the fragment is becoming visible or hidden. The searching flag
     * chooses between the course search and the category list.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (searching) loadCourses(searchText);
        else loadCategories();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView. A later view recreation then returns the same
        // view with its adapter instead of inflating, injecting and setting up the list again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.list_fragment, container, false);
            ButterKnife.inject(this, rootView);

            setupList();
        }

        return rootView;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The toolbar is shown only when at least one back stack entry exists.
        if (getFragmentManager().getBackStackEntryCount() > 0) getPresenter().getToolbarController().showToolbar(getPageType(), true);
        if (searching) loadCourses(searchText);
        else loadCategories();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only requestCode is checked, not resultCode. When it is -1, data must be non-null or
        // reading the extras throws.
        if (requestCode == -1) {
            searchText = data.getStringExtra("popup_category_search_str");
            // categoryIds is stored before the search because loadCourses builds its
            // category_id_list parameter from this field.
            categoryIds = data.getStringArrayListExtra("popup_category_obj");

            loadCourses(searchText);
        }


        // Installs the key listener after each activity result. The back key is consumed only
        // while a CourseListAdapter is shown, going back to the categories. Otherwise false lets
        // the activity handle back as usual.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if(keyCode == KeyEvent.KEYCODE_BACK) {
                        if (adapter instanceof CourseListAdapter) {
                            loadCategories();
                            return true;
                        } else return false;
                    } else
                        return false;
                }
            });
        }

        AnalyticsTracker.setCurrentScreen(AppContext.getInstance().getContext(), getActivity(), getPageType());
    }

    @Override public void onResume() {
        super.onResume();
        postFragmentEvent(this);
    }

    /**
     * Sets up the list only once, from onCreateView, because the injected recyclerView and
     * swipeRefreshLayout must already be bound.
     */
    private void setupList() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ListCenterListFullListDivider(getActivity()));
        setupRefresh();
        loadBackground();
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // Refreshes whichever list is displayed, judged by the adapter type. Before any
                // adapter is set, a pull starts no request.
                if (recyclerView.getAdapter() instanceof CourseCategoryAdapter) loadCategories();
                else if (recyclerView.getAdapter() instanceof CourseListAdapter) loadCourses(searchText);
            }
        });
    }

    /**
     * Category requests carry only the API key.
     */
    private Map<String, String> buildCategoryParams() {
        Map<String, String> categoryParams = new HashMap<>();
        categoryParams.put("key", CMSManager.getInstance().getKeyAPI(getContext()));

        return categoryParams;
    }

    private void loadCategories() {
        // Clearing the flag first makes later lifecycle reloads and refreshes fetch categories
        // again. The url field is overwritten on each load.
        searching = false;
        url = ListManager.getCategoryCourseListurl(getContext());
        NetworkRequests.enqueueRequestWithParams(getContext(), new CategoryCallback(), url, getClass(), buildCategoryParams(), 0, "none");
    }

    public class CategoryCallback implements RequestListener {
        @Override public void onResponse(int id, BaseRequest request, String response) {
            // The parsed model is kept in categoryModel before it is displayed.
            categoryModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, CourseCategoryModel.class);

            showCategories(categoryModel);
        }

        @Override public void onError(int id, BaseRequest request, Exception e) {
            // The request id is what handleError compares with 1002.
            handleError(id);
        }

        @Override public void onFailure(BaseRequest request, int id, Exception e) {}
    }

    /**
     * Error code "0" means success. A non-empty category list replaces the adapter, and an empty
     * one shows the no-item view. Any other code leaves the views unchanged, except that the
     * refresh indicator is stopped in every case.
     */
    public void showCategories(CourseCategoryModel categoryModel) {
        if (categoryModel.getError_code().equals("0")) {
            if (categoryModel.getResults().getCourse_category_list().size() > 0) {
                adapter = new CourseCategoryAdapter(categoryModel, pageName);
                recyclerView.setAdapter(adapter);
                relativeNoItem.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);

                // The adapter was set on the line above, so this check passes and the loading
                // spinner is hidden.
                if (recyclerView.getAdapter() != null) listLoading.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                relativeNoItem.setVisibility(View.VISIBLE);
                listLoading.setVisibility(View.GONE);
            }
        }

        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Sets searching so reloads repeat the search. The response arrives in CourseListCallback,
     * which puts in the CourseListAdapter that the back-key handler checks for.
     */
    private void loadCourses(String search) {
        searching = true;
        url = ListManager.getCourseListurl(getContext());
        NetworkRequests.enqueueRequestWithParams(getContext(), new CourseListCallback(), url, getClass(), buildSearchParams(search), 0, "none");
    }
}
