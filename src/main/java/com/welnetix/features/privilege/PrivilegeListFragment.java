/*
 * Lists privilege items in a recycler view inside a scroll view, with pull-to-refresh, a category
 * and sort filter popup, a back-to-top button and the user's card point balance. The list request
 * URL is built from the page title, the selected categories and the sort key, and each successful
 * response replaces the adapter. The popup is targeted at this fragment, so its filter choices
 * return through onActivityResult and trigger a new list request. Points are fetched when the
 * fragment becomes visible and when it resumes while logged in; error 2013 from that request logs
 * the user out and switches the layout back to the login button.
 */
package com.welnetix.features.privilege;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.binding.BluePointsBaseBinding;
import com.welnetix.features.category.PopupCategoryFragment;
import com.welnetix.features.privilege.adapter.PrivilegeAdapter;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.EmptyHelper;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.blue_card.BlueCardModel;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.parser.GsonProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import library.com.core23library.utilities.AppContext;

public class PrivilegeListFragment extends BaseFragment {
    /**
     * Kept across view recreation; initViews runs only on the first inflation, so listeners and
     * the first list request are set up once per fragment instance.
     */
    BluePointsBaseBinding binding;
    /**
     * Current filter state, reused by refresh and the popup and replaced wholesale by the popup's
     * result.
     */
    protected ArrayList<String> selectedCategories = new ArrayList<>();
    /**
     * sortBy starts as "new"; currentListUrl holds the most recent list request URL.
     */
    private String sortBy = "new", currentListUrl;
    private RecyclerView.LayoutManager layoutManager;
    private PrivilegeAdapter adapter;
    /**
     * Set after each list response to the height of the scroll view's first child; it stays 0
     * until then, which makes the back-to-top fling velocity zero.
     */
    private int firstItemHeight = 0;

