/*
 * Describes one card from the Card list: status, sort, type, number and image as strings, plus a
 * DisplayFlag boolean.
 */
package com.torbeza.model.blue_card;

import com.google.gson.annotations.SerializedName;

public class CardModel {

    /**
     * Gson compares SerializedName values case-sensitively, so these capitalised keys must match
     * the JSON exactly.
     */
    @SerializedName("CardStatus")
    private String CardStatus = "";

    @SerializedName("CardSort")
    private String CardSort = "";

    @SerializedName("CardType")
    private String CardType = "";

    @SerializedName("CardNumber")
    private String CardNumber = "";

    @SerializedName("CardImage")
    private String CardImage = "";

    /**
     * This defaults to false, so a card whose JSON lacks DisplayFlag reads as not flagged.
     */
    @SerializedName("DisplayFlag")
    private boolean DisplayFlag = false;

    public String getCardStatus() {
        return CardStatus;
    }

    public String getCardSort() {
        return CardSort;
    }

    public String getCardType() {
        return CardType;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public String getCardImage() {
        return CardImage;
    }

    public boolean isDisplayFlag() {
        return DisplayFlag;
    }
}
