/*
 * Shows the confirmation for an order. On first view creation it binds the layout's views, reads
 * its page configuration by the page id passed in its arguments, makes most labels bold, posts a
 * toolbar state, and requests the order's details by the order id saved in CheckoutPreferences.
 * When the response reports error code "0", the decoded result is held in orderResult and
 * bindOrderData writes labelled lines into the text views; otherwise the server's message is shown
 * in a toast. loadPageData sets pageModel, which setupToolbar and requestOrderView both read, so
 * it has to run before both. onDestroy cancels the pending request by the class tag it was
 * submitted under.
 */
package com.welnetix.features.ecommerce.orderhistory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.ecommerce.prefs.CheckoutPreferences;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.AppState;
import com.welnetix.utilities.EmptyHelper;
import com.torbeza.generateUrl.EcommerceManager;
import com.torbeza.model.product.orderlist.OrderViewModel;
import com.torbeza.model.product.orderlist.OrderViewResultModel;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;
import com.velvedex.parser.GsonProvider;
import com.e.network.task.TaskRunner;
import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.e.network.request.RequestListener;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import library.com.core23library.utilities.TextViewPlus;

public class OrderCompleteFragment extends BaseFragment {

    @InjectView(R.id.thanks_you_title)
    TextViewPlus thanksYouTitle;
    @InjectView(R.id.order_complete_detail_title)
    TextViewPlus orderCompleteDetailTitle;
    @InjectView(R.id.order_complete_order_no)
    TextViewPlus orderCompleteOrderNo;
    @InjectView(R.id.order_complete_order_date)
    TextViewPlus orderCompleteOrderDate;
    @InjectView(R.id.order_complete_order_payment_status)
    TextViewPlus orderCompleteOrderPaymentStatus;
    @InjectView(R.id.order_complete_total_price)
    TextViewPlus orderCompleteTotalPrice;
    @InjectView(R.id.order_complete_shipping_cost)
    TextViewPlus orderCompleteShippingCost;
    @InjectView(R.id.order_complete_total_amount)
    TextViewPlus orderCompleteTotalAmount;
    @InjectView(R.id.order_complete_shipping_info_title)
    TextViewPlus orderCompleteShippingInfoTitle;
    @InjectView(R.id.order_complete_name)
    TextViewPlus orderCompleteName;
    @InjectView(R.id.order_complete_address)
    TextViewPlus orderCompleteAddress;
    @InjectView(R.id.order_complete_address2)
    TextViewPlus orderCompleteAddress2;
    @InjectView(R.id.order_complete_city)
    TextViewPlus orderCompleteCity;
    @InjectView(R.id.order_complete_cstate)
    TextViewPlus orderCompleteCstate;
    @InjectView(R.id.order_complete_code)
    TextViewPlus orderCompleteCode;
    @InjectView(R.id.order_complete_country)
    TextViewPlus orderCompleteCountry;
    @InjectView(R.id.continue_shopping_title)
    TextViewPlus continueShoppingTitle;
    @InjectView(R.id.continue_shopping_button)
    RelativeLayout continueShoppingButton;
    @InjectView(R.id.bg_order_complete)
    ImageView bgOrderComplete;
    /**
     * Inflated layout, kept across onCreateView calls so the setup block runs only once per
     * fragment instance.
     */
    View rootView;
    /**
     * Copied from the "page_id" argument in onCreateView and used as the ConfigStore lookup key.
     */
    String argPageId;
    /**
     * Set by loadPageData from ConfigStore. setupToolbar and requestOrderView both read it, so it
     * must be set before either runs.
     */
    ComponentConfig pageModel;
    private final String tag = getClass().getSimpleName();

    private OrderViewModel orderViewModel;
    /**
     * Results part of the decoded response. It is set only when the error code is "0", and
     * bindOrderData reads it.
     */
    private OrderViewResultModel orderResult;

