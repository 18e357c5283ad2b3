/*
 * Holds the date, time, appointment id and customer of the booking in progress as a lazily created
 * static singleton shared through getInstance.
 */
package com.welnetix.features.booking;

public class BookingSession {
    private static BookingSession instance = null;

    private String selectedDate;
    private String selectedTime;
    private String appointmentId;
    private String selectedCustomer;

    public static BookingSession getInstance() {
        if (instance == null) {
            instance = new BookingSession();
        }
        return instance;
    }

    /**
     * Only the static reference is dropped; the next getInstance call builds an empty session,
     * while anyone still holding the old object keeps its values.
     */
    public void clearInstance(){
        instance = null;
    }

    /**
     * Null or empty values are stored back as "", so these getters never return null, e.g. after
     * resetBooking sets the date to null.
     */
    public String getSelectedDate() {
        if (selectedDate == null || selectedDate.isEmpty()) {
            selectedDate = "";
        }
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public String getSelectedTime() {
        if (selectedTime == null || selectedTime.isEmpty()) {
            selectedTime = "";
        }
        return selectedTime;
    }

    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }

    public String getAppointmentId() {
       if (appointmentId == null || appointmentId.isEmpty()){
           appointmentId = "";
       }
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getSelectedCustomer() {
        if (selectedCustomer == null || selectedCustomer.isEmpty()){
            selectedCustomer = "";
        }
        return selectedCustomer;
    }

    public void setSelectedCustomer(String selectedCustomer) {
        this.selectedCustomer = selectedCustomer;
    }
}
