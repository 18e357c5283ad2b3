/*
 * Shows one brand sub-section in a WebView, chosen by the text in the page id argument. A
 * "brand_facebook_page" id loads the URL passed as "extra_brand_html". A "brand_desc_page" id
 * renders the "extra_brand_desc" HTML with YouTube iframes replaced and the html assets folder as
 * base. Any other id shows the no-item layout. The background image comes from the page's
 * ConfigStore entry, the progress bar is hidden when a page finishes and tel: links open the
 * dialer.
 */
package com.welnetix.features.brand;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.utilities.YoutubeEmbedHelper;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

public class BrandWebviewFragment extends BaseFragment {

    @InjectView(R.id.webview) WebView mWebview;
    @InjectView(R.id.content_progressbar)ContentLoadingProgressBar pgBar;
    @InjectView(R.id.relative_no_item)RelativeLayout relativeNoItem;
    @InjectView(R.id.background_webview_fragment)ImageView mBackgroundContent;

    String sectionPageId, brandDesc, brandHtml;
    View rootView;

    private ComponentConfig sectionPageConfig;

    /**
     * Only "page_id" is stored here; "extra_brand_html" and "extra_brand_desc" must also be in the
     * arguments for the two content cases to load anything.
     */
    public static BrandWebviewFragment newInstance(String sectionPageId) {
        BrandWebviewFragment fragment = new BrandWebviewFragment();
        Bundle args = new Bundle();
        args.putString("page_id", sectionPageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView
            (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Content is loaded only when the root is first inflated; a retained root is only re-bound
        // to the view fields.
        if(rootView==null){
            rootView = inflater.inflate(R.layout.fragment_webview, container, false);
            ButterKnife.inject(this, rootView);
            sectionPageId = getArguments().getString("page_id");
            brandHtml = getArguments().getString("extra_brand_html");
            brandDesc = getArguments().getString("extra_brand_desc");
            setupWebView();
            loadBackgroundImage();
            // Matching uses contains, not equals, and the Facebook marker is tested first, so an
            // id containing both markers takes the URL branch.
            if (sectionPageId.contains("brand_facebook_page")) {
                mWebview.loadUrl(brandHtml);
            } else if (sectionPageId.contains("brand_desc_page")) {
                // The asset base URL lets relative links and scripts in the description resolve
                // under assets/html.
                mWebview.loadDataWithBaseURL("file:///android_asset/html/",
                        YoutubeEmbedHelper.replaceIframesWithYoutube(brandDesc), "text/html", "UTF-8", null);
            } else {
                relativeNoItem.setVisibility(View.VISIBLE);
            }
        } else {
            ButterKnife.inject(this, rootView);
        }
        return rootView;
    }

    /**
     * WebViewHelper applies the shared settings before the client is replaced with one that
     * handles page-finish and tel: links.
     */
    private void setupWebView() {
        WebViewHelper.setupWebView(mWebview, getParentActivity());
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress bar may already be unbound when a late page-finish callback
                // arrives, so it is null-checked.
                if (pgBar != null)
                    pgBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A tel: link opens the dialer and returns true so the WebView does not try to
                // load it; if no activity can start, the exception is ignored. Every other URL
                // returns false and loads inside the WebView.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * A missing config entry or setting is caught and printed, leaving the background view empty.
     */
    private void loadBackgroundImage() {
        try {
            sectionPageId = getArguments().getString("page_id");
            sectionPageConfig = ConfigStore.getInstance().getItem(sectionPageId);
            String imageUrl = ConfigStore.getInstance().getSetting(sectionPageConfig.getMyPageConfig().pageBgImageId);
            ImageLoader.getInstance().displayImage(imageUrl, mBackgroundContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
