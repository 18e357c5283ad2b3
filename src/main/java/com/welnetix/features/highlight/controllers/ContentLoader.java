package com.welnetix.features.highlight.controllers;

import com.f.a.b.d_2;
import com.welnetix.features.highlight.modules.HighlighBaseVariable;
import com.velvedex.ConfigStore;

public class ContentLoader {

    private HighlighBaseVariable variable = null;

    public ContentLoader(HighlighBaseVariable var) {
        this.variable = var;
    }

    /**
     * Loads the configured background image setting into the page's background view; failures
     * reach the caller.
     */
    public void loadContent() throws Exception {
        d_2.a().a(ConfigStore.getInstance().getSetting(variable.getPageConfig().getMyPageConfig().backgroundImage), variable.getBackgroundImage());
    }
}
