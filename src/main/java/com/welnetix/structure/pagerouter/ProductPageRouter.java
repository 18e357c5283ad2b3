/*
 * Maps two componentIds to fragments built from the config's pageId and returns null for all
 * others. "product_category_page" gives a ProductCategoryFragment and "product_page" gives a
 * ShoppeningListFragment.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.ecommerce.product.ProductCategoryFragment;
import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class ProductPageRouter implements PageResolver {

    private HashSet<String> productPageIds =
            new HashSet<>(Arrays.asList("product_category_page", "product_page"));

    @Override
    public Fragment createFragment(ComponentConfig pageConfig) throws Exception {

        String id = pageConfig.componentId;

        if (productPageIds.contains(id)) {

            // The set check already made id one of the two exact values, so this substring test
            // only tells them apart.
            return id.contains("product_category_page") ? ProductCategoryFragment.newInstance(pageConfig.pageId) :
                    ShoppeningListFragment.newInstance(pageConfig.pageId);
        }
        return null;
    }
}