    public static PrivilegeListFragment newInstance(String pageId) {
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        PrivilegeListFragment fragment = new PrivilegeListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privilege_list, container, false);
            initViews();
        }
        return (binding.getRoot());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Points reload whenever the tab becomes visible, separately from the login check in
        // onResume.
        if (isVisibleToUser) {
            loadBlueCardPoints();

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Logged-in users see the balance and get a fresh fetch; others see only the login button.
        if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
            binding.myBluePointsLayout.setVisibility(View.VISIBLE);
            binding.loginButtonText.setVisibility(View.GONE);
            loadBlueCardPoints();
        } else {
            binding.myBluePointsLayout.setVisibility(View.GONE);
            binding.loginButtonText.setVisibility(View.VISIBLE);


        }

    }

    private void initViews() {
        // getArguments() must be non-null, which newInstance ensures by always setting page_id.
        loadPageConfig(getArguments().getString("page_id"));

        setupRefresh();
        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.welnetix.utilities.analytics.AnalyticsEvents.logPrivilegeSearchFilter();
                showCategoryPopup();
            }
        });
        binding.loginButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.welnetix.utilities.analytics.AnalyticsEvents.logPrivilegeLogin();
                openLoginScreen();
            }
        });

        // The first load uses an empty category list and the default sort.
        loadList(selectedCategories, sortBy);
        setupScrollListener();
        binding.scrollView.setSmoothScrollingEnabled(true);
        binding.backToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A negative velocity scrolls upward, scaled by the measured content height; for
                // example, a height of 2000 px gives a fling of -24000.
                binding.scrollView.fling(-firstItemHeight * 12);
            }
        });
    }

    private void setupScrollListener() {
        // setOnScrollChangeListener exists only from API 23, so on older devices scrolling never
        // shows the back-to-top button.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Past 1000 px of vertical scroll the button fades in, and below that it fades
                    // out. Visibility changes only when each 100 ms fade ends, and every scroll
                    // event starts a new animation with a new listener.
                    if (scrollY > 1000) {
                        binding.backToTopButton.animate().
                                alpha(1).
                                setDuration(100).
                                setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        binding.backToTopButton.setVisibility(View.VISIBLE);
                                    }
                                });

                    } else {
                        binding.backToTopButton.animate().
                                alpha(0).
                                setDuration(100).
                                setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        binding.backToTopButton.setVisibility(View.GONE);
                                    }
                                });
                    }
                }
            });


        }


    }

    private void setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reuses the current categories and sort key.
                loadList(selectedCategories, sortBy);
            }
        });
    }

    private void loadList(ArrayList<String> pCategory, String sortBy) {
        String objField = EntityFieldConfigs.eventFields;
        // The URL combines the page title, the event field list, the categories and the sort key;
        // the remaining arguments are passed as null.
        currentListUrl = ListManager.getAllListUrl(AppContext.getInstance().getContext(), getPageTitle(), objField, null, pCategory, null, sortBy);
        NetworkRequests.enqueueRequest(getContext(), new ListCallback(), currentListUrl, true, getClass(), 0, "none");
    }

    public class ListCallback implements RequestListener {


        @Override
        public void onFailure(BaseRequest request, int requestId, Exception exception) {

        }

        @Override
        public void onResponse(int requestId, BaseRequest request, String data) {
            // Both loading indicators stop before parsing, whatever the body contains.
            binding.listLoadingProgress.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setRefreshing(false);
            ListModel listModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(data, ListModel.class);
            // Only error code "0" replaces the adapter; any other code keeps the previous list on
            // screen.
            if (listModel.getErrorcode().equals("0")) {
                adapter = new PrivilegeAdapter(listModel, AppContext.getInstance().getContext().getResources().getString(R.string.product_applayout_id));
                binding.recyclerView.setAdapter(adapter);

            }
            // Measured on every response after the adapter is set; the scroll view must already
            // hold a child here.
            firstItemHeight = binding.scrollView.getChildAt(0).getHeight();
        }

        @Override
        public void onError(int requestId, BaseRequest request, Exception exception) {
            // 1001 only reports an empty cache; the network reply still follows.
            if (requestId == 1002) {
                binding.listLoadingProgress.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Activity.RESULT_OK) {
            // The sort key and category list are read from the popup's result extras, and the list
            // reloads at once.
            sortBy = data.getStringExtra("popup_category_sort_by");
            selectedCategories = data.getStringArrayListExtra("popup_category_obj");
            loadList(selectedCategories, sortBy);

            // toggle filter button
            if (selectedCategories.size() > 0) {
                // The activated state marks that at least one category is selected.
                binding.filterButton.setActivated(true);

            } else {
                binding.filterButton.setActivated(false);

            }
        }
    }

    public void showCategoryPopup() {
        PopupCategoryFragment objPopupCategoryFragment = PopupCategoryFragment.newInstance(getPageTitle(), sortBy);
        // Targeting this fragment makes the popup's result arrive in onActivityResult, with
        // request code -1.
        objPopupCategoryFragment.setTargetFragment(this, -1);
        objPopupCategoryFragment.show(getFragmentManager(), screenName);

    }


    public void loadBlueCardPoints() {
        RequestListener callback = new RequestListener() {

            @Override
            public void onFailure(BaseRequest request, int requestId, Exception exception) {

            }

            @Override
            public void onResponse(int requestId, BaseRequest request, String data) {


                BlueCardModel blueCardModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(data, BlueCardModel.class);
                if (blueCardModel.getError_code().equals("0")) {
                    // The point string is parsed with Integer.parseInt before being formatted into
                    // premium_amount_point; a value that is not a decimal whole number throws
                    // NumberFormatException.
                    binding.myPointsText.setText(AppContext.getInstance().getContext().getResources().getString(R.string.premium_amount_point, Integer.parseInt(blueCardModel.getResults().getPoint())));
                } else if (blueCardModel.getError_code().equals("2013")) {
                    binding.myBluePointsLayout.setVisibility(View.GONE);
                    binding.loginButtonText.setVisibility(View.VISIBLE);
                    com.torbeza.CMSManager.getInstance().Logout(AppContext.getInstance().getContext());
                    showMessageDialog(AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title), blueCardModel.getError_msg());
                }


            }

            @Override
            public void onError(int requestId, BaseRequest request, Exception exception) {

                // On error only EmptyHelper.onToggle(false) runs; the point text keeps its last
                // value.
                EmptyHelper.onToggle(false);

            }
        };
        String url = ListManager.getPointsBlueCard(AppContext.getInstance().getContext());
        // Sent with the API key, the session code and force_update set to "true".
        Map<String, String> params = new HashMap<>();
        params.put("key", com.torbeza.CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        params.put("code", com.torbeza.CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
        params.put("force_update", "true");
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), callback, url, getClass(), params, 0, "none");

    }

}
