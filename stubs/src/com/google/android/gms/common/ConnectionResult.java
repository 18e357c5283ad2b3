// Stand-in for Google Play services' ConnectionResult: the outcome of connecting to the
// services. Here the services are always there, so connecting always succeeds.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return "Google Play services error " + errorCode;
    }
}
