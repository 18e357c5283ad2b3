/*
 * Maps the single exact component id "form_submit_page" to a SignupFragment for the config's page
 * id; the set is built from a one-element list, and any other id returns null to the router.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.signup.SignupFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Collections;
import java.util.HashSet;

public class FormSubmitPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Collections.singletonList("form_submit_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return SignupFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
