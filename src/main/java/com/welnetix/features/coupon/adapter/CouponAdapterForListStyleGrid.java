/*
 * Reuses NewsGridAdapter's grid cell and only overrides detailPageKey, so tapping an item uses the
 * coupon detail page key instead of the news one.
 */
package com.welnetix.features.coupon.adapter;

import com.torbeza.model.utilities.ListModel;
import com.welnetix.features.news.adapter.NewsGridAdapter;

/**
 * Coupon grid cell (layout type "_style_grid"): the news row, whose items open coupon detail pages.
 */
public class CouponAdapterForListStyleGrid extends NewsGridAdapter {

    public CouponAdapterForListStyleGrid(ListModel listModel, String title) {
        super(listModel, title);
    }

    @Override
    protected String detailPageKey() {
        return "coupon_detail_page.";
    }
}
