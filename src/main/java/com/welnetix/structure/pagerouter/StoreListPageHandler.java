/*
 * Maps "store_page" and "brand_branch_list_page" to a StoreListFragment for the config's page id,
 * though CatalogPageHandler also lists "brand_branch_list_page" and is asked first by
 * PageFragmentRouter. Others return null.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.store.StoreListFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class StoreListPageHandler implements PageResolver{
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("store_page","brand_branch_list_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return StoreListFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
