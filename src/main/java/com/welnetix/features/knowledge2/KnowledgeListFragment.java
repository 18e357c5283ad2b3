/*
 * Shows a filterable, sortable list of knowledge items in a RecyclerView inside a scroll view. The
 * first onCreateView builds the views and loads the list; pull-to-refresh and the category popup
 * both reload it through loadList using the stored filterList and sortBy. The popup returns its
 * choices through onActivityResult under request code -1, which both showCategoryPopup and the
 * result handler depend on. A header fades in once the user has scrolled far enough, and tapping
 * it flings back to the top.
 */
package com.welnetix.features.knowledge2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import com.welnetix.binding.RecyclerListBinding;
import com.welnetix.features.category.PopupCategoryFragment;
import com.welnetix.features.knowledge.KnowledgeListAdapter;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;

/**
 * Fragment hold list of knowledge items
 */
public class KnowledgeListFragment extends BaseFragment {

    /**
     * Created once per fragment instance; views are initialised and list analytics logged only on
     * that first inflation.
     */
    RecyclerListBinding binding;
    private RecyclerView.LayoutManager layoutManager;
    private String listUrl;
    private KnowledgeListAdapter adapter;
    /**
     * Category ids chosen in the popup; replaced wholesale by each popup result and reused by
     * refresh.
     */
    protected ArrayList<String> filterList = new ArrayList<>();
    /**
     * Sort key sent with every list request and passed to the popup so it can show the current
     * choice.
     */
    private String sortBy = "new";

    /**
     * Content height of the scroll view's first child, refreshed after each list reply and on each
     * header tap.
     */
    private int scrollHeight = 0;

    public static KnowledgeListFragment newInstance(String page_id) {
        Bundle args = new Bundle();
        args.putString("page_id", page_id);
        KnowledgeListFragment fragment = new KnowledgeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_knowledge_list, container, false);
            initViews();
            AnalyticsEvents.logScreenView(getActivity(), ScreenNames.knowledgeListScreen);
            AnalyticsEvents.logViewKnowledge();
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().getToolbarController().showToolbar(AppContext.getInstance().getContext().getResources().getString(R.string.title_knowledge), true);
    }

    /**
     * This function will use for process category popup result
     * User choose category on popup and the result will use for filter knowledge list
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 matches the request code given to setTargetFragment in showCategoryPopup, so only
        // popup results are handled here.
        if (requestCode == -1) {
            sortBy = data.getStringExtra("popup_category_sort_by");
            filterList = data.getStringArrayListExtra("popup_category_obj");
            loadList(filterList, sortBy);
            // The footer is drawn as activated whenever at least one category filter is active.
            if (filterList.size() > 0) {
                binding.footerLayout.setActivated(true);
            } else {
                binding.footerLayout.setActivated(false);
            }
        }
    }

    public void showCategoryPopup() {
        PopupCategoryFragment dialogFragment = PopupCategoryFragment.newInstance(getPageTitle(), sortBy);
        // The target fragment and request code -1 route the popup's result back to
        // onActivityResult above.
        dialogFragment.setTargetFragment(this, -1);
        dialogFragment.show(getFragmentManager(), screenName);
    }


    private void initViews() {
        String pageId = getArguments().getString("page_id");
        loadPageConfig(pageId);
        // Refresh and layout manager are set before loadList so the first reply can stop the
        // refresh indicator and show items.
        setupRefresh();
        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.footerLayout.setOnClickListener(view -> onFilterClicked(view));
        loadList(filterList, sortBy);
        setupScrollListener();
        binding.scrollView.setSmoothScrollingEnabled(true);
        binding.headerLayout.setOnClickListener(view -> scrollToTop(view));
    }

    private void onFilterClicked(View view) {
        AnalyticsEvents.logSearchKnowledge();
        showCategoryPopup();
    }

    private void scrollToTop(View view) {
        // Measured at tap time so the fling scales with the content; e.g. a 2000 px tall list
        // flings at -24000.
        scrollHeight = binding.scrollView.getChildAt(0).getHeight();
        // negative value based on the content height moves the scroll view back to the top
        binding.scrollView.fling(-(scrollHeight * 12));
    }

    private void setupScrollListener() {
        // View.setOnScrollChangeListener exists only from API 23, so older devices never show or
        // hide the header.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Past 1000 px of vertical scroll the header fades in over 100 ms; otherwise
                    // it fades out and is set GONE once the animation ends.
                    if (scrollY > 1000) {
                        binding.headerLayout.animate().alpha(1.0f).setDuration(100).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.headerLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        binding.headerLayout.animate().alpha(0.0f).setDuration(100).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.headerLayout.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            });
        }
    }

    private void setupRefresh() {
        // A pull reloads with the current filters and sort, not the defaults.
        binding.refreshLayout.setOnRefreshListener(() -> refresh());
    }

    private void refresh() {
        loadList(filterList, sortBy);
    }

    private void loadList(ArrayList<String> category, String sort) {
        // The other URL arguments are passed as null, leaving them to ListManager's defaults.
        String fields = EntityFieldConfigs.eventFields;
        listUrl = ListManager.getAllListUrl(AppContext.getInstance().getContext(), getPageTitle(), fields, null,
                category, null, sort);
        NetworkRequests.enqueueRequest(getContext(), new ListResponseListener(), listUrl,
                true, getClass(), 0, "none");
    }

    public class ListResponseListener implements RequestListener {
        @Override
        public void onResponse(int requestCode, BaseRequest request, String response) {
            // The spinner and refresh indicator stop before parsing, so they clear even when the
            // error code is non-zero.
            binding.progressBar.setVisibility(View.GONE);
            binding.refreshLayout.setRefreshing(false);
            ListModel listModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ListModel.class);
            if (listModel.getErrorcode().equals("0")) {
                // A new adapter is built per reply, so each reload replaces the whole list; an
                // empty result shows contentLayout instead of the RecyclerView.
                if (listModel.getResultShoppening().size() > 0) {
                    adapter = new KnowledgeListAdapter(listModel, AppContext.getInstance().getContext().getResources().getString(R.string.product_applayout_id));
                    binding.recyclerView.setAdapter(adapter);
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                }
            }
            // Read after the adapter swap so later scroll-to-top flings use the height at this
            // point.
            scrollHeight = binding.scrollView.getChildAt(0).getHeight();

        }

        @Override
        public void onError(int requestCode, BaseRequest request, Exception exception) {
            // 1001 only reports an empty cache; the network reply still follows.
            if (requestCode == 1002) {
                binding.progressBar.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFailure(BaseRequest request, int requestCode, Exception exception) {

        }
    }
}
