/*
 * Shows the promotion list screen: a looping highlight pager with an end-date caption, and below
 * it a card list that can be filtered and sorted through a category popup. initViews runs once,
 * when the binding is first inflated, and starts two independent requests: the full list, handled
 * by ProductCallback, and the highlight list, handled by ListCallback. Swipe-to-refresh repeats
 * both requests. categoryList and sortBy hold the current filter; onActivityResult replaces them
 * with the popup's result, and every reload reuses them. itemHeight is measured after each list
 * reply and sets the speed of the back-to-top fling.
 */
package com.welnetix.features.promotion;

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

import com.asksira.loopingviewpager.LoopingViewPager;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.base.DateFormatter;
import com.welnetix.binding.PromotionEndBaseBinding;
import com.welnetix.features.category.PopupCategoryFragment;
import com.welnetix.features.promotion.adapter.PromotionCardAdapter;
import com.welnetix.features.promotion.adapter.PromotionHighlightAdapter;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.TimeAgo;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.parser.GsonProvider;

import library.com.core23library.utilities.AppContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class PromotionListFragment extends BaseFragment {

    /**
     * Kept across view recreation; onCreateView inflates and initialises only while it is null.
     */
    private PromotionEndBaseBinding binding;

    /**
     * Last highlight reply, read by the pager's page listener to format a start date.
     */
    ListModel listModel;
    private RecyclerView.LayoutManager layoutManager;

    private PromotionHighlightAdapter shoppeningAdapter;
    private PromotionCardAdapter productAdapter;

    private String listUrl;

    /**
     * Category ids sent with the list request; empty until the popup returns a selection.
     */
    protected ArrayList<String> categoryList = new ArrayList<>();
    /**
     * Sort key sent with the list request; it stays "new" until the popup returns another.
     */
    private String sortBy = "new";
    /**
     * Height in pixels of the scroll view's content; zero until the first list reply arrives.
     */
    private int itemHeight = 0;

    public PromotionListFragment() {
    }

    public static PromotionListFragment newInstance(String page_id) {
        Bundle args = new Bundle();
        args.putString("page_id", page_id);
        PromotionListFragment fragment = new PromotionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotion_list, container, false);
            initViews();
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getPresenter().getToolbarController().showToolbar(getPageTitle(), true);

    }

    private void initViews() {
        loadPageConfig(getArguments().getString("page_id"));
        setupRefresh();
        layoutManager = new LinearLayoutManager(getContext());

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.filterButton.setOnClickListener(this::onSortClicked);
        // The list and highlight requests start together, and neither waits for the other.
        loadList(categoryList, sortBy);
        loadHighlight();
        setupScrollListener();
        binding.scrollView.setSmoothScrollingEnabled(true);
        binding.backToTopButton.setOnClickListener(this::onScrollTopClicked);
    }

    private void onSortClicked(View view) {

        showCategoryPopup();
        AnalyticsEvents.logSelectPromotionForYou();
    }


    private void onScrollTopClicked(View view) {
        // A negative velocity flings upward, scaled by content height: 2000 px of content gives
        // -24000. Before any list reply the velocity is zero.
        binding.scrollView.fling(-itemHeight * 12);
    }

    private void setupScrollListener() {
        // The scroll-change listener exists only from API 23, so on older devices the back-to-top
        // button is never toggled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Past 1000 px of vertical scroll the button fades in over 100 ms and turns
                    // VISIBLE when the fade ends. Otherwise it fades out and turns GONE, so it
                    // takes no taps while hidden.
                    if (scrollY > 1000) {
                        binding.backToTopButton.animate().alpha(1).setDuration(100).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.backToTopButton.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        binding.backToTopButton.animate().alpha(0).setDuration(100).setListener(new AnimatorListenerAdapter() {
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
        binding.swipeRefreshLayout.setOnRefreshListener(() -> reloadList());
    }

    private void reloadList() {
        loadList(categoryList, sortBy);
        loadHighlight();
    }

    /**
     * Builds the full-list URL from the page title, entity fields, categories and sort key. Each
     * reply goes to a new ProductCallback, which replaces the adapter.
     */
    private void loadList(ArrayList<String> cateList, String sort) {
        String field = EntityFieldConfigs.eventFields;
        listUrl = ListManager.getAllListUrl(AppContext.getInstance().getContext(), getPageTitle(), field, null, cateList, null, sort);
        NetworkRequests.enqueueRequest(this.getContext(), new ProductCallback(), listUrl, true, this.getClass(), 0, "none");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The highlight pager auto-scrolls only while the fragment is resumed; onPause stops it
        // before calling the superclass.
        binding.viewPager.resumeAutoScroll();

    }


    @Override
    public void onPause() {
        binding.viewPager.pauseAutoScroll();
        super.onPause();
    }

    private void loadHighlight() {
        // Keeps up to five pages on each side alive, matching the five-dot cap on the indicator.
        binding.viewPager.setOffscreenPageLimit(5);
        String field = EntityFieldConfigs.eventFields;
        String heighlightUrl = ListManager.getListUrl(this.getContext(), AppContext.getInstance().getContext().getResources().getString(R.string.highlight_promotion_applayout_id), field, "");
        NetworkRequests.enqueueRequest(this.getContext(), new ListCallback(), heighlightUrl, true, this.getClass(), 0, "none");
    }

    /**
     * Parses both dates as UTC "yyyy-MM-dd HH:mm:ss" and gives TimeAgo a span in milliseconds:
     * before the start it is now minus start, which is negative, and otherwise end minus now. An
     * end 10 days ahead gives about 864000000 ms. Any parse failure, including a null date,
     * returns endDate unchanged.
     */
    public static String getRemainingTime(String endDate, String startDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date endDateT = sdf.parse(endDate);
            Date startDateT = sdf.parse(startDate);

            Date todayDate = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getTimeZone("UTC"));
            cal.setTime(todayDate);

            Date today = cal.getTime();

            TimeAgo timeAgo;
            // A negative difference means the promotion has not started yet.
            if (today.getTime() - startDateT.getTime() < 0) {
                timeAgo = new TimeAgo(today.getTime() - startDateT.getTime());
            } else {
                timeAgo = new TimeAgo(endDateT.getTime() - today.getTime());
            }
            return timeAgo.getDaysText();

        } catch (Exception e) {
            return endDate;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // showCategoryPopup registers Activity.RESULT_OK as the popup's request code, so the same
        // constant is compared here.
        if (requestCode == Activity.RESULT_OK) {
            // Both the sort key and the category list are replaced from the popup's result, and
            // then only the card list reloads; the highlight pager is kept.
            sortBy = data.getStringExtra("popup_category_sort_by");
            categoryList = data.getStringArrayListExtra("popup_category_obj");
            loadList(categoryList, sortBy);
            // The filter button shows as activated whenever at least one category is selected.
            if (categoryList.size() > 0) binding.filterButton.setActivated(true);
            else binding.filterButton.setActivated(false);
        }
    }


    /**
     * Handles replies for the full promotion list; each successful, non-empty reply builds a new
     * card adapter.
     */
    public class ProductCallback implements RequestListener {

        @Override
        public void onFailure(BaseRequest baseRequest, int requestCode, Exception e) {

        }

        @Override
        public void onError(int requestCode, BaseRequest baseRequest, Exception e) {
            // 1001 only reports an empty cache; the network reply still follows.
            if (requestCode == 1002) {
                binding.listLoadingProgress.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onResponse(int requestCode, BaseRequest baseRequest, String response) {
            // Progress and the refresh spinner are cleared before parsing, so they stop even when
            // the reply carries a non-zero error code.
            binding.listLoadingProgress.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setRefreshing(false);
            ListModel model = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ListModel.class);
            // Error code "0" counts as success; any other code leaves the current list and
            // empty-state views as they were.
            if (model.getErrorcode().equals("0")) {
                if (model.getResultShoppening().size() > 0) {
                    productAdapter = new PromotionCardAdapter(model, AppContext.getInstance().getContext().getResources().getString(R.string.product_applayout_id));
                    binding.recyclerView.setAdapter(productAdapter);
                    binding.noItemLayout.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    binding.noItemLayout.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                }
            }

            // Measured on every reply, after the adapter is set, for the back-to-top fling.
            itemHeight = binding.scrollView.getChildAt(0).getHeight();
        }
    }


    /**
     * Handles the highlight reply: fills the looping pager and ties the indicator and end-date
     * caption to the visible page.
     */
    public class ListCallback implements RequestListener {

        @Override
        public void onFailure(BaseRequest baseRequest, int requestCode, Exception e) {

        }

        @Override
        public void onError(int requestCode, BaseRequest baseRequest, Exception e) {

        }

        @Override
        public void onResponse(int requestCode, BaseRequest baseRequest, String response) {
            // Both callbacks clear the same spinners, so whichever reply arrives first stops them.
            binding.listLoadingProgress.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setRefreshing(false);
            listModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ListModel.class);
            if (listModel.getErrorcode().equals("0")) {

                // Computes each highlight's remaining-time text up front, keyed by position, so a
                // page change only looks it up.
                Map<Integer, String> endList = new HashMap<>();

                for (int i = 0; i < listModel.getResultShoppening().size(); i++) {

                    endList.put(i, PromotionListFragment.getRemainingTime(listModel.getResultShoppening().get(i).getEnd(), listModel.getResultShoppening().get(i).getStart()));
                }

                shoppeningAdapter = new PromotionHighlightAdapter(AppContext.getInstance().getContext(), listModel.getResultShoppening(), true);
                binding.viewPager.setAdapter(shoppeningAdapter);
                shoppeningAdapter.setItemList(listModel.getResultShoppening());
                binding.viewPager.reset();
                binding.viewPager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
                    @Override
                    public void onIndicatorPageChange(int position) {
                        binding.indicatorView.setSelection(position);
                        // "0" shows only the last-time caption, and "-1" shows the start date in
                        // UTC day-month-year form. Any other text is shown as the time left, next
                        // to the end-date caption.
                        if (endList.get(position).equals("0")) {
                            binding.endTimeDayText.setVisibility(View.GONE);
                            binding.promotionEndDateText.setVisibility(View.GONE);
                            binding.endTimeDescText.setText(AppContext.getInstance().getContext().getResources().getString(R.string.promotion_last_time));
                        } else if (endList.get(position).equals("-1")) {
                            binding.endTimeDayText.setVisibility(View.GONE);
                            binding.promotionEndDateText.setVisibility(View.GONE);
                            binding.endTimeDescText.setText(AppContext.getInstance().getContext().getResources().getString(R.string.promotion_start_date) + " " + DateFormatter.formatDayMonthYearUtc(listModel.getResultShoppening().get(position).getStart()));

                        } else {
                            binding.endTimeDayText.setVisibility(View.VISIBLE);
                            binding.promotionEndDateText.setVisibility(View.VISIBLE);
                            binding.endTimeDescText.setText(AppContext.getInstance().getContext().getResources().getString(R.string.promotion_end_date));
                            binding.promotionEndDateText.setText(endList.get(position));
                        }

                    }

                    @Override
                    public void onIndicatorProgress(int position, float positionOffset) {

                    }
                });

                // The indicator shows at most five dots; with three highlights it shows three.
                if (listModel.getResultShoppening().size() > 5)
                    binding.indicatorView.setCount(5);
                else binding.indicatorView.setCount(listModel.getResultShoppening().size());

                // Shows the first highlight's text directly, before any page change is reported.
                binding.promotionEndDateText.setText(endList.get(0));

            }
        }
    }

    /**
     * Opens the popup with the page title and current sort key. Its result reaches
     * onActivityResult through the target-fragment link.
     */
    public void showCategoryPopup() {
        PopupCategoryFragment categoryPopup = PopupCategoryFragment.newInstance(getPageTitle(), sortBy);
        categoryPopup.setTargetFragment(this, Activity.RESULT_OK);
        categoryPopup.show(getFragmentManager(), screenName);
    }
}
