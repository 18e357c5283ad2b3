/*
 * Shows the checkout terms policy and lets the user accept or cancel. On first view creation it
 * loads the page config with its background and button images, configures the WebView, and
 * requests the policy HTML, which is loaded into the WebView when it arrives. Accept posts a
 * PageRequest for the configured payment component, and cancel goes back through the activity.
 * Toolbar state is reposted on every resume, request errors are reported as a false BooleanFlag
 * over EventBus, and pending requests are cancelled in onDestroy.
 */
package com.welnetix.features.ecommerce.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.ecommerce.prefs.CheckoutPreferences;
import com.welnetix.navigation.BooleanFlag;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.AppState;
import com.welnetix.utilities.YoutubeEmbedHelper;
import com.torbeza.generateUrl.EcommerceManager;
import com.torbeza.model.product.termofservice.CheckoutPolicy;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;
import com.velvedex.parser.GsonProvider;

import de.greenrobot.event.EventBus;

public class ProductTermsPolicyFragment extends BaseFragment {
    @InjectView(R.id.policy_webview)
    WebView policyWebview;
    @InjectView(R.id.cancle_button)
    ImageView cancleButton;
    @InjectView(R.id.accept_button)
    ImageView acceptButton;
    /**
     * Holds the HTML body of the latest policy response, before the iframe rewrite applied at load
     * time.
     */
    String policyHtml;
    @InjectView(R.id.progressbar_webview)
    ProgressBar progressbarWebview;
    @InjectView(R.id.bg_termsof)
    ImageView bgTermsof;
    String itemId;
    /**
     * Cached so that view recreation reuses the same layout, the loaded policy and the
     * already-wired buttons.
     */
    View rootView;
    CheckoutPolicy checkoutPolicy;
    String pageId;
    ComponentConfig pageConfig;
    /**
     * The shared ImageLoader instance that loadPageConfig uses to fill the background and button
     * image views.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    public static ProductTermsPolicyFragment newInstance(String pageId) {
        ProductTermsPolicyFragment fragment = new ProductTermsPolicyFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on every resume, so the toolbar title and flags are reapplied whenever this fragment
     * comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();

        setupToolbar();
    }


    public void setupToolbar() {

        // An exception here, for example from a null pageConfig, skips the remaining setters after
        // logging. The partly filled state is still posted.
        ToolbarState state = new ToolbarState();
        try {
            state.setVisible(true);
            state.setLoading(true);
            AppState.getInstance().setReady(true);
            state.setTitleText(pageConfig.getMyPageConfig().pageTitleName);
            state.setPaddingRes(ConfigStore.getInstance().getCode(1));

        } catch (Exception e) {
            e.printStackTrace();

        }

        EventBus.getDefault().post(state);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates the layout, requests the policy and sets the click
        // listeners. Later calls return the cached view unchanged.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_product_policy, container, false);
            ButterKnife.inject(this, rootView);
            Bundle args = getArguments();
            pageId = args.getString("page_id");
            itemId = args.getString("item_id");
            // loadPageConfig needs the injected image views and supplies pageConfig, which
            // requestCheckoutPolicy reads. It must therefore run after injection and before the
            // request.
            loadPageConfig();
            setupWebView();
            requestCheckoutPolicy();
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Accept moves on to the payment component named in the page config; a
                        // missing config is only logged.
                        String descriptionPageId = pageConfig.getMyPageConfig().paymentComponentId;
                        EventBus.getDefault().post(new PageRequest(descriptionPageId));

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });
            cancleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Cancel behaves like the back key, leaving the policy page through the
                        // activity.
                        getActivity().onBackPressed();

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });

        }
        return rootView;
    }

    public void loadPageConfig() {
        try {
            pageConfig = ConfigStore.getInstance().getItem(pageId);
            // Each image id is resolved to a setting through ConfigStore and displayed by the
            // ImageLoader. If one step throws, the later images are skipped as well.
            imageLoader.displayImage(ConfigStore.getInstance().getSetting(pageConfig.getMyPageConfig().pageBgImageId), bgTermsof);
            imageLoader.displayImage(ConfigStore.getInstance().getSetting(pageConfig.getMyPageConfig().cancelBtnImageId), cancleButton);
            imageLoader.displayImage(ConfigStore.getInstance().getSetting(pageConfig.getMyPageConfig().acceptBtnImageId), acceptButton);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void requestCheckoutPolicy() {
        // The request URL combines the layout id with the policy id stored in CheckoutPreferences.
        String url = EcommerceManager.getCheckOutPolicy(getActivity(), pageConfig.applayoutId, CheckoutPreferences.getInstance().getPolicyId(getActivity()));

        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int httpCode, BaseRequest request, String responseBody) {
                checkoutPolicy = GsonProvider.getInstance().getGsonBuilder().create().fromJson(responseBody, CheckoutPolicy.class);
                policyHtml = checkoutPolicy.getResults().getHtml();
                // The HTML is passed through YoutubeEmbedHelper.replaceIframesWithYoutube and
                // loaded with the app's html asset folder as base URL, so relative references
                // resolve against bundled assets.
                policyWebview.loadDataWithBaseURL("file:///android_asset/html/", YoutubeEmbedHelper.replaceIframesWithYoutube(policyHtml), "text/html", "utf-8", null);

            }

            @Override
            public void onError(int httpCode, BaseRequest request, Exception e) {


                // A BooleanFlag set to false is posted on the default EventBus. onFailure, by
                // contrast, posts nothing.
                BooleanFlag booleanFlag = new BooleanFlag();
                booleanFlag.setFlag(false);
                EventBus.getDefault().post(booleanFlag);

            }

            @Override
            public void onFailure(BaseRequest request, int httpCode, Exception e) {

            }
        };
        BaseRequest request = null;
        request = new HttpGetRequest(url, requestListener);
        request.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
        request.setEncoding("none");
        request.setPriority(0);
        // The request is submitted with this class as its key, which onDestroy passes to cancel.
        TaskRunner.getInstance(getActivity()).submit(ProductTermsPolicyFragment.class, request);
    }

    private void setupWebView() {
        policyWebview.clearHistory();
        policyWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        policyWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        policyWebview.getSettings().setJavaScriptEnabled(true);
        // setTransitionGroup exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            policyWebview.setTransitionGroup(true);
        }
        policyWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        policyWebview.setBackgroundColor(getResources().getColor(R.color.transparent));
        policyWebview.setScrollContainer(true);
        policyWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webview, String url) {


                // The progress bar is hidden after the first finished page; later pages never show
                // it again.
                if (progressbarWebview != null) {
                    progressbarWebview.setVisibility(View.GONE);

                }


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // tel: links open the dialer and return true so the WebView skips them, and a
                // failure to start the dialer is ignored. Other links are loaded into this same
                // WebView.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                } else {
                    if (policyWebview != null) {
                        policyWebview.loadUrl(url);
                    }
                    return false;
                }
            }


        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels policy requests submitted under this class key, after the superclass's onDestroy
        // has run.
        TaskRunner.getInstance(getActivity()).cancel(ProductTermsPolicyFragment.class);
    }
}
