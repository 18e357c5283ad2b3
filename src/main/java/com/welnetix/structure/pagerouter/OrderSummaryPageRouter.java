/*
 * Returns an OrderSummaryFragment for the config's pageId when componentId equals
 * "order_summary_page"; every other componentId, including null, yields null.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.ecommerce.orderhistory.OrderSummaryFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class OrderSummaryPageRouter implements PageResolver {

    private HashSet<String> orderSummaryPageIds =
            new HashSet<>(Arrays.asList("order_summary_page"));

    @Override
    public Fragment createFragment(ComponentConfig pageConfig) throws Exception {

        String id = pageConfig.componentId;

        if (orderSummaryPageIds.contains(id)) {
            return OrderSummaryFragment.newInstance(pageConfig.pageId);
        }
        return null;
    }
}
