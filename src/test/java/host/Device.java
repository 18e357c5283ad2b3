package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.LongSupplier;

/**
 * The device's part, played by Robolectric: starts the launcher activity, then every activity and
 * service that the app itself asks for, and acts on the screen as a user would (tap a view by id
 * or text, type into a field, press back, set the location, wait for the app's work to finish).
 */
public class Device {

    /*
     * A device's HTTP stack sends a URL's non-ASCII characters and spaces percent-encoded (UTF-8);
     * the JVM's sends them raw, so http URLs are encoded here before they connect. The factory is
     * set once a JVM; a later sandbox finds it set.
     */
    static {
        try {
            final URL plain = new URL("http://127.0.0.1/");
            URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    StringBuilder encoded = new StringBuilder();
                    for (byte b : url.toExternalForm().getBytes(StandardCharsets.UTF_8)) {
                        encoded.append(b < 0 || b == ' ' ? String.format("%%%02X", b & 0xFF) : String.valueOf((char) b));
                    }
                    return new URL(plain, encoded.toString()).openConnection();
                }
            });
        } catch (Error | IOException alreadySet) {
            // the JVM's factory is set already (by an earlier sandbox)
        }
    }

    public final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<Service> services = new ArrayList<>();
    /** When the app's server last answered (0: unknown); the app is busy while its requests go on. */
    public LongSupplier serverAnswered = () -> 0;
    private Bitmap frame;

    /**
     * Starts the app from its launcher, as on a device where the app's permissions were granted at
     * install and the GPS has a fix (-Ddevice.location=LAT,LNG, else central Bangkok), and waits
     * for it to settle.
     */
    public Device launch() throws Exception {
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(30);
        String[] latLng = System.getProperty("device.location", "13.7563,100.5018").split(",");
        location(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
        settle(30);
        return this;
    }

    /** Closes the app: every activity still open is destroyed, as when its task is removed. */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> controller = stack.pop();
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        for (Service service : services) service.onDestroy();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /**
     * Runs the main thread, its clock kept in step with real time so that delayed work and
     * animations run, and the app's requests, until nothing has happened for a second and a half.
     */
    @SuppressWarnings("unchecked")
    public void settle(int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1500) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            drawFrame();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                busy = true;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                services.add(Robolectric.buildService(cls, service).create().startCommand(0, services.size() + 1).get());
                busy = true;
            }
            while (!stack.isEmpty() && top().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
                busy = true;
            }
            if (stack.isEmpty()) return;
            if (busy) quietSince = System.currentTimeMillis();
            quietSince = Math.max(quietSince, serverAnswered.getAsLong());
            Thread.sleep(30);
        }
    }

    /** Taps the view, or the nearest clickable view around it, or the list row it stands in. */
    /** Draws the window in front, as the screen would: scrolls and slides (a drawer's) move on in draw. */
    private void drawFrame() {
        if (top() == null) return;
        View root = root();
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(frame));
    }

    public void tap(String idOrText) throws Exception {
        View view = find(idOrText);
        if (view == null) throw new IllegalArgumentException("no view shows " + idOrText + "\n" + screen());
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
        view.performClick();
        settle(20);
    }

    public void type(String id, String text) throws Exception {
        View field = find(id);
        if (!(field instanceof EditText)) throw new IllegalArgumentException("no field " + id + "\n" + screen());
        ((EditText) field).setText(text);
        settle(5);
    }

    public void back() throws Exception {
        top().onBackPressed();
        settle(20);
    }

    public void location(double latitude, double longitude) throws Exception {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).simulateLocation(location);
        }
        settle(20);
    }

    /** The window in front: a showing dialog, else the top activity's. */
    public View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) return dialog.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    public View find(String idOrText) {
        int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        View byId = id != 0 ? findShown(root(), id) : null;
        return byId != null ? byId : findText(root(), idOrText);
    }

    /** The first view with the id that shows on screen (lists and hidden panels repeat ids). */
    private static View findShown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (text.equals(view.getClass().getSimpleName())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What the screen shows: the top activity, then the visible views with their ids and texts. */
    public String screen() {
        StringWriter text = new StringWriter();
        PrintWriter out = new PrintWriter(text);
        if (top() == null) return "(no activity)";
        out.println("activity: " + top().getClass().getName());
        describe(root(), "", out);
        out.flush();
        return text.toString();
    }

    /** Draws the window in front into a PNG file (needs Robolectric's native graphics). */
    public void draw(File png) throws Exception {
        View root = root();
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void describe(View view, String indent, PrintWriter text) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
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
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), indent + "  ", text);
        }
    }
}
