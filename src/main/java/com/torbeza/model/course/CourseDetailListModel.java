/*
 * Wraps the single course_detail object found under a course detail response's results key. It is
 * null when that key is absent.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;

public class CourseDetailListModel {
    @SerializedName(value = "course_detail")
    public CourseDetailResultModel course_detail;

    public CourseDetailResultModel getCourse_detail() {
        return course_detail;
    }
}
