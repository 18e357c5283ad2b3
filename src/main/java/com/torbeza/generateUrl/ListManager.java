/*
 * Builds request URLs for a remote content API as plain strings, with one static method per
 * endpoint. Each method starts from the prefix that CMSManager returns for the given Context and
 * appends an endpoint path. Most methods then add the API key as the first query parameter,
 * followed by further parameters that are added only when their inputs pass null, empty or blank
 * checks. The list builders share one pattern: layout id, optional comma-joined id lists,
 * URL-encoded keywords and options, raw brand and sort values, and the session code when
 * CMSManager reports a login. The static fields are scratch state that every call reassigns before
 * use, so no result depends on an earlier call.
 */
package com.torbeza.generateUrl;

import android.content.Context;
import android.text.TextUtils;

import com.torbeza.CMSManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Stateless from the caller's point of view: every public method is static and returns a freshly
 * assembled String, so callers never create an instance and may call the builders in any order.
 */
public class ListManager {
    /**
     * Holds the URL-encoded options of the most recent builder call; it is written just before it
     * is appended, so a stale value from a previous call is never read.
     */
    private static String optionEncode;
    /**
     * Comma-joined category ids; each builder that uses it sets it back to "" first, so ids from a
     * previous call never leak into the next URL.
     */
    private static String CategoryID = "";
    /**
     * Comma-joined product brand values, reset to "" at the start of getProductListUrl for the
     * same reason as CategoryID.
     */
    private static String productBrand = "";

    /**
     * Endpoint path of the most recent call. Every builder that uses this field assigns it before
     * formatting sUrl.
     */
    private static String sApiPath = "";
    /**
     * Shared buffer for the URL under construction; each method assigns it with "=" before any
     * "+=", which is what keeps one call's parameters out of another's result.
     */
    private static String sUrl = "";

