/*
 * Maps the "news_page" component to promotion adapters. After recording the screen in analytics,
 * the layout type picks a list, card or grid adapter; any other component id or layout type yields
 * null.
 */
package com.welnetix.shoppening_list.adapter.factory;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.welnetix.features.promotion.adapter.PromotionCardAdapter;
import com.welnetix.features.promotion.adapter.PromotionGridAdapter;
import com.welnetix.features.promotion.adapter.PromotionListAdapter;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class NewsAdapterFactory implements AdapterFactory {

    private HashSet<String> pageIds;

    private RecyclerView.Adapter adapter = null;

    public NewsAdapterFactory() {

        pageIds = new HashSet<>(Arrays.asList("news_page"));
    }

    @Override
    public RecyclerView.Adapter createAdapter(Activity activity, String screenName, ListModel listModel, String layoutType, String currentLocaleCode, ComponentConfig componentConfig) {

        adapter = null;

        if (componentConfig.getComponentId().equals("news_page")) {

            {
                // Runs before the adapter choice, so the screen is recorded even when no layout
                // suffix matches and null is returned.
                AnalyticsTracker.setCurrentScreen(activity, activity, screenName);

                // Checked before "_style_list" because that substring also occurs in
                // "_style_list_right". Here the right style maps to PromotionListAdapter and the
                // plain list style to PromotionCardAdapter.
                if (layoutType.contains("_style_list_right"))
                    adapter = new PromotionListAdapter(listModel, currentLocaleCode);
                else if (layoutType.contains("_style_list"))
                    adapter = new PromotionCardAdapter(listModel, currentLocaleCode);
                else if (layoutType.contains("_style_grid"))
                    adapter = new PromotionGridAdapter(listModel, currentLocaleCode);

            }
        }

        return adapter;
    }
}
