/*
 * Sends both "brand_facebook_page" and "brand_desc_page" to the same BrandWebviewFragment with the
 * config's page id; membership is an exact HashSet lookup, and a miss returns null so the next
 * resolver is tried.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.brand.BrandWebviewFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class BrandWebPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("brand_facebook_page","brand_desc_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return BrandWebviewFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
