/*
 * Builds and owns the loader and list binder for one call-center fragment. Both receive the same
 * fragment, so branches the loader stores reach the binder through the fragment's shared list.
 */
package com.welnetix.features.appointment.callcenter.presenter;

import com.welnetix.features.appointment.callcenter.module.CallCenterModuleVariable;

public class CallCenterController {

    private CallCenterLoader loader;
    private CallCenterListBinder binder;

    public CallCenterController(CallCenterModuleVariable callCenterModuleVariable) {
        loader = new CallCenterLoader(callCenterModuleVariable);
        binder = new CallCenterListBinder(callCenterModuleVariable);
    }

    public CallCenterLoader getLoader() {
        return loader;
    }

    public CallCenterListBinder getBinder() {
        return binder;
    }
}
