/*
 * Holds the course list; it starts empty, so a missing course_list key leaves a non-null list.
 */
package com.torbeza.model.mycourse;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class MyCourseListModel {

    @SerializedName("course_list")
    public List<MyCourseResultModel> course_list = new Stack<>();

    public List<MyCourseResultModel> getCourse_list() {
        return course_list;
    }
}
