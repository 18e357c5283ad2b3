/*
 * Holds the course categories found under a response's category_list key. The list starts empty,
 * so an absent key still yields an empty list rather than null.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class CourseCategoryListModel {
    @SerializedName(value = "category_list")
    public List<CourseCategoryResultModel> course_category_list = new Stack<CourseCategoryResultModel>();

    public List<CourseCategoryResultModel> getCourse_category_list() {
        return course_category_list;
    }
}
