/*
 * Shows a summary of one order. It resolves the page config from the page id argument, fetches the
 * order's checkout data over the network, and lists each cart product with its quantity and total,
 * followed by VAT and the grand total in the order's currency. onCreateView builds the view once
 * and runs page lookup, toolbar, view setup and data loading in that order, since later steps read
 * pageInfo and orderId. CheckoutCallback receives the response and fills checkoutModel and
 * cartProducts before showCartItems reads them. The confirm button opens the terms-of-service page
 * only when the device is online and the user is logged in.
 */
package com.welnetix.features.ecommerce.orderhistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.ecommerce.product.ProductMyCartFragment;
import com.welnetix.structure.contract.BaseActivity;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.AppState;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.NumberFormatter;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.EcommerceManager;
import com.torbeza.model.product.CheckoutDataProductModel;
import com.torbeza.model.product.checkout.CartProductModel;
import com.velvedex.navigation.ComponentConfig;
import com.velvedex.ConfigStore;
import com.velvedex.parser.GsonProvider;
import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.e.network.request.RequestListener;
import com.e.network.task.TaskRunner;

import de.greenrobot.event.EventBus;

import java.util.List;

public class OrderSummaryFragment extends BaseFragment {
    private final String className = getClass().getSimpleName();

    private View rootView;

    @InjectView(R.id.product_container)
    LinearLayout productContainer;
    @InjectView(R.id.product_vat)
    TextView productVat;
    @InjectView(R.id.product_total_amount)
    TextView productTotalAmount;
    @InjectView(R.id.confirm_bt)
    ImageView confirmBt;
    @InjectView(R.id.background_detail_fragment)
    ImageView mBackgroundDetailFragment;

    private String argPageId;
    private ComponentConfig pageInfo;

    private String checkoutUrl;
    private String orderId;
    private CheckoutDataProductModel checkoutModel;
    private List<CartProductModel> cartProducts;

