/*
 * Drives a Robolectric-hosted app the way a user and the operating system would. It keeps its own
 * back stack of activity controllers and a list of started services. settle is the single loop
 * that advances the main looper, turns each started intent into an activity or a service, pops
 * finishing activities and tracks toasts, and every action ends by calling it. Views are searched
 * through windows(), which lists the showing popups and then the front window; find and reach
 * match a resource id, text, hint, content description or class name. screen() and draw() report
 * what that same window list shows.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.pttdigital.fitauto.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.LongSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The device's part, played by Robolectric: a device with its Android id, that starts the launcher
 * activity, then every activity and service that the app itself asks for, and acts on the screen
 * as a user would (tap or hold a view by id or text, scrolled into view first; type into a field;
 * press back; set the location; open a link; receive a push; hold an image to the camera; wait
 * for the app's work to finish). Its screen holds popups (a drop-down's list), toasts, the status
 * bar's notifications, the pages the app's WebViews load (DeviceWebView) with their links, and what
 * the app last handed to another app.
 */
public class Device {

    /*
     * A device's HTTP stack sends a URL's non-ASCII characters and spaces percent-encoded (UTF-8);
     * the JVM's sends them raw, so http URLs are encoded here before they connect. The factory is
     * set once a JVM; a later sandbox finds it set.
     */
    static {
        try {
            // Created before the factory is installed, so it carries the JVM's built-in http
            // handler. Resolving each encoded URL against it reuses that handler, not this
            // factory, which would otherwise be entered again on every connection.
            final URL plain = new URL("http://127.0.0.1/");
            // Only http is wrapped; returning null for any other protocol leaves it to the JVM's
            // default handlers.
            URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    StringBuilder encoded = new StringBuilder();
                    for (byte b : url.toExternalForm().getBytes(StandardCharsets.UTF_8)) {
                        // Java bytes are signed, so every non-ASCII UTF-8 byte is negative and
                        // gets escaped, as does a space: é (C3 A9) becomes %C3%A9 and a space
                        // becomes %20. Existing % signs are left as they are, so already-encoded
                        // URLs pass through unchanged.
                        encoded.append(b < 0 || b == ' ' ? String.format("%%%02X", b & 0xFF) : String.valueOf((char) b));
                    }
                    return new URL(plain, encoded.toString()).openConnection();
                }
            });
        } catch (Error | IOException alreadySet) {
            // the JVM's factory is set already (by an earlier sandbox)
        }
    }

    /** The device's Android id (Settings.Secure.ANDROID_ID), which a device always has. */
    public static final String ANDROID_ID = "5f3a9c0d2b7e4a61";
    /**
     * Matches an anchor with a double-quoted href and captures the href and the inner HTML; DOTALL
     * with the lazy .*? lets link text span lines and stop at the first closing tag.
     */
    private static final Pattern LINK = Pattern.compile("<a [^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>", Pattern.DOTALL);

    public final Application app = RuntimeEnvironment.getApplication();
    /** Where the device's browser reads a host:port's pages from (a hosts file), e.g. a test's backend. */
    public static final Map<String, String> hosts = new HashMap<>();
    /**
     * Activity controllers with the front activity at the head: start pushes, settle and close
     * pop, and push() reads the bottom one through peekLast.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Services built by settle, kept so that close can destroy them; the list's size also numbers
     * each start id.
     */
    private final List<Service> services = new ArrayList<>();
    /** When the app's server last answered (0: unknown); the app is busy while its requests go on. */
    public LongSupplier serverAnswered = () -> 0;
    /** What the app last handed to another app (an activity intent that no activity of its own takes). */
    private Intent handedOut;
    /**
     * Reused drawing target for drawFrame, reallocated only when the window's size changes.
     */
    private Bitmap frame;
    /**
     * The last location given, as {latitude, longitude}, replayed after a notification opens the
     * app; null until location() first runs.
     */
    private double[] fix;
    /**
     * The toast count already seen, and below it the looper uptime at which the newest toast
     * appeared, which screen() uses to show a toast only for its display time.
     */
    private int toasts;
    private long toastShown;

    public Device() {
        // Written into the app's settings provider at construction, so any Settings.Secure read of
        // the Android id inside the app returns ANDROID_ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
    }

    /**
     * Starts the app from its launcher, as on a device where the app's permissions were granted at
     * install and the GPS has a fix (-Ddevice.location=LAT,LNG, else central Bangkok), and waits
     * for it to settle.
     */
    public Device launch() throws Exception {
        // Grants every permission the manifest requests, so the app's runtime permission checks
        // pass without any dialog.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(30);
        // The location comes only after the first settle, so listeners that the launcher activity
        // registered during start-up receive it.
        String[] latLng = System.getProperty("device.location", "13.7563,100.5018").split(",");
        location(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
        settle(30);
        return this;
    }

    /** Closes the app: every activity still open is destroyed, as when its task is removed. */
    public void close() {
        // Pops from the front; activities that are already destroyed are skipped, so none of them
        // is destroyed twice.
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> controller = stack.pop();
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        for (Service service : services) service.onDestroy();
    }

    public Activity top() {
        // Null when no activity is open, e.g. after close() or after back finishes the last
        // activity.
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        // Only intents that name a component reach this point; the class is loaded by name and
        // built with the intent as its launching intent.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The previous front activity is paused and stopped first; setup then creates, starts and
        // resumes the new one.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /**
     * Runs the main thread, its clock kept in step with real time so that delayed work and
     * animations run, and the app's requests, until nothing has happened for a second and a half.
     */
    @SuppressWarnings("unchecked")
    public void settle(int seconds) throws Exception {
        // Two limits apply: the overall deadline, and 1.5 s of quiet counted from the last
        // activity or server answer. For example, settle(20) with steady requests ends at 20 s,
        // and with nothing happening it returns after about 1.5 s.
        long end = System.currentTimeMillis() + seconds * 1000L;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1500) {
            // busy is sampled before idling, so pending main-thread work counts as activity even
            // when this round finishes it.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            // Advances the looper's clock by 30 ms and runs the tasks that fall due, roughly
            // matching the 30 ms of real sleep below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            drawFrame();
            // At most one started activity is taken per round; further queued intents wait for
            // later rounds.
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent with a component is one of the app's own activities and joins the stack;
            // one without a component is only recorded for screen() as a hand-off.
            if (next != null && next.getComponent() != null) {
                start(next);
                busy = true;
            } else if (next != null) {
                // For a chooser the wrapped intent is kept, so screen() shows the real action and
                // text rather than the chooser's.
                handedOut = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                // Created and started with a start id equal to the service count including this
                // one, so the first service gets 1.
                services.add(Robolectric.buildService(cls, service).create().startCommand(0, services.size() + 1).get());
                busy = true;
            }
            // Finishing activities are destroyed from the front, and each one revealed is
            // restarted and resumed; the loop lets a chain of finishing activities unwind in a
            // single round.
            while (!stack.isEmpty() && top().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
                busy = true;
            }
            // Only a rising count marks a new toast; toastShown is taken on the uptime clock the
            // looper drives, so screen() compares against the same clock.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                toastShown = SystemClock.uptimeMillis();
            }
            if (busy) quietSince = System.currentTimeMillis();
            // A server answer newer than the last local activity restarts the quiet window, so
            // serverAnswered must return System.currentTimeMillis values (or 0) for the comparison
            // to hold.
            quietSince = Math.max(quietSince, serverAnswered.getAsLong());
            // The real sleep lets background threads, such as HTTP calls, make progress between
            // rounds.
            Thread.sleep(30);
        }
    }

    /** Draws the window in front, as the screen would: scrolls and slides (a drawer's) move on in draw. */
    private void drawFrame() {
        if (top() == null) return;
        View root = root();
        // Skipped until layout has given the window a size, since a zero-sized bitmap cannot be
        // created.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(frame));
    }

    /**
     * Taps the view, or the nearest clickable view around it, or the list row it stands in (a
     * drop-down field gets the touch, on which it opens its list). Else a link of a page in a
     * WebView, or a notification of the status bar.
     */
    public void tap(String idOrText) throws Exception {
        // Links and notifications are tried only when no view matches, so a view with the same
        // text wins; if neither matches, the view search below throws with the screen attached.
        if (find(idOrText) == null && (followLink(idOrText) || openNotification(idOrText))) return;
        View view = reach(idOrText);
        if (view == null) throw new IllegalArgumentException("no view shows " + idOrText + "\n" + screen());
        // Climbs the parents until one is clickable, e.g. from a label inside a clickable row. A
        // row sitting directly in an AdapterView goes through the list's item-click path instead,
        // and returns without a further click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle(20);
                return;
            }
            view = (View) view.getParent();
        }
        if (!(view instanceof AutoCompleteTextView)) {
            view.performClick();
        } else {
            // Down, then up 50 ms later, both at the view's centre, so the field's own touch
            // handling runs as it would for a finger.
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        }
        settle(20);
    }

    /** A long press on the view, or the nearest view around it that takes one, or its list row. */
    public void hold(String idOrText) throws Exception {
        View view = reach(idOrText);
        if (view == null) throw new IllegalArgumentException("no view shows " + idOrText + "\n" + screen());
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            // A row is long-pressed through its list only when the list has an item long-click
            // listener; otherwise the climb continues to the outer views.
            if (view.getParent() instanceof AdapterView && ((AdapterView<?>) view.getParent()).getOnItemLongClickListener() != null) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.getOnItemLongClickListener().onItemLongClick(list, view, position, list.getItemIdAtPosition(position));
                settle(20);
                return;
            }
            view = (View) view.getParent();
        }
        // As the finger lifts: a long press that no listener took is followed by the click.
        if (!view.performLongClick()) view.performClick();
        settle(20);
    }

    /** Types into the field with the id or hint, or into the first field after the label. */
    public void type(String idHintOrLabel, String text) throws Exception {
        View field = reach(idHintOrLabel);
        // A found view that is not a field is taken as a label. The loop walks forward in
        // depth-first order and stops at the first shown EditText; if none follows, field is left
        // on some other view and the check below throws.
        if (field != null && !(field instanceof EditText)) {
            List<View> all = new ArrayList<>();
            flatten(field.getRootView(), all);
            for (int i = all.indexOf(field) + 1; i < all.size() && !(field instanceof EditText); i++) {
                if (all.get(i).isShown()) field = all.get(i);
            }
        }
        if (!(field instanceof EditText)) throw new IllegalArgumentException("no field " + idHintOrLabel + "\n" + screen());
        ((EditText) field).setText(text);
        settle(5);
    }

    private static void flatten(View view, List<View> all) {
        all.add(view);
        // Depth-first, parent before children; type() relies on this order to find the field that
        // follows a label.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) flatten(((ViewGroup) view).getChildAt(i), all);
    }

    /**
     * The view, scrolled into view: where no window shows it, each scrolling list or page is swiped
     * from its top to its end, as a user's swipes would, until it shows (a row its list hadn't bound).
     */
    private View reach(String idOrText) {
        // First a search limited to views on screen; scrollers are swiped only if that fails.
        View view = find(idOrText, true);
        List<View> scrollers = new ArrayList<>();
        for (View window : windows()) collectScrollers(window, scrollers);
        for (int i = 0; view == null && i < scrollers.size(); i++) {
            // Each scroller is first swiped back to its top, then swiped down one step at a time
            // with a search after each step; the cap of 50 swipes bounds lists that never end.
            for (int swipes = 0; swipes < 50 && scrollers.get(i).canScrollVertically(-1); swipes++) swipe(scrollers.get(i), -1);
            for (int swipes = 0; swipes < 50 && view == null && scrollers.get(i).canScrollVertically(1); swipes++) {
                swipe(scrollers.get(i), 1);
                view = find(idOrText, true);
            }
        }
        // Last resort: a view that exists but is scrolled away, such as another pager page, is
        // still returned.
        if (view == null) view = find(idOrText, false);
        // Asks its parents to scroll the whole view into sight at once, with no animation, before
        // it is acted on.
        if (view != null) view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view;
    }

    private static void collectScrollers(View view, List<View> scrollers) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) scrollers.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collectScrollers(((ViewGroup) view).getChildAt(i), scrollers);
    }

    private static void swipe(View scroller, int direction) {
        // Each swipe is half the scroller's height, at least 1 pixel: an 800-px list moves 400 px.
        // Lists use scrollListBy so they bind new rows, while other views scroll their content.
        int by = direction * Math.max(1, scroller.getHeight() / 2);
        if (scroller instanceof AbsListView) ((AbsListView) scroller).scrollListBy(by); else scroller.scrollBy(0, by);
        // Lets the layout and queued work that the scroll caused run before the next search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Follows the link with the text in a page that a WebView on screen loads, through the app's WebViewClient. */
    private boolean followLink(String text) throws Exception {
        for (WebView web : webViews()) {
            // Scans the page the WebView's shadow recorded and compares anchor text with its inner
            // tags stripped and trimmed, so <a><b>Go</b></a> matches "Go".
            Matcher link = LINK.matcher(engine(web).page);
            while (link.find()) {
                if (!text.equals(link.group(2).replaceAll("<[^>]*>", "").trim())) continue;
                // Relative hrefs resolve against the page's URL, and &amp; becomes &, the way a
                // browser reads them.
                String next = new URL(new URL(engine(web).url), link.group(1).replace("&amp;", "&")).toString();
                WebViewClient client = shadowOf(web).getWebViewClient();
                // The app's client may take the URL itself; only when it declines, or there is no
                // client, does the WebView load it.
                if (client == null || !client.shouldOverrideUrlLoading(web, next)) web.loadUrl(next);
                settle(20);
                return true;
            }
        }
        return false;
    }

    private List<WebView> webViews() {
        List<View> all = new ArrayList<>();
        for (View window : windows()) flatten(window, all);
        List<WebView> webs = new ArrayList<>();
        // Only WebViews that are actually shown, across the popups and the front window.
        for (View view : all) if (view instanceof WebView && view.isShown()) webs.add((WebView) view);
        return webs;
    }

    private static DeviceWebView engine(WebView web) {
        // Relies on DeviceWebView being the shadow Robolectric uses for WebView; its recorded page
        // and url are what followLink and describe read.
        return Shadow.extract(web);
    }

    /**
     * Taps the status bar's notification whose title or text it is: its intent is sent, and the app
     * that it starts gets the GPS's fix, as at launch().
     */
    private boolean openNotification(String text) throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            Notification n = shown.getNotification();
            // Matches the exact title or text; String.valueOf turns a missing one into "null"
            // rather than failing.
            if (!text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    && !text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) continue;
            // Auto-cancel notifications are removed before their intent fires, as a tap in the
            // status bar removes them.
            if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(shown.getTag(), shown.getId());
            n.contentIntent.send();
            settle(30);
            if (fix != null) location(fix[0], fix[1]);
            return true;
        }
        return false;
    }

    /** Opens a link as a tap on it in a mail or a browser does: to the activity whose intent filter takes it. */
    public void open(String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolved against the app's own intent filters and made explicit, so settle's start() can
        // build the activity; a link that no activity takes leaves resolveActivity with null, and
        // this line throws.
        view.setComponent(app.getPackageManager().resolveActivity(view, 0).getComponentInfo().getComponentName());
        // NEW_TASK is needed to start an activity from the application context.
        app.startActivity(view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle(30);
    }

    /**
     * A push (data KEY=VALUE&..., values URL-encoded) handed to the app's messaging service as the
     * push service does, while the app's task is in front or, once it has closed, the home screen.
     */
    public void push(String data) throws Exception {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Both base and top are the bottom of the stack, the first activity started, or the
        // launcher when no activity is open.
        task.baseActivity = task.topActivity = stack.isEmpty()
                ? new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher") : stack.peekLast().get().getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        // Importance follows the same test, foreground while any activity is open and cached when
        // none is, so code that checks whether the app is in front sees a matching state.
        process.importance = stack.isEmpty() ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Resolved from the manifest's service for the messaging action and made explicit, so
        // settle can build it by class name.
        push.setClassName(app, app.getPackageManager().resolveService(push, 0).serviceInfo.name);
        for (String pair : data.split("&")) {
            // Each pair splits at its first '=' and only the value is URL-decoded:
            // title=Hi%20there gives the extra title with "Hi there". A pair without '=' throws.
            push.putExtra(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
        }
        app.startService(push);
        settle(20);
    }

    /** Holds the image file up to the camera: where the QR scanner stand-in's camera looks (stubs_qr_scan_image). */
    public void camera(File image) throws Exception {
        // The path comes from the app's string resource; a relative path is placed under the app's
        // external files folder.
        File camera = new File(app.getString(R.string.stubs_qr_scan_image));
        if (!camera.isAbsolute()) camera = new File(app.getExternalFilesDir(null), camera.getPath());
        camera.getParentFile().mkdirs();
        // Replaces any earlier image, so each camera step shows the scanner the new file.
        Files.copy(image.toPath(), camera.toPath(), StandardCopyOption.REPLACE_EXISTING);
        settle(20);
    }

    public void back() throws Exception {
        // Needs an open activity; top() is null once the last one has closed.
        top().onBackPressed();
        settle(20);
    }

    public void location(double latitude, double longitude) throws Exception {
        fix = new double[]{latitude, longitude};
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The same fix goes to both the GPS and network providers, each enabled first, so the app
        // gets it whichever provider it listens to.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            // Current wall-clock and elapsed times make the fix look fresh to code that checks a
            // location's age.
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).simulateLocation(location);
        }
        settle(20);
    }

    /** The window in front: a showing dialog, else the top activity's. */
    public View root() {
        // Only the newest dialog is checked; an older dialog still showing is not treated as the
        // front window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) return dialog.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    /** The windows in front: the popups showing (a drop-down's list, a menu), then root(). */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View window = WindowManagerGlobal.getInstance().getRootView(name);
            // Popup roots are recognised by a class name that starts with PopupWindow's, which
            // also covers its nested classes. Each is inserted at the head, so popups come before
            // root() in reverse order of listing.
            if (window != null && window.getClass().getName().startsWith(PopupWindow.class.getName()) && window.isShown()) windows.add(0, window);
        }
        if (top() != null) windows.add(root());
        return windows;
    }

    /** The view with the id or text in sight, else one that is shown but scrolled away (a pager's other page, a list's row). */
    public View find(String idOrText) {
        View view = find(idOrText, true);
        return view != null ? view : find(idOrText, false);
    }

    private View find(String idOrText, boolean inSight) {
        // A name that is not an id resource gives 0, so only the text search runs; an id that
        // matches no shown view still falls back to text.
        int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        for (View window : windows()) {
            View found = id != 0 ? findShown(window, id, inSight) : null;
            if (found == null) found = findText(window, idOrText, inSight);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean hidden(View view, boolean inSight) {
        // Hidden means not VISIBLE itself, or, when inSight is asked for, having no part inside
        // the visible screen area.
        return view.getVisibility() != View.VISIBLE || (inSight && !view.getGlobalVisibleRect(new Rect()));
    }

    /** The first view with the id that shows (lists and hidden panels repeat ids). */
    private static View findShown(View view, int id, boolean inSight) {
        // A hidden view hides its whole subtree, so repeated ids inside collapsed panels are
        // skipped.
        if (hidden(view, inSight)) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id, inSight);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text, boolean inSight) {
        if (hidden(view, inSight)) return null;
        // A TextView matches on its exact text or its hint; contentEquals also compares styled
        // text, which is a CharSequence rather than a String.
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || text.equals(String.valueOf(((TextView) view).getHint())))) return view;
        if (text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        // The simple class name matches too, e.g. tap:ImageButton presses the first one found.
        if (text.equals(view.getClass().getSimpleName())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, inSight);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * What the screen shows: the top activity, the visible views with their ids and texts (a
     * WebView's page with its links), the popups over them, a toast, and the status bar's notifications.
     */
    public String screen() {
        StringWriter text = new StringWriter();
        PrintWriter out = new PrintWriter(text);
        out.println(top() == null ? "(no activity)" : "activity: " + top().getClass().getName());
        List<View> windows = windows();
        // Windows are described from root() back to the popups, so each popup prints after the
        // window it covers.
        for (int i = windows.size() - 1; i >= 0; i--) describe(windows.get(i), "", out);
        if (handedOut != null) {
            out.println("outside app: " + handedOut.getAction() + (handedOut.getData() != null ? " " + handedOut.getData() : "")
                    + (handedOut.getStringExtra(Intent.EXTRA_TEXT) != null ? " text \"" + handedOut.getStringExtra(Intent.EXTRA_TEXT) + '"' : ""));
        }
        Toast toast = ShadowToast.getLatestToast();
        // A toast counts as showing for 3.5 s when long and 2 s otherwise, measured from
        // toastShown on the looper's uptime clock.
        if (toast != null && SystemClock.uptimeMillis() - toastShown < (toast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000)) {
            out.println("toast \"" + ShadowToast.getTextOfLatestToast() + '"');
        }
        for (StatusBarNotification shown : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
            out.println("notification \"" + shown.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)
                    + "\" \"" + shown.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT) + '"');
        }
        out.flush();
        return text.toString();
    }

    /** Draws the window in front into a PNG file (needs Robolectric's native graphics). */
    public void draw(File png) throws Exception {
        View root = root();
        // Nothing is written before the window has been laid out.
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void describe(View view, String indent, PrintWriter text) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Only positive ids are printed, by resource name where one exists and otherwise as the
        // number.
        if (view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception unnamed) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getContentDescription() != null) line.append(" [").append(view.getContentDescription()).append(']');
        text.println(line);
        if (view instanceof WebView) {
            String page = engine((WebView) view).page;
            // Script and style blocks and all tags become spaces, runs of whitespace collapse, and
            // the text is cut to 200 characters followed by an ellipsis.
            String words = page.replaceAll("(?s)<(script|style).*?</\\1>|<[^>]*>", " ").replaceAll("\\s+", " ").trim();
            if (!words.isEmpty()) text.println(indent + "  page \"" + (words.length() > 200 ? words.substring(0, 200) + "…" : words) + '"');
            Matcher link = LINK.matcher(page);
            while (link.find()) text.println(indent + "  link \"" + link.group(2).replaceAll("<[^>]*>", "").trim() + '"');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), indent + "  ", text);
        }
    }
}
