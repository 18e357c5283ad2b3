/*
 * Holds PointsRequired from a reward's lms_data as a boxed Double, which is null when the key is
 * absent.
 */
package com.torbeza.model.reward;

import com.google.gson.annotations.SerializedName;

public class LmsModel {

    @SerializedName(value = "PointsRequired")
    public Double PointsRequired;

    public LmsModel() {
    }

    public Double getPointsRequired() {
        return PointsRequired;
    }

}
