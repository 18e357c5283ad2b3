/*
 * Reuses NewsRightAdapter's row and only overrides detailPageKey, so tapping an item uses the
 * coupon detail page key instead of the news one.
 */
package com.welnetix.features.coupon.adapter;

import com.torbeza.model.utilities.ListModel;
import com.welnetix.features.news.adapter.NewsRightAdapter;

/**
 * Coupon list row with the image on the right (layout type "_style_list_right"): the news row, whose items open coupon detail pages.
 */
public class CouponAdapterForListStyleRight extends NewsRightAdapter {

    public CouponAdapterForListStyleRight(ListModel listModel, String title) {
        super(listModel, title);
    }

    @Override
    protected String detailPageKey() {
        return "coupon_detail_page.";
    }
}
