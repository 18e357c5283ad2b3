/*
 * Shows a web page in a WebView, with a background image behind it and a progress bar that hides
 * once the page finishes. The static factories store "url" and "is_history" in the arguments.
 * onCreateView reads them once, sets the toolbar title and calls loadPage, which runs setupWebView
 * and loadBackgroundImage before loading the URL. setupWebView applies the shared WebViewHelper
 * settings first and then installs this fragment's own WebViewClient.
 */
package com.welnetix.features.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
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
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;
import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;

public class FitAutoWebviewFragment  extends BaseFragment {

    String loadedUrl;

    @InjectView(R.id.webview)
    WebView mWebview;

    @InjectView(R.id.background_webview_fragment)
    ImageView mBackgroundContent;

    @InjectView(R.id.content_progressbar)
    ContentLoadingProgressBar pgBar;

    @InjectView(R.id.relative_no_item)
    RelativeLayout relativeNoItem;

    View rootView;

    private ComponentConfig pageConfig;

    protected ArrayList<String> urls = new ArrayList<>();

    String url;

    private boolean isHistory = true;

    String pageId;

    /**
     * Same arguments as newInstance(url, true).
     */
    public static FitAutoWebviewFragment newHistoryInstance(String url) {
        FitAutoWebviewFragment fragment = new FitAutoWebviewFragment();

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("is_history", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FitAutoWebviewFragment newInstance(String url, boolean isHistory) {
        FitAutoWebviewFragment fragment = new FitAutoWebviewFragment();

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("is_history", isHistory);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView lives as long as the fragment instance, so inflating and reading the arguments
        // happen only on the first call. Later calls reuse the same view tree and the url and
        // isHistory already read.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_webview_fit_auto, container, false);
            ButterKnife.inject(this, rootView);

            url = getArguments().getString("url");
            isHistory = getArguments().getBoolean("is_history");
        }

        // Runs on every call, so the injected fields are bound again whenever the cached rootView
        // is reused.
        ButterKnife.inject(this, rootView);
        // History mode titles the toolbar with the settings_my_gift string; otherwise the title is
        // empty.
        if (isHistory) getPresenter().getToolbarController().showToolbar(AppContext.getInstance().getContext().getResources().getString(R.string.settings_my_gift), true);
        else getPresenter().getToolbarController().showToolbar("", true);

        loadPage();

        return rootView;
    }

    protected void loadPage() {
        // setupWebView must run before loadUrl so that the settings and the client below are in
        // place for the first navigation.
        loadedUrl = url;
        setupWebView();
        loadBackgroundImage();
        mWebview.getSettings().setBuiltInZoomControls(true);
        mWebview.loadUrl(loadedUrl);
        // WebViewHelper.setupWebView already enabled JavaScript, so this sets the same value
        // again.
        mWebview.getSettings().setJavaScriptEnabled(true);
    }

    private void setupWebView() {
        WebViewHelper.setupWebView(mWebview, getParentActivity());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // A WebView keeps one client, so this replaces the client WebViewHelper just installed.
        // The helper's routing of http, mailto, intent and market links does not apply here, and
        // other URLs load inside this WebView.
        mWebview.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // pgBar may be null once the injected fields have been reset.
                if (pgBar != null) {
                    pgBar.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }

                // Any URL containing "button" anywhere, such as one whose path is /button/close,
                // pops the back stack; returning false still lets the WebView load that URL.
                if (url.contains("button")) {
                    showMenu();
                }

                return false;
            }
        });
    }

    private void showMenu() {

        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void loadBackgroundImage() {
        try {
            // Neither factory here puts "page_id". If any step of the lookup throws, the trace is
            // printed and the background image stays as inflated.
            pageId = getArguments().getString("page_id");

            pageConfig = ConfigStore.getInstance().getItem(pageId);
            String backgroundImageUrl = ConfigStore.getInstance().getSetting(pageConfig.getMyPageConfig().pageBgImageId);

            ImageLoader.getInstance().displayImage(backgroundImageUrl, mBackgroundContent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
