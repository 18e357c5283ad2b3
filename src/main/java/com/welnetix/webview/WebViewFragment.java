/*
 * Shows one content page in a WebView, either as HTML text or as a remote URL, chosen by the
 * page's component id. The page id arrives in the arguments and onCreate copies it to pageName.
 * onCreateView inflates the layout, binds the views, loads the page config, sets the background
 * and picks the content type. onResume and setUserVisibleHint then call loadWapAbout, which
 * enqueues a request with this fragment as listener. onResponse parses the reply and either loads
 * the WebView or shows the empty panel. Links the page follows become dial intents or WebLinkEvent
 * posts on the event bus.
 */
package com.welnetix.webview;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.e.network.task.TaskRunner;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.ShareHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.navigation.FragmentState;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.YoutubeEmbedHelper;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.model.about.WebModel;
import com.velvedex.ConfigStore;
import com.velvedex.forms.SocialLinkTypes;
import com.velvedex.parser.GsonProvider;

public class WebViewFragment extends BaseFragment implements RequestListener {

    @InjectView(R.id.background_webview_fragment)
    ImageView mBackgroundContent;

    @InjectView(R.id.webview)
    WebView mWebview;

    @InjectView(R.id.relative_no_item)
    RelativeLayout mRelativeNoItem;

    @InjectView(R.id.content_progressbar)
    ContentLoadingProgressBar mProgressBar;

    private final String tag = getClass().getSimpleName();

    protected View rootView;

    /**
     * Holds "html" or "url", set by resolveContentType during onCreateView; onResponse calls
     * equals on it, so it must be set before any reply arrives.
     */
    private String contentType;

    /**
     * Holds the last localized HTML or URL from a successful reply; setUserVisibleHint shares it
     * again, and it stays null until a reply is handled.
     */
    private String content;

    public WebViewFragment() {
        super();
    }

    /**
     * Stores pageId under the "page_id" argument key, which onCreate and injectScripts both read
     * back.
     */
    public static WebViewFragment newInstance(String pageId) {

        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is null when the fragment was built without arguments, so this throws
        // unless newInstance or a bundle with this key was used.
        pageName = this.getArguments().getString("page_id");

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_webview, container,
                false);
        // Binding must come before loadContent, since setupBackground writes to
        // mBackgroundContent.
        ButterKnife.inject(this, rootView);

