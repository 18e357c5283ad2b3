/*
 * Static helpers for notifications that work outside the list screen. They post a system
 * notification from a message event, turn a sent date into elapsed-time text, request a refresh of
 * the app's main page and report a message as opened. showNotification builds the notification,
 * sets up the channel on Android O and later, and attaches an intent that restarts the app at
 * IntroActivity. The channel lives in a static field shared by every call.
 */
package com.welnetix.features.gcm.notifview;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationCompat;

import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.e.network.request.RequestListener;
import com.e.network.task.TaskRunner;
import com.pttdigital.fitauto.R;
import com.welnetix.IntroActivity;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.TimeAgo;
import com.torbeza.generateUrl.GcmNotificationManager;
import com.torbeza.model.notification.NotificationMessageEvent;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;

public class NotificationHelper {
    /**
     * Set only by createNotificationChannel, which runs only on API 26 and above; showNotification
     * uses it on those versions only.
     */
    private static NotificationChannel channel;

    private static PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, IntroActivity.class);
        // The extra marks the launch as coming from a notification, and NEW_TASK with CLEAR_TASK
        // starts IntroActivity in a fresh task.
        intent.putExtra("from_notification_message", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_CANCEL_CURRENT with request code 0 cancels any earlier matching pending intent, so
        // only the newest one stays valid.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public static void showNotification(Context context, NotificationMessageEvent event, NotificationCompat.BigPictureStyle bigStyle)
    {
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        // Notification channels exist only from Android O on, and the NotificationChannel class is
        // touched only inside these guards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            createNotificationChannel(context);
        }
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel ID comes from a string resource and matches the channel built in
        // createNotificationChannel; versions before O ignore it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.default_notification_channel_chat))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(event.getMsg())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setLargeIcon(icon)
                .setSound(alarmSound);

        // Lollipop and newer get a dedicated small icon; older versions reuse the launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.noti_small_icon);
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher);
        }
        builder.setContentIntent(createPendingIntent(context));

        // A null style leaves a plain text notification.
        if(bigStyle != null)
            builder.setStyle(bigStyle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Registers the channel again; registering an ID that already exists creates no second
            // channel.
            getNotificationManager(context).createNotificationChannel(channel);
        }

        // The fixed ID 2001 makes each new notification replace the shown one instead of adding
        // another.
        getNotificationManager(context).notify(2001, builder.build());
    }

    private static void createNotificationChannel(Context context) {
        // The same resource string serves as both channel ID and visible name, at default
        // importance.
        channel = new NotificationChannel(context.getString(R.string.default_notification_channel_chat), context.getString(R.string.default_notification_channel_chat), NotificationManager.IMPORTANCE_DEFAULT);
        channel.setLightColor(Color.GREEN);
        channel.setShowBadge(true);
        channel.canShowBadge();
        getNotificationManager(context).createNotificationChannel(channel);
    }

    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Returns the input unchanged if parsing or formatting throws, for example on null or another
     * date layout.
     */
    public static String formatTimeAgo(String sent_date){
        String formattedTime = sent_date;
        try {
            // "HH" is the 24-hour field, so afternoon times parse with no AM/PM marker present.
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = parser.parse(sent_date);
            // Now minus the zone's raw offset treats sent_date as UTC. In a UTC+7 zone, "12:00:00"
            // parses as 05:00 UTC and the shifted now at 12:00 UTC is 05:00, so diff is 0. The raw
            // offset leaves out daylight saving.
            Date current_date = new Date(Calendar.getInstance().getTimeInMillis()- Calendar.getInstance().getTimeZone().getRawOffset());
            // Milliseconds elapsed; a future sent_date makes this negative.
            long diff = current_date.getTime() - date.getTime();
            TimeAgo timeAgo = new TimeAgo(diff);
            formattedTime = timeAgo.getTimeAgoText();
        } catch (Exception e) {
        }
        return formattedTime;
    }

    public static void refreshNotificationBadge(FragmentManager mFragmentManager) {
        List<Fragment> fragments = mFragmentManager.getFragments();
        // getFragments can return null or an empty list, and then no event is posted.
        if(fragments == null || fragments.size() == 0)return;
        try {
            String braindId = ConfigStore.getInstance().getAppName();
            ComponentConfig config = ConfigStore.getInstance().getItem(braindId);
            // Posts a PageRequest for the page ID of the config item keyed by the app name; any
            // failure in the lookup is swallowed.
            EventBus.getDefault().post(new PageRequest(config.getPageId()));
        }catch (Exception e){

        }
    }

    public static void openNotification(Context context, NotificationMessageEvent event) {
        // Builds the opened-report path from the event's message ID rather than from a list row.
        String path = GcmNotificationManager.openedNotiItem(context, event.getMsg_id());
        // Each callback is empty, so success and failure look the same to the caller.
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int i, BaseRequest request, String response) {

            }

            @Override
            public void onError(int i, BaseRequest request, Exception exception) {

            }

            @Override
            public void onFailure(BaseRequest request, int i, Exception e) {

            }
        };
        HttpGetRequest httpGetRequest = new HttpGetRequest(path, requestListener);
        // NETWORK_ONLY keeps the request from being answered from cache, so the report always goes
        // to the server.
        httpGetRequest.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
        // The context's class is the key the request is filed under in TaskRunner.
        TaskRunner.getInstance(context).submit(context.getClass(), httpGetRequest);
    }
}
