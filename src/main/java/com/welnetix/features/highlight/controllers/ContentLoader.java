/*
 * Shows the page background by looking up the page config's pageBgImageId as a ConfigStore setting
 * and giving that value to Universal Image Loader for the background ImageView; loadContent passes
 * any exception to its caller.
 */
package com.welnetix.features.highlight.controllers;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.highlight.modules.HighlighBaseVariable;
import com.velvedex.ConfigStore;

public class ContentLoader {

    private HighlighBaseVariable variable = null;

    public ContentLoader(HighlighBaseVariable var) {
        this.variable = var;
    }

    public void loadContent() throws Exception {
        ImageLoader.getInstance().displayImage(ConfigStore.getInstance().getSetting(variable.getPageConfig().getMyPageConfig().pageBgImageId), variable.getBackgroundImage());
    }
}
