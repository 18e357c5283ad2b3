/*
 * Returns a ProductPaymentGateWay for the config's pageId when componentId equals "payment_page";
 * any other componentId, including null, gives null.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.ecommerce.payment.ProductPaymentGateWay;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class PaymentPageRouter implements PageResolver {

    private HashSet<String> paymentPageIds =
            new HashSet<>(Arrays.asList("payment_page"));

    @Override
    public Fragment createFragment(ComponentConfig pageConfig) throws Exception {

        String id = pageConfig.componentId;

        if (paymentPageIds.contains(id)) {
            return ProductPaymentGateWay.newInstance(pageConfig.pageId);
        }
        return null;
    }
}
