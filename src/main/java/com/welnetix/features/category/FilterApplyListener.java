/*
 * Callback that receives a list of filter models and an int position.
 */
package com.welnetix.features.category;

import com.torbeza.model.FilterModel.FilterModel;

import java.util.ArrayList;

public interface FilterApplyListener {
    void onFilterApplied(ArrayList<FilterModel> filters, int position);
}
