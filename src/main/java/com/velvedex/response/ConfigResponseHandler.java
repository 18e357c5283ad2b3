/*
 * Turns a config-check HTTP reply into EventBus posts of ConfigResultEvent, or into a callback for
 * one error code. onResponse parses error_code and branches on it, while onError reports a
 * connection problem as result 224. Any exception inside onResponse, whether from JSON parsing or
 * from the listener, is caught and also posted as 224 carrying that exception.
 */
package com.velvedex.response;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.velvedex.result.ConfigResultEvent;

import org.json.JSONObject;

public class ConfigResponseHandler implements RequestListener {

    /**
     * Called only for error_code 31001, with the target version string.
     */
    private TargetVersionListener listener;

    public ConfigResponseHandler(TargetVersionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(BaseRequest request, int responseCode, Exception error) {
    }

    @Override
    public void onError(int reqeustCode, BaseRequest request, Exception error) {
        // The request's own exception is dropped; the event carries a fresh one with a fixed
        // message.
        de.greenrobot.event.EventBus.getDefault().post(new ConfigResultEvent(224, new Exception("No Internet Connection")));
    }

    @Override
    public void onResponse(int requestCode, BaseRequest request, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errorCode = jsonObject.getString("error_code");
            // Codes other than these four cases fall through silently, with no event and no
            // callback.
            switch (errorCode) {
                case "0": de.greenrobot.event.EventBus.getDefault().post(new ConfigResultEvent(221, null)); break;
                case "31002": de.greenrobot.event.EventBus.getDefault().post(new ConfigResultEvent(222, null)); break;
                case "31003":
                    // One 223 event, carrying the download URL.
                    ConfigResultEvent event = new ConfigResultEvent(223, null);
                    // A missing results or download_url throws before the 223 is posted, so a 224
                    // is posted instead.
                    String downloadUrl = jsonObject.getJSONObject("results")
                            .getString("download_url");
                    event.setDownloadUrl(downloadUrl);
                    de.greenrobot.event.EventBus.getDefault().post(event);
                    break;
                // Unlike the other cases this posts no event; results {target_app_config_version:
                // "5"}, for example, passes "5" to the listener.
                case "31001": {
                    JSONObject resultsValue = jsonObject.getJSONObject("results");
                    String version = resultsValue.getString("target_app_config_version");
                    listener.onTargetVersion(version);
                    break;
                }
            }
        }
        catch (Exception error) {
            de.greenrobot.event.EventBus.getDefault().post(new ConfigResultEvent(224, error));
        }
    }
}
