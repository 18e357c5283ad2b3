/*
 * Sends both "store_detail_page" and "brand_branch_detail_page" to one StoreDetailFragment with
 * the config's page id; PageNameMapper yields these names for codes "202" and "102". Other ids
 * return null.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.store.StoreDetailFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class StoreDetailPageHandler implements PageResolver{
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("store_detail_page","brand_branch_detail_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return StoreDetailFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
