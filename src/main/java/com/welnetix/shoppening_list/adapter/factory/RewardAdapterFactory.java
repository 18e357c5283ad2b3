/*
 * Returns a RewardAdapter when the component id is exactly "reward_page", ignoring both layout
 * type and app layout id. Unlike the other factories it records no analytics screen, and any other
 * id gives null.
 */
package com.welnetix.shoppening_list.adapter.factory;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.welnetix.features.reward.adapter.RewardAdapter;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class RewardAdapterFactory implements AdapterFactory {

    private HashSet<String> pageIds;

    private RecyclerView.Adapter adapter = null;

    public RewardAdapterFactory() {

        pageIds = new HashSet<>(Arrays.asList("reward_page", "reward_history_page"));
    }

    @Override
    public RecyclerView.Adapter createAdapter(Activity activity, String screenName, ListModel listModel, String layoutType, String currentLocaleCode, ComponentConfig componentConfig) {

        adapter = null;

        if (componentConfig.getComponentId().equals("reward_page")) {

            {
                // One adapter serves every layout style for this page.
                adapter = new RewardAdapter(listModel, currentLocaleCode);
            }
        }

        return adapter;
    }
}