    /**
     * The page id is kept in the arguments bundle under page_id, so it is still available when the
     * system recreates the fragment.
     */
    public static OrderSummaryFragment newInstance(String pageId) {

        OrderSummaryFragment fragment = new OrderSummaryFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is cached, so a later onCreateView call, such as on return from the back stack,
        // gets the same view without setting it up or loading data again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_summary, container, false);
            ButterKnife.inject(this, rootView);

            // loadPageInfo must run before setupToolbar and loadCheckoutData, because they read
            // pageInfo and orderId.
            argPageId = getArguments().getString("page_id");
            loadPageInfo();
            setupToolbar();
            setupViews();
            loadCheckoutData();
        }
        return rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posts the toolbar state again now that the activity exists, in addition to the post from
        // onCreateView.
        setupToolbar();
    }

    /**
     * The state is posted even if a step throws. For example, with pageInfo null the toolbar is
     * still visible and loading and the app is marked ready, but no title or padding is set.
     */
    public void setupToolbar() {
        ToolbarState state = new ToolbarState();
        try {
            state.setVisible(true);
            state.setLoading(true);
            AppState.getInstance().setReady(true);
            state.setTitleText(pageInfo.getMyPageConfig().pageTitleName);
            state.setPaddingRes(ConfigStore.getInstance().getCode(1));
        } catch (Exception e) {

        }
        EventBus.getDefault().post(state);
    }

    /**
     * The order id comes from the page config's app layout id. If the lookup fails, both fields
     * stay null and nothing is reported.
     */
    private void loadPageInfo() {
        try {
            pageInfo = ConfigStore.getInstance().getItem(argPageId);
            orderId = pageInfo.getApplayoutId();
        } catch (Exception e) {
        }
    }

    /**
     * The button and background image ids from the page config are turned into URLs through
     * ConfigStore settings, and then ImageLoader loads them.
     */
    private void setupViews() {
        try {
            ComponentConfig p = ConfigStore.getInstance().getItem(argPageId);
            String url_bt_submit = ConfigStore.getInstance().getSetting(p.componentProperties.getMyPageConfig().confirmBtnImageId);
            String url_bg = ConfigStore.getInstance().getSetting(p.componentProperties.getMyPageConfig().pageBgImageId);
            ImageLoader.getInstance().displayImage(url_bt_submit, confirmBt);
            ImageLoader.getInstance().displayImage(url_bg, mBackgroundDetailFragment);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The listener is attached outside the try, so the button still responds when image setup
        // failed.
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Network is checked first, then login. Only when both pass is the
                    // terms-of-service page requested; otherwise a toast names the check that
                    // failed.
                    if (((BaseActivity) getActivity()).isNetworkAvailable()) {
                        if (CMSManager.getInstance().isLogin(getActivity())) {
                            EventBus.getDefault().post(new PageRequest(pageInfo.getMyPageConfig().termOfServiceComponentId));
                        } else {
                            Toast.makeText(getActivity(), R.string.require_login, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Builds the checkout URL from orderId and queues a GET request with the NETWORK_ONLY policy,
     * so the request goes to the network rather than to a cache.
     */
    private void loadCheckoutData() {

        checkoutUrl = EcommerceManager.getCheckOutData(getActivity(), orderId);

        BaseRequest r_pd = new HttpGetRequest(checkoutUrl, new CheckoutCallback());
        r_pd.setEncoding("none");
        r_pd.setPriority(0);
        r_pd.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
        TaskRunner.getInstance(getActivity()).submit(ProductMyCartFragment.class, r_pd);
    }

    private class CheckoutCallback implements RequestListener {

        @Override
        public void onResponse(int priority, BaseRequest request, String string) {

            // Only an error_code of "0" leads to display. Any other code leaves the product rows
            // and totals empty.
            checkoutModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(string, CheckoutDataProductModel.class);
            if (checkoutModel.getError_code().equals("0")) {
                cartProducts = checkoutModel.getResults().getOrderdata().getCart();
                showCartItems();
            }
        }

        @Override
        public void onError(int errorType, BaseRequest request, Exception error) {
            // Only error type 1002 toggles the empty helper off. Other error types and all
            // failures are ignored.
            if (errorType == 1002) {
                EmptyHelper.onToggle(false);
            }
        }

        @Override
        public void onFailure(BaseRequest request, int count, Exception error) {

        }

    }

    /**
     * Returns early when the fragment has no activity, because rows are inflated through the
     * activity.
     */
    private void showCartItems() {
        if (getActivity() == null) return;

        // Clearing first keeps rows from piling up if a response is handled more than once.
        productContainer.removeAllViews();

        Double price_retail = (Double.parseDouble(checkoutModel.getResults().getOrderdata().getPrice().getPrice_retail()));
        Double price_markup = (Double.parseDouble(checkoutModel.getResults().getOrderdata().getPrice().getPrice_markup()));
        // VAT is the retail price minus the markup price, both parsed from strings. For example,
        // retail "107.00" and markup "100.00" give 7.0 before NumberFormatter formats it.
        Double vat = price_retail - price_markup;
        String currency = checkoutModel.getResults().getOrderdata().getFormat().getCurrency().getShort();
        productVat.setText(NumberFormatter.formatNumber(vat) + " " +currency);
        productTotalAmount.setText(NumberFormatter.formatNumber(Double.parseDouble(checkoutModel.getResults().getOrderdata().getPrice().getPrice())) + " " +currency);
        // The count comes from the same cart list stored in cartProducts, so the indices line up.
        int count = checkoutModel.getResults().getOrderdata().getCart().size();
        for (int i = 0; i < count; i++) {
            // Each row is inflated without a parent and added to productContainer at the end of
            // the loop.
            RelativeLayout shoppingDetailRow = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.fragment_order_summary_detail, null);
            TextView productName = (TextView) shoppingDetailRow.findViewById(R.id.product_name);
            TextView productAmount = (TextView) shoppingDetailRow.findViewById(R.id.product_amount);
            TextView productPrice = (TextView) shoppingDetailRow.findViewById(R.id.product_price);
            productName.setText(cartProducts.get(i).getName());
            // The quantity is shown after a # sign. The price column shows the product's
            // price_total formatted with the currency.
            productAmount.setText(" # " + cartProducts.get(i).getCount());
            productPrice.setText(NumberFormatter.formatNumber(Double.parseDouble(cartProducts.get(i).getPrice_total())) + " " + currency);
            productContainer.addView(shoppingDetailRow);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the tasks that TaskRunner holds under OrderSummaryFragment's class.
        TaskRunner.getInstance(getActivity()).cancel(OrderSummaryFragment.class);
    }
}
