/*
 * Returns a ProductTermsPolicyFragment for the config's pageId when componentId equals
 * "term_of_service_page"; every other componentId, including null, yields null.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.ecommerce.payment.ProductTermsPolicyFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class TermsPolicyPageRouter implements PageResolver {

    private HashSet<String> termsPolicyPageIds =
            new HashSet<>(Arrays.asList("term_of_service_page"));

    @Override
    public Fragment createFragment(ComponentConfig pageConfig) throws Exception {

        String id = pageConfig.componentId;

        if (termsPolicyPageIds.contains(id)) {
            return ProductTermsPolicyFragment.newInstance(pageConfig.pageId);
        }
        return null;
    }
}
