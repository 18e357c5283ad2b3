/*
 * Returns a StatusFragment carrying the config's page id for the exact component id "status_page";
 * it is the last resolver PageFragmentRouter registers, so a null here sends the router to its
 * default page.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.status.StatusFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class StatusPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("status_page"));
    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId)) {
            return StatusFragment.newInstance(componentConfig.pageId);
        }
        return null;
    }
}
