/*
 * Sends Firebase Analytics events for user actions across the app's screens through one shared
 * FirebaseAnalytics instance, created once when the class is first initialized from the context
 * that AppContext supplies. Every log method builds a new Bundle, fills it from the private name
 * constants below plus any caller arguments, and passes it to logEvent; logScreenView instead
 * reports the current screen. Several screens share one event name and are told apart only by the
 * item_category value, so reports must filter on that parameter to separate them. The class keeps
 * no other state, and its methods may be called in any order.
 */
package com.welnetix.utilities.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import library.com.core23library.utilities.AppContext;

public class AnalyticsEvents {

    /**
     * Runs during class initialization, so the first call to any method here reads AppContext's
     * context at that moment, and AppContext must already hold a usable context by then; the
     * instance is never replaced afterwards. FirebaseAnalytics.getInstance returns the
     * process-wide singleton, so other code asking for it gets this same object.
     */
    private static FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.getInstance().getContext());

    // Events
    private static String viewItemList = "view_item_list";
    /**
     * view_item_list, view_item, share, search and select_content in this block are the same
     * strings as Firebase's predefined events; the rest are custom. Many are sent by several
     * methods, so changing one renames the event for all of them; go_to_login, for example, is
     * sent by five methods.
     */
    private static String viewItem = "view_item";
    private static String share = "share";
    private static String goToBooking = "go_to_booking";
    private static String viewCategoryList = "view_category_list";
    private static String search = "search";
    private static String getDirection = "get_direction";
    private static String call = "call";
    private static String facebookPage = "facebook_page";
    private static String nextToBookingSummary = "next_to_booking_summary";
    private static String goToSearchBooking = "go_to_search_booking";
    private static String addBookingNote = "add_booking_note";
    private static String skipBookingNote = "skip_booking_note";
    private static String selectContent = "select_content";
    private static String filterBookingBranchRegion = "filter_booking_branch_region";
    private static String filterBookingBranchProvince = "filter_booking_branch_province";
    private static String filterBookingBranchDistrict = "filter_booking_branch_district";
    private static String currentLocation = "current_location";
    private static String goToLogin = "go_to_login";
    private static String confirmBooking = "confirm_booking";
    private static String confirmBookingService = "confirm_booking_service";
    private static String cancelBooking = "cancel_booking";
    private static String saveTicket = "save_ticket";
    private static String filterBrand = "filter_brand";
    private static String filterSpecial = "filter_special";
    private static String searchFilter = "search_filter";
    private static String selectHighlightPromotion = "select_highlight_promotion";
    private static String redeem = "redeem";
    private static String viewAllPromotion = "view_all_promotion";
    private static String selectNewPromotion = "select_new_promotion";
    private static String goToMaintenanceDetail = "go_to_maintenance_detail";
    private static String goToServiceDetail = "go_to_service_detail";
    private static String skipLogin = "skip_login";
    private static String viewAllBookingList = "view_all_booking_list";
    private static String selectPromotionForYou = "select_promotion_for_you";

    // Parameters
    private static String itemCategory = "item_category";
    /**
     * item_category, item_name, item_id and search_term match Firebase's predefined parameter
     * names; service_id and service_name are custom keys, used only by the two service product
     * methods.
     */
    private static String itemName = "item_name";
    private static String itemId = "item_id";
    private static String searchTerm = "search_term";
    private static String serviceId = "service_id";
    private static String serviceName = "service_name";

    // Custom Parameters
    private static String bookingCode = "booking_code";
    /**
     * These keys are read only in logConfirmBookingDetails and, for booking_code, in
     * logConfirmServiceBooking; both methods have arguments with the same names, so they must
     * qualify the fields with the class name.
     */
    private static String blueCardId = "blue_card_id";
    private static String carRegistration = "car_registration";
    private static String branchId = "branch_id";
    private static String branchName = "branch_name";
    private static String date = "date";
    private static String time = "time";

    public static void logScreenView(Activity activity, String screen) {
        // The null third argument leaves the screen class override unset, so Firebase records the
        // activity's class name with the given screen name; Firebase expects this call on the main
        // thread.
        firebaseAnalytics.setCurrentScreen(activity, screen, null);
    }

    // Login
    public static void logSkipLogin() {
        // The empty Bundle means the event carries no parameters; logNextToBookingSummary,
        // logAddBookingNote, logSkipBookingNote, the three branch filter methods and
        // logFacebookPage send their events the same way.
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent(skipLogin, params);
    }

    // Welcome
    public static void logWelcome() {
        Bundle params = new Bundle();
        // Sent as go_to_login, so only the category sets it apart from the other go_to_login
        // senders: "welcome" here, "home_bar" in logHomeBarLogin, "home" in logHomeLogin,
        // "privilege" and "booking_infomation" in the last two.
        params.putString(itemCategory, "welcome");
        firebaseAnalytics.logEvent(goToLogin, params);
    }

    // Home
    public static void logViewAllPromotion() {
        // Each Home method tags its event with category "home", except logHomeBarLogin, which uses
        // "home_bar".
        Bundle params = new Bundle();
        params.putString(itemCategory, "home");
        firebaseAnalytics.logEvent(viewAllPromotion, params);
    }

    public static void logSelectNewPromotion() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "home");
        firebaseAnalytics.logEvent(selectNewPromotion, params);
    }

    public static void logGoToBooking() {
        // go_to_booking is also sent by logPromotionGoToBooking, logGoToBookingFromProducts and
        // logGoToBookingFromService, with categories "promotion", "products" and "service".
        Bundle params = new Bundle();
        params.putString(itemCategory, "home");
        firebaseAnalytics.logEvent(goToBooking, params);
    }

    public static void logGoToSearchBooking() {
        // Shares go_to_search_booking with logBookingGoToSearch, which tags "booking" instead of
        // "home".
        Bundle params = new Bundle();
        params.putString(itemCategory, "home");
        firebaseAnalytics.logEvent(goToSearchBooking, params);
    }

    public static void logHomeBarLogin() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "home_bar");
        firebaseAnalytics.logEvent(goToLogin, params);
    }

    public static void logGoToMaintenanceDetail() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "home");
        firebaseAnalytics.logEvent(goToMaintenanceDetail, params);
    }

    public static void logGoToServiceDetail() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "home");
        firebaseAnalytics.logEvent(goToServiceDetail, params);
    }

    public static void logHomeLogin() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "home");
        firebaseAnalytics.logEvent(goToLogin, params);
    }

    public static void logViewAllBookingList() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "home");
        firebaseAnalytics.logEvent(viewAllBookingList, params);
    }

    public static void logSelectPromotionForYou() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "home");
        firebaseAnalytics.logEvent(selectPromotionForYou, params);
    }

    // Notification
    public static void logNotificationView() {
        // view_item_list is the event for list screens, and the category names the list, so this
        // call and logPromotionView produce the same event with "notification" versus "promotion".
        Bundle params = new Bundle();
        params.putString(itemCategory, "notification");
        firebaseAnalytics.logEvent(viewItemList, params);
    }

    // Promotion
    public static void logPromotionView() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "promotion");
        firebaseAnalytics.logEvent(viewItemList, params);
    }

    public static void logSelectHighlightPromotion() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "promotion");
        firebaseAnalytics.logEvent(selectHighlightPromotion, params);
    }

    public static void logSearchFilterPromotion() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "promotion");
        firebaseAnalytics.logEvent(searchFilter, params);
    }

    public static void logViewPromotionItem(String id, String name) {
        // Item methods put the caller's id under item_id and the name under item_name, then the
        // category, and send view_item; each key is set once, so the order of the puts has no
        // effect.
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "promotion");
        firebaseAnalytics.logEvent(viewItem, params);
    }

    public static void logSelectPromotionItem(String id, String name) {
        // Sends the share event, not select_content; logSelectPrivilegeItem,
        // logSelectServiceProductItem, logSelectServiceItem, logSelectNewsItem and
        // logSelectKnowledgeItem do the same, while select_content is sent only by the booking
        // methods.
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "promotion");
        firebaseAnalytics.logEvent(share, params);
    }

    public static void logPromotionGoToBooking() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "promotion");
        firebaseAnalytics.logEvent(goToBooking, params);
    }

    // Privilege
    public static void logPrivilegeView() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "privilege");
        firebaseAnalytics.logEvent(viewItemList, params);
    }

    public static void logPrivilegeLogin() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "privilege");
        firebaseAnalytics.logEvent(goToLogin, params);
    }

    public static void logPrivilegeSearchFilter() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "privilege");
        firebaseAnalytics.logEvent(searchFilter, params);
    }

    public static void logViewPrivilegeItem(String id, String name) {
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "privilege");
        firebaseAnalytics.logEvent(viewItem, params);
    }

    public static void logSelectPrivilegeItem(String id, String name) {
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "privilege");
        firebaseAnalytics.logEvent(share, params);
    }

    public static void logRedeemPrivilege(String id, String name) {
        // The only sender of the redeem event; it carries the privilege's id, name and the
        // "privilege" category.
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "privilege");
        firebaseAnalytics.logEvent(redeem, params);
    }

    // Booking
    public static void logNextToBookingSummary() {
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent(nextToBookingSummary, params);
    }

    public static void logBookingGoToSearch() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "booking");
        firebaseAnalytics.logEvent(goToSearchBooking, params);
    }

    public static void logAddBookingNote() {
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent(addBookingNote, params);
    }

    public static void logSkipBookingNote() {
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent(skipBookingNote, params);
    }

    public static void logBookingBranchView() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "booking_branch");
        firebaseAnalytics.logEvent(viewItemList, params);
    }

    public static void logSearchBookingBranch(String query) {
        // The query goes in unchanged as search_term; the three search-event methods differ only
        // in category: "booking_branch" here, "search_booking" in logSearchBookingTerm and
        // "branch" in logSearchBranch.
        Bundle params = new Bundle();
        params.putString(searchTerm, query);
        params.putString(itemCategory, "booking_branch");
        firebaseAnalytics.logEvent(search, params);
    }

    public static void logViewBookingBranch() {
        // Sends the same event and parameters as logViewBookingBranchItem, so the two calls cannot
        // be told apart in the data; neither carries an item id.
        Bundle params = new Bundle();
        params.putString(itemCategory, "booking_branch");
        firebaseAnalytics.logEvent(viewItem, params);
    }

    public static void logSelectBookingBranch(String id, String name) {
        // Sends the same event and parameters as logSelectBookingBranchContent.
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "booking_branch");
        firebaseAnalytics.logEvent(selectContent, params);
    }

    public static void logCallBookingBranch(String branchId, String branchName) {
        // The branchId and branchName arguments hide the class's branch_id and branch_name key
        // fields and are stored under item_id and item_name; with no category set, this method,
        // logCallBookingBranchItem and logCallBranchDetail produce identical call events.
        Bundle params = new Bundle();
        params.putString(itemId, branchId);
        params.putString(itemName, branchName);
        firebaseAnalytics.logEvent(call, params);
    }

    public static void logFilterBookingBranchRegion() {
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent(filterBookingBranchRegion, params);
    }

    public static void logFilterBookingBranchProvince() {
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent(filterBookingBranchProvince, params);
    }

    public static void logFilterBookingBranchDistrict() {
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent(filterBookingBranchDistrict, params);
    }

    public static void logCurrentLocationBranch() {
        Bundle params = new Bundle();
        // The only sender of current_location.
        params.putString(itemCategory, "booking_branch");
        firebaseAnalytics.logEvent(currentLocation, params);
    }

    public static void logViewBookingBranchItem() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "booking_branch");
        firebaseAnalytics.logEvent(viewItem, params);
    }

    public static void logSelectBookingBranchContent(String id, String name) {
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "booking_branch");
        firebaseAnalytics.logEvent(selectContent, params);
    }

    public static void logCallBookingBranchItem(String branchId, String branchName) {
        Bundle params = new Bundle();
        params.putString(itemId, branchId);
        params.putString(itemName, branchName);
        firebaseAnalytics.logEvent(call, params);
    }

    public static void logSelectBookingService() {
        // Booking steps all send select_content and differ by category: "booking_service" here,
        // "booking_date_time" and "booking_infomation" in the next two methods.
        Bundle params = new Bundle();
        params.putString(itemCategory, "booking_service");
        firebaseAnalytics.logEvent(selectContent, params);
    }

    public static void logSelectBookingDateTime() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "booking_date_time");
        firebaseAnalytics.logEvent(selectContent, params);
    }

    public static void logSelectBookingInformation() {
        Bundle params = new Bundle();
        // This category string is the same as ScreenNames.bookingInformationScreen and is also
        // used by logLoginBookingInformation.
        params.putString(itemCategory, "booking_infomation");
        firebaseAnalytics.logEvent(selectContent, params);
    }

    public static void logLoginBookingInformation() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "booking_infomation");
        firebaseAnalytics.logEvent(goToLogin, params);
    }

    public static void logConfirmBookingDetails(String bookingCode, String blueCardId, String carRegistration, String branchId, String branchName,
                                                String date, String time) {
        // Each argument hides the static key field of the same name, so keys are read as
        // AnalyticsEvents.x; an unqualified putString(bookingCode, bookingCode) would use the code
        // itself as the key. With bookingCode "B1", the bundle gets booking_code = "B1". No
        // category is set.
        Bundle params = new Bundle();
        params.putString(AnalyticsEvents.bookingCode, bookingCode);
        params.putString(AnalyticsEvents.blueCardId, blueCardId);
        params.putString(AnalyticsEvents.carRegistration, carRegistration);
        params.putString(AnalyticsEvents.branchId, branchId);
        params.putString(AnalyticsEvents.branchName, branchName);
        params.putString(AnalyticsEvents.date, date);
        params.putString(AnalyticsEvents.time, time);
        firebaseAnalytics.logEvent(confirmBooking, params);
    }

    public static void logConfirmServiceBooking(String id, String name, String bookingCode) {
        // Combines item_id and item_name for the service with the custom booking_code key,
        // qualified for the same reason as in logConfirmBookingDetails.
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(AnalyticsEvents.bookingCode, bookingCode);
        firebaseAnalytics.logEvent(confirmBookingService, params);
    }

    public static void logViewBookingTicket(String bookingCode) {
        Bundle params = new Bundle();
        // The booking code is sent as item_id under category "booking_ticket"; the view, cancel
        // and save ticket methods differ only in event name.
        params.putString(itemId, bookingCode);
        params.putString(itemCategory, "booking_ticket");
        firebaseAnalytics.logEvent(viewItem, params);
    }

    public static void logCancelBookingTicket(String bookingCode) {
        Bundle params = new Bundle();
        params.putString(itemId, bookingCode);
        params.putString(itemCategory, "booking_ticket");
        firebaseAnalytics.logEvent(cancelBooking, params);
    }

    public static void logSaveBookingTicket(String bookingCode) {
        Bundle params = new Bundle();
        params.putString(itemId, bookingCode);
        params.putString(itemCategory, "booking_ticket");
        firebaseAnalytics.logEvent(saveTicket, params);
    }

    public static void logViewSearchBooking() {
        // Carries no item id or name, only the "search_booking" category.
        Bundle params = new Bundle();
        params.putString(itemCategory, "search_booking");
        firebaseAnalytics.logEvent(viewItem, params);
    }

    public static void logSearchBookingTerm(String query) {
        Bundle params = new Bundle();
        params.putString(searchTerm, query);
        params.putString(itemCategory, "search_booking");
        firebaseAnalytics.logEvent(search, params);
    }

    public static void logCallSearchBooking(String branchName) {
        // Sends only the branch name, with no item_id; logCallContactUs does the same with
        // category "contact_us".
        Bundle params = new Bundle();
        params.putString(itemName, branchName);
        params.putString(itemCategory, "search_booking");
        firebaseAnalytics.logEvent(call, params);
    }

    // Branch
    public static void logViewBranch() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "branch");
        firebaseAnalytics.logEvent(viewItemList, params);
    }

    public static void logSearchBranch(String query) {
        Bundle params = new Bundle();
        params.putString(searchTerm, query);
        params.putString(itemCategory, "branch");
        firebaseAnalytics.logEvent(search, params);
    }

    public static void logViewBranchItem(String id, String name) {
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "branch");
        firebaseAnalytics.logEvent(viewItem, params);
    }

    public static void logGetDirectionBranch(String id, String name) {
        // get_direction carries the id and name but no category; logContactUs also sends
        // get_direction with a fixed item name, so item_name is what separates the two.
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        firebaseAnalytics.logEvent(getDirection, params);
    }

    public static void logCallBranchDetail(String branchId, String branchName) {
        Bundle params = new Bundle();
        params.putString(itemId, branchId);
        params.putString(itemName, branchName);
        firebaseAnalytics.logEvent(call, params);
    }

    // Contact Us
    public static void logContactUs(String branchId) {
        // Takes only a branch id; the item name is a constant and no category is set.
        Bundle params = new Bundle();
        params.putString(itemId, branchId);
        params.putString(itemName, "Contact Us\u201d");
        firebaseAnalytics.logEvent(getDirection, params);
    }

    public static void logCallContactUs(String branchName) {
        Bundle params = new Bundle();
        params.putString(itemName, branchName);
        params.putString(itemCategory, "contact_us");
        firebaseAnalytics.logEvent(call, params);
    }

    public static void logFacebookPage() {
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent(facebookPage, params);
    }

    // Products
    public static void logViewProducts() {
        Bundle params = new Bundle();
        // The only sender of view_category_list.
        params.putString(itemCategory, "products");
        firebaseAnalytics.logEvent(viewCategoryList, params);
    }

    public static void logViewProductItem(String id, String name) {
        // Sends view_item_list rather than view_item, though it carries an item id and name like
        // the view_item methods.
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "products");
        firebaseAnalytics.logEvent(viewItemList, params);
    }

    public static void logFilterProductBrand(String id, String name) {
        // filter_brand and filter_special are each sent only by this method and the next one, with
        // the same three parameters.
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "products");
        firebaseAnalytics.logEvent(filterBrand, params);
    }

    public static void logFilterProductSpecial(String id, String name) {
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "products");
        firebaseAnalytics.logEvent(filterSpecial, params);
    }

    public static void logSearchFilterProduct(String id, String name) {
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "products");
        firebaseAnalytics.logEvent(searchFilter, params);
    }

    public static void logViewServiceProductItem(String id, String name, String id2, String name2) {
        // id and name describe the product under item_id and item_name; id2 and name2 go to the
        // custom service_id and service_name keys, so swapping the argument pairs swaps what
        // reports show as product and service.
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "products");
        params.putString(serviceId, id2);
        params.putString(serviceName, name2);
        firebaseAnalytics.logEvent(viewItem, params);
    }

    public static void logSelectServiceProductItem(String id, String name, String id2, String name2) {
        // Same five keys as logViewServiceProductItem, sent as share instead of view_item.
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "products");
        params.putString(serviceId, id2);
        params.putString(serviceName, name2);
        firebaseAnalytics.logEvent(share, params);
    }

    public static void logGoToBookingFromProducts() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "products");
        firebaseAnalytics.logEvent(goToBooking, params);
    }

    // Service
    public static void logViewService() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "service");
        firebaseAnalytics.logEvent(viewItemList, params);
    }

    public static void logViewServiceItem(String id, String name) {
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "service");
        firebaseAnalytics.logEvent(viewItem, params);
    }

    public static void logSelectServiceItem(String id, String name) {
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "service");
        firebaseAnalytics.logEvent(share, params);
    }

    public static void logGoToBookingFromService() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "service");
        firebaseAnalytics.logEvent(goToBooking, params);
    }

    //News
    public static void logViewNews() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "news");
        firebaseAnalytics.logEvent(viewItemList, params);
    }

    public static void logSearchFilterPromotionNews() {
        // search_filter is shared by five methods and told apart only by category: "promotion",
        // "privilege", "products", "news" and "knowledge".
        Bundle params = new Bundle();
        params.putString(itemCategory, "news");
        firebaseAnalytics.logEvent(searchFilter, params);
    }

    public static void logViewNewsItem(String id, String name) {
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "news");
        firebaseAnalytics.logEvent(viewItem, params);
    }

    public static void logSelectNewsItem(String id, String name) {
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "news");
        firebaseAnalytics.logEvent(share, params);
    }

    //Knowledge
    public static void logViewKnowledge() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "knowledge");
        firebaseAnalytics.logEvent(viewItemList, params);
    }

    public static void logSearchKnowledge() {
        // Sends search_filter, not search, and takes no search term.
        Bundle params = new Bundle();
        params.putString(itemCategory, "knowledge");
        firebaseAnalytics.logEvent(searchFilter, params);
    }

    public static void logViewKnowledgeItem(String id, String name) {
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "knowledge");
        firebaseAnalytics.logEvent(viewItem, params);
    }

    public static void logSelectKnowledgeItem(String id, String name) {
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "knowledge");
        firebaseAnalytics.logEvent(share, params);
    }

    // FAQ
    public static void logViewFaq() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "faq");
        firebaseAnalytics.logEvent(viewItemList, params);
    }

    // Warranty
    public static void logViewWarranty() {
        Bundle params = new Bundle();
        params.putString(itemCategory, "warranty");
        firebaseAnalytics.logEvent(viewItemList, params);
    }

    public static void logViewWarrantyItem(String id, String name) {
        // Like the other item views, sends view_item with the id, the name and its own category,
        // here "warranty".
        Bundle params = new Bundle();
        params.putString(itemId, id);
        params.putString(itemName, name);
        params.putString(itemCategory, "warranty");
        firebaseAnalytics.logEvent(viewItem, params);
    }
}
