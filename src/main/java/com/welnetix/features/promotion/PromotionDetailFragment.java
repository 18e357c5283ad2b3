/*
 * Shows one promotion's detail. The item id from the arguments is added to pendingItems, turned
 * into a request URL by DetailManager and enqueued with the presenter's callback, while the layout
 * shows its loading view. Views are inflated and wired only once per fragment, because rootView is
 * kept when the view is recreated. Redeem and share taps go to the hosting TabMainActivity, and
 * image taps go out on the EventBus. Fields such as news, rootView, pendingItems and the bound
 * views are inherited.
 */
package com.welnetix.features.promotion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.promotion.detail.PromotionDetailComponents;
import com.welnetix.features.promotion.modules.PromotionVariableModule;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.navigation.NameValuePair;
import com.welnetix.structure.tablayout.TabMainActivity;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.torbeza.generateUrl.DetailManager;

import de.greenrobot.event.EventBus;
import library.com.core23library.utilities.AppContext;

public class PromotionDetailFragment extends PromotionVariableModule {
    private View.OnClickListener onImageClickListener = this::onImageClicked;

    public PromotionDetailFragment() {
    }

    /**
     * Stores the id under "item_id", the key onCreate reads back.
     */
    public static PromotionDetailFragment newInstance(String itemId) {
        PromotionDetailFragment fragment = new PromotionDetailFragment();
        Bundle args = new Bundle();
        args.putString("item_id", itemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Components are created here, before onCreateView, so getComponents() is ready when
        // initViews calls loadDetail.
        components = new PromotionDetailComponents(this);
        Bundle args = getArguments();
        itemId = args.getString("item_id");
        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.promotionDetailScreen + "/" + itemId);

        loadPageConfig(args.getString("page_id"));
        // Any exception from recordTransaction is printed and swallowed, so a failure there does
        // not stop the screen from being created.
        try {
            recordTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across view recreation, so inflation and initViews run only the first
        // time and later calls reuse the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_promotion_detail, container, false);
            ButterKnife.inject(this, rootView);
            initViews();
        }
        // Injected again on every call so the bound view fields point into the reused rootView.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getPresenter().getToolbarController().showToolbar(AppContext.getInstance().getContext().getResources().getString(R.string.title_promotion), true);
    }

    /**
     * Order matters: the id must be in pendingItems before loadDetail builds the URL from it, and
     * the loading state is shown before the request goes out.
     */
    private void initViews() {
        addItemId();
        WebViewHelper.setupWebView(mPromotionWebview, this.getContext());
        mPromotionImage.setOnClickListener(onImageClickListener);
        setupViews();
        loadDetail();
        postFragmentEvent(this);

        buttonRedeem.setOnClickListener(this::onRedeemClicked);
        buttonShare.setOnClickListener(this::onShareClicked);
    }

    /**
     * Shows the loading state until the detail reply arrives.
     */
    private void setupViews() {
        mLoadingView.setVisibility(View.VISIBLE);
        mPromotionDetailLayout.setVisibility(View.GONE);
        mRelativeNoItem.setVisibility(View.GONE);
    }

    private void onRedeemClicked(View view) {
        ((TabMainActivity) getActivity()).openBooking();
        AnalyticsEvents.logPromotionGoToBooking();
    }

    private void onShareClicked(View view) {
        ((TabMainActivity) getActivity()).shareContent(this);
        // Logs the id of the first entry in news results with the localized name, so it relies on
        // news already holding a loaded reply.
        AnalyticsEvents.logSelectPromotionItem(news.getResults().get(0).getId(), LanguageHelper.getLocalizedModelText(news.getNewsList().getName()));
    }

    private void addItemId() {
        pendingItems.add(itemId);
    }

    /**
     * couponCode holds the detail URL built from every id in pendingItems; the reply goes to the
     * presenter's callback, not to this fragment.
     */
    public void loadDetail() {
        couponCode = DetailManager.getDetailItemUrl(getContext(), pendingItems);
        NetworkRequests.enqueueRequest(this.getContext(), getComponents().getPresenter().getCallback(), couponCode, true, this.getClass(), 0, "none");
    }

    private void onImageClicked(View v) {
        // Only the promotion image fires an event, which pairs the localized name with the image
        // URL.
        if (v.equals(mPromotionImage))
            EventBus.getDefault().post(new NameValuePair(LanguageHelper.getLocalizedModelText(news.getNewsList().getName()), news.getNewsList().getImageUrl()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any page the web view is still loading once the fragment is destroyed.
        mPromotionWebview.stopLoading();
    }
}
