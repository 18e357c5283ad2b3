/*
 * Shows a two-column, paged product list for a page, optionally narrowed to one item, with three
 * filter dialogs and a clear button. setupViews runs once per instance: it reads the arguments,
 * fills itemIds, wires pull-to-refresh and the scroll listener, and requests page 1. Every load
 * goes through loadProducts, which closes the load-more gate and sends a URL built from itemIds,
 * categoryIds, sortBy, carMasterDataId, filterBy and page. ProductResponseListener replaces or
 * appends productList according to resetList, advances page when another page exists, and calls
 * updateProductList. Dialog results come back through onActivityResult and trigger a fresh page-1
 * load.
 */
package com.welnetix.features.product;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.binding.FilterListBaseBinding;
import com.welnetix.features.category.PopupCategoryFragment;
import com.welnetix.features.ecommerce.adapter.ProductListAdapter;
import com.welnetix.features.product.dialog.FilterCarBrandDialog;
import com.welnetix.features.product.dialog.FilterCarDialog;
import com.welnetix.features.product.dialog.FilterCarTireSizeDialog;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;
import com.torbeza.utilities.SharePreferences;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;
import java.util.List;

public class FilterProductListFragment extends BaseFragment {

    /**
     * Created once and kept for the life of the instance, so the views and listeners wired in
     * setupViews survive view re-creation.
     */
    private FilterListBaseBinding binding;

    private GridLayoutManager layoutManager;
    /**
     * Item filter sent with every request. It holds itemId alone, or stays empty for the all-items
     * list.
     */
    private ArrayList<String> itemIds = new ArrayList<>();
    /**
     * Category filter from the category dialog. It starts empty, each category result replaces it
     * whole, and the clear button leaves it as it is.
     */
    private ArrayList<String> categoryIds = new ArrayList<>();

    /**
     * Filter dialogs are kept between opens, so showFilterDialog can show the same instance again
     * after a filter has been applied.
     */
    FilterCarTireSizeDialog tireSizeDialog;
    FilterCarDialog filterDialog;
    FilterCarBrandDialog carMasterDialog;

    /**
     * sortBy starts as "", and carMasterDataId and filterBy start as null. The clear button sets
     * all three to "", and loadProducts passes them unchanged to the URL builder.
     */
    private String sortBy = "";
    private String carMasterDataId;

    private String filterBy;
    /**
     * Last parsed reply; each response overwrites it.
     */
    private ListModel listResponse;
    /**
     * Null until the first successful reply assigns it. Later pages are appended unless resetList
     * asks for a replacement.
     */
    private List<ShoppeningListModel> productList;
    private boolean loading;
    /**
     * Load-more gate read by the scroll listener; only setLoading writes it.
     */
    private boolean hasMore;
    private ProductListAdapter adapter;
    /**
     * URL of the latest request, rebuilt on every loadProducts call.
     */
    private String requestUrl;
    private int childHeight = 0;

    /**
     * Request codes that onActivityResult uses to tell which dialog returned a result.
     */
    public static int requestCategory = 1;
    public static int requestCarMaster = 2;
    public static int requestFilter = 3;
    /**
     * Next page to request. Refresh, clear and filter results reset it to 1, and a response
     * advances it only when the server reports another page.
     */
    private int page = 1;
    /**
     * Pixels scrolled from the top, summed from dy. It drives both the back-to-top fade and the
     * fling speed.
     */
    private int scrollOffset = 0;
    /**
     * Tells the next non-empty reply to replace productList instead of appending to it; it is
     * always set together with page = 1.
     */
    private boolean resetList = false;
    /**
     * Set by any OK dialog result and cleared by the clear button. It decides whether the filter
     * dialogs are reused or built fresh.
     */
    private boolean filtersChanged = false;

    protected Handler handler;
    /**
     * itemId is set in setupViews, during onCreateView. title is set in onActivityCreated, which
     * runs afterwards, so only code that runs later sees title.
     */
    private String itemId,title;

