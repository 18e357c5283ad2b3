/*
 * Lists orders. On first view creation it binds the layout, prepares image display options, reads
 * its page configuration by the page id in its arguments, loads the background and requests the
 * order list. A response with error code "0" replaces orders, and showOrderList either builds an
 * OrderHistoryAdapter over the list or, once an adapter exists, notifies it; other codes, errors
 * and failures change nothing on screen. The toolbar state hides the toolbar and marks AppState
 * not ready. It is posted from onActivityCreated, after pageModel has been loaded.
 */
package com.welnetix.features.ecommerce.orderhistory;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.AppState;
import com.torbeza.generateUrl.EcommerceManager;
import com.torbeza.model.product.orderlist.OrderListModel;
import com.torbeza.model.product.orderlist.OrderListResultModel;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;
import com.velvedex.parser.GsonProvider;
import com.e.network.task.TaskRunner;
import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.e.network.request.RequestListener;

import de.greenrobot.event.EventBus;

import java.util.List;

public class OrderHistoryFragment extends Fragment {

    @InjectView(R.id.bg_order_history)
    ImageView bgOrderHistory;
    @InjectView(R.id.recycler_view)
    RecyclerViewWidget recyclerView;
    View rootView;
    OrderHistoryAdapter adapter;
    List<OrderListResultModel> orders;
    private ComponentConfig pageModel;
    private final String tag = "OrderHistoryFragment";
    /**
     * Empty until onCreateView reads the "page_id" argument.
     */
    private String pageId = "";
    /**
     * Built in onCreateView before loadPageData, which passes it to the image loader.
     */
    private DisplayImageOptions displayOptions;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    public static OrderHistoryFragment newInstance(String pageId) {
        OrderHistoryFragment fragment = new OrderHistoryFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts a hidden toolbar state and marks AppState not ready, the reverse of the order-complete
     * screen. The title and padding are still filled from pageModel. Any exception there is
     * printed, and the state is posted anyway.
     */
    public void setupToolbar() {
        ToolbarState state = new ToolbarState();
        try {
            state.setVisible(false);
            AppState.getInstance().setReady(false);
            state.setTitleText(pageModel.getMyPageConfig().pageTitleName);
            state.setPaddingRes(ConfigStore.getInstance().getCode(1));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        EventBus.getDefault().post(state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs once per instance, and the steps depend on their order: the display options come
        // before loadPageData, which uses them, and loadPageData comes before requestOrderList,
        // which reads pageModel's app layout id.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_history, container, false);
            ButterKnife.inject(this, rootView);
            pageId = getArguments().getString("page_id");
            buildDisplayOptions();
            loadPageData();
            requestOrderList();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called after onCreateView, by which time loadPageData has set pageModel for the title.
        setupToolbar();
    }

    /**
     * Shows a transparent drawable while loading and for an empty URI, caches the decoded bitmap
     * in memory for repeat loads, and uses RGB_565, which takes two bytes per pixel instead of
     * four and has no alpha channel.
     */
    public void buildDisplayOptions() {
        displayOptions = new DisplayImageOptions.Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
                .showImageForEmptyUri(com.torbeza.R.drawable.transparent_bg)
                .showImageOnLoading(com.torbeza.R.drawable.transparent_bg)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Unlike the order-complete screen, it passes displayOptions. Exceptions are swallowed, so a
     * failed getItem leaves pageModel null.
     */
    private void loadPageData() {
        try {

            pageModel = ConfigStore.getInstance().getItem(pageId);
            String imagePath = ConfigStore.getInstance().getSetting(pageModel.getMyPageConfig().pageBgImageId);
            imageLoader.displayImage(imagePath, bgOrderHistory, displayOptions);

        } catch (Exception ex) {

        }
    }

    /**
     * Requests the order list for the page's app layout id with a network-only GET, tagged by this
     * class so onDestroy can cancel it. Only a response whose error code is the string "0" updates
     * the screen.
     */
    public void requestOrderList() {
        RequestListener listener = new RequestListener() {

            @Override
            public void onResponse(int code, BaseRequest request, String result) {
                OrderListModel orderListModel = GsonProvider.getInstance().getGsonBuilder().create()
                        .fromJson(result, OrderListModel.class);
                if (orderListModel.getError_code().equals("0")) {
                    // Replaces the orders field with the decoded list. showOrderList must follow
                    // for the list widget to be updated.
                    orders = orderListModel.getResults().getOrder_list();
                    showOrderList();
                }
            }

            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {

            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {

            }
        };

        Context context = getActivity();
        String imagePath = this.pageModel.getApplayoutId();

        String url = EcommerceManager.getOrderList(context, imagePath);

        BaseRequest orderViewRequest = new HttpGetRequest(url, listener);
        orderViewRequest.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
        orderViewRequest.setEncoding("none");
        orderViewRequest.setPriority(0);
        TaskRunner.getInstance(getActivity()).submit(OrderHistoryFragment.class, orderViewRequest);
    }

    /**
     * Sets the list's layout manager and raises the list above the background on every call. The
     * first call hands the current orders list to a new adapter. Later calls only invoke
     * notifyDataSetChanged on the existing adapter, without passing it the reassigned list.
     */
    public void showOrderList() {
        recyclerView.setLayoutListManager(getActivity());
        recyclerView.bringToFront();
        if (adapter == null) {
            adapter = new OrderHistoryAdapter(getActivity(), pageModel, orders);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels by the same class tag that requestOrderList submits under.
        TaskRunner.getInstance(getActivity()).cancel(OrderHistoryFragment.class);
    }
}
