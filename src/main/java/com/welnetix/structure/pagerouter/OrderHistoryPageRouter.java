/*
 * Returns an OrderHistoryFragment for the config's pageId when componentId equals
 * "order_history_page"; every other componentId, including null, yields null.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.ecommerce.orderhistory.OrderHistoryFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class OrderHistoryPageRouter implements PageResolver {

    private HashSet<String> orderHistoryPageIds =
            new HashSet<>(Arrays.asList("order_history_page"));

    @Override
    public Fragment createFragment(ComponentConfig pageConfig) throws Exception {

        String id = pageConfig.componentId;

        if (orderHistoryPageIds.contains(id)) {
            return OrderHistoryFragment.newInstance(pageConfig.pageId);
        }
        return null;
    }
}
