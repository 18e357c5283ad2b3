/*
 * Builds adapters for the "information_page" component. After logging the screen, the app layout
 * id decides first, picking the FAQ or service list adapter when it contains the matching string
 * resource. Only when neither matches does the layout type pick a right, left or grid adapter, and
 * other component ids give null.
 */
package com.welnetix.shoppening_list.adapter.factory;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.faq.FaqAdapter;
import com.welnetix.features.information.adapter.ShoppeningGridAdapter;
import com.welnetix.features.information.adapter.ShoppeningLeftAdapter;
import com.welnetix.features.information.adapter.ShoppeningRightAdapter;
import com.welnetix.features.servicelist.adapter.ServiceListAdapter;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

import library.com.core23library.utilities.AppContext;

public class InformationAdapterFactory implements AdapterFactory {

    private HashSet<String> pageIds;

    private RecyclerView.Adapter adapter = null;

    public InformationAdapterFactory() {

        pageIds = new HashSet<>(Arrays.asList("information_page"));
    }

    @Override
    public RecyclerView.Adapter createAdapter(Activity activity, String screenName, ListModel listModel, String layoutType, String currentLocaleCode, ComponentConfig componentConfig) {

        adapter = null;

        if (componentConfig.getComponentId().equals("information_page")) {

            {
                AnalyticsTracker.setCurrentScreen(activity, activity, screenName);

                // App layout checks win over layoutType, so an FAQ app layout with "_style_grid"
                // still gets FaqAdapter. The resource strings are read through the application
                // context on each call.
                if (componentConfig.getApplayoutId().contains(AppContext.getInstance().getContext().getResources().getString(R.string.faq_applayout_id)))
                    adapter = new FaqAdapter(listModel, currentLocaleCode);
                else if (componentConfig.getApplayoutId().contains(AppContext.getInstance().getContext().getResources().getString(R.string.service_applayout_id)))
                    adapter = new ServiceListAdapter(listModel.getResultShoppening(), currentLocaleCode);
                else if (layoutType.contains("_style_list_right"))
                    adapter = new ShoppeningRightAdapter(listModel, currentLocaleCode);
                else if (layoutType.contains("_style_list"))
                    adapter = new ShoppeningLeftAdapter(listModel, currentLocaleCode);
                else if (layoutType.contains("_style_grid"))
                    adapter = new ShoppeningGridAdapter(listModel, currentLocaleCode);

            }
        }

        return adapter;
    }
}
