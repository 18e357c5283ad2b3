/*
 * Creates one InformationLoader and one InformationUiHelper for a detail fragment and hands them
 * out; the loader reaches the UI helper through fragment.getHelpers() instead of holding it.
 */
package com.welnetix.features.information.helper;

import com.welnetix.features.information.InformationDetailFragment;

public class InformationHelpers {
    private InformationLoader loader;
    private InformationUiHelper uiHelper;
    public InformationHelpers(InformationDetailFragment fragment) {
        loader = new InformationLoader(fragment);
        uiHelper = new InformationUiHelper(fragment);
    }

    public InformationLoader getLoader() {
        return loader;
    }

    public InformationUiHelper getUiHelper() {
        return uiHelper;
    }
}
