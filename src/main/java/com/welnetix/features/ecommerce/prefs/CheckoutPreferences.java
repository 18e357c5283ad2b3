/*
 * Reads and writes four checkout strings through the SharePreferences store obtained for the given
 * context, each under its own fixed key. The order id read here is what the order-complete screen
 * uses to request the order's details.
 */
package com.welnetix.features.ecommerce.prefs;

import android.content.Context;

import com.torbeza.utilities.SharePreferences;

/**
 * Stores checkout values (policy id, payment id, address product and order id) in shared preferences.
 */
public class CheckoutPreferences {

    private static CheckoutPreferences instance;

    public CheckoutPreferences() {
    }

    /**
     * Creates one shared instance lazily on the first call. The constructor is also public, but
     * every instance uses the same keys, so all instances read the same stored values.
     */
    public static CheckoutPreferences getInstance() {
        if (instance == null) {
            instance = new CheckoutPreferences();

        }
        return instance;
    }



    private final String policyIdKey = "policy_id";
    private final String paymentIdKey = "payment_id";
    private final String addressProductKey = "address_product";
    private final String orderIdKey = "order_id";

    public void setPolicyId(Context context, String id) {
        SharePreferences.getInstance(context).putString(policyIdKey, id);
    }

    public String getPolicyId(Context context) {
        return SharePreferences.getInstance(context).getString(policyIdKey);
    }

    public void setPaymentId(Context context, String id) {
        SharePreferences.getInstance(context).putString(paymentIdKey, id);
    }

    public String getPaymentId(Context context) {
        return SharePreferences.getInstance(context).getString(paymentIdKey);
    }

    public void setAddressProduct(Context context, String address) {
        SharePreferences.getInstance(context).putString(addressProductKey, address);
    }

    public String getAddressProduct(Context context) {
        return SharePreferences.getInstance(context).getString(addressProductKey);
    }

    /**
     * Overwrites any earlier order id. getOrderId returns the latest value stored under order_id.
     */
    public void setOrderId(Context context, String id) {
        SharePreferences.getInstance(context).putString(orderIdKey, id);
    }

    public String getOrderId(Context context) {
        return SharePreferences.getInstance(context).getString(orderIdKey);
    }
}
