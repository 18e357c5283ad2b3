/*
 * Gson fills one inbox row: its id, target, message, image, push time and opened flag at the top
 * level, and the nested Args with the fields of whatever the row points at. Which Args fields
 * carry data depends on the target string; the others keep their empty-string defaults. opened is
 * the only field with a setter, so it is the one part of a row that can change after parsing.
 */
package com.torbeza.model.notification;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

/**
 * One row of the notification inbox. The target ("detail", "feature", "appointment",
 * "maintenance") says how args is read.
 */
public class NotiListModel {
    /**
     * String fields default to "", so their getters return "" rather than null for keys the reply
     * leaves out.
     */
    @SerializedName("id")
    private String id = "";
    @SerializedName("target")
    private String target = "";
    @SerializedName("message")
    private String message = "";
    @SerializedName("image")
    private String image = "";
    @SerializedName("timestamp_push")
    private String timestamp_push = "";
    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @SerializedName("opened")
    private boolean opened;
    /**
     * No default; null when the reply has no args object, so a caller of getArgs must check for
     * null.
     */
    @SerializedName("args")
    private Args args;

    public String getId() {
        return id;
    }

    public String getTarget() {
        return target;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public String getTimestamp_push() {
        return timestamp_push;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Sets the field only; nothing else is updated or sent.
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public Args getArgs() {
        return args;
    }

    /**
     * The item the notification points at: content items (type, applayout, dates), appointments
     * (status, code, service, date_time, register_number) and maintenance (visit and estimate dates).
     */
    public static class Args {
        /**
         * Every string key defaults to "", so an Args filled for one target still answers the
         * getters meant for the other targets, with empty strings.
         */
        @SerializedName("item")
        private String item = "";
        @SerializedName("type")
        private String type = "";
        @SerializedName("applayout_id")
        private String applayout_id = "";
        @SerializedName("applayout")
        private String applayout = "";
        @SerializedName("name")
        private String name = "";
        @SerializedName("start")
        private String start = "";
        @SerializedName("end")
        private String end = "";
        /**
         * An int, so a missing status reads as 0 and cannot be told apart from a sent 0.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("code")
        private String code = "";
        @SerializedName("service_full_name")
        private String service_full_name = "";
        @SerializedName("service_name")
        private String service_name = "";
        @SerializedName("date_time")
        private String date_time = "";
        @SerializedName("register_number")
        private String register_number = "";
        @SerializedName("last_visit_date")
        private String last_visit_date = "";
        @SerializedName("next_service_estimate_date")
        private String next_service_estimate_date = "";
        /**
         * An object field with no default, so it is null when missing, unlike the string fields
         * beside it.
         */
        @SerializedName("icon_blue")
        private ImageUrlModel icon_blue;

        public String getItem() {
            return item;
        }

        public String getType() {
            return type;
        }

        public String getApplayout_id() {
            return applayout_id;
        }

        public String getApplayout() {
            return applayout;
        }

        public String getName() {
            return name;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public int getStatus() {
            return status;
        }

        public String getCode() {
            return code;
        }

        public String getService_full_name() {
            return service_full_name;
        }

        public String getService_name() {
            return service_name;
        }

        public String getDate_time() {
            return date_time;
        }

        public String getRegister_number() {
            return register_number;
        }

        public String getLast_visit_date() {
            return last_visit_date;
        }

        public String getNext_service_estimate_date() {
            return next_service_estimate_date;
        }

        public ImageUrlModel getIcon_blue() {
            return icon_blue;
        }
    }
}
