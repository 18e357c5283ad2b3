/*
 * Resolves list-style pages in two stages. The component id must first be one of the twelve exact
 * ids in pageIds; the fragment is then chosen by the two course component ids, or else by which
 * app resource id the page id contains. Branches are tested top to bottom and the first match
 * returns, with ShoppeningListFragment as the catch-all for listed ids. Unlisted ids return null,
 * so PageFragmentRouter, which registers this resolver first, can try the others.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.pttdigital.fitauto.R;
import com.welnetix.features.course.CourseListFragment;
import com.welnetix.features.promotion2.PromotionFragment;
import com.welnetix.features.knowledge2.KnowledgeListFragment;
import com.welnetix.features.mycourse.MyCourseListFragment;
import com.welnetix.features.news.NewsListFragment;
import com.welnetix.features.product.FilterProductListFragment;
import com.welnetix.features.promotion.PromotionTabFragment;
import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

import library.com.core23library.utilities.ContextProvider;

public class CatalogPageHandler implements PageResolver {
    /**
     * Exact, case-sensitive membership set; "brand_branch_list_page" also appears in
     * StoreListPageHandler, but this resolver is consulted earlier by PageFragmentRouter and
     * answers it first.
     */
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("coupon_page",
            "news_page",
            "news_press_page",
            "information_page",
            "product_page",
            "stamp_card_page",
            "is_gallery_detail_page",
            "brand_page",
            "brand_branch_list_page",
            "course_page",
            "course_mycourse_list_page",
            "reward_page"
            ));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId)) {
            if(componentConfig.componentId.equalsIgnoreCase("course_page")){
                return CourseListFragment.newInstance(componentConfig.pageId);
            }else if(componentConfig.componentId.equalsIgnoreCase("course_mycourse_list_page")){
                return MyCourseListFragment.newInstance(componentConfig.pageId);
            }else if(componentConfig.pageId.contains(ContextProvider.getInstance().getContext().getResources().getString(R.string.promotion_page_id))){
                return PromotionTabFragment.newInstance(componentConfig.pageId);
            }else if(componentConfig.pageId.contains(ContextProvider.getInstance().getContext().getResources().getString(R.string.service_page_id))){
                return com.welnetix.features.promotion3.PromotionTabFragment.newInstance(componentConfig.pageId);
            }else if(componentConfig.pageId.contains(ContextProvider.getInstance().getContext().getResources().getString(R.string.knowledge_page_id))){
                return KnowledgeListFragment.newInstance(componentConfig.pageId);
            }else if(componentConfig.pageId.contains(ContextProvider.getInstance().getContext().getResources().getString(R.string.faq_page_id))){
                return PromotionFragment.newInstance(componentConfig.pageId);
            }else if(componentConfig.pageId.contains(ContextProvider.getInstance().getContext().getResources().getString(R.string.product_page_id))){
                return FilterProductListFragment.newInstance(componentConfig.pageId);
            }else if(componentConfig.pageId.contains(ContextProvider.getInstance().getContext().getResources().getString(R.string.news_page_id))){
                return NewsListFragment.newInstance(componentConfig.pageId);
            }
            // Reached by any listed id whose page id contains none of the resource strings, for
            // example "coupon_page" with an unrelated page id.
            return ShoppeningListFragment.newInstance(componentConfig.pageId);
        }
        return null;
    }
}