    /**
     * Shared Universal Image Loader instance. It is called here without display options, so the
     * loader's configured defaults apply.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * The page id is stored under "page_id", the same key onCreateView reads back, so the two must
     * stay in step.
     */
    public static OrderCompleteFragment newInstance(String pageId) {
        OrderCompleteFragment fragment = new OrderCompleteFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks the state visible and loading, and flags AppState ready, before filling the title from
     * pageModel. An exception anywhere in the block silently skips the remaining setters, but the
     * partly filled state is still posted on the EventBus.
     */
    public void setupToolbar() {
        ToolbarState state = new ToolbarState();
        try {
            state.setVisible(true);
            state.setLoading(true);
            AppState.getInstance().setReady(true);
            state.setTitleText(pageModel.getMyPageConfig().pageTitleName);
            state.setPaddingRes(ConfigStore.getInstance().getCode(1));
        } catch (Exception ex) {

        }

        EventBus.getDefault().post(state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On a later onCreateView call the block is skipped and the same view is returned, so no
        // second order request is sent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_complete, container, false);
            ButterKnife.inject(this, rootView);

            // getArguments assumes the fragment was built through newInstance. Order matters:
            // injection fills the view fields that loadPageData and applyBoldFonts use, and
            // loadPageData sets pageModel, which setupToolbar reads for the title and
            // requestOrderView reads for the layout id.
            argPageId = getArguments().getString("page_id");
            loadPageData();
            applyBoldFonts();
            setupToolbar();
            requestOrderView();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so continueShoppingTitle is already injected. A tap on the
        // title, not on the surrounding button layout, calls the inherited popBackStackToRoot.
        continueShoppingTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStackToRoot();
            }
        });
    }

    /**
     * Looks up the page configuration for argPageId, resolves its background image id to a path
     * through the same store, and starts loading that image into bgOrderComplete. Any exception is
     * swallowed; if it came from getItem, pageModel stays null.
     */
    public void loadPageData() {
        try {

            pageModel = ConfigStore.getInstance().getItem(argPageId);
            String imagePath = ConfigStore.getInstance().getSetting(pageModel.getMyPageConfig().pageBgImageId);
            imageLoader.displayImage(imagePath, bgOrderComplete);

        } catch (Exception ex) {

        }
    }

    /**
     * Each call passes the activity as the context. orderCompleteCountry and thanksYouTitle are
     * the two text views not passed to setTypefontBold.
     */
    public void applyBoldFonts() {
        orderCompleteDetailTitle.setTypefontBold(getActivity());
        orderCompleteOrderDate.setTypefontBold(getActivity());
        orderCompleteOrderNo.setTypefontBold(getActivity());
        orderCompleteOrderPaymentStatus.setTypefontBold(getActivity());
        orderCompleteShippingCost.setTypefontBold(getActivity());
        orderCompleteTotalAmount.setTypefontBold(getActivity());
        orderCompleteTotalPrice.setTypefontBold(getActivity());
        orderCompleteShippingInfoTitle.setTypefontBold(getActivity());
        orderCompleteName.setTypefontBold(getActivity());
        orderCompleteAddress.setTypefontBold(getActivity());
        orderCompleteAddress2.setTypefontBold(getActivity());
        orderCompleteCity.setTypefontBold(getActivity());
        orderCompleteCstate.setTypefontBold(getActivity());
        orderCompleteCode.setTypefontBold(getActivity());
        continueShoppingTitle.setTypefontBold(getActivity());
    }

    /**
     * Requires orderResult, its address and its currency format to be non-null. The fragment must
     * be attached, since every label title is read from the activity's resources. Each line is a
     * localized title, two spaces, then the value; the money lines add three spaces and the
     * currency's short name.
     */
    public void bindOrderData() {
        // time_created is split on spaces and only the first piece, expected in yyyy-MM-dd form,
        // is reformatted. A value with no space is passed whole.
        String date = formatDate(orderResult.getTime_created().split(" ")[0]);
        orderCompleteOrderDate.setText(getActivity().getResources().getString(R.string.order_complete_order_date_title) + "  " + date);
        orderCompleteOrderNo.setText(getActivity().getResources().getString(R.string.order_complete_order_no_title) + "  " + orderResult.getOrder_id());
        orderCompleteTotalPrice.setText(getActivity().getResources().getString(R.string.order_complete_total_price_title) + "  " + orderResult.getPrice_retail() + "   " + orderResult.getFormat().getCurrency().getShort());
        orderCompleteShippingCost.setText(getActivity().getResources().getString(R.string.order_complete_shipping_cost_title) + "  " + orderResult.getPrice_shipping() + "   " + orderResult.getFormat().getCurrency().getShort());
        // The total is computed here rather than read from the response. For example, shipping
        // "50" and retail "1200" give 1250.0, and because a double is concatenated the label shows
        // "1250.0" with its decimal point. A non-numeric price throws NumberFormatException.
        double totalPrice = Double.parseDouble(orderResult.getPrice_shipping()) + Double.parseDouble(orderResult.getPrice_retail());
        orderCompleteTotalAmount.setText(getActivity().getResources().getString(R.string.order_complete_total_amount_due_title) + "  " + totalPrice + "   " + orderResult.getFormat().getCurrency().getShort());
        orderCompleteOrderPaymentStatus.setText(getActivity().getResources().getString(R.string.order_complete_payment_status_title) + "  " + orderResult.getStatus());
        orderCompleteName.setText(getActivity().getResources().getString(R.string.order_complete_name_title) + "  " + orderResult.getAddress().getName());
        orderCompleteAddress.setText(getActivity().getResources().getString(R.string.order_complete_address_title) + "  " + orderResult.getAddress().getAddress());
        // The second address line is the only field shown without a title prefix.
        orderCompleteAddress2.setText(orderResult.getAddress().getAddress2());
        orderCompleteCity.setText(getActivity().getResources().getString(R.string.order_complete_city_title) + "  " + orderResult.getAddress().getCity());
        orderCompleteCountry.setText(getActivity().getResources().getString(R.string.order_complete_country_title) + "  " + orderResult.getAddress().getCountry());
        orderCompleteCstate.setText(getActivity().getResources().getString(R.string.order_complete_state_title) + "  " + orderResult.getAddress().getState());
        orderCompleteCode.setText(getActivity().getResources().getString(R.string.order_complete_code_title) + "  " + orderResult.getAddress().getZipcode());
    }

    /**
     * Builds the order-detail URL from the page's app layout id and the order id saved in
     * CheckoutPreferences. It then submits a network-only GET whose callbacks decode and bind the
     * result.
     */
    public void requestOrderView() {
        RequestListener listener = new RequestListener() {

            @Override
            public void onResponse(int code, BaseRequest request, String result) {
                // Gson decodes the raw body into OrderViewModel. The error code is compared as the
                // string "0", so any other text, including "00", goes to the toast branch.
                orderViewModel = GsonProvider.getInstance().getGsonBuilder().create()
                        .fromJson(result, OrderViewModel.class);
                if (orderViewModel.getError_code().equals("0")) {
                    orderResult = orderViewModel.getResults();
                    bindOrderData();
                } else {
                    // Shows the server's error message for the long toast duration. Nothing is
                    // bound, and orderResult keeps its previous value.
                    Toast.makeText(getActivity(), orderViewModel.getError_msg(), Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onError(int code, BaseRequest request, Exception exp) {
                // Only code 1002 reaches EmptyHelper, with the toggle set to false. Other error
                // codes and every onFailure call are ignored.
                if (code == 1002) {
                    EmptyHelper.onToggle(false);
                }
            }

            @Override
            public void onFailure(BaseRequest request, int code, Exception e) {

            }
        };

        Context context = getActivity();
        // Holds the page's app layout id, which is passed to the URL builder together with the
        // stored order id.
        String imagePath = this.pageModel.getApplayoutId();

        String url = EcommerceManager.getOrderView(context, imagePath, CheckoutPreferences.getInstance().getOrderId(context));

        BaseRequest orderViewRequest = new HttpGetRequest(url, listener);
        orderViewRequest.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
        orderViewRequest.setEncoding("none");
        orderViewRequest.setPriority(0);
        // Submitted under this fragment's class as its tag, the same tag onDestroy cancels by.
        TaskRunner.getInstance(getActivity()).submit(OrderCompleteFragment.class, orderViewRequest);
    }

    /**
     * Parses the input as yyyy-MM-dd, then reuses the same formatter with the pattern switched to
     * day, full month name and year. The month name therefore follows the device's default locale.
     * An input that fails to parse returns null.
     */
    public String formatDate(String date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = null;
        try {
            Date tDate = df.parse(date);
            df.applyPattern("dd MMMM yyyy");
            formattedDate = df.format(tDate);
        } catch (ParseException e) {

        }
        return formattedDate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getActivity is still available here because, in the fragment lifecycle, onDestroy comes
        // before onDetach.
        TaskRunner.getInstance(getActivity()).cancel(OrderCompleteFragment.class);
    }
}