        loadContent();
        return rootView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar title is set only when the fragment manager has back stack entries, and the
        // terms and privacy ids are matched with contains, so an id that includes one of them gets
        // that title.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
             if (getPageConfig().pageId.contains(getContext().getResources().getString(R.string.terms_and_condition_page_id))) {
                 getPresenter().getToolbarController().showToolbar(getContext().getResources().getString(R.string.settings_terms_and_condition_title), false);
             } else if (getPageConfig().pageId.contains(getContext().getResources().getString(R.string.privacy_policy_page_id))) {
                 getPresenter().getToolbarController().showToolbar(getContext().getResources().getString(R.string.settings_privacy_policy_title), false);
             } else if (getPageConfig().getComponentId().equals("about_app_page")) {
                 getPresenter().getToolbarController().showToolbar(getPageTitle(), false);
             } else {
                getPresenter().getToolbarController().showToolbar(getPageTitle(), true);
            }

        }
        postBusEvent();
    }

    /**
     * Order matters: the page config must be loaded before the background and content type read
     * it, and contentType must be resolved before the first loadWapAbout passes it on.
     */
    private void loadContent() {
        loadPageConfig(pageName);
        setupBackground();
        resolveContentType();
        injectScripts();
    }

    private void setupBackground() {
        try {
            // Any exception here, for example from a missing page config, is printed and leaves
            // the layout's own background in place.
            String backImage = ConfigStore.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBgImageId);
            if (!TextUtils.isEmpty(backImage)) {
                // With an image URL the image is shown and the color fills in behind it; without
                // one only the color is set.
                ImageLoader.getInstance().displayImage(backImage, mBackgroundContent);
                mBackgroundContent.setBackgroundResource(R.color.fit_auto_color1);
            } else {
                mBackgroundContent.setBackgroundResource(R.color.fit_auto_color1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the page title as the current analytics screen when the page id contains a social
     * link type; tracking errors are dropped.
     */
    private void injectScripts() {

        String pageId = this.getArguments().getString("page_id");

        if (!TextUtils.isEmpty(pageId)) {
            // The loop does not stop at the first match, so an id containing two link types
            // reports the screen twice.
            for (String s: SocialLinkTypes.linkTypes) {
                if (pageId.contains(s)) {
                    try {
                        AnalyticsTracker.setCurrentScreen(
                                getContext(),
                                getActivity(),
                                getPageConfig().getMyPageConfig().pageTitleName);
                    } catch (Exception ex) {
                        // tracking failures are ignored
                    }
                }
            }
        }

    }

    /**
     * Does nothing until the page config and its applayout id exist; it is called from onResume,
     * from setUserVisibleHint and from the retry button, so one visible page can send several
     * requests.
     */
    protected void loadWapAbout() {
        if (getPageConfig() != null && getPageConfig().getApplayoutId() != null) {
            // contentType is passed to the URL builder, so it must already be resolved when this
            // runs.
            String url = DetailManager.getWapAbout(getContext(), getPageConfig().getApplayoutId(), contentType);
            // This fragment is passed as the RequestListener whose onResponse and onError handle
            // the reply.
            NetworkRequests.enqueueRequest(getContext(), this, url, false, getClass(), 0, "none");
        }
    }

    /**
     * Used for HTML pages: the transparent background lets the background image show through, and
     * link taps are intercepted.
     */
    public void setupWebViewClients() {

        mWebview.setBackgroundColor(Color.TRANSPARENT);
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in each handled branch stops the WebView from loading the link
                // itself; "tel:" links open the dialer with the number filled in, and a failing
                // startActivity is swallowed.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    // An http or https link goes to event bus subscribers as an in-app
                    // WebLinkEvent instead of being followed here.
                    WebLinkEvent webLinkEvent = new WebLinkEvent();
                    webLinkEvent.setInApp(true);
                    webLinkEvent.setUrl(url);
                    de.greenrobot.event.EventBus.getDefault().post(webLinkEvent);
                    return true;
                }
                // Other schemes, for example "mailto:", return false, so the WebView handles them
                // itself.
                return false;
            }

        });

        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Progress runs from 0 to 100, and the bar is hidden once a load reports 100.
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

        });

    }

    /**
     * Used for URL pages: after the shared helper setup, overview mode and the wide viewport fit
     * the page to the screen width, and zoom controls are set to display.
     */
    private void setupWebView() {

        WebViewHelper.setupWebView(mWebview, getContext());
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setDisplayZoomControls(true);
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                mProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Only "about_app_page" pages are treated as HTML; every other page, and a missing config or
     * component id, falls back to "url".
     */
    private void resolveContentType() {
        if (getPageConfig() != null && getPageConfig().getComponentId() != null ) {
            if (getPageConfig().getComponentId().equals("about_app_page")) {
                contentType = "html";
            } else {
                contentType = "url";
            }
        } else {
            contentType = "url";
        }
    }

    @Override
    public void onResponse(int requestCode, BaseRequest baseRequest, String response) {


        // Gson returns null for an empty reply, which is then treated as no content.
        WebModel webModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, WebModel.class);
        if (webModel == null) {
            showNoItem();
            return;
        }

        // Only the error code "0" counts as success; a null error code throws here.
        if (webModel.getError_code().equals("0")) {
            if (contentType.equals("html")) {
                setupWebViewClients();
                // The localized text is stored in content before the empty check, so empty HTML is
                // kept too.
                content = LanguageHelper.getLocalizedModelText(webModel.gethtml());
                // Sharing is offered only when the fragment manager has back stack entries; the
                // same test decides the toolbar title.
                if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0)
                shareContent(content);
                if (!TextUtils.isEmpty(LanguageHelper.getLocalizedModelText(webModel.gethtml()))) {
                    showWebView();
                    try {
                        String html = LanguageHelper.getLocalizedModelText(webModel.gethtml());
                        // A style sheet built from the page's body text color is appended after
                        // the HTML, and the combined markup passes through the iframe replacement
                        // before loading.
                        String youtubeReplacedHTML = YoutubeEmbedHelper.replaceIframesWithYoutube(html + WebViewHelper.buildStyleSheet(pageConfig.getMyPageConfig().colorTextBody));
                        // The asset base URL lets relative links and resources in the HTML resolve
                        // against files in the app's assets html folder.
                        mWebview.loadDataWithBaseURL("file:///android_asset/html/", youtubeReplacedHTML, "text/html", "UTF-8", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showNoItem();
                }
            } else if (contentType.equals("url")) {
                // URL pages use setupWebView instead of setupWebViewClients, so this fragment sets
                // no WebViewClient of its own for them.
                setupWebView();
                content = LanguageHelper.getLocalizedModelText(webModel.getURL());
                if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
                    shareContent(content);
                }
                if (!TextUtils.isEmpty(LanguageHelper.getLocalizedModelText(webModel.getURL()))) {
                    showWebView();
                    mWebview.loadUrl(LanguageHelper.getLocalizedModelText(webModel.getURL()));
                } else {
                    showNoItem();
                }
            }

        } else {
            // Any other error code shows the server's message in a dialog that offers a retry.
            showErrorDialog(webModel.getError_msg());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here means the content is requested again each time the fragment resumes.
        loadWapAbout();
    }

    private void showErrorDialog(String message) {

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setMessage(message);
        alert.setPositiveButton(getString(R.string.retry_popup_dialog), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                loadWapAbout();
            }
        });

        // Cancel only dismisses the dialog and leaves the current view as it is.
        alert.setNegativeButton(getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        alert.create();
        alert.show();
    }

    @Override
    public void onError(int requestCode, BaseRequest baseRequest, Exception e) {
        showNoItem();
        EmptyHelper.onToggle(false);
    }

    @Override
    public void onFailure(BaseRequest baseRequest, int requestCode, Exception e) {
    }

    /**
     * After this method or showNoItem, only one of the WebView and the empty panel is visible, and
     * the progress bar is hidden either way.
     */
    private void showWebView() {
        mWebview.setVisibility(View.VISIBLE);
        mRelativeNoItem.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    private void showNoItem() {
        mWebview.setVisibility(View.GONE);
        mRelativeNoItem.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels queued tasks under WebViewFragment.class, the class key that loadWapAbout passes
        // through getClass().
        TaskRunner.getInstance(getContext()).cancel(WebViewFragment.class);
    }

    /**
     * Posts this fragment wrapped in a FragmentState so event bus subscribers get a reference to
     * it; onActivityCreated calls it last.
     */
    public void postBusEvent() {
        FragmentState fragmentState = new FragmentState();
        fragmentState.setFragment(this);
        de.greenrobot.event.EventBus.getDefault().post(fragmentState);
    }

    /**
     * Hands the app name, the given URL or HTML text and pageName to ShareHelper; the two empty
     * strings fill its remaining arguments.
     */
    public void shareContent(String url) {
        ShareHelper.shareContent(this,
                getContext().getResources().getString(R.string.app_name),
                url,
                "",
                pageName,
                "");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When the page becomes visible, content from an earlier reply is shared again before a
        // fresh request is sent; before any reply, content is null and nothing is shared.
        if (isVisibleToUser) {
            if(!TextUtils.isEmpty(content))
                shareContent(content);
            loadWapAbout();

        }
    }
}
