/*
 * Handles the reply to a config save request. An error_code of "0" hands the raw response body to
 * a ConfigSaveListener, while a transport error, a parse failure or an exception from the listener
 * is posted as ConfigResultEvent 226. Any other error_code is ignored.
 */
package com.velvedex.response;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.velvedex.result.ConfigResultEvent;

import org.json.JSONObject;

public class ConfigSaveHandler implements RequestListener {

    private ConfigSaveListener listener;

    public ConfigSaveHandler(ConfigSaveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(BaseRequest request, int responseCode, Exception error) {}

    @Override
    public void onError(int reqeustCode, BaseRequest request, Exception error) {
        de.greenrobot.event.EventBus.getDefault().post(new ConfigResultEvent(226, error));
    }

    @Override
    public void onResponse(int requestCode, BaseRequest request, String response) {
        try {
            handleResponse(response);
        } catch (Exception error) {
            de.greenrobot.event.EventBus.getDefault().post(new ConfigResultEvent(226, error));
        }
    }

    /**
     * Throws on malformed JSON or a missing error_code, which onResponse turns into a 226 event.
     */
    private void handleResponse(String response) throws Exception {
        JSONObject jsonResponse = new JSONObject(response);
        String errorCode = jsonResponse.getString("error_code");
        if (errorCode.equals("0")) {
            listener.onConfigSaved(response);
        }
    }

}
