/*
 * Holds the promotion detail views, the loaded NewsModel and the components holder. It exposes
 * them through getters, so the presenter and the view controller never touch the fields directly.
 * Its injector fills the view fields from the layout, the presenter sets news, and the view
 * controller reads it back.
 */
package com.welnetix.features.promotion.modules;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.promotion.detail.PromotionDetailComponents;
import com.welnetix.widget.TextViewPtt;
import com.torbeza.model.news.NewsModel;

public class PromotionVariableModule extends CouponBaseFragment {
    @InjectView(R.id.promotion_title_detail)
    protected TextView mPromotionTitleDetail;

    @InjectView(R.id.promotion_brandname_detail)
    protected TextView mPromotionBrandnameDetail;

    @InjectView(R.id.promotion_detail_layout)
    protected LinearLayout mPromotionDetailLayout;

    @InjectView(R.id.promotion_image)
    protected ImageView mPromotionImage;

    /**
     * The presenter loads the promotion HTML body into this view.
     */
    @InjectView(R.id.promotion_description_detail)
    protected WebView mPromotionWebview;

    /**
     * Hidden by showDetail, by showNoItem and by each terminal image load outcome.
     */
    @InjectView(R.id.loadingview)
    protected ProgressBar mLoadingView;

    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;

    @InjectView(R.id.background_detail_fragment)
    protected ImageView mBackgroundDetailFragment;

    @InjectView(R.id.button_redeem)
    protected TextViewPtt buttonRedeem;
    @InjectView(R.id.button_share)
    protected TextViewPtt buttonShare;
    /**
     * Null until the first response arrives; the presenter also stores responses that carry an
     * error code.
     */
    protected NewsModel news;



    @InjectView(R.id.frameLayout)
    protected FrameLayout frameLayout;
    /**
     * The presenter and the view controller reach each other through this holder, so it must be
     * set before any response arrives.
     */
    protected PromotionDetailComponents components;
    protected View rootView;
    /**
     * Taken from the runtime class, so a subclass gets its own simple name as its tag.
     */
    protected final String tag = this.getClass().getSimpleName();

    public TextView getPromotionTitleDetail() {
        return mPromotionTitleDetail;
    }

    public TextView getPromotionBrandnameDetail() {
        return mPromotionBrandnameDetail;
    }

    public LinearLayout getPromotionDetailLayout() {
        return mPromotionDetailLayout;
    }

    public ImageView getPromotionImage() {
        return mPromotionImage;
    }

    public WebView getPromotionWebview() {
        return mPromotionWebview;
    }

    public ProgressBar getLoadingView() {
        return mLoadingView;
    }

    public RelativeLayout getRelativeNoItem() {
        return mRelativeNoItem;
    }

    public ImageView getBackgroundDetailFragment() {
        return mBackgroundDetailFragment;
    }

    public NewsModel getNews() {
        return news;
    }

    /**
     * Called from onResponse before the success check, so this can hold a failed response.
     */
    public void setNews(NewsModel news) {
        this.news = news;
    }

    public PromotionDetailComponents getComponents() {
        return components;
    }
}
