/*
 * Sends five exact component ids, such as "about_app_page" and "youtube_page", to a
 * WebViewFragment for the config's page id; PageNameMapper's code "6" produces "about_app_page".
 * Any other id returns null.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.webview.WebViewFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class WebPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("about_app_page", "twitter_page", "website_page", "youtube_page", "facebook_brand_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return WebViewFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
