/*
 * Contract for turning a page configuration into a fragment.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.velvedex.navigation.ComponentConfig;

public interface PageResolver {

    public Fragment createFragment(ComponentConfig pageConfig) throws Exception;
}
