/*
 * A single card entry whose card number string stays empty until Gson fills the "CardNumber" key.
 */
package com.torbeza.model.login;

import com.google.gson.annotations.SerializedName;

public class CardModel {
    @SerializedName("CardNumber")
    public String CardNumber ="";

    public String getCardNumber(){
        return this.CardNumber ;
    }
}
