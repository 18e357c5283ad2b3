/*
 * Builds a SignUpFragment for the config's page id when the component id is exactly "signup_page";
 * this is a different class from FormSubmitPageHandler's SignupFragment. Other ids return null.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.login.signup.SignUpFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class SignUpPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("signup_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return SignUpFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
