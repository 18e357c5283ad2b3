/*
 * Holds the maintenance_list array as HomeWidgetsListModel items. The field has no initializer, so
 * it stays null when the key is missing.
 */
package com.torbeza.model.Maintenance;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.homeWidgets.HomeWidgetsListModel;

import java.util.List;

public class MaintenanceResultsModel {
    @SerializedName("maintenance_list")
    public List<HomeWidgetsListModel> maintenance_list;

    public List<HomeWidgetsListModel> getMaintenance_list() {
        return maintenance_list;
    }
}
