/*
 * Covers the notifications inbox and pushes. Inbox tests log in and open a row, then check the
 * detail it leads to, that the server recorded one open of that item, and that the row's unread
 * marker hides on return. Push tests deliver the seed's push n1 to the app's messaging service as
 * an intent. inFront fakes, through the shadow ActivityManager, whether the app is in front. In
 * front, the app asks in a dialog and posts no system notification; in the background, it posts
 * notification 2001, whose content intent opens the item.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import backend.StoreReader;

import java.util.Collections;

import org.junit.Test;

/** J32 the notifications inbox, J33 a push received and opened. */
public class NotificationsTest extends MemberAppTest {

    /**
     * The seed's promotion title, used both as the inbox row's text and as the detail page's
     * title.
     */
    private static final String PROMOTION = "ลด 20% เปลี่ยนน้ำมันเครื่อง";

    @Test
    public void openingANotificationShowsItsItemAndMarksItRead() throws Exception {
        startApp();
        logIn("somchai@example.com", "secret123");
        open("pg_notification");
        assertShows("FA7K2P");
        // Before opening, the row's is_read view is visible, which is how the unread state shows.
        assertEquals(View.VISIBLE, readIndicatorOf(PROMOTION).getVisibility());

        device.tap(PROMOTION);
        assertEquals(PROMOTION, ((android.widget.TextView) device.find("promotion_title_detail")).getText().toString());
        // Exactly one open of n1 must be recorded, so opening a row must not log it twice.
        assertEquals(1, StoreReader.count(backend, "notification_opens", "item", "n1"));
        assertEquals("u1", StoreReader.field(backend, "notification_opens", "item", "n1", "reader"));

        device.back();
        // Anything but VISIBLE passes, since the marker may be hidden or gone.
        assertTrue(device.screen(), readIndicatorOf(PROMOTION).getVisibility() != View.VISIBLE);
    }

    @Test
    public void anAppointmentNotificationOpensItsBooking() throws Exception {
        startApp();
        logIn("somchai@example.com", "secret123");
        open("pg_notification");
        device.tap("FA7K2P");
        // An appointment notification leads to the booking page; its branch and code fields belong
        // to booking FA7K2P.
        assertEquals("สาขาพระราม 9", ((android.widget.TextView) device.find("branch")).getText().toString());
        assertEquals("FA7K2P", ((android.widget.TextView) device.find("code")).getText().toString());
        assertEquals(1, StoreReader.count(backend, "notification_opens", "item", "n2"));
    }

    @Test
    public void aPushWhileTheAppIsOpenOffersToOpenIt() throws Exception {
        startApp();
        // Reports the app's top activity as the running task with a foreground process, so the
        // push arrives while the app counts as in front.
        inFront(new ComponentName(device.app, device.top().getClass()), ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        push();
        assertShows("Open this notification?");
        assertShows("โปรโมชั่นใหม่! ลด 20%");
        // the app is in front: the push is offered in it, and no system notification is posted
        NotificationManager manager = (NotificationManager) device.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // 2001 is the id the background test reads the posted notification back under; here
        // nothing may be posted under it.
        assertNull(shadowOf(manager).getNotification(2001));

        device.tap("Open");
        assertEquals(PROMOTION, ((android.widget.TextView) device.find("promotion_title_detail")).getText().toString());
        // Opened from a push with no one logged in, the open is recorded under the device reader
        // id rather than a member id.
        assertEquals("device:5f3a9c0d2b7e4a61", StoreReader.field(backend, "notification_opens", "item", "n1", "reader"));
    }

    @Test
    public void aPushInTheBackgroundIsNotifiedAndItsTapOpensTheItem() throws Exception {
        startApp();
        // pressHome comes before push so the app already counts as backgrounded when the service
        // receives the message.
        pressHome();
        push();
        NotificationManager manager = (NotificationManager) device.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(2001);
        assertEquals("โปรโมชั่นใหม่! ลด 20%", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content intent does what a tap on the notification does.
        shown.contentIntent.send();
        // The long settle gives the stopped app time to come back and route to the detail.
        device.settle(30);
        device.location(13.7563, 100.5018);
        assertEquals(PROMOTION, ((android.widget.TextView) device.find("promotion_title_detail")).getText().toString());
    }

    /** The push n1 of the seed as the messaging service delivers it. */
    private void push() throws Exception {
        // The extras are the push's data fields. Id n1 is the notification whose open gets
        // recorded, item promo_oil with target detail and applayout al_promotion leads to the
        // promotion detail, and message is the text shown.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setClassName(device.app, "com.welnetix.features.gcm.SPNGcmListenerService")
                .putExtra("target", "detail").putExtra("message", "โปรโมชั่นใหม่! ลด 20%").putExtra("id", "n1")
                .putExtra("item", "promo_oil").putExtra("type", "2").putExtra("applayout", "al_promotion");
        // Starting the service directly with the messaging action delivers the intent; settle then
        // gives it time to show the dialog or post the notification.
        device.app.startService(push);
        device.settle(20);
    }

    /**
     * The user goes to the home screen: the app's activity stops and its process leaves the
     * foreground. Since Android 5 the task list holds only the app's own tasks, so it still names
     * the app's activity.
     */
    private void pressHome() throws Exception {
        // Importance is set before the callbacks, so the app already counts as cached when the
        // pause and stop run.
        inFront(new ComponentName(device.app, device.top().getClass()), ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        // Pause and then stop is the order an activity goes through when the user leaves it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(device.top());
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(device.top());
        device.settle(5);
    }

    /** The app's task and its process's importance, as the device's activity manager reports them. */
    private void inFront(ComponentName activity, int importance) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Base and top both name the app's activity, which forms the single task reported.
        task.baseActivity = task.topActivity = activity;
        ActivityManager activityManager = (ActivityManager) device.app.getSystemService(Context.ACTIVITY_SERVICE);
        // setTasks and setProcesses replace the reported lists, so each call describes the whole
        // state.
        shadowOf(activityManager).setTasks(Collections.singletonList(task));
        // The process is identified by the package name and this process's pid; its importance is
        // what separates foreground from cached.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(device.app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = importance;
        shadowOf(activityManager).setProcesses(Collections.singletonList(process));
    }

    private View readIndicatorOf(String text) {
        // The marker is looked up in the parent of the text view, so the text and is_read must sit
        // directly in the same row layout.
        View row = (View) device.find(text).getParent();
        // The id is resolved by name at run time from the app's package.
        return row.findViewById(device.app.getResources().getIdentifier("is_read", "id", device.app.getPackageName()));
    }
}
