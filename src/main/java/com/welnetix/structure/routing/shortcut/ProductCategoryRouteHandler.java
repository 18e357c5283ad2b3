/*
 * Routes shortcut configs: a component id containing "product_category_page" gets a
 * ProductCategoryFragment, any other a ShoppeningListFragment, both with the config's page id.
 */
package com.welnetix.structure.routing.shortcut;

import android.support.v4.app.Fragment;

import com.welnetix.features.ecommerce.product.ProductCategoryFragment;
import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.velvedex.navigation.ComponentConfig;

public class ProductCategoryRouteHandler implements RouteHandler {
    @Override
    public Fragment createFragment(ComponentConfig componentConfig) {
        // Any exception, including the NullPointerException from a null config, is swallowed and
        // becomes the null return below, since RouteHandler declares no checked exceptions.
        try {

            if (componentConfig.componentId.contains("product_category_page")) {
                return ProductCategoryFragment.newInstance(componentConfig.pageId);
            }
            return ShoppeningListFragment.newInstance(componentConfig.pageId);
        } catch (Exception e) {

        }

        return null;
    }
}
