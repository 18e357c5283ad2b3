/*
 * Shows the shopping cart for a page. On the first view creation, it injects views, loads the page
 * background, sets up pull-to-refresh and the list, and requests the checkout data.
 * CheckoutDataCallback parses the reply into checkoutData, saves the policy and payment ids, and
 * then either fills the list and price summary or shows the empty state. A long press on an item
 * asks for confirmation, then sends a cart change that subtracts the item's whole count, and the
 * checkout data is reloaded. Checkout posts a page request for the shipping component, and
 * destroying the fragment cancels requests tagged with this class.
 */
package com.welnetix.features.ecommerce.product;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.ecommerce.adapter.CartAdapter;
import com.welnetix.features.ecommerce.prefs.CheckoutPreferences;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.AppState;
import com.welnetix.utilities.DividerItemDecoration;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.NumberFormatter;
import com.torbeza.generateUrl.EcommerceManager;
import com.torbeza.model.product.CheckoutDataProductModel;
import com.torbeza.model.product.checkout.CartProductModel;
import com.velvedex.ConfigStore;
import com.velvedex.parser.GsonProvider;
import com.e.network.task.TaskRunner;
import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.e.network.request.RequestListener;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ProductMyCartFragment extends CouponBaseFragment implements CartAdapter.OnCartItemLongClickListener {


    /**
     * Cached so that view setup and the first request run once per fragment instance; later
     * onCreateView calls return the same tree.
     */
    private View rootView;
    private String argPageId;
    private String backgroundUrl;
    /**
     * The last parsed reply, replaced by every response. It is null until the first one, which
     * onError and the checkout click test.
     */
    private CheckoutDataProductModel checkoutData;
    /**
     * Created on the first successful reply and reused afterwards.
     */
    private CartAdapter cartAdapter;

    @InjectView(R.id.background_list_fragment)
    ImageView mBackgroundListFragment;

    @InjectView(R.id.relative_no_item)
    RelativeLayout mRelativeNoItem;

    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @InjectView(R.id.list_loading)
    ProgressBar listLoading;

    @InjectView(R.id.check_out)
    TextView mCheckOut;

    @InjectView(R.id.quantity_text)
    TextView mQuantityText;

    @InjectView(R.id.price_text)
    TextView mPriceText;

    @InjectView(R.id.price_unit_text)
    TextView mPriceUnitText;

    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    private final String tag = getClass().getSimpleName();
    /**
     * The cart list from the latest successful reply. deleteItem indexes it by adapter position,
     * so it must match what the adapter shows.
     */
    private List<CartProductModel> cartItems;
    private RecyclerView.LayoutManager layoutManager;



    /**
     * Only the page id is passed; it selects both the page config and the background.
     */
    public static ProductMyCartFragment newInstance(String pageId) {
        ProductMyCartFragment fragment = new ProductMyCartFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup order: views are injected before anything touches them, and the page id is read
        // before loadBackground loads the page config. loadCheckOutData then reads the layout id
        // from that config.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_product_mycart, container, false);
            ButterKnife.inject(this, rootView);
            Bundle bundle = this.getArguments();
            argPageId = bundle.getString("page_id");

            loadBackground();
            setupSwipeRefresh();
            setupRecyclerView();
            loadCheckOutData();


            mCheckOut.setOnClickListener(checkOutClickListener);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar is set up only when the page type is known, and the page type is used as its
        // title.
        if (getPageType() != null) {
            setupToolbar(getPageType());
        }
    }

    /**
     * Posts the toolbar state on the EventBus even if setting a field throws; in that case the
     * fields set before the failure are kept. It also marks AppState ready.
     */
    public void setupToolbar(String title) {
        ToolbarState toolbarState = new ToolbarState();
        try {
            toolbarState.setVisible(true);
            toolbarState.setLoading(true);
            AppState.getInstance().setReady(true);
            toolbarState.setTitleText(title);
            toolbarState.setPaddingRes(ConfigStore.getInstance().getCode(1));

        } catch (Exception ex) {

        }
        EventBus.getDefault().post(toolbarState);
    }

    /**
     * Registers this fragment for long clicks only once an adapter is attached, which is why it is
     * called right after setAdapter.
     */
    private void attachAdapterListener() {
        if (mRecyclerView.getAdapter() != null) {
            cartAdapter.setListener(this);
        }
    }

    /**
     * Long-pressing an item shows the delete confirmation for that position.
     */
    @Override
    public void onItemLongClick(View view, int position) {
        showDeleteConfirm(position);
    }

    /**
     * Loads the page config into the inherited pageConfig, looks up the background setting by the
     * config's image id and displays it. Any failure leaves the background unset.
     */
    private void loadBackground() {
        try {
            loadPageConfig(argPageId);
            backgroundUrl = ConfigStore.getInstance().getSetting(pageConfig.getMyPageConfig().pageBgImageId);
            ImageLoader.getInstance().displayImage(backgroundUrl, mBackgroundListFragment);
        } catch (Exception ex) {

        }
    }

    /**
     * A vertical linear list with dividers and default item animations.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        // Add divider
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Used for the first load, for pull-to-refresh and after a cart change. It always goes to the
     * network and tags the request with this class so that onDestroy can cancel it.
     */
    private void loadCheckOutData() {
        String checkOutDataUrl = EcommerceManager.getCheckOutData(getActivity(), pageConfig.getApplayoutId());
        HttpGetRequest request = new HttpGetRequest(checkOutDataUrl, new CheckoutDataCallback());
        request.setEncoding("none");
        request.setPriority(0);
        request.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
        TaskRunner.getInstance(getActivity()).submit(ProductMyCartFragment.class, request);
    }

    private class CheckoutDataCallback implements RequestListener {

        @Override
        public void onResponse(int i, BaseRequest baseRequest, String response) {
            checkoutData = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, CheckoutDataProductModel.class);
                // With code "0", it stores the terms-of-service type and the id of the first
                // method of the first payment entry. The reply must therefore carry at least one
                // of each.
                if (checkoutData.getError_code().equals("0")) {
                    CheckoutPreferences.getInstance().setPolicyId(getActivity(), checkoutData.getResults().getOrderdata().getPolicyObj().getType().getTos());
                    CheckoutPreferences.getInstance().setPaymentId(getActivity(), checkoutData.getResults().getOrderdata().getPayment().get(0).getMethod().get(0).getId());

                    mRecyclerView.setVisibility(View.VISIBLE);
                    mRelativeNoItem.setVisibility(View.GONE);
                    listLoading.setVisibility(View.GONE);

                    // bind data
                    cartItems = checkoutData.getResults().getOrderdata().getCart();
                    // The first success creates the adapter and attaches the long-click listener;
                    // later successes swap the new list into the same adapter and refresh it.
                    if (mRecyclerView.getAdapter() == null) {
                        cartAdapter = new CartAdapter(cartItems,
                                checkoutData.getResults().getOrderdata().getFormat().getCurrency().getShort(),
                                pageConfig.getApplayoutId(),
                                argPageId);
                        mRecyclerView.setAdapter(cartAdapter);
                        attachAdapterListener();
                    } else {
                        cartAdapter.setCartItems(cartItems);
                        cartAdapter.notifyDataSetChanged();
                    }

                    // show price summary
                    showPriceSummary();
                } else {
                    // Any code other than "0" shows the empty state and resets the summary to
                    // zero.
                    mRecyclerView.setVisibility(View.GONE);
                    mRelativeNoItem.setVisibility(View.VISIBLE);
                    listLoading.setVisibility(View.GONE);
                    clearPriceSummary();
                }

            // The progress indicator is hidden only for request code 1002, while the refresh
            // spinner stops for any code.
            if (i == 1002) hideProgress();
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(int i, BaseRequest baseRequest, Exception e) {
            // For code 1002, the empty state replaces the loading bar if no reply has ever been
            // parsed; otherwise EmptyHelper is toggled off. The spinner stops in every case.
            if (checkoutData == null && i == 1002) {
                mRelativeNoItem.setVisibility(View.VISIBLE);
                listLoading.setVisibility(View.GONE);
            } else if (i == 1002) {
                EmptyHelper.onToggle(false);
            }
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailure(BaseRequest baseRequest, int i, Exception e) {

        }
    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCheckOutData();
            }
        });
    }

    /**
     * binding price summary
     */
    private void showPriceSummary() {
        // The price arrives as a string and is parsed to a double before formatting, so "1250.5"
        // is formatted from 1250.5. A non-numeric price throws NumberFormatException.
        mQuantityText.setText(checkoutData.getResults().getOrderdata().getPrice().getItem_count());
        mPriceText.setText(NumberFormatter.formatNumber(Double.parseDouble(checkoutData.getResults().getOrderdata().getPrice().getPrice())));
        mPriceUnitText.setText(checkoutData.getResults().getOrderdata().getFormat().getCurrency().getShort());
    }

    /**
     * Used when the reply has no cart: quantity and price read "0" and the unit is blank.
     */
    private void clearPriceSummary() {
        mQuantityText.setText("0");
        mPriceText.setText("0");
        mPriceUnitText.setText("");
    }

    /**
     * Only the positive button deletes. The negative button and cancelling just dismiss the
     * dialog. position is the adapter position captured at the long press.
     */
    private void showDeleteConfirm(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.my_cart_delete_question));
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
                deleteItem(position);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Removes an item by sending a change equal to its count negated: a count of "3" is parsed to
     * 3 and sent as -3. Progress is shown first and is cleared by the reload or by the error path.
     */
    private void deleteItem(int position) {
        showProgress();
        CartProductModel deletedItem = cartItems.get(position);
        int originalCount = Integer.parseInt(deletedItem.getCount());
        int newCount = originalCount * -1;
        String atomId = deletedItem.getAtom_id();
        String cartChangeUrl = EcommerceManager.getMyCartChanges(getActivity(), pageConfig.getApplayoutId(), atomId, newCount, false);
        HttpGetRequest request = new HttpGetRequest(cartChangeUrl, new CartChangeCallback());
        request.setEncoding("none");
        request.setPriority(0);
        request.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
        TaskRunner.getInstance(getActivity()).submit(ProductMyCartFragment.class, request);
    }

    /**
     * A successful change reloads the checkout data rather than editing the local list, so the
     * items and totals come from the fresh reply.
     */
    private class CartChangeCallback implements RequestListener {

        @Override
        public void onResponse(int i, BaseRequest baseRequest, String s) {
            loadCheckOutData();
        }

        @Override
        public void onError(int i, BaseRequest baseRequest, Exception e) {
            // On error, the exception message is shown in a dialog and the progress started by
            // deleteItem is hidden.
            showOkDialog(e.getMessage());
            hideProgress();
        }

        @Override
        public void onFailure(BaseRequest baseRequest, int i, Exception e) {

        }
    }

    /**
     * Proceeds only when a reply has been parsed and its cart is non-empty. It then posts a
     * PageRequest for the shipping component id on the EventBus; an exception while building the
     * request is dropped.
     */
    View.OnClickListener checkOutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.equals(mCheckOut)) {
                if (checkoutData != null && checkoutData.getResults().getOrderdata().getCart().size() > 0) {
                    try {
                        PageRequest pageRequest = new PageRequest(pageConfig.getMyPageConfig().shippingComponentId);
                        EventBus.getDefault().post(pageRequest);
                    } catch (Exception ex) {

                    }
                }
            }
        }
    };

    /**
     * Cancels every request tagged with this class, including refreshes and cart changes still in
     * flight.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TaskRunner.getInstance(getActivity()).cancel(ProductMyCartFragment.class);
    }
}
