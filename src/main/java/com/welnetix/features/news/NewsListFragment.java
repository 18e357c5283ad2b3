/*
 * Shows a filterable news list with a dismissible recommendation banner and a back-to-top button.
 * The binding is inflated once, but setupViews runs on every view creation, which sets the
 * listeners again and reloads the list. loadList builds a URL from the page title, event fields,
 * chosen categories and sort key, then enqueues it with NewsListCallback. The callback parses the
 * JSON into ListModel and, on error code "0", installs a fresh adapter or shows the empty view.
 * The category popup sends its choice back through onActivityResult, which updates the filter and
 * reloads.
 */
package com.welnetix.features.news;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.binding.NewsNotificationBindingBase;
import com.welnetix.features.category.PopupCategoryFragment;
import com.welnetix.features.news.adapter.NewsListAdapter;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.parser.GsonProvider;

import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;

public class NewsListFragment extends BaseFragment {

    /**
     * The current category filter starts empty and is replaced wholesale by the popup's list.
     * Pull-to-refresh and view re-creation reuse it.
     */
    protected ArrayList<String> selectedCategories = new ArrayList<>();
    private NewsNotificationBindingBase binding;
    private NewsListAdapter newsAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private String currentListUrl;
    /**
     * The initial sort key; it is also handed to the popup so the popup opens with the current
     * sort.
     */
    private String sortBy = "new";
    private int itemHeight = 0;


    //region LIFE CYCLE

