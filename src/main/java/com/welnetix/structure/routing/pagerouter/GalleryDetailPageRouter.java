/*
 * Resolves a component config to a fragment: when the config's componentId is in the one-entry
 * set, it returns a GalleryFragment for the config's pageId, and null for any other component id.
 */
package com.welnetix.structure.routing.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.gallery.GalleryFragment;
import com.welnetix.structure.pagerouter.PageResolver;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Matches gallery detail pages, which show the images of one album.
 */
public class GalleryDetailPageRouter implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("gallery_detail_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        // The match is made on componentId, but the fragment is built from pageId, so both fields
        // must be filled in the config.
        if (pageIds.contains(componentConfig.componentId))
            return GalleryFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
