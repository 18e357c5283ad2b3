package com.welnetix.features.gcm.regis;

import com.e.network.request.b_2;
import com.e.network.request.c;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.welnetix.utilities.response.ErrorResponse;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.GcmNotificationManager;
import com.velvedex.parser.GsonProvider;

/**
 * Receives Firebase token refreshes and forwards each new token to the CMS registration endpoint.
 */
public class RegisTokenToSPNIntentService extends FirebaseMessagingService {

    @Override
    public void b(final String refreshedToken) {
        // Let the base service finish its own handling before the token is stored and sent.
        super.b(refreshedToken);
        sendTokenToServer(refreshedToken);
    }

    private void sendTokenToServer(String token) {
        // The token is saved locally before the network call, so it is kept even if registration
        // fails.
        CMSManager.getInstance().setGCM_TOKEN(getApplicationContext(),token);
        c listener = new c() {
            @Override
            public void a(int jobRequestId, b_2 request, String response) {
                ErrorResponse errorResponse = GsonProvider.getInstance().getGson().b().a(response, ErrorResponse.class);
                // A status of "0" means success; any other status is handed to the shared error
                // handler.
                if (!errorResponse.getStatus().equalsIgnoreCase("0")) {
                    errorResponse.handleError(getApplicationContext());
                }
            }

            @Override
            public void a(int jobRequestId, b_2 request, Exception error) {
            }

            @Override
            public void a(b_2 request, int errorCode, Exception error) {
            }
        };
        String url = GcmNotificationManager.regisToken(getApplicationContext(),token);

        b_2 queueRequest = new com.e.b.d.a_2(url, listener);
        // Forces a network fetch, so a cached registration response is never reused for a new
        // token.
        queueRequest.a(b_2.b_3.NETWORK_ONLY);
        // Tagged with this class so queued requests can be grouped by the class that made them.
        com.e.b.b.a_2.a(getApplicationContext()).a(getClass(), queueRequest);
    }
}