    /**
     * Only page_id is set. itemId stays null: the products of every item, without an item's
     * filter button.
     */
    public static FilterProductListFragment newInstance(String pageId) {
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        FilterProductListFragment fragment = new FilterProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the single-item list. item_id turns on the item filter and may reveal the third
     * filter button, and title labels the toolbar, the analytics events and the empty state.
     */
    public static FilterProductListFragment newInstanceWithItem(String pageId, String itemId,String title) {
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        args.putString("item_id", itemId);
        args.putString("title", title);
        FilterProductListFragment fragment = new FilterProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This sets hasMore, not the loading field. It is both the load-more gate for the scroll
     * listener and the adapter's load-more footer switch.
     */
    public void setLoading(boolean loading) {
        hasMore = loading;
        // adapter is null until the first successful reply creates it, so earlier calls change
        // only hasMore.
        if (adapter != null) {
            adapter.setLoadMoreEnabled(loading);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The binding outlives the view. setupViews, and with it the first load and the scroll
        // listener, runs once per fragment instance, not on every view recreation.
        if (binding == null) {
            // Inflated without attaching; the container attaches the returned root.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, container, false);

            setupViews();
        }

        // The click listeners are set on every onCreateView, outside the once-only block, so the
        // current views always have them.
        binding.filterButton.setOnClickListener(view -> onCategoryClick(view));


        binding.filterCarBrandButton.setOnClickListener(view-> onCarClick(view));


        binding.filterCarSizeButton.setOnClickListener(view-> onFilterClick(view));
        // Restores the load-more state each time the view is created, including after returning
        // from the back stack.
        setLoading(hasMore);

        return binding.getRoot();
    }


    /**
     * Each click logs its analytics event before opening its dialog. For the all-items list,
     * itemId is null in the event.
     */
    private void onCategoryClick(View v) {
        AnalyticsEvents.logSearchFilterProduct(itemId,title);
        showCategoryDialog();
    }

    private void onCarClick(View v) {
        AnalyticsEvents.logFilterProductBrand(itemId,title);
        showCarDialog();
    }

    private void onFilterClick(View v) {
        AnalyticsEvents.logFilterProductSpecial(itemId, title);
        showFilterDialog();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AnalyticsEvents.logScreenView(this.getActivity(), ScreenNames.productsListScreen);
        // Read here rather than in setupViews, so title is already set before the toolbar is shown
        // with its second argument true.
        title =getArguments().getString("title");
        AnalyticsEvents.logViewProductItem(itemId,title);
        getPresenter().getToolbarController().showToolbar(title, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The brand-car filter is kept in preferences only for this screen's lifetime, and is
        // dropped when the fragment is destroyed.
        SharePreferences.getInstance(AppContext.getInstance().getContext()).removePreference("filter_brand_car");

    }

    /**
     * Clears before adding, so itemIds never holds more than one id; with a null itemId the list
     * is left unchanged.
     */
    private void resetItemIds() {
        if (itemId != null) {
            itemIds.clear();
            itemIds.add(itemId);

        }
    }

    private void setupViews() {


        // Created on the thread running onCreateView, so it is bound to that thread's looper.
        handler = new Handler();

        // itemId must be set before resetItemIds and before the equals checks further down. Those
        // checks need the item_id argument, which only newInstanceWithItem supplies.
        itemId = getArguments().getString("item_id");
        loadPageConfig(getArguments().getString("page_id"));

        // itemIds holds at most the single itemId. It is sent with every product request as the
        // item filter.
        resetItemIds();

        setupRefresh();

        binding.recyclerView.setHasFixedSize(true);
        // Two columns. The scroll listener casts to GridLayoutManager to find the first visible
        // position, so the layout manager must stay of this type.
        layoutManager = new GridLayoutManager(AppContext.getInstance().getContext(), 2);

        binding.recyclerView.setLayoutManager(layoutManager);
        // Added once inside setupViews, so a re-created view never gets a second scroll listener.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // scrollOffset is the running sum of dy, so it tracks the distance from the top in
                // pixels. Reset and refresh do not zero it.
                scrollOffset += dy;
                // The load-more check runs only on downward scrolls; upward or zero scrolls skip
                // it.
                if (dy > 0) {
                    int visibleItemCount = binding.recyclerView.getLayoutManager().getChildCount();
                    int totalItemCount = binding.recyclerView.getLayoutManager().getItemCount();
                    // The check fires when the first visible index plus the visible count reaches
                    // the item count. For example, with 20 items, first visible 14 and 6 visible,
                    // 14 + 6 >= 20 requests the next page.
                    int lastVisibleItemPosition = ((GridLayoutManager)(binding.recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                    // hasMore is false while a request is in flight, because loadProducts clears
                    // it. That keeps repeated scroll events from sending the same page twice.
                    if (hasMore && ((visibleItemCount + lastVisibleItemPosition) >= totalItemCount)) {

                        // Load more products
                        loadProducts(categoryIds, sortBy, carMasterDataId, filterBy, page);

                    }
                }

                // Show the back-to-top button once scrolled past 100px
                if (scrollOffset > 100) {
                    // The fade runs on every scroll event. The button becomes VISIBLE only when a
                    // fade-in ends and GONE only when a fade-out ends, so it stays shown during
                    // the fade-out.
                    binding.backToTopButton.animate()
                            .alpha(1.0f)
                            .setDuration(100)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    binding.backToTopButton.setVisibility(View.VISIBLE);
                                }
                            });
                } else {
                    binding.backToTopButton.animate()
                            .alpha(0.0f)
                            .setDuration(100)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    binding.backToTopButton.setVisibility(View.GONE);
                                }
                            });
                }
            }
        });

        // Passes page 1 directly while the page field is also 1, so a reply that has a next page
        // moves page to 2 for the first scroll load.
        loadProducts(categoryIds, sortBy, carMasterDataId, filterBy, 1);

        // The button flings the list upward with a speed taken from scrollOffset instead of
        // jumping straight to the top.
        binding.backToTopButton.setOnClickListener(view -> scrollToTop(view));


        binding.filterClearButton.setOnClickListener(view -> onResetClick(view));


        // The third filter button appears only for the tyre, lubricant and battery items. Each
        // gets its own label and icon.
        if (AppContext.getInstance().getContext().getResources().getString(R.string.item_id_tyre_tire).equals(itemId)) {
            binding.filterCarSizeButton.setVisibility(View.VISIBLE);
            binding.filterCarSizeNameText.setText(AppContext.getInstance().getContext().getText(R.string.add_new_car_size));
            binding.iconImage.setBackgroundDrawable(AppContext.getInstance().getContext().getResources().getDrawable(R.drawable.tire_icon));
        }else if (AppContext.getInstance().getContext().getResources().getString(R.string.item_id_tyre_lubricant).equals(itemId)) {
            binding.filterCarSizeButton.setVisibility(View.VISIBLE);
            binding.filterCarSizeNameText.setText(AppContext.getInstance().getContext().getText(R.string.product_type));
            binding.iconImage.setBackgroundDrawable(AppContext.getInstance().getContext().getResources().getDrawable(R.drawable.oil_service_icon));
        }else if (AppContext.getInstance().getContext().getResources().getString(R.string.item_id_tyre_battery).equals(itemId)) {
            binding.filterCarSizeButton.setVisibility(View.VISIBLE);
            binding.filterCarSizeNameText.setText(AppContext.getInstance().getContext().getText(R.string.product_mah));
            binding.iconImage.setBackgroundDrawable(AppContext.getInstance().getContext().getResources().getDrawable(R.drawable.battery_service));
        }else {
            // Every other item, and the all-items list where itemId is null, hides the button, so
            // showFilterDialog is reached only with one of the three item ids.
            binding.filterCarSizeButton.setVisibility(View.GONE);
        }
    }

    private void scrollToTop(View v) {
        childHeight = binding.recyclerView.getChildAt(0).getHeight();
        // The fling velocity grows with the distance scrolled. For example, 500 px gives -10000,
        // so longer lists fly back proportionally faster.
        binding.recyclerView.fling(0, -(scrollOffset * 20));
    }

    /**
     * Clears every filter value, the stored brand-car filter and the button highlights. It then
     * reloads page 1, replacing the list. categoryIds is kept.
     */
    private void onResetClick(View v) {
        // The clear button hides itself and comes back only with the next OK dialog result.
        binding.filterClearButton.setVisibility(View.GONE);
        sortBy = "";
        carMasterDataId = "";
        filterBy = "";
        resetList = true;

        // With filtersChanged false, the next dialog opened is a fresh instance with no previous
        // selection.
        filtersChanged = false;
        CMSManager.getInstance().clearFilterBrandCar(AppContext.getInstance().getContext());
        // page is reset before the reload, so the response advances from 1.
        page = 1;
        binding.filterButton.setActivated(false);
        binding.filterCarBrandButton.setActivated(false);
        binding.filterCarSizeButton.setActivated(false);
        loadProducts(categoryIds, sortBy, carMasterDataId, filterBy, page);
    }

    private void setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
    }

    /**
     * Pull-to-refresh keeps every filter and reloads from page 1. The spinner stops when the
     * listener gets a reply or a final error.
     */
    private void onRefresh() {
        page = 1;
        resetList = true;
        loadProducts(categoryIds, sortBy, carMasterDataId, filterBy, page);
    }

    private void loadProducts(ArrayList<String> categoryIds, String sortBy, String carMasterDataId, String filterBy, int page) {
        // Closes the load-more gate before sending. Only a successful response with another page
        // reopens it.
        setLoading(false);


        String fields = EntityFieldConfigs.eventFields;


        // Uses the page parameter, not the field, so every caller passes the page it wants. The
        // null arguments are options this list never sets.
        requestUrl = ListManager.getProductListUrl(AppContext.getInstance().getContext(), getPageTitle(), fields, null, itemIds, null, sortBy, categoryIds, carMasterDataId, filterBy, page, true);

        // A new listener for each request, so answered starts false for every load.
        NetworkRequests.enqueueRequest(getContext(), new ProductResponseListener(), requestUrl, true, getClass(), 0, "none");
    }

    private void updateProductList() {
        // The first response creates the adapter and adds the divider once. Later responses only
        // swap the data, so decorations do not stack up.
        if ((binding.recyclerView.getAdapter()) == null) {
            adapter = new ProductListAdapter(AppContext.getInstance().getContext().getResources().getString(R.string.product_applayout_id), title);

            binding.recyclerView.setAdapter(adapter);

            adapter.setProducts(productList);
            binding.recyclerView.setAdapter(adapter);
            Drawable divider = ContextCompat.getDrawable(AppContext.getInstance().getContext(), R.drawable.line_divider_list);
            Drawable dividerSpaceH = ContextCompat.getDrawable(AppContext.getInstance().getContext(), R.drawable.line_divider_list);
            // Orientation 1 is DividerItemDecoration.VERTICAL, so a line is drawn between rows.
            DividerItemDecoration dividerDecoration = new DividerItemDecoration(AppContext.getInstance().getContext(), 1);
            dividerDecoration.setDrawable(divider);
            binding.recyclerView.addItemDecoration(dividerDecoration);
            if (productList != null) {
                // The separator line shows only when more than four products are loaded on first
                // display.
                if (productList.size() > 4) {
                    binding.lineView.setVisibility(View.VISIBLE);
                } else {
                    binding.lineView.setVisibility(View.GONE);
                }
                // The count shown is the adapter's item count right after setProducts.
                binding.countText.setText(binding.recyclerView.getAdapter().getItemCount()+"");
                binding.countItemLayout.setVisibility(View.VISIBLE);
            }else {
                binding.lineView.setVisibility(View.GONE);
                binding.countItemLayout.setVisibility(View.GONE);
            }

        } else {

           // setProducts receives productList again even when the listener only appended to it,
           // and notifyDataSetChanged then redraws every row.
           adapter.setProducts(productList);
            binding.countText.setText(binding.recyclerView.getAdapter().getItemCount()+"");
            adapter.notifyDataSetChanged();
            // The empty-state check runs only on later updates. On the first update, the
            // listener's empty branch has already set those views.
            updateEmptyState();
            // On later updates any non-empty list shows the separator and count.
            if (productList.size() > 0) {

                binding.lineView.setVisibility(View.VISIBLE);
                binding.countItemLayout.setVisibility(View.VISIBLE);
            } else {
                binding.lineView.setVisibility(View.GONE);
                binding.countItemLayout.setVisibility(View.GONE);
            }
        }
    }


    private void updateEmptyState() {
        // productList must be non-null here. It is called only after a response has assigned it.
        if(productList.size() == 0) {

            binding.noItemLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.noItemLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled dialogs change nothing. Any OK result marks filters as changed and shows the
        // clear button.
        if (resultCode == Activity.RESULT_OK) {
            filtersChanged = true;
            binding.filterClearButton.setVisibility(View.VISIBLE);

                // Each branch stores its own filter and reloads from page 1 with all the current
                // filters combined.
                if (requestCode == requestCategory) {
                    // The sort comes back with the category result and overwrites the previous
                    // sortBy; categoryIds is replaced, not merged.
                    sortBy = data.getStringExtra("popup_category_sort_by");
                    categoryIds = data.getStringArrayListExtra("popup_category_obj");
                    page = 1;
                    resetList = true;
                    loadProducts(categoryIds, sortBy, carMasterDataId, filterBy, page);
                    if (itemIds.size() > 0){
                        binding.filterButton.setActivated(true);
                    }else {
                        binding.filterButton.setActivated(false);
                    }
                } else if (requestCode == requestCarMaster) {
                    // Only the car-master id changes here; the category, sort and filterBy stay as
                    // they were.
                    carMasterDataId = data.getStringExtra("car_master_data_id");
                    page = 1;
                    resetList = true;
                    loadProducts(categoryIds, sortBy, carMasterDataId, filterBy, page);
                    binding.filterCarBrandButton.setActivated(true);
                } else if (requestCode == requestFilter) {
                    // Only filterBy changes; the other filters keep their values in the reload.
                    filterBy = data.getStringExtra("filter_by");
                    page = 1;
                    resetList = true;
                    loadProducts(categoryIds, sortBy, carMasterDataId, filterBy, page);
                    binding.filterCarSizeButton.setActivated(true);
            }

        }
    }

    public void showCategoryDialog() {
        // Passes the current sort and itemId. setTargetFragment routes the dialog's result to
        // onActivityResult under requestCategory.
        PopupCategoryFragment newFragment = PopupCategoryFragment.newInstance(getPageTitle(), sortBy, itemId);
        newFragment.setTargetFragment(this, requestCategory);
        newFragment.show(getFragmentManager(), screenName);

    }

    /**
     * Lubricant and battery use FilterCarDialog keyed by itemId. Every other item uses the tyre
     * size dialog. Both report back under requestFilter.
     */
    public void showFilterDialog() {
        // itemId is non-null here, because the button that calls this method is shown only when
        // itemId matches one of three ids.
        if (itemId.equals(AppContext.getInstance().getContext().getResources().getString(R.string.item_id_tyre_lubricant)) || itemId.equals(AppContext.getInstance().getContext().getResources().getString(R.string.item_id_tyre_battery))){
            if (filterDialog == null) {
                filterDialog = FilterCarDialog.newInstance(itemId);
                filterDialog.setTargetFragment(this, requestFilter);
                filterDialog.show(getFragmentManager(), screenName);
            }else {
                // After a filter has been applied, the existing instance is shown again so its
                // previous selection persists. Otherwise a new one starts empty.
                if (filtersChanged) {
                    filterDialog.show(getFragmentManager(), screenName);

                } else {
                    filterDialog = FilterCarDialog.newInstance(itemId);
                    filterDialog.setTargetFragment(this, requestFilter);
                    filterDialog.show(getFragmentManager(), screenName);
                }
            }
        }else {
            if (tireSizeDialog == null) {
                tireSizeDialog = FilterCarTireSizeDialog.newInstance();
                tireSizeDialog.setTargetFragment(this, requestFilter);
                tireSizeDialog.show(getFragmentManager(), screenName);
            }else {
                if (filtersChanged) {
                    tireSizeDialog.show(getFragmentManager(), screenName);

                } else {
                    tireSizeDialog = FilterCarTireSizeDialog.newInstance();
                    tireSizeDialog.setTargetFragment(this, requestFilter);
                    tireSizeDialog.show(getFragmentManager(), screenName);
                }
            }

        }

    }

    /**
     * Unlike the other dialogs, the brand dialog is always recreated. The flag passed tells it
     * whether filters have been applied.
     */
    public void showCarDialog() {

        // After an applied filter the dialog is built with true. On the first open and after a
        // clear it is built with false.
        if (carMasterDialog == null) {
            carMasterDialog = FilterCarBrandDialog.newInstance(false);
            carMasterDialog.setTargetFragment(this, requestCarMaster);
            carMasterDialog.show(getFragmentManager(), screenName);
        }else {
            if (filtersChanged) {
                carMasterDialog = FilterCarBrandDialog.newInstance(true);
                carMasterDialog.setTargetFragment(this, requestCarMaster);
                carMasterDialog.show(getFragmentManager(), screenName);

            } else {
                carMasterDialog = FilterCarBrandDialog.newInstance(false);
                carMasterDialog.setTargetFragment(this, requestCarMaster);
                carMasterDialog.show(getFragmentManager(), screenName);
            }
        }
    }

    /**
     * A new instance is created by each loadProducts call. It writes the fragment's list, paging
     * and view state directly through the enclosing instance.
     */
    public class ProductResponseListener implements RequestListener {
        // Set once a reply, cached or fresh, has arrived for this request.
        private boolean answered;

        @Override
        public void onResponse(int requestId, BaseRequest request, String content) {
            // Set before anything else, so even a reply with a non-zero error code stops a later
            // final error from reopening load-more.
            answered = true;

            // Hidden before parsing, so these indicators stop even when the error code is not "0".
            binding.listLoadingProgress.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setRefreshing(false);
            loading = false;
            listResponse = GsonProvider.getInstance().getGsonBuilder().create().fromJson(content, ListModel.class);

            // Only error code "0" updates the list. Any other code leaves the list and loading
            // state unchanged, though the spinner and refresh indicator above are already hidden.
            if (listResponse.getErrorcode().equals("0")) {

                if (listResponse.getResultShoppening().size() > 0) {
                    // Shows the list area again in case an earlier empty reply hid it.
                    binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                    if (productList == null) {
                        productList = listResponse.getResultShoppening();
                    } else {
                        // resetList is set by refresh, reset and filter changes. The first
                        // non-empty response afterwards replaces the list instead of appending to
                        // it, and clears the flag.
                        if (resetList) {
                            resetList = false;
                            productList = listResponse.getResultShoppening();
                        } else {
                            productList.addAll(listResponse.getResultShoppening());
                        }
                    }

                    // page is advanced only when the server reports a next page. The next
                    // scroll-triggered load then asks for that page. On the last page it stays put
                    // and loading stays off.
                    if (listResponse.getResults().getPaginator().isHas_next()) {
                        // For example, a reply for page 2 with has_next true sets page to 3 and
                        // reopens load-more. A reply without a next page leaves page at 2 and the
                        // gate closed.
                        page = page + 1;
                        setLoading(true);
                    } else {
                        setLoading(false);
                    }
                }else {
                    // An empty result replaces the list even without resetList, so a filter with
                    // no matches shows the empty state rather than stale items.
                    productList = listResponse.getResultShoppening();
                    // The empty state shows the title argument, which is null for the all-items
                    // list.
                    binding.productEmptyTitleText.setText(title);
                    binding.noItemLayout.setVisibility(View.VISIBLE);
                    binding.swipeRefreshLayout.setVisibility(View.GONE);
                    binding.countItemLayout.setVisibility(View.GONE);
                    binding.lineView.setVisibility(View.GONE);
                    // No more pages are requested after an empty reply until a refresh, a clear or
                    // a filter result calls loadProducts again.
                    setLoading(false);

                }
                // Runs after either branch, so every successful reply creates or refreshes the
                // adapter, even an empty one.
                updateProductList();
            }
        }

        @Override
        public void onError(int requestId, BaseRequest request, Exception ex) {
            // 1001 only reports an empty cache; the network reply still follows. A final error
            // before any reply reopens load-more, so a scroll asks for the same page again.
            if (requestId != 1002) {
                return;
            }
            binding.listLoadingProgress.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setRefreshing(false);
            loading = false;
            // When answered is true, a reply has already set the gate, and this error leaves it as
            // that reply left it.
            if (!answered) {
                setLoading(true);
            }
        }

        @Override
        public void onFailure(BaseRequest request, int requestId, Exception ex) {

        }
    }


}
