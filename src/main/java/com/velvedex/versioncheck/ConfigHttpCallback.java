/*
 * Reacts to each version-check reply by driving a CheckScheduler and posting a ConfigMessage. An
 * error_code of "0" queues the next check and reports the config as up to date. Any other code
 * stops checking, and 31001, 31002 and 31003 each post their own message.
 */
package com.velvedex.versioncheck;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;

import org.json.JSONObject;

public class ConfigHttpCallback implements RequestListener {

    private final String tag = "ConfigHttp";
    CheckScheduler scheduler;

    public ConfigHttpCallback(CheckScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onFailure(BaseRequest request, int requestId, Exception e) {}

    @Override
    public void onError(int requestId, BaseRequest request, Exception e) {
        scheduler.schedule();
    }

    @Override
    public void onResponse(int requestId, BaseRequest request, String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String errorCode = jsonResponse.getString("error_code");
            if (errorCode.equals("0")) {
                scheduler.schedule();
                de.greenrobot.event.EventBus.getDefault().post(new ConfigMessage("Config is up-to-date."));
            }
            else {
                // Stops before posting, so no check stays queued while the message is shown; a
                // non-zero code not listed here stops checking with no message.
                scheduler.stop();
                if (errorCode.equals("31001")) {
                    de.greenrobot.event.EventBus.getDefault().post(new ConfigMessage("STOREFRONT needs to be updated version."));
                }
                else if (errorCode.equals("31002")) {
                    de.greenrobot.event.EventBus.getDefault().post(new ConfigMessage("Package is Expired."));
                }
                else if (errorCode.equals("31003")) {
                    de.greenrobot.event.EventBus.getDefault().post(new ConfigMessage("STOREFRONT needs to be updated in PlayStore."));
                }
            }
        }
        catch (Exception ignored) {
            // Malformed JSON or a missing error_code is treated like a transport error, so the
            // check runs again after the current interval.
            scheduler.schedule();
        }
    }

}
