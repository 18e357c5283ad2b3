/*
 * Gson target for a coupon's redeem state. It holds boolean flags for cooldown, countdown, text
 * and use, and strings for last use, mail sending, type, countdown, cooldown, text and
 * confirmation HTML. The boolean getters take the field names directly, such as is_cooldown(),
 * rather than bean-style names.
 */
package com.torbeza.model.coupon;

import com.google.gson.annotations.SerializedName;

public class CouponStatusRedeemModel {

    @SerializedName("is_cooldown")
    public boolean is_cooldown = false;

    /**
     * Unlike most strings here, last_used and countdown have no default, so they are null when
     * absent.
     */
    @SerializedName("last_used")
    public String last_used;

    /**
     * Primitive with no initializer, so it is false when absent, just like the flags that are set
     * to false explicitly.
     */
    @SerializedName("is_text")
    public boolean is_text;

    @SerializedName("is_sendmail")
    public String is_sendmail = "";

    @SerializedName("type")
    public String type = "";

    @SerializedName("countdown")
    public String countdown;

    @SerializedName("cooldown")
    public String cooldown = "";

    @SerializedName("text")
    public String text = "";

    @SerializedName("is_use")
    public boolean is_use = false;

    @SerializedName("type_display")
    public String type_display = "";

    @SerializedName("is_countdown")
    public boolean is_countdown = false;

    @SerializedName("confirm_html")
    public String confirm_html = "";

    public String getLast_used() {
        return last_used;
    }

    public boolean is_cooldown() {
        return is_cooldown;
    }

    public String getIs_sendmail() {
        return is_sendmail;
    }

    public String getType() {
        return type;
    }

    public boolean is_text() {
        return is_text;
    }

    public String getCountdown() {
        return countdown;
    }

    public String getCooldown() {
        return cooldown;
    }

    public String getText() {
        return text;
    }

    public boolean is_use() {
        return is_use;
    }

    public String getType_display() {
        return type_display;
    }

    public boolean is_countdown() {
        return is_countdown;
    }

    public String getConfirm_html() {
        return confirm_html;
    }
}
