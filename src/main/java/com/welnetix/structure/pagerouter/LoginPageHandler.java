/*
 * Creates a LoginFragment from the config's page id when the component id is exactly "login_page";
 * otherwise returns null so the next resolver in PageFragmentRouter's ordered list is asked.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.login.LoginFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class LoginPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("login_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return LoginFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
