/*
 * Returns a NotificationListFragment for the config's page id, read via getPageId, when
 * componentId equals "notification_page"; any other componentId, including null, returns null.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.gcm.NotificationListFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class NotificationPageRouter implements PageResolver {

    private HashSet<String> notificationPageIds =
            new HashSet<>(Arrays.asList("notification_page"));

    @Override
    public Fragment createFragment(ComponentConfig pageConfig) throws Exception {

        String id = pageConfig.componentId;

        if (notificationPageIds.contains(id)) {
            return NotificationListFragment.newInstance(pageConfig.getPageId());
        }

        return null;
    }
}
