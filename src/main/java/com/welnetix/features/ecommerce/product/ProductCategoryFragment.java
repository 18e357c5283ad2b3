/*
 * Shows a list of categories and, after a category/search popup returns, a list of products,
 * swapping one RecyclerView between a CategoryAdapter and a ProductAdapter. Categories come from a
 * list passed in, from a ConfigStore entry, or from a network request answered by onResponse.
 * Product lists are requested through loadProductList and answered by the inner
 * ProductListCallback. Whichever adapter is currently attached decides what pull-to-refresh
 * reloads and whether the back key is consumed. listType and searchText are static, so they are
 * shared by every instance of this fragment.
 */
package com.welnetix.features.ecommerce.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.ecommerce.adapter.CategoryAdapter;
import com.welnetix.features.ecommerce.adapter.ProductAdapter;
import com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist.ListCenterListFullListDivider;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.navigation.FragmentState;
import com.welnetix.navigation.entry.NavigationEntry;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EmptyHelper;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.category.CategoryModel;
import com.torbeza.model.category.CategoryResultModel;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.ConfigStore;
import com.velvedex.parser.GsonProvider;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class ProductCategoryFragment extends BaseFragment implements RequestListener {

    private final String tag = getClass().getSimpleName();
    protected View rootView;
    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.list_loading)
    ProgressBar mListViewProgressBar;
    @InjectView(R.id.relative_no_item)
    RelativeLayout mRelativeNoItem;
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.background_list_fragment)
    ImageView mBackgroundListFragment;
    private String argPageId;
    private RecyclerView.Adapter adapter;
    private CategoryModel categoryModel;
    private ListModel productListModel;
    /**
     * Set only by resolveListType, and read by loadProductList.
     */
    protected static String listType;
    protected ArrayList<String> categoryFilters = new ArrayList<>();
    /**
     * Replaced by the popup result in onActivityResult and reused on pull-to-refresh of a product
     * list.
     */
    public static String searchText = null;

    private String categoryUrl;


    /**
     * When non-null, showCategoryList shows this list without any network call; when null, it
     * requests the categories.
     */
    List<CategoryResultModel> categoryResults;

    public void setCategoryResults(List<CategoryResultModel> categories) {
        categoryResults = categories;
    }

    public static ProductCategoryFragment newInstance(String pageId) {
        ProductCategoryFragment fragment = new ProductCategoryFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unlike newInstance, this presets categoryResults, but loadHeader may still overwrite them.
     */
    public static ProductCategoryFragment newInstanceWithCategories(String pageId, List<CategoryResultModel> categories) {
        ProductCategoryFragment fragment = new ProductCategoryFragment();
        fragment.setCategoryResults(categories);
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and set up only once; later calls return the cached rootView, so
        // injection, header loading and list setup are not repeated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.list_fragment, container, false);
            ButterKnife.inject(this, rootView);
            argPageId = getArguments().getString("page_id");

            loadHeader();

            setupRecyclerView();
            setupSwipeRefresh();
            AnalyticsTracker.setCurrentScreen(getParentActivity(), getActivity(), getPageType());
        }

        return rootView;
    }

    private void loadHeader() {
        try {
            loadPageConfig(argPageId);
            // For any page whose component id does not contain "product_category_page", the
            // categories are parsed from the ConfigStore value stored under the page's default
            // page id, replacing any list passed to newInstanceWithCategories. Any exception in
            // this block is swallowed, which leaves the header and background unset.
            if (!getPageConfig().getComponentId().contains("product_category_page")) {
                setCategoryResults(GsonProvider.getInstance().getGsonBuilder().create().fromJson(ConfigStore.getInstance().getValue(getPageConfig().getMyPageConfig().defaultPageId), CategoryModel.class).getCategoryList());
            }

            String backgroundUrl = ConfigStore.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBgImageId);
            ImageLoader.getInstance().displayImage(backgroundUrl, mBackgroundListFragment);
        } catch (Exception e) {

        }
    }
    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Shows the categories before posting the navigation state.
        showCategoryList();
        sendRequest();
        //a non-empty back stack means the fragment is restored from it
        //restore the navigation entry state
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            //this is a restoration
            getPresenter().getToolbarController().showToolbar(getPageType(), true);
        }
        if (this.getView() != null) {
            this.getView().setFocusableInTouchMode(true);
            this.getView().requestFocus();
            //handle back button
            this.getView().setOnKeyListener(new View.OnKeyListener() {

                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // While products are shown, back returns to the category list and the event is
                    // consumed; while categories are shown, it is left for the host to handle.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (adapter instanceof ProductAdapter) {
                            reloadCategories();
                            return true; // consume.
                        } else {
                            return false;
                        }
                    }
                    return false;
                }
            });
        }

    }

    private void showCategoryList() {
        // An empty but non-null list shows the no-item view and never makes a request.
        if (categoryResults != null) {
            if (categoryResults.size() > 0) {
                createCategoryAdapter(categoryResults);
                mRelativeNoItem.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setAdapter(adapter);
                if (mRecyclerView.getAdapter() != null) {
                    mListViewProgressBar.setVisibility(View.GONE);
                }
            } else {
                mRelativeNoItem.setVisibility(View.VISIBLE);
                mListViewProgressBar.setVisibility(View.GONE);
            }
            mSwipeRefreshLayout.setRefreshing(false);

        } else {
            // Network responses go to this fragment's own onResponse and onError. The URL is
            // rebuilt only when the page title is non-null.
            fetchCategoryUrl();
            NetworkRequests.enqueueRequest(getContext(), this, categoryUrl, true,
                    getClass(), 0, "none");
        }

    }

    @Override
    public void onResponse(int requestId, BaseRequest baseRequest, String response) {
        categoryModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, CategoryModel.class);
        // Only error code "0" updates the list. The fetched categories are not stored in
        // categoryResults, so a later refresh or back press requests them again.
        if (categoryModel.getError_code().equals("0")) {
            if (categoryModel.getCategoryList().size() > 0) {
                createCategoryAdapter(categoryModel.getCategoryList());
                mRelativeNoItem.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setAdapter(adapter);
                if (mRecyclerView.getAdapter() != null) {
                    mListViewProgressBar.setVisibility(View.GONE);
                }
            } else {
                mRelativeNoItem.setVisibility(View.VISIBLE);
                mListViewProgressBar.setVisibility(View.GONE);
            }
        }
        // The refresh spinner stops whether or not the response succeeded.
        mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onError(int requestId, BaseRequest baseRequest, Exception ex) {
        // For request id 1002, the no-item view is shown only if no category response has arrived
        // yet; otherwise EmptyHelper is toggled off. Other ids only stop the spinner.
        if (categoryModel == null && requestId == 1002) {
            mRelativeNoItem.setVisibility(View.VISIBLE);
            mListViewProgressBar.setVisibility(View.GONE);
        } else if (requestId == 1002) {
            EmptyHelper.onToggle(false);

        }
        mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onFailure(BaseRequest baseRequest, int retryCount, Exception ex) {

    }

    private void fetchCategoryUrl() {
        if (this.getPageTitle() != null)
            categoryUrl = ListManager.getCategoryListurl(getContext(), this.getPageTitle());
    }

    private void setupRecyclerView() {
        try {
            // The null check keeps a failed injection from crashing here.
            if (mRecyclerView != null) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                mRecyclerView.addItemDecoration(new ListCenterListFullListDivider(getActivity()));
                mRecyclerView.setLayoutManager(mLayoutManager);
            }
        } catch (Exception e) {

        }
    }

    private void createCategoryAdapter(List<CategoryResultModel> list) {
        // Only replaces the field; the list changes when the caller passes it to setAdapter.
        adapter = new CategoryAdapter(list, argPageId);
    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The attached adapter's type picks the reload path: categories go through
                // showCategoryList, and products are requested again with the last searchText,
                // listType and filters.
                if (mRecyclerView.getAdapter() instanceof CategoryAdapter) {
                    showCategoryList();
                } else if (mRecyclerView.getAdapter() instanceof ProductAdapter) {
                    loadProductList(searchText);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter field and the attached adapter are the same object, because every setAdapter
        // call passes that field.
        if (mRecyclerView.getAdapter() != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void sendRequest() {
        // Posts a FragmentState that points both its navigation entry and itself at this fragment,
        // so EventBus subscribers can track this page.
        NavigationEntry navigationEntry = new NavigationEntry();
        navigationEntry.setTitle(getPageTitle());
        navigationEntry.setFragment(this);
        FragmentState fs = new FragmentState();
        fs.setNavigationEntry(navigationEntry);
        fs.setFragment(this);
        //notify of a new fragment state
        EventBus.getDefault().post(fs);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, and data is expected to carry both extras. Any other result
        // code leaves the list unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                searchText = data.getStringExtra("popup_category_search_str");
                categoryFilters = data.getStringArrayListExtra("popup_category_obj");

                resolveListType();

                // The list stays hidden behind the progress bar until ProductListCallback answers.
                mRecyclerView.setVisibility(View.GONE);
                mListViewProgressBar.setVisibility(View.VISIBLE);
                loadProductList(searchText);
                break;
        }
    }

    private void loadProductList(String searchText) {
        // The URL combines page title, listType, the chosen category filters and the search text.
        // A separate listener keeps product responses out of the category handler.
        String mUrl = ListManager.getListWithCategoryAndSearch(getContext(), getPageTitle(), listType, categoryFilters, searchText);
        NetworkRequests.enqueueRequest(getContext(), new ProductListCallback(), mUrl, true,
                getClass(), 0, "none");
    }

    private void resolveListType() {
        // For example, "coupon_page" selects brandFields, and any unlisted component id falls back
        // to eventFields, the same as "news_press_page".
        switch (getPageConfig().getComponentId()) {
            case "news_press_page":
                listType = EntityFieldConfigs.eventFields;
                break;
            case "stamp_card_page":
                listType = EntityFieldConfigs.brandDetailFields;
                break;
            case "news_page":
                listType = EntityFieldConfigs.brandFields;
                break;
            case "coupon_page":
                listType = EntityFieldConfigs.brandFields;
                break;
            case "information_page":
                listType = EntityFieldConfigs.htmlFields;
                break;
            default:
                listType = EntityFieldConfigs.eventFields;
        }
    }

    /**
     * Inner class, so it writes straight into the fragment's views, adapter and productListModel.
     */
    public class ProductListCallback implements RequestListener {

        @Override
        public void onResponse(int requestId, BaseRequest requestLogic, String response) {
            productListModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ListModel.class);

            // On success with at least one result, the ProductAdapter replaces the category
            // adapter. From then on, refresh reloads products and back returns to the categories.
            if (productListModel.getErrorcode().equals("0")) {
                if (productListModel.getResultShoppening().size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mRelativeNoItem.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    adapter = new ProductAdapter(productListModel, getPageName());
                    AnalyticsTracker.setCurrentScreen(getParentActivity(), getActivity(), getPageType());
                    mRecyclerView.setAdapter(adapter);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mRelativeNoItem.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                }
            } else {
                // A non-"0" error code keeps the list visible and shows the server's message in a
                // dialog.
                mRecyclerView.setVisibility(View.VISIBLE);
                showOkDialog(productListModel.getErrormsg());
            }

            // The progress bar and spinner are cleared on every response branch.
            mListViewProgressBar.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(int requestId, BaseRequest requestLogic, Exception ex) {
            // Only request id 1002 (a final error; 1001 reports an empty cache) clears the
            // progress bar, shows the list again and stops the refresh spinner.
            if (requestId == 1002) {
                mListViewProgressBar.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFailure(BaseRequest requestLogic, int retryCount, Exception ex) {
        }
    }

    /**
     * Called when the fragment's visibility to the user changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This can run before onCreateView. Checking rootView first avoids reading
            // mRecyclerView before it is injected.
            if (rootView != null && mRecyclerView.getAdapter() != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets a CategoryAdapter again, using categoryResults if set and otherwise a fresh request.
     */
    public void reloadCategories() {
        showCategoryList();
    }

}
