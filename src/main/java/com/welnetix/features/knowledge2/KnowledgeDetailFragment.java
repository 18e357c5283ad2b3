/*
 * Shows one knowledge or news item: the fragment reads page and item ids from its arguments,
 * builds a detail URL from them and enqueues a request whose JSON reply is parsed into an
 * InformationModel. When the reply's error code is "0", bindData fills in the share data, image,
 * HTML body, title, post date and tag, then logs analytics. Whether the page counts as knowledge
 * or news is decided by checking whether the page title contains the knowledge layout id string.
 * That choice sets the toolbar title, the image height and which analytics events fire. The parsed
 * model stays in a field so the share button can read it later.
 */
package com.welnetix.features.knowledge2;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.binding.NewsDetailBinding;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.structure.tablayout.TabMainActivity;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.DefaultImageHolder;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.model.information.InformationModel;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.AppContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Fragment hold news detail content
 * Each content contains title, post on date, service name of news, image for detail page if news hold one or more image
 * And web content render html from cms
 */
public class KnowledgeDetailFragment extends CouponBaseFragment {

    /**
     * Inflated once per fragment instance and kept, so a recreated view reuses the same bound
     * layout.
     */
    NewsDetailBinding binding;
    private InformationModel information;
    private String postDate;

    public static KnowledgeDetailFragment newInstance(String page_id) {
        Bundle args = new Bundle();
        args.putString("page_id", page_id);
        KnowledgeDetailFragment fragment = new KnowledgeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static KnowledgeDetailFragment newInstanceWithItem(String page_id, String item_id) {
        Bundle args = new Bundle();
        args.putString("page_id", page_id);
        args.putString("item_id", item_id);
        KnowledgeDetailFragment fragment = new KnowledgeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Overridden only to call through; no state is restored here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Create bindView and init all views
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the inflation is guarded; setUp below runs on every onCreateView, so the web view
        // is configured and the detail requested again each time the view is recreated.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_knowledge_detail, container, false);
        }
        setUp();
        return binding.getRoot();
    }


    /**
     * Order matters: the web view is configured before any content can load, and loadArguments
     * must run before requestDetail because the request URL is built from pendingItems and the
     * page config loaded there.
     */
    private void setUp() {
        WebViewHelper.setupWebView(binding.webView, getContext());
        loadArguments();
        requestDetail();
        postFragmentEvent(this);
    }

