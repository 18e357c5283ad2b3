/*
 * Returns a ProductMyCartFragment for the config's pageId when componentId equals "my_cart_page";
 * every other componentId, null included, yields null.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.ecommerce.product.ProductMyCartFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class MyCartPageRouter implements PageResolver {

    private HashSet<String> myCartPageIds =
            new HashSet<>(Arrays.asList("my_cart_page"));

    @Override
    public Fragment createFragment(ComponentConfig pageConfig) throws Exception {

        String id = pageConfig.componentId;

        if (myCartPageIds.contains(id)) {
            return ProductMyCartFragment.newInstance(pageConfig.pageId);
        }

        return null;
    }
}
