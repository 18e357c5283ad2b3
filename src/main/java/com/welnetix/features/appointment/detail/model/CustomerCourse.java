/*
 * Holds one customer course read by Gson, with its id, page id and isMyCourse flag exposed only
 * through getters.
 */
package com.welnetix.features.appointment.detail.model;

import com.google.gson.annotations.SerializedName;

public class CustomerCourse {

    @SerializedName("customer_course_id")
    String customerCourseId;

    /**
     * The JSON key is camelCase, unlike the snake_case keys beside it.
     */
    @SerializedName("isMyCourse")
    boolean myCourse;

    @SerializedName("page_id")
    String pageId;


    public String getCustomerCourseId() {
        return customerCourseId;
    }

    public boolean isMyCourse() {
        return myCourse;
    }

    public String getPageId() {
        return pageId;
    }
}
