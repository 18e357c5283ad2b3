/*
 * Registers the Firebase messaging token with the backend. Each time Firebase reports a new token,
 * it is stored through the CMS manager and then sent in a GET request whose URL is built from it.
 * The response body is read as an error response, and any code other than "0" goes to its error
 * handler. onError and onFailure do nothing, so only a parsed response has any effect.
 */
package com.welnetix.features.gcm.regis;

import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.e.network.request.RequestListener;
import com.e.network.task.TaskRunner;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.welnetix.utilities.response.ErrorResponse;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.GcmNotificationManager;
import com.velvedex.parser.GsonProvider;

public class RegisTokenToSPNIntentService extends FirebaseMessagingService {

    @Override
    public void onNewToken(final String refreshedToken) {
        super.onNewToken(refreshedToken);
        sendTokenToServer(refreshedToken);
    }

    private void sendTokenToServer(String token) {
        // Storing comes before the request, so the token is kept locally even if the request never
        // completes.
        CMSManager.getInstance().setGCM_TOKEN(getApplicationContext(),token);
        RequestListener listener = new RequestListener() {
            @Override
            public void onResponse(int jobRequestId, BaseRequest request, String response) {
                ErrorResponse errorResponse = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ErrorResponse.class);
                // Example: a body with error code "0" is left alone, while "401" goes to
                // handleError; the comparison ignores case.
                if (!errorResponse.getErrorCode().equalsIgnoreCase("0")) {
                    errorResponse.handleError(getApplicationContext());
                }
            }

            @Override
            public void onError(int jobRequestId, BaseRequest request, Exception error) {
            }

            @Override
            public void onFailure(BaseRequest request, int errorCode, Exception error) {
            }
        };
        String url = GcmNotificationManager.regisToken(getApplicationContext(),token);

        BaseRequest queueRequest = new HttpGetRequest(url, listener);
        queueRequest.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
        TaskRunner.getInstance(getApplicationContext()).submit(getClass(), queueRequest);
    }
}
