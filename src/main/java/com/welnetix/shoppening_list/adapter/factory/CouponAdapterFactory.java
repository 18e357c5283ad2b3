/*
 * Builds coupon list adapters when the component id is exactly "coupon_page". It records the
 * screen in analytics first, then chooses the adapter from the layout type, and returns null for
 * any other id.
 */
package com.welnetix.shoppening_list.adapter.factory;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.welnetix.features.coupon.adapter.CouponAdapterForListStyleGrid;
import com.welnetix.features.coupon.adapter.CouponAdapterForListStyleLeft;
import com.welnetix.features.coupon.adapter.CouponAdapterForListStyleRight;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class CouponAdapterFactory implements AdapterFactory {

    private HashSet<String> pageIds;

    private RecyclerView.Adapter adapter = null;

    public CouponAdapterFactory() {

        pageIds = new HashSet<>(Arrays.asList("coupon_page"));
    }

    @Override
    public RecyclerView.Adapter createAdapter(Activity activity, String screenName, ListModel listModel, String layoutType, String currentLocaleCode, ComponentConfig componentConfig) {

        // Cleared on every call so that an adapter from an earlier call is never returned.
        adapter = null;

        if (componentConfig.getComponentId().equals("coupon_page")) {

            {
                AnalyticsTracker.setCurrentScreen(activity, activity, screenName);

                // The "_style_list_right" test must come before "_style_list", because
                // "x_style_list_right" also contains "_style_list" and would otherwise get the
                // left adapter. A layout type with none of the three suffixes leaves the result
                // null.
                if (layoutType.contains("_style_list_right"))
                    adapter = new CouponAdapterForListStyleRight(listModel, currentLocaleCode);
                else if (layoutType.contains("_style_list"))
                    adapter = new CouponAdapterForListStyleLeft(listModel, currentLocaleCode);
                else if (layoutType.contains("_style_grid"))
                    adapter = new CouponAdapterForListStyleGrid(listModel, currentLocaleCode);
            }
        }

        return adapter;
    }
}
