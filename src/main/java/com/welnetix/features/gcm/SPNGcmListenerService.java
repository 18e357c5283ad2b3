/*
 * Receives Firebase data messages and turns them into system notifications. handleData copies the
 * known payload keys into a NotificationMessageEvent and a JSON map, saves the event, and posts it
 * on the EventBus, registering the service first if needed. The NotificationMessageEvent handler
 * shows a notification only when the app's process is not in the foreground. The NoSubscriberEvent
 * handler either loads a cached detail item and then its image, or shows a notification without a
 * picture. lastEvent and extras are instance state that each incoming message overwrites.
 */
package com.welnetix.features.gcm;

import android.app.ActivityManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welnetix.navigation.notification.GcmItemLoadCallback;
import com.welnetix.navigation.notification.NotificationImageTask;
import com.welnetix.features.gcm.notifview.NotificationHelper;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.model.notification.GCMItemModel;
import com.torbeza.model.notification.NotificationMessageEvent;
import com.velvedex.AppConfigStore;
import com.velvedex.parser.GsonProvider;
import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.e.network.task.TaskRunner;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.NoSubscriberEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SPNGcmListenerService extends FirebaseMessagingService implements GcmItemLoadCallback.Listener,
        NotificationImageTask.Callback {
    NotificationMessageEvent lastEvent;
    /**
     * The map is reused across messages, which is why handleData clears it first; otherwise keys
     * from an earlier message would leak into the next JSON.
     */
    Map<String,String> extras = new HashMap<>();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        handleData(remoteMessage.getData());
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
    private void handleData(Map<String, String> data) {
       extras.clear();
        // With the notification setting off, the message is dropped entirely, so nothing is saved,
        // posted or shown.
        if (AppConfigStore.getInstance().isNotificationStatus(getApplicationContext())){
            lastEvent = new NotificationMessageEvent();
            if (data.containsKey("target")) {
                lastEvent.setTarget(data.get("target"));
                extras.put("target",data.get("target"));
            }
            if (data.containsKey("message")) {
                lastEvent.setMsg(data.get("message"));
                extras.put("message",data.get("message"));
            }
            // The payload key id is stored as msg_id in the JSON map, while every other key keeps
            // its own name.
            if (data.containsKey("id")) {
                lastEvent.setMsg_id(data.get("id"));
                extras.put("msg_id", data.get("id"));
            }
            if (data.containsKey("item")) {
                lastEvent.setItem(data.get("item"));
                extras.put("item",data.get("item"));
            }
            if (data.containsKey("type")) {
                lastEvent.setType(data.get("type"));
                extras.put("type",data.get("type"));
            }
            if (data.containsKey("applayout")) {
                lastEvent.setApplayout(data.get("applayout"));
                extras.put("applayout",data.get("applayout"));
            }
            if (data.containsKey("is_course")) {
                lastEvent.setIs_course(data.get("is_course"));
                extras.put("is_course", data.get("is_course"));
            }
            // JSON is attached only when at least one key was found; a message with none of the
            // seven keys is still saved and posted, just without jsonData.
            if(extras.size() > 0)
            {
                // With string keys, a payload of message=Hi and id=7 becomes
                // {"message":"Hi","msg_id":"7"}, with fields in HashMap iteration order.
                String jsonData = GsonProvider.getInstance().getGsonBuilder().enableComplexMapKeySerialization().create().toJson(extras);
                lastEvent.setJsonData(jsonData);
            }
            // The flag is set before saving, so the stored copy carries it as well.
            lastEvent.setNoti(true);
            CMSManager.getInstance().saveDetailEvent(getApplicationContext(), lastEvent);
            postEvent(lastEvent);
        }
    }

    private void loadDetail(NotificationMessageEvent event) {
        try {
            String url = DetailManager.getOneDetailItemUrl(getApplicationContext(), event.getItem());
            GcmItemLoadCallback callback = new GcmItemLoadCallback(this, event);
            BaseRequest request = new HttpGetRequest(url, callback);
            // The cache policy is set before the request is submitted to TaskRunner, and results
            // come back through GcmItemLoadCallback, which was given this service as its listener.
            request.setCachePolicy(BaseRequest.CachePolicy.CACHE_ONLY);
            TaskRunner.getInstance(getApplicationContext()).submit(SPNGcmListenerService.this.getClass(), request);
        } catch (Exception e) {
            Log.e("SPNGcmListenerService", String.valueOf(e.getMessage()));
            onNotificationBuilt(event, null);
        }
    }
    private void postEvent(NotificationMessageEvent event) {
        // Registers on first use so this service's onEvent methods receive the post, and the check
        // prevents a second registration; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        EventBus.getDefault().post(event);
    }

    /**
     * EventBus posts NoSubscriberEvent when an event finds no subscriber, and only wrapped
     * NotificationMessageEvents are acted on here.
     */
    public void onEvent(NoSubscriberEvent event) {
        if (event.originalEvent instanceof NotificationMessageEvent) {
            NotificationMessageEvent msgEvent = (NotificationMessageEvent) event.originalEvent;
            // Detail targets on Jelly Bean or later take the detail-and-image path, while every
            // other case shows the notification with a null picture style.
            if (msgEvent.getTarget().equals(NotificationMessageEvent.TARGET_DETAIL)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    loadDetail(msgEvent);
                } else {
                    onNotificationBuilt(msgEvent, null);
                }
            } else {
                onNotificationBuilt(msgEvent, null);
            }
        }
    }

    /**
     * Only the app's own process is checked; a notification is sent only when its importance is not
     * foreground, that is when the app is not in front.
     */
    public void onEvent(NotificationMessageEvent event) {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // The app counts as in front when its own process has foreground importance.
        boolean appInFront = false;
        // The process list can be null, in which case appInFront stays false and the notification
        // is shown.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && getPackageName().equals(process.processName)) {
                    appInFront = true;
                }
            }
        }
        if (appInFront) {
            Log.d("SPNGcmListenerService"," APP ");
        } else {
            Log.d("SPNGcmListenerService"," HOME ");
            // Shown directly here, with no detail or image loading, even when the target is a
            // detail item.
            onNotificationBuilt(event, null);
        }
    }

    @Override
    public void onNotificationBuilt(NotificationMessageEvent event, NotificationCompat.BigPictureStyle builder) {
        NotificationHelper.showNotification(getApplicationContext(), event, builder);
    }

    @Override
    public void onItemLoaded(NotificationMessageEvent event, GCMItemModel item) {
        // Passes this service as the image task's callback, and onNotificationReady below forwards
        // the built style to onNotificationBuilt.
        new NotificationImageTask(getApplicationContext(), this, event, item).execute();
    }

    @Override
    public void onNotificationReady(NotificationMessageEvent event, NotificationCompat.BigPictureStyle builder) {
        onNotificationBuilt(event, builder);
    }
}
