/*
 * Card results: an available points string, a point string and a Card list of CardModel entries.
 */
package com.torbeza.model.blue_card;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class BlueCardResultsModel {

    /**
     * These JSON keys must match exactly as written, capitals included, such as Availablepoints
     * and Card.
     */
    @SerializedName("Availablepoints")
    private String Availablepoints = "";

    @SerializedName("point")
    private String point = "";

    @SerializedName("Card")
    public List<CardModel> Card = new Stack<>();

    public String getAvailablepoints() {
        return Availablepoints;
    }

    public List<CardModel> getCard() {
        return Card;
    }

    public String getPoint() {
        return point;
    }

}
