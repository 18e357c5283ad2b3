/*
 * Runs the payment step of checkout inside a WebView. On first view creation it configures the
 * WebView, loads the page's ComponentConfig from ConfigStore, and sends a checkout request. The
 * JSON reply supplies the gateway, success and fail URLs, and the gateway page is then loaded.
 * Each finished page is compared with the success and fail URLs, either to post a PageRequest for
 * the payment detail page or to show a dialog that returns to the back stack root. Toolbar state
 * and request errors go out over the default EventBus, and pending requests are cancelled in
 * onDestroy.
 */
package com.welnetix.features.ecommerce.payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.e.network.request.RequestListener;
import com.e.network.task.TaskRunner;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.ecommerce.prefs.CheckoutPreferences;
import com.welnetix.navigation.BooleanFlag;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.AppState;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.EcommerceManager;
import com.torbeza.model.product.payment.PaymentPushModel;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;
import com.velvedex.parser.GsonProvider;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ProductPaymentGateWay extends BaseFragment {
    private final String logTag = this.getClass().getSimpleName();
    private ComponentConfig pageConfig;
    /**
     * These are set only by a successful checkout response. onPageFinished compares every finished
     * URL against successUrl and failUrl, so the gateway's outcome is recognised only after they
     * are filled.
     */
    private String goUrl = "", successUrl = "", failUrl = "";
    /**
     * ProductPaymentGateWay$$ViewInjector assigns these fields during ButterKnife.inject, so they
     * stay null until onCreateView has run once.
     */
    @InjectView(R.id.gateway_webview)
    WebView gatewayWebview;
    @InjectView(R.id.progressbar_webview)
    ProgressBar progressbarWebview;
    @InjectView(R.id.background_fragment)
    ImageView backgroundFragment;
    private String pageId;

    /**
     * The view is kept across view recreation and reused by onCreateView, so the WebView, its
     * loaded page and the single checkout request survive a return to this fragment.
     */
    View rootView;

    /**
     * The page id is stored in the arguments bundle under "page_id" and read back in onCreateView,
     * so it persists when the system re-creates the fragment.
     */
    public static ProductPaymentGateWay newInstance(String pageId) {
        ProductPaymentGateWay fragment = new ProductPaymentGateWay();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates the layout and starts checkout. Later calls return the
        // cached view, so no second checkout request is sent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_product_gateway, container, false);
            ButterKnife.inject(this, rootView);
            pageId = getArguments().getString("page_id");
            // The order matters. The WebViewClient must be installed before any URL loads, and
            // pageConfig must be loaded before requestCheckout reads pageConfig.applayoutId.
            setupWebView();
            loadPageConfig();
            requestCheckout();

        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        setupToolbar();
    }


    public void setupToolbar() {

        // An exception here, for example from a null pageConfig, skips the remaining setters
        // without logging. The partly filled state is still posted, because the post sits outside
        // the try.
        ToolbarState state = new ToolbarState();
        try {
            state.setVisible(true);
            state.setLoading(true);
            AppState.getInstance().setReady(true);
            state.setTabsVisible(true);
            state.setTitleText(pageConfig.getMyPageConfig().pageTitleName);
            state.setPaddingRes(ConfigStore.getInstance().getCode(1));

        } catch (Exception e) {

        }
        EventBus.getDefault().post(state);

    }


    public void loadPageConfig() {
        try {
            // A lookup failure is only logged and leaves pageConfig null.
            pageConfig = ConfigStore.getInstance().getItem(pageId);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void requestCheckout() {
        BaseRequest request = null;
        String url = null;
        try {
            // The stored delivery address is URL-encoded as UTF-8 before it is placed in the
            // checkout URL, together with the layout id, a fixed "0" argument and the stored
            // payment id.
            url = EcommerceManager.getCheckOutPush(getActivity(), pageConfig.applayoutId, "0", CheckoutPreferences.getInstance().getPaymentId(getActivity()), URLEncoder.encode(CheckoutPreferences.getInstance().getAddressProduct(getActivity()), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The request is submitted with this class as its key, the same key onDestroy uses to
        // cancel it.
        request = new HttpGetRequest(url, new CheckoutResponseListener());
        request.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
        request.setEncoding("none");
        request.setPriority(0);
        TaskRunner.getInstance(getActivity()).submit(ProductPaymentGateWay.class, request);
    }

    /**
     * Parses the checkout reply with the shared Gson setup. Only an error_code of "0" stores the
     * order id and opens the gateway; any other code leaves the WebView as it was.
     */
    private class CheckoutResponseListener implements RequestListener {
        @Override
        public void onResponse(int httpCode, BaseRequest request, String responseBody) {
            PaymentPushModel paymentPushModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(responseBody, PaymentPushModel.class);
            if (paymentPushModel.getError_code().equals("0")) {
                CheckoutPreferences.getInstance().setOrderId(getActivity(), paymentPushModel.getResults().getOrderlistResult().getId());
                paymentPushModel.getResults().getOrderlistResult().getGo_url();
                // Each URL is the CMS prefix followed by the path from the response, so prefix P
                // and go_url "pay" give "Ppay". The success and fail URLs are built the same way
                // so onPageFinished can compare them against full URLs.
                goUrl = String.format("%s%s", CMSManager.getInstance().getPrefixUrl(getActivity()), paymentPushModel.getResults().getOrderlistResult().getGo_url());
                successUrl = String.format("%s%s", CMSManager.getInstance().getPrefixUrl(getActivity()), paymentPushModel.getResults().getOrderlistResult().getSuccess_url());
                failUrl = String.format("%s%s", CMSManager.getInstance().getPrefixUrl(getActivity()), paymentPushModel.getResults().getOrderlistResult().getFail_url());
                gatewayWebview.loadUrl(goUrl);
            }

        }

        @Override
        public void onError(int httpCode, BaseRequest request, Exception e) {
            // A BooleanFlag set to false is posted on the default EventBus. onFailure, by
            // contrast, posts nothing.
            BooleanFlag flag = new BooleanFlag();
            flag.setFlag(false);
            EventBus.getDefault().post(flag);
        }

        @Override
        public void onFailure(BaseRequest request, int httpCode, Exception e) {

        }
    }

    private void setupWebView() {
        gatewayWebview.clearHistory();
        gatewayWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // LOAD_CACHE_ELSE_NETWORK serves cached resources even when they have expired, and uses
        // the network only when nothing is cached.
        gatewayWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        gatewayWebview.getSettings().setJavaScriptEnabled(true);
        // setTransitionGroup exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            gatewayWebview.setTransitionGroup(true);
        }
        gatewayWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        gatewayWebview.setBackgroundColor(getResources().getColor(R.color.transparent));
        gatewayWebview.setScrollContainer(true);
        gatewayWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webview, String url) {


                // The progress bar is hidden on the first finished page and is never shown again
                // by this client.
                if (progressbarWebview != null) {
                    progressbarWebview.setVisibility(View.GONE);

                }
                // Only exact string equality counts, so a redirect whose URL differs in any
                // character, such as an added query parameter, is treated as an ordinary page.
                if (url.equals(successUrl)) {
                    postPaymentSuccess();
                } else if (url.equals(failUrl)) {
                    // Shows a cancelable dialog whose OK button pops the back stack to its root,
                    // leaving the payment flow.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setMessage(getResources().getString(R.string.payment_purchasing_complete)).
                            setPositiveButton(getActivity().getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    popBackStackToRoot();
                                }
                            });
                    dialog.setCancelable(true);
                    dialog.create();
                    dialog.show();

                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // tel: links open the dialer instead of loading, and returning true stops the
                // WebView from handling them. A failure to start the dialer is ignored. Every
                // other URL returns false, so the WebView loads it itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
                return false;
            }


        });


    }

    private void postPaymentSuccess() {

        try {
            // Navigates to the payment detail component configured for this page; a missing config
            // is only logged.
            EventBus.getDefault().post(new PageRequest(pageConfig.getMyPageConfig().paymentDetailComponentId));

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancels requests submitted under this class key before the fragment is torn down.
        TaskRunner.getInstance(getActivity()).cancel(ProductPaymentGateWay.class);
        super.onDestroy();
    }
}
