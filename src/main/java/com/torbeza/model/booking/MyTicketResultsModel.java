/*
 * Gson target for one ticket's details: status, note, ids, store and date fields as strings,
 * nested service, car, booking and location objects, and a list of product names. Strings default
 * to empty while the nested objects default to null, so a missing key looks different for the two
 * groups. Every getter returns its field as stored; nothing is computed.
 */
package com.torbeza.model.booking;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class MyTicketResultsModel {

    @SerializedName("status")
    private String status = "";

    @SerializedName("service")
    private ServiceModel service;

    @SerializedName("car")
    private CarModel car;

    @SerializedName("note")
    private String note = "";

    /**
     * Primitive that defaults to true, so a missing key leaves cancelling allowed; Gson also
     * leaves a primitive unchanged when the JSON value is null.
     */
    @SerializedName("can_cancel")
    private boolean can_cancel = true;

    @SerializedName("id")
    private String id = "";

    @SerializedName("booking")
    private BookingMyTicketModel booking;

    @SerializedName("location")
    private LocationModel location;

    /**
     * Public and starts as an empty Stack; when the key is present Gson assigns a list it builds
     * itself, so the Stack only remains when the key is absent.
     */
    @SerializedName("product_name_list")
    public List<String> product_name_list = new Stack<>();

    @SerializedName("store_name")
    private String store_name = "";

    @SerializedName("service_date_time")
    private String service_date_time = "";

    @SerializedName("register_number")
    private String register_number = "";

    @SerializedName("service_date_date")
    private String service_date_date = "";

    @SerializedName("transaction_id")
    private String transaction_id = "";

    public String getStatus() {
        return status;
    }

    public ServiceModel getService() {
        return service;
    }

    public CarModel getCar() {
        return car;
    }

    public String getNote() {
        return note;
    }

    public boolean isCan_cancel() {
        return can_cancel;
    }

    public LocationModel getLocation() {
        return location;
    }

    public String getId() {
        return id;
    }

    public BookingMyTicketModel getBooking() {
        return booking;
    }

    public List<String> getProduct_name_list() {
        return product_name_list;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getService_date_time() {
        return service_date_time;
    }

    public String getRegister_number() {
        return register_number;
    }

    public String getService_date_date() {
        return service_date_date;
    }

    public String getTransaction_id() {
        return transaction_id;
    }
}
