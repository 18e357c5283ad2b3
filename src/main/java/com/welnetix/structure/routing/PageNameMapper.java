/*
 * Translates numeric type codes, given as strings, into component page names, and separately
 * detects a member card among a list of component ids.
 */
package com.welnetix.structure.routing;

import java.util.ArrayList;

public class PageNameMapper {
    public static String toPageName(String value) {
        String pageName = "";
        // A switch on a String matches exact text, so "01" or " 1" hit no case, and a null value
        // throws NullPointerException; an unlisted code leaves pageName at its initial value.
        switch (value) {
            case "1":
                pageName = "coupon_detail_page";
                break;
            case "2":
                pageName = "news_detail_page";
                break;
            case "3":
                pageName = "stamp_card_detail_page";
                break;
            case "4":
                pageName = "member_card_detail_page";
                break;
            case "5":
                pageName = "event_detail_page";
                break;
            case "6":
                pageName = "about_app_page";
                break;
            case "16":
                pageName = "information_detail_page";
                break;
            case "17":
                pageName = "news_press_detail_page";
                break;
            case "101":
                pageName = "brand_detail_page";
                break;
            case "102":
                pageName = "brand_branch_detail_page";
                break;
            case "202":
                pageName = "store_detail_page";
                break;
            case "300":
                pageName = "product_detail_page";
                break;
            // Codes "400" and "401" map to the same gallery name, just as "16" and "1000" both map
            // to "information_detail_page".
            case "400":
                pageName = "gallery_detail_page";
                break;
            case "401":
                pageName = "gallery_detail_page";
                break;
            case "1000":
                pageName = "information_detail_page";
                break;
            case "8":
                pageName = "content_html_detail_page";
                break;
            case "10":
                pageName = "member_card";
                break;
            case "800":
                pageName = "reward_detail_page";
                break;
        }
        return pageName;
    }

    public static String resolveMemberCardName(ArrayList<String> componentIds) {
        String pageName="";
        // Scans every id without stopping early; any id containing "member_card" as a substring,
        // such as "member_card_detail_page", yields "member_card", and duplicates change nothing.
        for(String id: componentIds){
            if(id.contains("member_card")){
                pageName="member_card";
            }
        }
        return pageName;
    }
}
