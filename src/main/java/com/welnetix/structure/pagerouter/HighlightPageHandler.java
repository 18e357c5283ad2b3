/*
 * Returns a HighlightFragment carrying the config's page id when the component id equals
 * "highlight_page" exactly, and null otherwise, so the router falls through to its next resolver
 * or to its default page.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.highlight.HighlightFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class HighlightPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("highlight_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return HighlightFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
