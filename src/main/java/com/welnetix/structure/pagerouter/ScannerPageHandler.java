/*
 * Answers the exact component id "scanner_page" with a ScannerComponentFragment for the config's
 * page id; every other id returns null, which makes PageFragmentRouter continue to the resolvers
 * registered after this one.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.scanner.ScannerComponentFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class ScannerPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("scanner_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return ScannerComponentFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
