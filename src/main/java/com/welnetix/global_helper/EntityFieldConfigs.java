/*
 * Holds JSON strings, each an object whose "entities" array lists the field names to ask for one
 * kind of content. The fields are public, static and not final, so an assignment anywhere changes
 * what every later reader gets.
 */
package com.welnetix.global_helper;

public class EntityFieldConfigs {
    // Field configs
    public static String brandFields = "{\"entities\":[\"name\",\"desc\",\"image_list\",\"brand_name\",\"applayout_id\",\"thumb\"]}";
    public static String articleFields = "{\"entities\":[\"name\",\"desc\",\"image_list\",\"applayout_id\",\"type_display\",\"thumb\",\"id\"]}";
    public static String htmlFields = "{\"entities\":[\"name\",\"desc\",\"image_list\",\"applayout_id\",\"thumb\",\"raw_html\"]}";
    public static String eventFields = "{\"entities\":[\"name\",\"desc\",\"show_in_product\",\"image_list\",\"applayout_id\",\"thumb\",\"end\",\"start\",\"post_on\"]}";
    public static String locationFields = "{\"entities\":[\"name\",\"lat\",\"lng\",\"applayout_id\",\"tel\",\"thumb\",\"distance\"]}";
    /**
     * Same as brandFields without "desc"; the brandDetailFields entry that follows repeats
     * brandFields exactly.
     */
    public static String brandSummaryFields = "{\"entities\":[\"name\",\"image_list\",\"brand_name\",\"applayout_id\",\"thumb\"]}";
    public static String brandDetailFields = "{\"entities\":[\"name\",\"desc\",\"image_list\",\"brand_name\",\"applayout_id\",\"thumb\"]}";
    public static String serviceFields = "{\"entities\":[\"service\",\"name\",\"location\",\"time_start\",\"time_end\",\"status\",\"thumb\"]}";
}
