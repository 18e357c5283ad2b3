/*
 * Accepts "reward_detail_page" and "reward_history_page" but builds a fragment,
 * PrivilegeDetailFragment, only for the detail id.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.privilege.PrivilegeDetailFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class RewardPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("reward_detail_page","reward_history_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId)) {
            // "reward_history_page" passes the set check yet skips this branch and returns null,
            // so the router keeps looking for another resolver or falls back to its default page.
            if(componentConfig.componentId.equalsIgnoreCase("reward_detail_page"))
            return PrivilegeDetailFragment.newInstance(componentConfig.pageId);
        }
        return null;
    }
}
