package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.ecommerce.orderhistory.OrderCompleteFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Returns an OrderCompleteFragment for the config's pageId when componentId equals
 * "payment_detail_page"; every other componentId, including null, yields null.
 */
public class PaymentDetailPageRouter implements PageResolver {

    private HashSet<String> paymentDetailPageIds =
            new HashSet<>(Arrays.asList("payment_detail_page"));

    @Override
    public Fragment createFragment(ComponentConfig pageConfig) throws Exception {

        String id = pageConfig.componentId;

        if (paymentDetailPageIds.contains(id)) {
            return OrderCompleteFragment.newInstance(pageConfig.pageId);
        }
        return null;
    }
}
