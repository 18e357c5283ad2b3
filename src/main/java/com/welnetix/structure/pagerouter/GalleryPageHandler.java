/*
 * Builds an AlbumFragment for the config's page id when the component id is exactly
 * "gallery_page"; any other id returns null, letting PageFragmentRouter try the resolvers
 * registered after this one.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.gallery.AlbumFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class GalleryPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("gallery_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return AlbumFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
