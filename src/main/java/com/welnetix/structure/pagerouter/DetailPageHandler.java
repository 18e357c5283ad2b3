/*
 * Resolves detail screens by comparing the component id, ignoring case, against nine fixed ids,
 * each mapped to its own fragment; an id matching none returns null so the router keeps searching.
 * Most fragments receive the config's page id, while the information case picks between two
 * fragments by the config's app layout id instead.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.pttdigital.fitauto.R;
import com.welnetix.features.appointment.detail.AppointmentDetailFragment;
import com.welnetix.features.coupon.CouponDetailFragment;
import com.welnetix.features.course.CourseDetailFragment;
import com.welnetix.features.ecommerce.product.ProductDetailPageFragment;
import com.welnetix.features.information.InformationDetailFragment;
import com.welnetix.features.knowledge2.KnowledgeDetailFragment;
import com.welnetix.features.mycourse.MyCourseDetailFragment;
import com.welnetix.features.promotion.PromotionDetailFragment;
import com.welnetix.features.promotion3.ServiceDetailFragment;
import com.welnetix.features.stampcard.StampCardDetailFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

import library.com.core23library.utilities.ContextProvider;

public class DetailPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("detail_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        // pageIds holds only "detail_page", so this test always passes and the choice rests
        // entirely on the componentId comparisons below.
        if ("detail_page".contains(pageIds.iterator().next())) {
            // Comparisons ignore case, so "Coupon_Detail_Page" resolves like "coupon_detail_page";
            // the ids are distinct, so at most one branch can match.
            if (componentConfig.componentId.equalsIgnoreCase("coupon_detail_page")) {
                return CouponDetailFragment.newInstance(componentConfig.pageId);
            } else if (componentConfig.componentId.equalsIgnoreCase("news_detail_page")) {
                return PromotionDetailFragment.newInstance(componentConfig.pageId);
            } else if (componentConfig.componentId.equalsIgnoreCase("news_press_detail_page")) {
                return KnowledgeDetailFragment.newInstance(componentConfig.pageId);
            } else if (componentConfig.componentId.equalsIgnoreCase("information_detail_page")) {
                // If the app layout id contains the service resource string, a
                // ServiceDetailFragment is returned; otherwise an InformationDetailFragment.
                // Neither factory is given the page id.
                if (componentConfig.getApplayoutId().contains(ContextProvider.getInstance().getContext().getResources().getString(R.string.service_applayout_id)))
                    return ServiceDetailFragment.newInstance();
                return InformationDetailFragment.newInstance();
            } else if (componentConfig.componentId.equalsIgnoreCase("product_detail_page")) {
                return ProductDetailPageFragment.newInstance(componentConfig.pageId);
            } else if (componentConfig.componentId.equalsIgnoreCase("stamp_card_detail_page")) {
                return StampCardDetailFragment.newInstance(componentConfig.pageId);
            } else if (componentConfig.componentId.equalsIgnoreCase("appointment_detail_page")) {
                return AppointmentDetailFragment.newInstance(componentConfig.pageId);
            } else if (componentConfig.componentId.equalsIgnoreCase("course_detail_page")) {
                return CourseDetailFragment.newInstance(componentConfig.pageId);
            }else if(componentConfig.componentId.equalsIgnoreCase("course_mycourse_detail_page")){
                return MyCourseDetailFragment.newInstance(componentConfig.pageId);
            }
        }
        // Component ids matching none of the nine names end here.
        return null;
    }
}
