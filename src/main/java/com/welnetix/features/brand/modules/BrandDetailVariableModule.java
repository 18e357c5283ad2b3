/*
 * Holds state and no behavior: the ButterKnife-injected views of the brand detail layout, plus the
 * brand model, request URL, page texts and list data that the detail fragment fills and hands on
 * to BrandPagerAdapter.
 */
package com.welnetix.features.brand.modules;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.brand.pager.BrandPagerAdapter;
import com.torbeza.model.brand.BrandModel;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;

/**
 * Base of the brand detail screen: the injected header, content and pager views, and the brand
 * and sub page state the detail fragment fills.
 */
public class BrandDetailVariableModule extends CouponBaseFragment {

    /**
     * Injected fields must stay non-private and keep these ids, because the generated injector
     * assigns them directly by id.
     */
    @InjectView(R.id.brand_detail_header_brand_name)
    protected TextView brandDetailHeaderBrandName;

    @InjectView(R.id.brand_detail_header_image)
    protected ImageView brandDetailHeaderImage;

    @InjectView(R.id.progress_bar_image)
    protected ProgressBar progressBarImage;

    @InjectView(R.id.brand_detail_content)
    protected LinearLayout mContent;

    @InjectView(R.id.pager_tab_strip)
    protected TabLayout pagerTabStrip;

    @InjectView(R.id.brand_detail_viewpager)
    protected ViewPager viewPager;

    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;

    /**
     * rootView, brandModel, requestUrl, facebookPage and html start as null until a subclass sets
     * them.
     */
    protected View rootView;
    protected BrandModel brandModel;
    protected String requestUrl;
    protected String facebookPage;
    protected String html;
    /**
     * itemIds and imageUrls start as empty lists, so they can be added to or passed on before any
     * data arrives.
     */
    protected ArrayList<String> itemIds = new ArrayList<>();
    protected ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Sub pages of the brand page from the config, with the item id of each; the pager shows one
     * tab per sub page.
     */
    protected ComponentConfig pageDetail;
    /**
     * subItemCount starts at 0. BrandPagerAdapter reads subItemIds at the same position as each
     * sub page, so subPages and subItemIds must grow together and stay the same length.
     */
    protected int subItemCount = 0;
    protected ArrayList<ComponentConfig> subPages = new ArrayList<>();
    protected ArrayList<String> subItemIds = new ArrayList<>();
    /**
     * Stays null until it is built from the lists above.
     */
    protected BrandPagerAdapter pagerAdapter;
}
