/*
 * Answers the exact component id "my_wallet_page" with a FavoriteFragment built from the config's
 * page id; any other id gets null so PageFragmentRouter continues down its resolver list.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.favorite.FavoriteFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class WalletPageHandler implements PageResolver{
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("my_wallet_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return FavoriteFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
