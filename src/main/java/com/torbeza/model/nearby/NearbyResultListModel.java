/*
 * Holds the nearby, location and recent place lists of a response and computes each place's
 * distance from a caller's position. Coordinates on both sides are parsed as doubles, so
 * non-numeric text throws NumberFormatException. getLocationlistMin replaces location_list with
 * just the nearest place, so later calls see one entry.
 */
package com.torbeza.model.nearby;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class NearbyResultListModel {

    @SerializedName("nearby_list")
    public List<NearbyListModel> nearby_list = new Stack<>();

    @SerializedName("location_list")
    public List<NearbyListModel> location_list = new Stack<>();

    @SerializedName("recent_list")
    public List<NearbyListModel> recent_list = new Stack<>();

    public List<NearbyListModel> getNearbylist() {
        return nearby_list;
    }

    public List<NearbyListModel> getLocationlist() {
        return location_list;
    }

    /**
     * Starts from the first place, whose distance is written in the first loop pass before any
     * comparison reads it. It switches to a later place only when that place is strictly closer;
     * e.g. distances of 3.2, 1.5 and 1.5 km select the second place.
     */
    public List<NearbyListModel> getLocationlistMin(String lat, String lng) {
        if(getLocationlist().size() > 0){
            NearbyListModel nearbyListModel= getLocationlist().get(0);
            for (NearbyListModel nbl : getLocationlist()) {
                float[] distance = new float[1];
                Location.distanceBetween(Double.parseDouble(lat), Double.parseDouble(lng), Double.parseDouble(nbl.lat), Double.parseDouble(nbl.lng), distance );
                // distanceBetween yields metres; dividing by 1000 stores kilometres, e.g. 2500
                // becomes "2.5".
                nbl.distance = String.valueOf(distance[0]/1000);
                if ((distance[0]/1000) < Float.parseFloat(nearbyListModel.distance) && !nearbyListModel.id.equals(nbl.id)) {
                    nearbyListModel = nbl;
                }
            }
            List<NearbyListModel> models = new ArrayList<>();
            models.add(nearbyListModel);
            location_list = models;
        }
        return location_list;
    }

    public List<NearbyListModel> getRecent_list() {
        return recent_list;
    }

    public List<NearbyListModel> getRecentListSetLatLng(String lat, String lng) {
        for (NearbyListModel nbl : getRecent_list()) {
            float[] distance = new float[1];
            // An empty lat skips the computation and leaves each distance as received.
            if(!lat.isEmpty()) {
                Location.distanceBetween(Double.parseDouble(lat), Double.parseDouble(lng), Double.parseDouble(nbl.lat), Double.parseDouble(nbl.lng), distance);
                nbl.distance = String.valueOf(distance[0] / 1000);
            }
        }
        return recent_list;
    }

}