    public static NewsListFragment newInstance(String page_id) {
        Bundle args = new Bundle();
        args.putString("page_id", page_id);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding survives view destruction, so later calls reuse the same view tree instead
        // of inflating a new one.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_fit_auto_list, container, false);
        }

        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().getToolbarController().showToolbar("", false);
        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.newsListScreen);
        AnalyticsEvents.logViewNews();
        // The flag becomes true once the user dismisses the banner, so a dismissed banner stays
        // hidden on later visits.
        if (CMSManager.getInstance().getIsRecommendNewsList(AppContext.getInstance().getContext())) {
            binding.layoutRecommend.setVisibility(View.GONE);
        } else {
            binding.layoutRecommend.setVisibility(View.VISIBLE);
        }
    }

    //endregion


    //region SETUP

    private void setupViews() {

        // Relies on the arguments set by newInstance; with no arguments getArguments() returns
        // null and this line throws.
        loadPageConfig(getArguments().getString("page_id"));
        setupRefresh();
        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.buttonFilter.setOnClickListener(view -> onCategoryClick(view));
        // Loads with the current filter, so a re-created view keeps the last categories and sort
        // chosen.
        loadList(selectedCategories, sortBy);
        setupScrollListener();
        binding.scrollView.setSmoothScrollingEnabled(true);
        binding.buttonBackToTop.setOnClickListener(view -> onScrollTopClick(view));
        binding.buttonCloseRecommend.setOnClickListener(view -> onRecommendDismissClick(view));

    }
    //endregion

    //region INTERACTION

    private void onCategoryClick(View view) {
        showCategoryPopup();
        AnalyticsEvents.logSearchFilterPromotionNews();
    }

    private void onScrollTopClick(View view) {
        // The first child of the scroll view is the whole content, so the fling speed scales with
        // it. For example, 3000px of content gives a velocity of -36000, an upward fling toward
        // the top.
        itemHeight = binding.scrollView.getChildAt(0).getHeight();
        binding.scrollView.fling(-(itemHeight * 12));
    }

    private void onRecommendDismissClick(View view) {

        // Persisting the flag is what makes onActivityCreated hide the banner next time.
        CMSManager.getInstance().setIsRecommendNewsList(AppContext.getInstance().getContext(), true);
        binding.layoutRecommend.setVisibility(View.GONE);
    }
    //endregion

    //region FUNCTIONS

    // Fades the back-to-top button in once the content is scrolled past 2000px
    private void setupScrollListener() {
        // OnScrollChangeListener needs API 23, so below that the back-to-top button is never faded
        // in or out here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // For example, scrollY 2100 fades the button to alpha 1 and makes it VISIBLE
                    // when the fade ends, while scrollY 1500 fades it out and sets it GONE. Each
                    // scroll event starts a new 100ms animation.
                    if (scrollY > 2000) {
                        binding.buttonBackToTop.animate().alpha(1f).setDuration(100).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.buttonBackToTop.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        binding.buttonBackToTop.animate().alpha(0f).setDuration(100).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.buttonBackToTop.setVisibility(View.GONE);
                            }
                        });

                    }

                }
            });
        }
    }

    //endregion

    //region REFRESH

    private void setupRefresh() {
        // Refresh reloads with the same filter and sort, not a reset one.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> refreshList());
    }

    private void refreshList() {
        loadList(selectedCategories, sortBy);
    }

    //endregion

    //region ACTIONS

    private void loadList(ArrayList<String> categoryIds, String sortBy) {

        String fields = EntityFieldConfigs.eventFields;

        currentListUrl = ListManager.getAllListUrl(AppContext.getInstance().getContext(), getPageTitle(),
                fields, null, categoryIds, null, sortBy);
        NetworkRequests.enqueueRequest(getContext(), new NewsListCallback(), currentListUrl, true, getClass(), 0, "none");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The popup is registered with Activity.RESULT_OK as its request code (see
        // showCategoryPopup), so this compares against that code. resultCode is not checked.
        if (requestCode == Activity.RESULT_OK) {
            // data is dereferenced without a null check, so the popup must always return an Intent
            // with these extras.
            sortBy = data.getStringExtra("popup_category_sort_by");
            selectedCategories = data.getStringArrayListExtra("popup_category_obj");
            loadList(selectedCategories, sortBy);

            // The filter button is shown as activated only when at least one category is chosen.
            if (selectedCategories.size() > 0) {
                binding.buttonFilter.setActivated(true);
            } else {
                binding.buttonFilter.setActivated(false);
            }
        }

    }

    //endregion

    //region CALLBACKS

    public class NewsListCallback implements RequestListener {

        @Override
        public void onResponse(int statusCode, BaseRequest request, String responseObj) {

            // Spinners stop before parsing, so they also stop for replies whose error code is not
            // "0".
            binding.listLoading.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setRefreshing(false);
            ListModel listObj = GsonProvider.getInstance().getGsonBuilder().create().fromJson(responseObj, ListModel.class);

            // Only error code "0" changes the list; any other code leaves the previous list and
            // visibility as they were.
            if(listObj.getErrorcode().equals("0")) {

                if(listObj.getResultShoppening().size()>0){
                    // A new adapter is built for each reply and replaces the old one, rather than
                    // updating its data.
                    newsAdapter = new NewsListAdapter(listObj, AppContext.getInstance().getContext().getResources().getString(R.string.product_applayout_id));
                    binding.recyclerView.setAdapter(newsAdapter);

                    binding.relativeNoItem.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }else{
                    binding.relativeNoItem.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);

                }
            }
        }

        @Override
        public void onError(int statusCode, BaseRequest request, Exception e) {
            // 1001 only reports an empty cache; the network reply still follows.
            if (statusCode == 1002) {
                // Only status 1002 stops the spinners; for other error codes they keep running
                // until a response arrives.
                binding.listLoading.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFailure(BaseRequest request, int statusCode, Exception e) {

        }
    }

    //endregion

    //region POPUP

    public void showCategoryPopup() {
        // Receives the current sortBy so the popup starts from the active sort.
        PopupCategoryFragment popup = PopupCategoryFragment.newInstance(getPageTitle(), sortBy);
        // The target fragment gets the result through onActivityResult, with Activity.RESULT_OK as
        // the request code that method checks.
        popup.setTargetFragment(this, android.app.Activity.RESULT_OK);
        popup.show(getFragmentManager(), screenName);
    }

    //endregion
}
