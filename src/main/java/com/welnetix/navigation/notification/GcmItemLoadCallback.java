/*
 * Network callback for one notification event: it parses the response into a GCMItemModel using a
 * Gson from GsonProvider and tells the Listener what to do next. Error code "0" passes the model
 * to onItemLoaded. Any other code, or onError, calls onNotificationBuilt with no picture style.
 * onFailure notifies nobody.
 */
package com.welnetix.navigation.notification;

import android.support.v4.app.NotificationCompat;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.torbeza.model.notification.GCMItemModel;
import com.torbeza.model.notification.NotificationMessageEvent;
import com.velvedex.parser.GsonProvider;

public class GcmItemLoadCallback implements RequestListener {

    private Listener listener;
    private final String tag = "GCMLoadItemCallback";
    private NotificationMessageEvent event;

    public GcmItemLoadCallback(Listener listener, NotificationMessageEvent event) {
        this.listener = listener;
        this.event = event;
    }

    public interface Listener {
        void onNotificationBuilt(NotificationMessageEvent event, NotificationCompat.BigPictureStyle notification);

        void onItemLoaded(NotificationMessageEvent event, GCMItemModel model);
    }

    @Override
    public void onResponse(int requestCode, BaseRequest request, String response) {

        GCMItemModel item = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, GCMItemModel.class);
        // Success needs exactly the string "0"; a code such as "00" is handled as an error.
        if (item.getError_code().equals("0")) {
            listener.onItemLoaded(event, item);
        } else {
            listener.onNotificationBuilt(event, null);
        }
    }

    @Override
    public void onError(int requestCode, BaseRequest request, Exception error) {
        listener.onNotificationBuilt(event, null);
    }

    @Override
    public void onFailure(BaseRequest request, int requestCode, Exception error) {
        //Do nothing
    }
}
