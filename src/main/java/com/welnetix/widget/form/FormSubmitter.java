/*
 * Sends the filled-in form to the server by POST and reports the outcome. submit shows a blocking
 * progress dialog and hides the keyboard, then posts the data string along with the API key,
 * layout id, the token from getGCM_TOKEN, the session code and the device id. Every callback
 * dismisses the dialog. When error_code is 0, it toasts a confirmation and calls setupBookingForm
 * on the module; otherwise it toasts the server's error_msg.
 */
package com.welnetix.widget.form;

import android.app.ProgressDialog;
import android.provider.Settings;
import android.widget.Toast;

import com.e.network.task.TaskRunner;
import com.e.network.request.BaseRequest;
import com.e.network.request.HttpPostRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.structure.contract.BaseActivity;
import com.welnetix.widget.modules.FormDynamicCustomModuleVariable;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.CustomFormManager;

import java.util.HashMap;
import java.util.Map;

import library.com.core23library.utilities.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

public class FormSubmitter {
    private String tag = "SendDataHelper";
    /**
     * The callbacks read this field to dismiss the dialog, and each submit replaces it.
     */
    private ProgressDialog progressDialog;
    private FormDynamicCustomModuleVariable module;

    public FormSubmitter(FormDynamicCustomModuleVariable module) {
        this.module = module;
    }

    /**
     * dataStr is sent unchanged as the "data" parameter.
     */
    public void submit(String dataStr) {

        // The final true makes the dialog indeterminate, and the next line stops touches outside
        // it from closing it.
        progressDialog = ProgressDialog.show(module.getActivity(),
                module.getString(R.string.helper_login_progress_bar_title),
                module.getString(R.string.helper_login_progress_bar_content),
                true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        ((BaseActivity) (module.getContext())).hideKeyboard();

        String sendFormUrl = CustomFormManager.getSendFormUrl(
                module.getContext(), module.getPageConfig().applayoutId);
        RequestListener listener = new RequestListener() {

            @Override
            public void onResponse(int statusCode, BaseRequest request,
                                   String response) {
                // The dialog is dismissed before parsing, so it closes even when the body is not
                // valid JSON.
                progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    int return_code = json.getInt("error_code");
                    // {"error_code":0} shows "Message has been sent.", and
                    // {"error_code":3,"error_msg":"Bad"} shows "Bad". A body without error_code
                    // throws a JSONException, which is ignored after the dialog has closed.
                    if (return_code == 0) {
                        Toast.makeText(AppContext.getInstance().getContext(),
                                "Message has been sent.", Toast.LENGTH_SHORT)
                                .show();
                        // setupBookingForm is called only on success.
                        module.setupBookingForm();
                    } else {
                        Toast.makeText(module.getAppContext(),
                                json.getString("error_msg"), Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onError(int statusCode, BaseRequest request,
                                Exception error) {
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(BaseRequest request, int responseCode,
                                  Exception failure) {
                progressDialog.dismiss();
            }

        };

        HttpPostRequest baseReq = new HttpPostRequest(sendFormUrl, listener);
        Map<String, String> params = new HashMap<String, String>();

        params.put("key",
                CMSManager.getInstance().getKeyAPI(module.getAppContext()));
        params.put("applayout_id", module.getPageConfig().applayoutId);
        params.put("data", dataStr);
        params.put("token",
                CMSManager.getInstance().getGCM_TOKEN(module.getAppContext()));
        params.put("code", CMSManager.getInstance().getSessionCode(
                module.getAppContext()));
        // The device id is read from Settings.Secure.ANDROID_ID on each submit.
        params.put(
                "device_id",
                Settings.Secure
                        .getString(module.getAppContext().getContentResolver(),
                                Settings.Secure.ANDROID_ID));
        baseReq.setParams(params);
        baseReq.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
        baseReq.setEncoding("none");

        baseReq.setPriority(0);

        // Unlike the form load, this request is submitted with the application context and keyed
        // by that context's class.
        TaskRunner
                .getInstance(module.getAppContext()).submit(
                module.getAppContext().getClass(), baseReq);
    }


}
