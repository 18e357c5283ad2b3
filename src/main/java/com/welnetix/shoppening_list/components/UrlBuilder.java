/*
 * Turns the page config and filters into the request URL that the fragment stores as listName.
 * Branch lists ask DetailManager for one detail item keyed by filterText. Product and reward pages
 * use ListManager's all-list and reward-list URLs without filterText, passing "" as the last
 * argument. Every other component uses the all-list URL with filterText and null as the last
 * argument.
 */
package com.welnetix.shoppening_list.components;

import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.generateUrl.ListManager;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;

public class UrlBuilder {
    private ShoppeningListFragment fragment = null;

    public UrlBuilder(ShoppeningListFragment fragment) {
        this.fragment = fragment;
    }

    public String buildUrl(ComponentConfig config, String pageTitle, String tag, String filterText, ArrayList<String> filterValues) {
        String listName = "";
        String componentId = config.getComponentId();
        switch (componentId) {
            case "brand_branch_list_page":
                listName = DetailManager.getOneDetailItemUrl(fragment.getParentActivity(), filterText);
                break;
            case "product_page":
                listName = ListManager.getAllListUrl(fragment.getParentActivity(), pageTitle, tag, null, filterValues, "");
                break;
            case "reward_page":
                listName = ListManager.getRewardListUrl(fragment.getParentActivity(), pageTitle, tag, null, filterValues, "");
                break;
            default:
                listName = ListManager.getAllListUrl(fragment.getParentActivity(), pageTitle, tag, filterText, filterValues, null);
                break;
        }
        return listName;
    }
}
