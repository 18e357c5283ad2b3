/*
 * Base fragment for a news detail screen that declares the views bound from the detail layout and
 * two lists of strings, with no behaviour of its own. NewsDetailVariableModule$$ViewInjector
 * writes these fields directly, so they must stay visible to that class in this package.
 */
package com.welnetix.features.news.modules;

import android.support.v4.view.ViewPager;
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

import java.util.ArrayList;

public class NewsDetailVariableModule extends CouponBaseFragment {

    @InjectView(R.id.news_title_detail)
    protected TextView mNewsTitleDetail;
    @InjectView(R.id.news_brandname_detail)
    protected TextView mNewsBrandnameDetail;
    @InjectView(R.id.detail_layout)
    protected LinearLayout mNewsDetailLayout;
    @InjectView(R.id.news_gallery)
    protected ViewPager mNewsGallery;
    @InjectView(R.id.txt_paging)
    protected TextView mPagingtxt;
    @InjectView(R.id.news_detail)
    protected WebView mWebviewDesciption;
    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;
    @InjectView(R.id.loading_view)
    protected ProgressBar mLoadingView;
    @InjectView(R.id.background_detail_fragment)
    protected ImageView mBackgroundDetailFragment;
    @InjectView(R.id.button_redeem)
    protected TextView buttonRedeem;
    @InjectView(R.id.frameLayout)
    protected FrameLayout frameLayout;
    /**
     * Uses the runtime class, so a subclass instance reports its own simple name, not this
     * class's.
     */
    protected final String tag = getClass().getSimpleName();
    /**
     * Each instance starts with its own empty lists; nothing here fills them.
     */
    protected ArrayList<String> imageUrls = new ArrayList<>();
    protected ArrayList<String> imageCaptions = new ArrayList<>();
}
