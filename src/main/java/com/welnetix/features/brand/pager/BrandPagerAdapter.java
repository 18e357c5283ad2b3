/*
 * Builds one fragment per tab, on demand, from subPages. Gallery components get an image pager
 * over the shared image URLs. Every other component gets a fragment from the page router, or a
 * brand web view for its page id if the router fails. Non-gallery fragments receive the page id,
 * item id, brand id, facebook page and description in their arguments. subPages and subItemIds are
 * read at the same position, so they must be the same length.
 */
package com.welnetix.features.brand.pager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welnetix.features.brand.BrandWebviewFragment;
import com.welnetix.features.imagepreview.viewpager.ImageViewPagerFragment;
import com.welnetix.structure.routing.PageFragmentRouter;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;

/**
 * One tab per configured sub page of a brand: its facebook page and description in a web view,
 * its images in a gallery pager, any other page through the page router with the brand's item id.
 */
public class BrandPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> subItemIds;
    private ArrayList<ComponentConfig> subPages;
    private ArrayList<String> imageUrls;
    private String itemId;
    private String facebookPage;
    private String html;

    public BrandPagerAdapter(FragmentManager fm, ArrayList<String> subItemIds, ArrayList<ComponentConfig> subPages,
                             ArrayList<String> imageUrls, String itemId, String facebookPage, String html) {
        super(fm);
        this.subItemIds = subItemIds;
        this.subPages = subPages;
        this.imageUrls = imageUrls;
        this.itemId = itemId;
        this.facebookPage = facebookPage;
        this.html = html;
    }

    @Override
    public Fragment getItem(int position) {
        ComponentConfig page = subPages.get(position);
        // Any component id containing "gallery" matches. That fragment opens at image 0 and gets
        // none of the arguments below.
        if (page.getComponentId().contains("gallery")) {
            return ImageViewPagerFragment.newInstance(imageUrls, 0);
        }
        Fragment fragment;
        try {
            fragment = PageFragmentRouter.getInstance().createFragment(page.getPageId());
        } catch (Exception e) {
            fragment = BrandWebviewFragment.newInstance(page.getPageId());
        }
        // Arguments the new fragment already has are kept and added to, not replaced.
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        args.putString("page_id", page.getPageId());
        // A sub item without its own item id shows the brand itself.
        String subItemId = subItemIds.get(position);
        // For example, a sub item id of "" or null gives itemId, and "42" gives "42".
        args.putString("item_id", subItemId != null && subItemId.length() > 0 ? subItemId : itemId);
        args.putString("brand_detail_id", itemId);
        args.putString("extra_brand_html", facebookPage);
        args.putString("extra_brand_desc", html);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return subPages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page without a config, or any failure reading it, gets an empty tab title.
        try {
            return subPages.get(position).getMyPageConfig().pageTitleName;
        } catch (Exception e) {
            return "";
        }
    }
}
