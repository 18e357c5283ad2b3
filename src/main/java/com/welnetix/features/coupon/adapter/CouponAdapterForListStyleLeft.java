/*
 * Reuses NewsLeftAdapter's row and only overrides detailPageKey, so tapping an item uses the
 * coupon detail page key instead of the news one.
 */
package com.welnetix.features.coupon.adapter;

import com.torbeza.model.utilities.ListModel;
import com.welnetix.features.news.adapter.NewsLeftAdapter;

/**
 * Coupon list row with the image on the left (layout type "_style_list"): the news row, whose items open coupon detail pages.
 */
public class CouponAdapterForListStyleLeft extends NewsLeftAdapter {

    public CouponAdapterForListStyleLeft(ListModel listModel, String title) {
        super(listModel, title);
    }

    @Override
    protected String detailPageKey() {
        return "coupon_detail_page.";
    }
}
