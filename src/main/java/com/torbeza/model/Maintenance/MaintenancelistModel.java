/*
 * Maps the vehicle_maintenance_list array onto HomeWidgetsListModel items. The default is an empty
 * Stack, so a response without that key still yields an empty list rather than null.
 */
package com.torbeza.model.Maintenance;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.homeWidgets.HomeWidgetsListModel;

import java.util.List;
import java.util.Stack;

public class MaintenancelistModel {

    @SerializedName("vehicle_maintenance_list")
    public List<HomeWidgetsListModel> vehicle_maintenance_list = new Stack<>();

    public List<HomeWidgetsListModel> getVehicle_maintenance_list() {
        return vehicle_maintenance_list;
    }
}
