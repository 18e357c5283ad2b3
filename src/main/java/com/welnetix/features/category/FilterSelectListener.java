/*
 * Callback that receives a list of filter models and an int filter tag.
 */
package com.welnetix.features.category;

import com.torbeza.model.FilterModel.FilterModel;

import java.util.ArrayList;

public interface FilterSelectListener {
    void onFilterSelected(ArrayList<FilterModel> filters, int filterTag);
}
