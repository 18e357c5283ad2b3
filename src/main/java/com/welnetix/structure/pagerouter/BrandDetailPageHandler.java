/*
 * Turns the exact component id "brand_detail_page" into a BrandDetailFragment for the config's
 * page id, and returns null for every other id so the router's resolver chain continues.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.brand.BrandDetailFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class BrandDetailPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("brand_detail_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return BrandDetailFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
