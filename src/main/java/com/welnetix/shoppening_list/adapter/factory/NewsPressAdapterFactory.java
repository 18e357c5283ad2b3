/*
 * Chooses adapters for the "news_press_page" component. It logs the screen, then tests the app
 * layout id against string resources for product, knowledge or news, and privilege layouts. Only
 * when none of these is contained does it fall back to the layout type suffixes. The first
 * matching test wins, and a non-matching component id or layout leaves null.
 */
package com.welnetix.shoppening_list.adapter.factory;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.ecommerce.adapter.ProductListAdapter;
import com.welnetix.features.news.adapter.NewsGridAdapter;
import com.welnetix.features.news.adapter.NewsLeftAdapter;
import com.welnetix.features.news.adapter.NewsListAdapter;
import com.welnetix.features.news.adapter.NewsRightAdapter;
import com.welnetix.features.reward.adapter.PromotionAdapter;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

import library.com.core23library.utilities.AppContext;

public class NewsPressAdapterFactory implements AdapterFactory {

    private HashSet<String> pageIds;

    private RecyclerView.Adapter adapter = null;

    public NewsPressAdapterFactory() {

        pageIds = new HashSet<>(Arrays.asList("news_press_page"));
    }

    @Override
    public RecyclerView.Adapter createAdapter(Activity activity, String screenName, ListModel listModel, String layoutType, String currentLocaleCode, ComponentConfig componentConfig) {

        adapter = null;

        if (componentConfig.getComponentId().equals("news_press_page")) {

            {
                AnalyticsTracker.setCurrentScreen(activity, activity, screenName);

                // Product is tested first, so an app layout id containing both the product and
                // news strings gets ProductListAdapter, which is built without the list model.
                if (componentConfig.getApplayoutId().contains(AppContext.getInstance().getContext().getResources().getString(R.string.product_applayout_id)))
                    adapter = new ProductListAdapter(currentLocaleCode, "");
                else if (componentConfig.getApplayoutId().contains(AppContext.getInstance().getContext().getResources().getString(R.string.knowledge_applayout_id)) || componentConfig.getApplayoutId().contains(AppContext.getInstance().getContext().getResources().getString(R.string.news_applayout_id)))
                    adapter = new NewsListAdapter(listModel, currentLocaleCode);
                else if (componentConfig.getApplayoutId().contains(AppContext.getInstance().getContext().getResources().getString(R.string.privilege_applayout_id)))
                    adapter = new PromotionAdapter(listModel, currentLocaleCode);
                else if (layoutType.contains("_style_list_right"))
                    adapter = new NewsRightAdapter(listModel, currentLocaleCode);
                else if (layoutType.contains("_style_list"))
                    adapter = new NewsLeftAdapter(listModel, currentLocaleCode);
                else if (layoutType.contains("_style_grid"))
                    adapter = new NewsGridAdapter(listModel, currentLocaleCode);

            }
        }

        return adapter;
    }
}
