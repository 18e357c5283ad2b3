/*
 * Holds the courses listed under course_list. The empty initial list is kept until Gson replaces
 * it with the parsed array.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class CourseListModel {
    @SerializedName(value = "course_list")
    public List<CourseResultModel> course_list = new Stack<>();

    public List<CourseResultModel> getCourse_list() {
        return course_list;
    }
}
