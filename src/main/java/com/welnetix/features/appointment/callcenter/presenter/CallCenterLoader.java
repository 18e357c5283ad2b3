/*
 * Fetches the branch phone list over the network and hands it to the binder. loadBranches shows a
 * progress dialog, picks the URL from the page name and enqueues the request. The listener then
 * dismisses the dialog, parses the reply with Gson, stores the branches on the fragment and builds
 * the list when there is at least one entry.
 */
package com.welnetix.features.appointment.callcenter.presenter;

import android.app.ProgressDialog;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.features.appointment.callcenter.model.CallCenterResponse;
import com.welnetix.features.appointment.callcenter.module.CallCenterModuleVariable;
import com.welnetix.global_helper.NetworkRequests;
import com.torbeza.generateUrl.AppointmentManager;
import com.torbeza.generateUrl.ListManager;
import com.velvedex.parser.GsonProvider;

public class CallCenterLoader {

    private CallCenterModuleVariable module;
    private ProgressDialog progressDialog;
    private CallCenterResponse response;

    public CallCenterLoader(CallCenterModuleVariable callCenterModuleVariable) {
        module = callCenterModuleVariable;
    }

    public void loadBranches() {
        // Indeterminate dialog (last argument true), kept in a field so the listener callbacks can
        // dismiss it.
        progressDialog = ProgressDialog.show(module.getContext(),module.getString(R.string.helper_login_progress_bar_title),module.getString(R.string.helper_login_progress_bar_content), true);
        String url;
        // A page name selects the status-list URL; without one, the appointment-list URL is built
        // with two empty string arguments.
        if(module.getPageName() != null) {
            url = ListManager.getStatusList(module.getContext(),module.getPageName());
        }
        else {
            url = AppointmentManager.getList(module.getContext(), "","");
        }
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int code, BaseRequest request, String data) {
                progressDialog.dismiss();
                response =  GsonProvider.getInstance().getGsonBuilder().create().fromJson(data,CallCenterResponse.class);
                // Only an errorCode of "0" counts as success, matched case-insensitively; any
                // other code leaves the branches and the list untouched.
                if(response.errorCode.equalsIgnoreCase("0")) {
                    module.setBranches(response.results.branchPhoneList);
                    // An empty list is stored but skips setupList, so no adapter is attached. For
                    // example, a reply with 3 entries builds a 3-row list, while a reply with 0
                    // entries builds nothing.
                    if(response.results.branchPhoneList.size()>0) {
                        module.setBranches(response.results.branchPhoneList);
                        module.getCallCenterController().getBinder().setupList();
                    }
                }
            }

            @Override
            public void onError(int code, BaseRequest request, final Exception e) {
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(BaseRequest request, int code, Exception e) {
            }
        };
        NetworkRequests.enqueueRequest(module.getContext(), requestListener, url,true, module.getClass(), 0, "none");
    }
}
