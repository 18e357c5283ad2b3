/*
 * Maps the exact component id "member_card" to a MemberCardFragment for the config's page id;
 * PageNameMapper produces this name for code "10" and from member card ids, and other ids return
 * null.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.member_card.MemberCardFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class MemberCardPageHandler implements PageResolver{
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("member_card"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return MemberCardFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
