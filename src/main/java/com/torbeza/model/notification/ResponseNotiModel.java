/*
 * Gson model of the inbox reply: error fields, then a Results object whose list holds one
 * NotiListModel per row.
 */
package com.torbeza.model.notification;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of /notification/: the inbox lists under results.notification_list.
 */
public class ResponseNotiModel {
    @SerializedName("error_code")
    private String error_code = "";

    @SerializedName("error_msg")
    private String error_msg = "";

    /**
     * No default; null when the reply has no results key.
     */
    @SerializedName("results")
    private Results results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public Results getResults() {
        return results;
    }

    public static class Results {
        @SerializedName("notification_list")
        private ArrayList<NotiListModel> notification_list = new ArrayList<>();

        public ArrayList<NotiListModel> getNotification_list() {
            return notification_list;
        }
    }
}
