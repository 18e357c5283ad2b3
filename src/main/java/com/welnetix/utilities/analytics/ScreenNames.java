/*
 * Holds screen name strings as public static fields with no methods or other state. Several values
 * are the same strings as item_category values sent by AnalyticsEvents, such as "home", "welcome",
 * "booking_ticket" and "search_booking". The fields are not final, so any code can reassign one,
 * and every later reader sees the new value.
 */
package com.welnetix.utilities.analytics;

public class ScreenNames {

    public static String bookingTicketScreen = "booking_ticket";
    public static String promotionListScreen = "promotion_list";
    public static String promotionDetailScreen = "promotion_detail";
    public static String privilegeListScreen = "privilege_list";
    public static String privilegeDetailScreen = "privilege_detail";
    public static String notificationListScreen = "notification_list";
    /**
     * No AnalyticsEvents method sends "home_guest" as a category, unlike the "home" value of the
     * next field.
     */
    public static String homeGuestScreen = "home_guest";
    public static String homeScreen = "home";
    public static String welcomeScreen = "welcome";
    public static String faqListScreen = "faq_list";
    public static String warrantyListScreen = "warranty_list";
    public static String warrantyDetailScreen = "warranty_detail";
    public static String knowledgeListScreen = "knowledge_list";
    public static String knowledgeDetailScreen = "knowledge_detail";
    public static String newsListScreen = "news_list";
    public static String newsDetailScreen = "news_detail";
    public static String serviceListScreen = "service_list";
    public static String serviceDetailScreen = "service_detail";
    public static String productsCategoryListScreen = "products_category_list";
    public static String productsListScreen = "products_list";
    public static String productsDetailScreen = "products_detail";
    public static String branchListScreen = "branch_list";
    public static String branchDetailScreen = "branch_detail";
    public static String contactUsDetailScreen = "contact_us_detail";
    public static String searchBookingScreen = "search_booking";
    public static String bookingScreen = "booking";
    public static String bookingNoteScreen = "booking_note";
    public static String bookingBranchListScreen = "booking_branch_list";
    public static String bookingBranchListDetailScreen = "booking_branch_list_detail";
    public static String bookingBranchMapScreen = "booking_branch_map";
    public static String bookingBranchMapDetailScreen = "booking_branch_map_detail";
    public static String bookingServiceScreen = "booking_service";
    public static String bookingDateTimeScreen = "booking_date_time";
    /**
     * Its value equals the "booking_infomation" category sent by logSelectBookingInformation and
     * logLoginBookingInformation.
     */
    public static String bookingInformationScreen = "booking_infomation";
    public static String bookingSummaryScreen = "booking_summary";
}
