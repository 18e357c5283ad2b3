package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part of running the app here: Robolectric stands in for the device. It starts the
 * launcher activity, then every activity and service that the app itself asks for, and lets the
 * user act on the screen: steps from -Dsteps="a;b;..." or a file named by -Dscript (one a line):
 * tap:ID-OR-TEXT, type:ID=TEXT, back, location:LAT,LNG, wait[:SECONDS]. After the start and after
 * each step it writes, under -Dout (target/app-run), NN-step.txt, the visible views with their
 * ids and texts, and NN-step.png where Robolectric can draw here (native graphics).
 * Run by ./start, which builds the app and starts the backend stand-in first.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<Service> services = new ArrayList<>();
    private File out;
    private int shot;

    @Test
    public void run() throws Exception {
        out = new File(System.getProperty("out", "target/app-run"));
        out.mkdirs();
        for (File old : out.listFiles()) old.delete();
        List<String> steps = new ArrayList<>();
        if (System.getProperty("script") != null) {
            steps.addAll(Files.readAllLines(new File(System.getProperty("script")).toPath(), StandardCharsets.UTF_8));
        } else if (System.getProperty("steps") != null) {
            for (String s : System.getProperty("steps").split(";")) steps.add(s);
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher);
        settle(20);
        snapshot("start");
        for (String step : steps) {
            step = step.trim();
            if (step.isEmpty() || step.startsWith("#")) continue;
            System.out.println("step: " + step);
            perform(step);
            snapshot(step);
        }
    }

    private void perform(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap":
                View view = find(arg);
                while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                if (view == null) throw new IllegalArgumentException("no view shows " + arg);
                view.performClick();
                settle(20);
                break;
            case "type":
                View field = find(arg.substring(0, arg.indexOf('=')));
                if (!(field instanceof EditText)) throw new IllegalArgumentException("no field " + arg);
                ((EditText) field).setText(arg.substring(arg.indexOf('=') + 1));
                settle(5);
                break;
            case "back":
                top().onBackPressed();
                settle(20);
                break;
            case "location":
                String[] latLng = arg.split(",");
                LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    Location location = new Location(provider);
                    location.setLatitude(Double.parseDouble(latLng[0]));
                    location.setLongitude(Double.parseDouble(latLng[1]));
                    location.setTime(System.currentTimeMillis());
                    location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                    shadowOf(manager).setProviderEnabled(provider, true);
                    shadowOf(manager).simulateLocation(location);
                }
                settle(20);
                break;
            case "wait":
                settle(arg.isEmpty() ? 30 : Integer.parseInt(arg));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        System.out.println("activity: " + cls.getName());
    }

    /** Runs the main thread and the app's requests until nothing has happened for a second and a half. */
    @SuppressWarnings("unchecked")
    private void settle(int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1500) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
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
            if (stack.isEmpty()) {
                System.out.println("the app has closed its last activity");
                return;
            }
            if (busy) quietSince = System.currentTimeMillis();
            Thread.sleep(30);
        }
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) return dialog.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    private View find(String idOrText) {
        int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        View byId = id != 0 ? root().findViewById(id) : null;
        return byId != null ? byId : findText(root(), idOrText);
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void snapshot(String step) throws Exception {
        if (stack.isEmpty()) return;
        String name = String.format("%02d-%s", shot++, step.replaceAll("[^A-Za-z0-9]+", "_"));
        View root = root();
        try (PrintWriter text = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            text.println("activity: " + top().getClass().getName());
            describe(root, "", text);
        }
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")) && root.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        System.out.println("screen: " + new File(out, name + ".txt"));
    }

    private void describe(View view, String indent, PrintWriter text) {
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
        text.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), indent + "  ", text);
        }
    }
}
