/*
 * Turns a page id into a Fragment. createFragment looks the id up in ConfigStore, offers the
 * resulting ComponentConfig to an ordered list of PageResolver objects and returns the first
 * non-null fragment, falling back to DefaultPageFragment when none answers. Registration order in
 * the constructor therefore decides which resolver wins when several could claim the same
 * component id. One instance is created when the class loads and is shared through getInstance.
 */
package com.welnetix.structure.routing;

import android.support.v4.app.Fragment;

import com.welnetix.features.appointment.main.AppointmentFragment;
import com.welnetix.features.defaultpage.DefaultPageFragment;
import com.welnetix.structure.routing.shortcut.ShortcutPageHandler;
import com.welnetix.structure.pagerouter.AppointmentCallCenterPageHandler;
import com.welnetix.structure.pagerouter.AppointmentMainPageHandler;
import com.welnetix.structure.pagerouter.BrandDetailPageHandler;
import com.welnetix.structure.pagerouter.CatalogPageHandler;
import com.welnetix.structure.pagerouter.CustomFormPageHandler;
import com.welnetix.structure.pagerouter.ContactPageHandler;
import com.welnetix.structure.pagerouter.DetailPageHandler;
import com.welnetix.structure.pagerouter.FormSubmitPageHandler;
import com.welnetix.structure.routing.pagerouter.GalleryDetailPageRouter;
import com.welnetix.structure.pagerouter.GalleryPageHandler;
import com.welnetix.structure.pagerouter.HighlightPageHandler;
import com.welnetix.structure.pagerouter.InviteFriendPageHandler;
import com.welnetix.structure.pagerouter.LoginPageHandler;
import com.welnetix.structure.pagerouter.MemberCardPageHandler;
import com.welnetix.structure.pagerouter.MenuPageRouter;
import com.welnetix.structure.pagerouter.MyCartPageRouter;
import com.welnetix.structure.pagerouter.NearbyPageRouter;
import com.welnetix.structure.pagerouter.NotificationPageRouter;
import com.welnetix.structure.pagerouter.OrderHistoryPageRouter;
import com.welnetix.structure.pagerouter.OrderSummaryPageRouter;
import com.welnetix.structure.pagerouter.PageResolver;
import com.welnetix.structure.pagerouter.PaymentDetailPageRouter;
import com.welnetix.structure.pagerouter.PaymentPageRouter;
import com.welnetix.structure.pagerouter.ProductCategoryPageHandler;
import com.welnetix.structure.pagerouter.ProductPageRouter;
import com.welnetix.structure.pagerouter.RewardPageHandler;
import com.welnetix.structure.pagerouter.ScannerPageHandler;
import com.welnetix.structure.pagerouter.ShippingPageHandler;
import com.welnetix.structure.pagerouter.SignUpPageHandler;
import com.welnetix.structure.pagerouter.StatusPageHandler;
import com.welnetix.structure.pagerouter.StoreDetailPageHandler;
import com.welnetix.structure.pagerouter.StoreListPageHandler;
import com.welnetix.structure.pagerouter.TermsPolicyPageRouter;
import com.welnetix.structure.pagerouter.WalletPageHandler;
import com.welnetix.structure.pagerouter.WebPageHandler;
import com.welnetix.structure.pagerouter.WidgetsPageHandler;
import com.welnetix.structure.pagerouter.BrandWebPageHandler;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;
import java.util.List;

public class PageFragmentRouter {
    /**
     * Created eagerly during class initialisation, so the null check in getInstance finds it
     * already set.
     */
    private static PageFragmentRouter instance = new PageFragmentRouter();

    public static PageFragmentRouter getInstance() {
        if (instance == null)
            instance = new PageFragmentRouter();
        return instance;
    }

    /**
     * Field initialisers run before a constructor body, so routers is already an empty list here
     * even though its declaration appears further down.
     */
    private PageFragmentRouter() {
        // Consulted first, and every branch inside its set check returns a factory result, so ids
        // it shares with later resolvers, such as "brand_branch_list_page" with
        // StoreListPageHandler, are normally answered here rather than by them.
        routers.add(new CatalogPageHandler());
        routers.add(new NotificationPageRouter());
        routers.add(new WebPageHandler());
        routers.add(new ScannerPageHandler());
        routers.add(new MenuPageRouter());
        routers.add(new DetailPageHandler());
        routers.add(new HighlightPageHandler());
        routers.add(new CustomFormPageHandler());
        routers.add(new LoginPageHandler());
        routers.add(new SignUpPageHandler());
        routers.add(new TermsPolicyPageRouter());
        routers.add(new PaymentPageRouter());
        routers.add(new ProductCategoryPageHandler());

        routers.add(new OrderHistoryPageRouter());
        routers.add(new ContactPageHandler());
        routers.add(new MyCartPageRouter());
        routers.add(new ShippingPageHandler());
        routers.add(new OrderSummaryPageRouter());
        routers.add(new ShortcutPageHandler());
        routers.add(new ProductPageRouter());

        //STORE
        routers.add(new StoreListPageHandler());
        routers.add(new StoreDetailPageHandler());
        routers.add(new NearbyPageRouter());

        routers.add(new PaymentDetailPageRouter());
        routers.add(new WalletPageHandler());
        routers.add(new GalleryPageHandler());
        routers.add(new GalleryDetailPageRouter());
        routers.add(new BrandDetailPageHandler());
        routers.add(new BrandWebPageHandler());
        routers.add(new InviteFriendPageHandler());
        routers.add(new FormSubmitPageHandler());
        //Appointment
        routers.add(new AppointmentMainPageHandler());
        routers.add(new AppointmentCallCenterPageHandler());

        routers.add(new MemberCardPageHandler());
        routers.add(new WidgetsPageHandler());
        routers.add(new RewardPageHandler());

        routers.add(new StatusPageHandler());

    }

    /**
     * Ordered resolver list; createFragment walks it from index 0, so inserting a resolver earlier
     * gives it priority over the rest.
     */
    List<PageResolver> routers = new ArrayList<>();

    public Fragment createFragment(String fragViewID) throws Exception {

        // The lookup runs before the emptiness check below, so ConfigStore is queried even for ids
        // that then return null.
        ComponentConfig componentConfig = ConfigStore.getInstance().getItem(fragViewID);
        if (fragViewID == null || fragViewID.length() == 0) {
            return null;
        }

        // Substring test on the raw id, ahead of all resolvers: any id containing
        // "appointment_callcenter_page" gets a bare AppointmentFragment with no page id, whereas
        // AppointmentCallCenterPageHandler would pass one.
        if (fragViewID.contains("appointment_callcenter_page"))
            return new AppointmentFragment();
        // An exception from any resolver propagates out of this method and ends the search.
        for (PageResolver router : routers) {
            Fragment fragment = router.createFragment(componentConfig);
            if (fragment != null)
                return fragment;
        }

        // Reached only when every resolver returned null, so a non-empty id still yields a page
        // unless a resolver throws.
        return DefaultPageFragment.newInstance();
    }


}
