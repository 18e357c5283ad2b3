/*
 * Holds one push message for the event bus and for storage as JSON. The serialized fields carry
 * the push data, while jsonData and noti are transient, so Gson never writes or reads them. Unlike
 * the reply models, every field has a setter and none has a default, so any field left unset is
 * null.
 */
package com.torbeza.model.notification;

import com.google.gson.annotations.SerializedName;

/**
 * One push message, posted on the event bus and stored as JSON under gcm_event_detail. The JSON
 * keys are the ones SPNGcmListenerService writes from the push data ("id" is stored as "msg_id").
 */
public class NotificationMessageEvent {
    /**
     * Values of target for a content detail and for a feature message; compare them with equals,
     * not ==.
     */
    public static final String TARGET_DETAIL = "detail";
    public static final String TARGET_FEATURE = "feature";

    @SerializedName("target")
    private String target;
    /**
     * The JSON key is "message", while the Java field is msg.
     */
    @SerializedName("message")
    private String msg;
    @SerializedName("msg_id")
    private String msg_id;
    @SerializedName("item")
    private String item;
    @SerializedName("type")
    private String type;
    @SerializedName("applayout")
    private String applayout;
    /**
     * Kept as a string, not a boolean.
     */
    @SerializedName("is_course")
    private String is_course;

    /**
     * Gson skips transient fields, so after the event is stored and read back, jsonData is null
     * and noti is false.
     */
    private transient String jsonData;
    private transient boolean noti;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getApplayout() {
        return applayout;
    }

    public void setApplayout(String applayout) {
        this.applayout = applayout;
    }

    public String getIs_course() {
        return is_course;
    }

    public void setIs_course(String is_course) {
        this.is_course = is_course;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public boolean isNoti() {
        return noti;
    }

    public void setNoti(boolean noti) {
        this.noti = noti;
    }
}
