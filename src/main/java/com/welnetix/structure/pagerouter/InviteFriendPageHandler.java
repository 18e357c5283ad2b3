/*
 * Recognises only the exact component id "invite_friend" and answers it with an
 * InviteShareFragment for the config's page id; a miss returns null, which PageFragmentRouter
 * treats as a decline and moves on.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.invite_friend.InviteShareFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class InviteFriendPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("invite_friend"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return InviteShareFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
