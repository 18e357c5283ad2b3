/*
 * Splits two exact component ids between fragments: "product_category_page" gives a
 * ProductCategoryFragment and "course_category_list_page" a CourseCategoryFragment, each with the
 * config's page id. Any other id returns null so the router keeps searching.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.course.CourseCategoryFragment;
import com.welnetix.features.ecommerce.product.ProductCategoryFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class ProductCategoryPageHandler implements PageResolver{
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("product_category_page","course_category_list_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId)) {
            if (componentConfig.componentId.equalsIgnoreCase("product_category_page")) {
                return ProductCategoryFragment.newInstance(componentConfig.pageId);
            }else if(componentConfig.componentId.equalsIgnoreCase("course_category_list_page")){
                return CourseCategoryFragment.newInstance(componentConfig.pageId);
            }
        }
        // Set members always match one branch above, since the set holds exactly the two compared
        // strings, so only unlisted ids get here.
        return null;
    }
}