    /**
     * The item id goes into the inherited itemId and is appended to pendingItems, which
     * requestDetail turns into the request URL; a fragment from newInstance has no item_id, so
     * null is read and added.
     */
    private void loadArguments() {
        Bundle bundle = this.getArguments();
        itemId = bundle.getString("item_id");
        pendingItems.add(itemId);
        String pageId = bundle.getString("page_id");
        loadPageConfig(pageId);

        // recordTransaction failures are only printed, so they never stop the detail from loading.
        try {
            recordTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A page title containing the knowledge layout id selects the knowledge branch; any other
        // title is treated as news.
        if (getPageTitle().contains(AppContext.getInstance().getContext().getResources().getString(R.string.knowledge_applayout_id))) {
            getPresenter().getToolbarController().showToolbar(AppContext.getInstance().getContext().getResources().getString(R.string.title_knowledge), true);
            ViewGroup.LayoutParams params = binding.image.getLayoutParams();
            // The knowledge image is square at screen width minus 40dp; e.g. a 1080 px wide screen
            // where dpToPx(40) gives 120 yields a 960 px height.
            params.height = ScreenSize.getScreenWidth(AppContext.getInstance().getContext()) - dpToPx(40);
            binding.image.setLayoutParams(params);
            AnalyticsEvents.logScreenView(getActivity(), ScreenNames.knowledgeDetailScreen + "/" + itemId);
        }else{
            getPresenter().getToolbarController().showToolbar(AppContext.getInstance().getContext().getResources().getString(R.string.title_news), true);
            ViewGroup.LayoutParams params = binding.image.getLayoutParams();
            // News images use 73% of that width; with the same 1080 px screen, 960 * 0.73 = 700.8,
            // truncated to 700 px.
            params.height = (int) ((ScreenSize.getScreenWidth(AppContext.getInstance().getContext()) - dpToPx(40)) * 0.73);
            binding.image.setLayoutParams(params);
            AnalyticsEvents.logScreenView(getActivity(), ScreenNames.newsDetailScreen + "/" + itemId);
        }
    }

    public void requestDetail() {
        // The detail URL is stored in the inherited couponCode field.
        couponCode = DetailManager.getDetailItemUrl(getContext(), pendingItems);
        NetworkRequests.enqueueRequest(getContext(), new DetailResponseListener(), couponCode,
                true, getClass(), 0, "none");
    }


    private class DetailResponseListener implements RequestListener {
        @Override
        public void onResponse(int requestCode, BaseRequest request, String response) {
            // The model is kept in a field because bindData, setupShare, loadImage and the share
            // click handler all read it later.
            information = GsonProvider.getInstance().getGsonBuilder()
                    .create().fromJson(response, InformationModel.class);
            // Only error code "0" binds the view; other codes, and the empty onError and onFailure
            // callbacks, leave the layout unfilled.
            if (information.getError_code().equals("0")) {
                bindData(requestCode);
                // The knowledge view event is logged only when results are non-empty and the title
                // matches the knowledge id; every other successful reply logs the news view event.
                if (!information.results.isEmpty() && getPageTitle().contains(AppContext.getInstance().getContext().getResources().getString(R.string.knowledge_applayout_id))) {
                    AnalyticsEvents.logViewKnowledgeItem(information.getInformationList().getId(),LanguageHelper.getLocalizedModelText(information.getInformationList().getName()));
                }else{
                    AnalyticsEvents.logViewNewsItem(information.getInformationList().getId(),LanguageHelper.getLocalizedModelText(information.getInformationList().getName()));
                }
            }
        }

        @Override
        public void onError(int requestCode, BaseRequest request, Exception exception) {
        }

        @Override
        public void onFailure(BaseRequest request, int requestCode, Exception exception) {

        }
    }


    /**
     * setupShare runs before the click listener is attached, so the share data is already set when
     * the button is first usable.
     */
    private void bindData(int requestCode) {
        setupShare();

        // The click handler reads information at click time, so it reports whatever model the
        // latest reply stored.
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TabMainActivity) getActivity()).shareContent(KnowledgeDetailFragment.this);
                if (getPageTitle().contains(AppContext.getInstance().getContext().getResources().getString(R.string.knowledge_applayout_id))) {
                    AnalyticsEvents.logSelectKnowledgeItem(information.getInformationList().getId(),LanguageHelper.getLocalizedModelText(information.getInformationList().getName()));
                }else{
                    AnalyticsEvents.logSelectNewsItem(information.getInformationList().getId(),LanguageHelper.getLocalizedModelText(information.getInformationList().getName()));
                }
            }
        });
        loadImage();

        try {
            // The base URL lets relative links in the CMS HTML resolve against the app's html
            // assets, and the appended stylesheet applies the page config's body text colour; any
            // exception here is swallowed so the title, date and tag still get bound.
            binding.webView.loadDataWithBaseURL("file:///android_asset/html/", (LanguageHelper.getLocalizedModelText(information.getInformationList().getHtml()) + WebViewHelper.buildStyleSheet(getPageConfig().getMyPageConfig().colorTextBody)), "text/html", "UTF-8", null);
        } catch (Exception ex) {

        }
        binding.nameText.setText(LanguageHelper.getLocalizedModelText(information.getInformationList().getName()));
        // With an empty post_on, postDate keeps its earlier value rather than being reformatted.
        if (!TextUtils.isEmpty(information.getInformationList().getPost_on())) {
            postDate = formatDate(information.getInformationList().getPost_on());
        }

        binding.dateText.setText(AppContext.getInstance().getContext().getResources().getString(R.string.knowledge_timestamp) + " " + postDate);
        binding.tagText.setText("#" + information.getInformationList().getService_name());
        // The request code passed through from the response decides whether the screen is also
        // reported to the tracker.
        handleResultCode(requestCode);

    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" as UTC and re-formats it as "dd MMM yy", using month names in
     * the CMS device language.
     */
    private static String formatDate(String date) {
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(CMSManager.getInstance().getLanguageDevice()));
        spf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date newDate = null;
        try {
            // Pre-setting newDate means a ParseException leaves the current time in place, so an
            // unparseable date shows today instead of failing.
            newDate = new Date();
            newDate = spf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String createDate = null;
        try {
            // This formatter has no time zone set, so output uses the device default zone; a post
            // at 23:30 UTC shows the next day on a device seven hours ahead.
            spf = new SimpleDateFormat("dd MMM yy", new Locale(CMSManager.getInstance().getLanguageDevice()));
            createDate = spf.format(newDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return createDate;
    }

    private void setupShare() {
        // Shares the first item image when the image list has entries, otherwise the app's default
        // image URL, together with the localized title and description.
        if (information.getInformationList().getImage_list().size() > 0) {
            openWithFragment(this, LanguageHelper.getLocalizedModelText(information.getInformationList().getName()), LanguageHelper.getLocalizedModelText(information.getInformationList().getDesc()), information.getInformationList().getImageUrl().getUrl());
        } else {
            openWithFragment(this, LanguageHelper.getLocalizedModelText(information.getInformationList().getName()), LanguageHelper.getLocalizedModelText(information.getInformationList().getDesc()), DefaultImageHolder.getDefaultImageUrl(AppContext.getInstance().getContext()));
        }
    }

    private void loadImage() {
        // With an empty image list nothing is loaded and the image view keeps its current content.
        if (information.getInformationList().getImage_list().size() > 0) {
            Glide.with(AppContext.getInstance().getContext()).load(information.getInformationList().getImageUrl().getUrl()).placeholder(R.drawable.default_image).into(binding.image);
        }
    }

    private void handleResultCode(int resultCode) {
        // Only request code 1002 reports the screen to the tracker.
        if (resultCode == 1002) {
            shareDetail();
        }
    }

    private void shareDetail() {
        // The screen name is the page type followed directly by the localized item title, with no
        // separator.
        AnalyticsTracker.setCurrentScreen(AppContext.getInstance().getContext(), getActivity(), getPageType() + "" + LanguageHelper.getLocalizedModelText(information.getInformationList().getName()));
    }
}
