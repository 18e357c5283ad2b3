/*
 * Holds one appointment record as decoded by Gson: flat strings and two flags, plus nested objects
 * for the customer, car, booking, location and service. Strings default to empty and the flags to
 * false when their keys are missing. The nested objects have no initializer and stay null, so
 * callers must check getCar, getBooking and the others before reading from them. The getters only
 * return stored values; nothing is computed here.
 */
package com.torbeza.model.appointment;

import com.google.gson.annotations.SerializedName;

public class AppointmentObjModel {

    @SerializedName("id")
    private String id = "";

    /**
     * A register_number also exists inside car; the two are read from separate keys and nothing
     * here keeps them in step.
     */
    @SerializedName("register_number")
    private String register_number = "";

    @SerializedName("service_date_date")
    private String service_date_date = "";

    @SerializedName("product_name")
    private String product_name = "";

    @SerializedName("status")
    private String status = "";

    /**
     * This stays false when the key is absent, so an appointment sent without can_cancel reads as
     * not cancellable; is_guest behaves the same way.
     */
    @SerializedName("can_cancel")
    private boolean can_cancel = false;

    @SerializedName("note")
    private String note = "";

    @SerializedName("is_guest")
    private boolean is_guest = false;

    @SerializedName("time_limit_confirm")
    private String time_limit_confirm = "";

    @SerializedName("transaction_id")
    private String transaction_id = "";

    @SerializedName("service_date_time")
    private String service_date_time = "";

    @SerializedName("customer_data")
    private CustomerDataModel customer_data;

    @SerializedName("car")
    private CarModel car;

    @SerializedName("booking")
    private BookingObjModel booking;

    @SerializedName("location")
    private LocationModel location;

    /**
     * The service is a ServiceListModel, which carries a full name and its own list of
     * ServiceObjModel entries.
     */
    @SerializedName("service")
    private ServiceListModel service;

    public String getStatus() {
        return status;
    }

    public ServiceListModel getService() {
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

    public boolean isIs_guest() {
        return is_guest;
    }

    public String getId() {
        return id;
    }

    public BookingObjModel getBooking() {
        return booking;
    }

    public String getTime_limit_confirm() {
        return time_limit_confirm;
    }

    public CustomerDataModel getCustomer_data() {
        return customer_data;
    }

    public LocationModel getLocation() {
        return location;
    }

    public String getRegister_number() {
        return register_number;
    }

    public String getService_date_date() {
        return service_date_date;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getService_date_time() {
        return service_date_time;
    }
}