    /**
     * Produces prefix + "/applayout/list/?key=<key>&applayout_id=<id>", optionally followed by
     * options and brand_id. The applayoutID is inserted as-is, so a null id appears as the text
     * "null" through String.format.
     */
    public static String getListUrl(Context mContext, String applayoutID, String options, String brand) {
        sApiPath = "/applayout/list/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        sUrl += String.format("&applayout_id=%s", applayoutID);

        // Options that are null, empty or only whitespace add no parameter at all, so the server
        // never receives a blank options value from this builder.
        if (options != null && options.trim().length() > 0) {
            try {
                // URLEncoder turns spaces into '+' and reserved characters into %XX, so options "a
                // b&c" becomes "a+b%26c" and cannot split into extra query parameters.
                optionEncode = URLEncoder.encode(options, "UTF-8");
                sUrl += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Brand is appended without encoding and is only checked for null, so an empty brand still
        // produces "&brand_id=" with no value.
        if (brand != null) {
            sUrl += String.format("&brand_id=%s", brand);
        }

        return sUrl;
    }

    /**
     * Same URL as getListUrl plus an optional keywords parameter. Parameter order is key,
     * applayout_id, options, brand_id, keywords.
     */
    public static String getListUrlKeywords(Context mContext, String applayoutID, String options, String brand, String keywords) {
        sApiPath = "/applayout/list/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        sUrl += String.format("&applayout_id=%s", applayoutID);

        if (options != null && options.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(options, "UTF-8");
                sUrl += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (brand != null) {
            sUrl += String.format("&brand_id=%s", brand);
        }
        // Keywords must be non-empty and contain something other than whitespace; "  " passes
        // TextUtils.isEmpty but fails the trim check, so no keywords parameter is sent.
        if (!TextUtils.isEmpty(keywords)) {
            if (keywords.trim().length() > 0) {
                try {
                    // Encoding keeps free text such as "red car" from breaking the query: it goes
                    // out as "red+car".
                    String _keywords = URLEncoder.encode(keywords, "UTF-8");
                    sUrl += String.format("&keywords=%s", _keywords);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        return sUrl;
    }

    /**
     * Builds the same list URL as getListUrl, then sends the non-blank keywords value as a section
     * parameter instead of keywords.
     */
    public static String getListUrlKeywordsRegion(Context mContext, String applayoutID, String options, String brand, String keywords) {
        sApiPath = "/applayout/list/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        sUrl += String.format("&applayout_id=%s", applayoutID);

        if (options != null && options.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(options, "UTF-8");
                sUrl += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (brand != null) {
            sUrl += String.format("&brand_id=%s", brand);
        }
        // The section value is appended exactly as passed, so the caller must supply text that is
        // already valid inside a query string.
        if (!TextUtils.isEmpty(keywords)) {
            if (keywords.trim().length() > 0) {
                try {
                    String _keywords = URLEncoder.encode(keywords, "UTF-8");
                    sUrl += String.format("&section=%s", keywords);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        return sUrl;
    }

    /**
     * Builds the same list URL as getListUrl, with the non-blank keywords value sent as
     * province_id.
     */
    public static String getListUrlKeywordsProvince(Context mContext, String applayoutID, String options, String brand, String keywords) {
        sApiPath = "/applayout/list/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        sUrl += String.format("&applayout_id=%s", applayoutID);

        if (options != null && options.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(options, "UTF-8");
                sUrl += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (brand != null) {
            sUrl += String.format("&brand_id=%s", brand);
        }
        // The province_id value is appended as passed, so it should be a plain id without spaces
        // or '&'.
        if (!TextUtils.isEmpty(keywords)) {
            if (keywords.trim().length() > 0) {
                try {
                    String _keywords = URLEncoder.encode(keywords, "UTF-8");
                    sUrl += String.format("&province_id=%s", keywords);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        return sUrl;
    }

    /**
     * Builds the same list URL as getListUrl, with the non-blank keywords value sent as amphur_id.
     */
    public static String getListUrlKeywordsAmphur(Context mContext, String applayoutID, String options, String brand, String keywords) {
        sApiPath = "/applayout/list/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        sUrl += String.format("&applayout_id=%s", applayoutID);

        if (options != null && options.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(options, "UTF-8");
                sUrl += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (brand != null) {
            sUrl += String.format("&brand_id=%s", brand);
        }
        // As with province_id, the amphur_id value is appended as passed, so the caller supplies a
        // query-safe id.
        if (!TextUtils.isEmpty(keywords)) {
            if (keywords.trim().length() > 0) {
                try {
                    String _keywords = URLEncoder.encode(keywords, "UTF-8");
                    sUrl += String.format("&amphur_id=%s", keywords);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        return sUrl;
    }

    /**
     * Extends the keywords list URL with the session code and coordinates. Order of parameters is
     * key, applayout_id, options, brand_id, keywords, code, latitude, longitude.
     */
    public static String getListUrlKeywordsLocation(Context mContext, String applayoutID, String options, String brand, String keywords,String lat, String lng) {
        sApiPath = "/applayout/list/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        sUrl += String.format("&applayout_id=%s", applayoutID);

        if (options != null && options.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(options, "UTF-8");
                sUrl += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (brand != null) {
            sUrl += String.format("&brand_id=%s", brand);
        }
        if (!TextUtils.isEmpty(keywords)) {
            if (keywords.trim().length() > 0) {
                try {
                    sUrl += String.format("&keywords=%s", URLEncoder.encode(keywords, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        // The session code is added only while CMSManager reports a logged-in user, so anonymous
        // requests carry no code parameter.
        if (CMSManager.getInstance().isLogin(mContext)) {
            sUrl += "&code=" + CMSManager.getInstance().getSessionCode(mContext);
        }

        // Coordinates are sent only as a pair: if either lat or lng is null or empty, neither
        // appears. Both are appended as given, for example "&latitude=13.7&longitude=100.5".
        if (null != lat && null != lng) {
            if (!lat.isEmpty() && !lng.isEmpty()) {
                sUrl += "&latitude=" + lat + "&longitude=" + lng;
            }
        }


        return sUrl;
    }

    /**
     * List URL with an optional category filter, then keywords, options and brand. Parameter order
     * differs from getListUrl: categories and keywords come before options.
     */
    public static String getAllListUrl(Context mContext, String applayoutID, String options, String brand, ArrayList<String> categories, String keywords) {
        sApiPath = "/applayout/list/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        sUrl += String.format("&applayout_id=%s", applayoutID);

        // Categories are joined with commas and no trailing comma: ["3","7","9"] gives "3,7,9". A
        // null list sends no categories parameter, but an empty list still sends "&categories="
        // with an empty value.
        CategoryID = "";
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                CategoryID += categories.get(i);
                // The comma is added only between items; for the last index i == size - 1, so the
                // loop ends without one.
                if (i < categories.size() - 1) {
                    CategoryID += ",";
                }
            }
            sUrl += String.format("&categories=%s", CategoryID);
        }

        if (!TextUtils.isEmpty(keywords)) {
            if (keywords.trim().length() > 0) {
                try {
                    sUrl += String.format("&keywords=%s", URLEncoder.encode(keywords, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        if (options != null && options.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(options, "UTF-8");
                sUrl += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (brand != null) {
            sUrl += String.format("&brand_id=%s", brand);
        }

        return sUrl;
    }

    /**
     * Same as the six-argument getAllListUrl plus a sortby parameter and, when logged in, the
     * session code.
     */
    public static String getAllListUrl(Context mContext, String applayoutID, String options, String brand, ArrayList<String> categories, String keywords, String sortBy) {
        sApiPath = "/applayout/list/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        sUrl += String.format("&applayout_id=%s", applayoutID);

        CategoryID = "";
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                CategoryID += categories.get(i);
                // For a single category nothing is appended, which gives the same result as the
                // else branch: with size 1 the only index is 0 and 0 < 0 is false.
                if (categories.size() == 1) {

                } else if (i < categories.size() - 1) {
                    CategoryID += ",";
                }
            }
            sUrl += String.format("&categories=%s", CategoryID);
        }

        if (!TextUtils.isEmpty(keywords)) {
            if (keywords.trim().length() > 0) {
                try {
                    sUrl += String.format("&keywords=%s", URLEncoder.encode(keywords, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        if (options != null && options.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(options, "UTF-8");
                sUrl += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (brand != null) {
            sUrl += String.format("&brand_id=%s", brand);
        }

        // sortby is always appended and not encoded; a null sortBy is formatted by String.format
        // as the text "null", giving "&sortby=null".
        sUrl += String.format("&sortby=%s", sortBy);
        if (CMSManager.getInstance().isLogin(mContext)) {
            sUrl += "&code=" + CMSManager.getInstance().getSessionCode(mContext);
        }
        return sUrl;
    }

    /**
     * Fullest list builder: categories, product brands, vehicle filters, keywords, options, brand,
     * sort and optional paging. Each filter is independent, so any subset of them may appear.
     */
    public static String getProductListUrl(Context mContext, String applayoutID, String options, String brand, ArrayList<String> categories, String keywords, String sortBy, ArrayList<String> product, String fitAuto, String fitAutoText, int page, boolean pagination) {
        sApiPath = "/applayout/list/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        sUrl += String.format("&applayout_id=%s", applayoutID);

        // Reset before joining, so a category list from an earlier call cannot be prefixed onto
        // this one.
        CategoryID = "";
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                CategoryID += categories.get(i);
                if (categories.size() == 1) {

                } else if (i < categories.size() - 1) {
                    CategoryID += ",";
                }
            }
            sUrl += String.format("&categories=%s", CategoryID);
        }

        productBrand = "";
        // Product brands are joined the same way as categories, but an empty list is skipped here,
        // so no "&product_brand=" is sent for zero items.
        if (product != null && product.size() > 0) {
            for (int i = 0; i < product.size(); i++) {
                productBrand += product.get(i);
                if (product.size() == 1) {

                } else if (i < product.size() - 1) {
                    productBrand += ",";
                }
            }
            sUrl += String.format("&product_brand=%s", productBrand);
        }

        // fitAuto and fitAutoText are appended only when non-empty and are not encoded, so they
        // should contain no spaces or reserved characters.
        if (!TextUtils.isEmpty(fitAuto)) {
            sUrl += String.format("&car_master_data_id=%s", fitAuto);
        }

        if (!TextUtils.isEmpty(fitAutoText)) {
            sUrl += String.format("&product_filter=%s", fitAutoText);
        }

        if (!TextUtils.isEmpty(keywords)) {
            if (keywords.trim().length() > 0) {
                try {
                    sUrl += String.format("&keywords=%s", URLEncoder.encode(keywords, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        if (options != null && options.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(options, "UTF-8");
                sUrl += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (brand != null) {
            sUrl += String.format("&brand_id=%s", brand);
        }

        // As in the seven-argument getAllListUrl, sortby is always present, even when sortBy is
        // null or empty.
        sUrl += String.format("&sortby=%s", sortBy);

        // With pagination on, the page size is fixed at 20: page 3 adds
        // "&page=3&limit_per_page=20". With pagination off, neither parameter is sent and page is
        // ignored.
        if (pagination) {
            int limit = 20;
            sUrl += String.format("&page=%s", page);
            sUrl += String.format("&limit_per_page=%s", limit);
        }

        return sUrl;
    }

    /**
     * Category endpoint URL: prefix + "/category/?key=<key>&applayout_id=<id>".
     */
    public static String getCategoryListurl(Context mContext, String applayoutID) {
        sApiPath = "/category/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        return sUrl + String.format("&applayout_id=%s", applayoutID);
    }

    /**
     * Brand list URL for one item; itemListId goes into the item parameter unencoded.
     */
    public static String getBrandListurl(Context mContext, String itemListId) {
        sApiPath = "/product/brand/list/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        return sUrl + String.format("&item=%s", itemListId);
    }

    /**
     * Returns only prefix + path with no query string; the caller adds the key and any other
     * parameters itself, for example as a request body.
     */
    public static String getCategoryCourseListurl(Context mContext) {
        sApiPath = "/merchant/category/list/";
        sUrl = CMSManager.getInstance().getPrefixUrl(mContext) + sApiPath;
        return sUrl;
    }

    public static String getCourseListurl(Context mContext) {
        sApiPath = "/merchant/course/list/";
        sUrl = CMSManager.getInstance().getPrefixUrl(mContext) + sApiPath;
        return sUrl;
    }

    /**
     * Like the course builders, this returns a bare endpoint URL with no key appended.
     */
    public static String getMemberCardurl(Context mContext) {
        sApiPath = "/membercard/detail/";
        sUrl = CMSManager.getInstance().getPrefixUrl(mContext) + sApiPath;
        return sUrl;
    }  public static String getMemberCardHistoryurl(Context mContext) {
        sApiPath = "/membercard/point/history/";
        sUrl = CMSManager.getInstance().getPrefixUrl(mContext) + sApiPath;
        return sUrl;
    }

    public static String getCourseDetailurl(Context mContext) {
        sApiPath = "/merchant/course/detail/";
        sUrl = CMSManager.getInstance().getPrefixUrl(mContext) + sApiPath;
        return sUrl;
    }

    public static String getMyCourseurl(Context mContext) {
        sApiPath = "/merchant/my-course/list/";
        sUrl = CMSManager.getInstance().getPrefixUrl(mContext) + sApiPath;
        return sUrl;
    }

    public static String getMyCourseurlDetail(Context mContext) {
        sApiPath = "/merchant/my-course/detail/";
        sUrl = CMSManager.getInstance().getPrefixUrl(mContext) + sApiPath;
        return sUrl;
    }

    /**
     * Home widget URL carrying the key, the layout id and, only when logged in, the session code.
     * appLayout is concatenated as is, so null becomes "null".
     */
    public static String getHomeWidgetsDetailLogin(Context mContext,String appLayout) {
        sUrl = CMSManager.getInstance().getPrefixUrl(mContext)+"/widget/home/"+"?key="+ CMSManager.getInstance().getKeyAPI(mContext)+"&applayout_id="+appLayout;
        if (CMSManager.getInstance().isLogin(mContext)) {
            sUrl += "&code=" + CMSManager.getInstance().getSessionCode(mContext);
        }
        return sUrl;
    }
    /**
     * Builds the same URL as getHomeWidgetsDetailLogin; the session code is still added only when
     * CMSManager reports a login.
     */
    public static String getHomeWidgetsDetail(Context mContext,String appLayout) {
        sUrl = CMSManager.getInstance().getPrefixUrl(mContext)+"/widget/home/"+"?key="+ CMSManager.getInstance().getKeyAPI(mContext)+"&applayout_id="+appLayout;
        if (CMSManager.getInstance().isLogin(mContext)) {
            sUrl += "&code=" + CMSManager.getInstance().getSessionCode(mContext);
        }

        return sUrl;
    }
    /**
     * Appointment detail looked up by item id: the appLayout argument becomes the items parameter.
     */
    public static String getMyTicketDetail(Context mContext,String appLayout) {
        sUrl = CMSManager.getInstance().getPrefixUrl(mContext)+"/appointment/detail/"+"?key="+ CMSManager.getInstance().getKeyAPI(mContext)+"&items="+appLayout;
        return sUrl;
    }

    /**
     * Appointment detail looked up by booking code instead of item id; the code is appended
     * unencoded.
     */
    public static String getMyTicketDetailByCode(Context mContext,String appLayout) {
        sUrl = CMSManager.getInstance().getPrefixUrl(mContext)+"/appointment/detail/"+"?key="+ CMSManager.getInstance().getKeyAPI(mContext)+"&booking_code="+appLayout;
        return sUrl;
    }

    /**
     * Bare endpoint URL with no key; any identifiers must be supplied by the caller outside this
     * URL.
     */
    public static String getMyTicketHistoryDetail(Context mContext) {
        sUrl = CMSManager.getInstance().getPrefixUrl(mContext)+"/get-service-history-detail/";
        return sUrl;
    }

    /**
     * List URL with keywords, categories and options. Unlike getAllListUrl, categories is
     * required: a null list throws NullPointerException at size().
     */
    public static String getListWithCategoryAndSearch(Context mContext, String applayoutID, String options, ArrayList<String> categories, String keywords) {
        sApiPath = "/applayout/list/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        sUrl += String.format("&applayout_id=%s", applayoutID);

        CategoryID = "";
        // Joined with commas as in the other builders; an empty list leaves CategoryID as "", so
        // "&categories=" is still sent below.
        for (int i = 0; i < categories.size(); i++) {
            CategoryID += categories.get(i);
            if (i < categories.size() - 1) {
                CategoryID += ",";
            }
        }

        if (!TextUtils.isEmpty(keywords)) {
            if (keywords.trim().length() > 0) {
                try {
                    String _keywords = URLEncoder.encode(keywords, "UTF-8");
                    sUrl += String.format("&keywords=%s", _keywords);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        // Categories are appended after keywords here, so the parameter order is key,
        // applayout_id, keywords, categories, options.
        sUrl += String.format("&categories=%s", CategoryID);

        // Unlike the other builders, a blank options string is still encoded. Null options send
        // no options parameter.
        if (options != null) {
            try {
                optionEncode = URLEncoder.encode(options, "UTF-8");
                sUrl += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return sUrl;
    }

    /**
     * Reward list URL: the getAllListUrl parameters followed by the session code when logged in.
     */
    public static String getRewardListUrl(Context mContext, String applayoutID, String options, String brand, ArrayList<String> categories, String keywords) {
        sApiPath = "/applayout/list/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        sUrl += String.format("&applayout_id=%s", applayoutID);

        CategoryID = "";
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                CategoryID += categories.get(i);
                if (i < categories.size() - 1) {
                    CategoryID += ",";
                }
            }
            sUrl += String.format("&categories=%s", CategoryID);
        }

        if (!TextUtils.isEmpty(keywords)) {
            if (keywords.trim().length() > 0) {
                try {
                    String _keywords = URLEncoder.encode(keywords, "UTF-8");
                    sUrl += String.format("&keywords=%s", _keywords);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        if (options != null && options.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(options, "UTF-8");
                sUrl += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (brand != null) {
            sUrl += String.format("&brand_id=%s", brand);
        }
        // The session code is appended only for a logged-in user, after every filter parameter.
        if (CMSManager.getInstance().isLogin(mContext)) {
            sUrl += String.format("&code=%s", CMSManager.getInstance().getSessionCode(mContext));
        }
        return sUrl;
    }

    /**
     * Notification list URL built from key, layout id and optional encoded options; blank options
     * send nothing.
     */
    public static String getNotificationListUrl(Context mContext, String applayoutID, String options) {
        sApiPath = "/notification/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        sUrl += String.format("&applayout_id=%s", applayoutID);

        if (options != null && options.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(options, "UTF-8");
                sUrl += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return sUrl;
    }

    /**
     * Nearby list URL. Unlike getListUrlKeywordsLocation, coordinates are always written, directly
     * after the key, so a null lat or lng appears as "null".
     */
    public static String getNearbyListUrl(Context mContext, String applayoutID, String lat, String lng, String options) {
        sApiPath = "/nearby/";

        // String.format fills the five %s slots in order: prefix, path, key, latitude, longitude.
        sUrl = String.format("%s%s?key=%s&latitude=%s&longitude=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext), lat, lng);
        sUrl += String.format("&applayout_id=%s", applayoutID);

        if (options != null && options.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(options, "UTF-8");
                sUrl += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sUrl;
    }

    /**
     * Builds only the key and, when logged in, the session code; no layout or options parameter is
     * added.
     */
    public static String getNearbyListUrlFitAuto(Context mContext, String applayoutID, String options) {
        sApiPath = "/recent-and-nearby/v2/";

        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        if (CMSManager.getInstance().isLogin(mContext)) {
            sUrl += String.format("&code=%s", CMSManager.getInstance().getSessionCode(mContext));
        }
        return sUrl;
    }

    /**
     * Status list URL with key, layout id and, for a logged-in user, the session code.
     */
    public static String getStatusList(Context mContext, String applayoutID) {
        sApiPath = "/status/list/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        sUrl += String.format("&applayout_id=%s", applayoutID);
        if (CMSManager.getInstance().isLogin(mContext)) {
            sUrl += String.format("&code=%s", CMSManager.getInstance().getSessionCode(mContext));
        }
        return sUrl;
    }

    /**
     * Date and time slot URL. locationId, hours and maxPreDay are always written unencoded, so
     * null values show up as "null".
     */
    public static String getDateTime(Context mContext, String locationId, String hours, String maxPreDay, String appointment_id) {

        sApiPath = "/appointment/datetime/";
        sUrl = String.format("%s%s?key=%s&location_id=%s&hours=%s&max_pre_day=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext), locationId, hours, maxPreDay);
        // appointment_id is optional and is appended only when non-empty.
        if (!TextUtils.isEmpty(appointment_id)) {
            sUrl += "&appointment_id=" + appointment_id;
        }
        return sUrl;
    }

    /**
     * The builders from here down mostly return a bare prefix + path, leaving keys, codes and
     * payload to the caller.
     */
    public static String getMasterData(Context mContext) {
        sApiPath = "/merchant/api/get/car/master-data/";
        sUrl = String.format("%s%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath);
        return sUrl;
    }

    public static String getLocationDropdown(Context mContext) {
        sApiPath = "/get_location_dropdown/v2/";
        sUrl = String.format("%s%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath);
        return sUrl;
    }

    public static String addCarProfile(Context mContext) {
        sApiPath = "/add_car_profile/";
        sUrl = String.format("%s%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath);
        return sUrl;
    }

    public static String updateCarProfile(Context mContext) {
        sApiPath = "/edit_car_profile/";
        sUrl = String.format("%s%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath);
        return sUrl;
    }

    public static String getCarListProfile(Context mContext) {
        sApiPath = "/get_car_list_profile/";
        sUrl = String.format("%s%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath);
        return sUrl;
    }

    public static String getCarDetailProfile(Context mContext) {
        sApiPath = "/get_car_profile_detail/";
        sUrl = String.format("%s%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath);
        return sUrl;
    }

    public static String getAppointmentSetupTemp(Context mContext) {
        sApiPath = "/appointment/setup-temp/";
        sUrl = String.format("%s%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath);
        return sUrl;
    }

    /**
     * Booking list with the session code written unconditionally, without the isLogin check used
     * elsewhere. isExpired is sent under the register_number parameter.
     */
    public static String getManageBookingList(Context mContext, String appointmentStatus, String isExpired) {
        sApiPath = "/appointment/list/";
        sUrl = String.format("%s%s?key=%s&code=%s&status=%s&register_number=%s",
                CMSManager.getInstance().getPrefixUrl(mContext),
                sApiPath,
                CMSManager.getInstance().getKeyAPI(mContext),
                CMSManager.getInstance().getSessionCode(mContext),
                appointmentStatus,
                isExpired);
        return sUrl;
    }

    public static String getHistoryList(Context mContext) {
        sApiPath = "/get-service-history-list/";
        sUrl = String.format("%s%s",
                CMSManager.getInstance().getPrefixUrl(mContext),
                sApiPath);
        return sUrl;
    }

    public static String getMaintenanceList(Context mContext) {
        sApiPath = "/maintenance-list/";
        sUrl = String.format("%s%s",
                CMSManager.getInstance().getPrefixUrl(mContext),
                sApiPath);
        return sUrl;
    }

    /**
     * Overload for ready-made query text: param is placed after "&" verbatim, so the caller passes
     * something like "status=1&page=2" that is already encoded.
     */
    public static String getManageBookingList(Context mContext, String param) {
        sApiPath = "/appointment/list/";
        sUrl = String.format("%s%s?key=%s&%s",
                CMSManager.getInstance().getPrefixUrl(mContext),
                sApiPath,
                CMSManager.getInstance().getKeyAPI(mContext),
                param);
        return sUrl;
    }

    public static String setFavoriteCar(Context mContext) {
        sApiPath = "/update_car_profile_favorite/";
        sUrl = String.format("%s%s",
                CMSManager.getInstance().getPrefixUrl(mContext),
                sApiPath);
        return sUrl;
    }

    public static String setDeleteCar(Context mContext) {
        sApiPath = "/delete_car_profile/";
        sUrl = String.format("%s%s",
                CMSManager.getInstance().getPrefixUrl(mContext),
                sApiPath);
        return sUrl;
    }

    public static String getUrlEditProfile(Context mContext) {
        sApiPath = "/profile/update/";
        sUrl = String.format("%s%s",
                CMSManager.getInstance().getPrefixUrl(mContext),
                sApiPath);
        return sUrl;
    }

    public static String getAppointmentConfirm(Context mContext) {
        sApiPath = "/appointment/confirm/";
        sUrl = String.format("%s%s",
                CMSManager.getInstance().getPrefixUrl(mContext),
                sApiPath);
        return sUrl;
    }

    public static String getSuggestion(Context mContext) {
        sApiPath = "/location/suggestion/v2/";
        sUrl = String.format("%s%s",
                CMSManager.getInstance().getPrefixUrl(mContext),
                sApiPath);
        return sUrl;
    }

    public static String getCancelReservation(Context mContext) {
        sApiPath = "/appointment/change-status/";
        sUrl = String.format("%s%s",
                CMSManager.getInstance().getPrefixUrl(mContext),
                sApiPath);
        return sUrl;
    }

    public static String getAwsUrl(Context mContext) {
        sApiPath = "/fitauto/get-aws/";
        sUrl = String.format("%s%s",
                CMSManager.getInstance().getPrefixUrl(mContext),
                sApiPath);
        return sUrl;
    }

    public static String getCarProfileDetail(Context mContext) {
        sApiPath = "/get_car_profile_detail/";
        sUrl = String.format("%s%s",
                CMSManager.getInstance().getPrefixUrl(mContext),
                sApiPath);
        return sUrl;
    }

    public static String getLoginBluecard(Context mContext) {
        sApiPath = "/login/bluecard-authentication/get-profile-login/";
        sUrl = String.format("%s%s",
                CMSManager.getInstance().getPrefixUrl(mContext),
                sApiPath);
        return sUrl;
    }

    public static String getLoginRegisterBluecard(Context mContext) {
        sApiPath = "/login/bluecard-authentication/register-login/";
        sUrl = String.format("%s%s",
                CMSManager.getInstance().getPrefixUrl(mContext),
                sApiPath);
        return sUrl;
    }

    /**
     * The only bare-path builder here with a fixed query string: force_update=true is always
     * appended and no key is added.
     */
    public static String getProfileBlueCard(Context mContext) {
        sApiPath = "/profile/get-bluecard-data/";
        sUrl = String.format("%s%s?force_update=true",
                CMSManager.getInstance().getPrefixUrl(mContext),
                sApiPath);
        return sUrl;
    }

    public static String getPointsBlueCard(Context mContext) {
        sApiPath = "/profile/get/point/";
        sUrl = String.format("%s%s",
                CMSManager.getInstance().getPrefixUrl(mContext),
                sApiPath);
        return sUrl;
    }

    /**
     * Filter list URL for one item with is_tyre=true always added; getTyreListurl below builds the
     * same URL without that flag.
     */
    public static String getTyreSizeListurl(Context mContext, String itemTyre) {
        sApiPath = "/product/filter/list/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        return sUrl + String.format("&item=%s&is_tyre=true",itemTyre);
    }
    /**
     * Same filter endpoint as getTyreSizeListurl, but only the item parameter is appended.
     */
    public static String getTyreListurl(Context mContext, String itemTyre) {
        sApiPath = "/product/filter/list/";
        sUrl = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(mContext), sApiPath, CMSManager.getInstance().getKeyAPI(mContext));
        return sUrl + String.format("&item=%s",itemTyre);
    }
}
