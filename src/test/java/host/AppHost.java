/*
 * Drives the app through one scripted session. run clears the output folder, gathers the steps,
 * starts BackendServer, launches the app on a Device and writes a snapshot after the start and
 * after every step. perform maps each step's verb to a single Device call. The backend is stopped
 * in finally, even when a step throws and ends the run.
 */
package host;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app here, with Robolectric as the device (see Device) and the backend
 * stand-in on 127.0.0.1:8080, where the app's prefix_url points. Steps come from
 * -Dsteps="a;b;..." or a file named by -Dscript (one a line): tap:ID-OR-TEXT (a view, scrolled into
 * view first; a link of a WebView's page; a notification), hold:ID-OR-TEXT (a long press),
 * type:ID-HINT-OR-LABEL=TEXT, back, location:LAT,LNG, open:URL (a link, as from a mail),
 * push:KEY=VALUE&... (a push to the app's messaging service), camera:PATH (an image held to the QR
 * scanner's camera), wait[:SECONDS]. After the start and after each step it writes, under -Dout
 * (target/app-run), NN-step.txt, the visible views with their ids and texts (popups, a toast,
 * notifications, a WebView page's text and links, the last hand-off to another app too), and
 * NN-step.png where Robolectric can draw here (native graphics). Run by ./start.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        File out = new File(System.getProperty("out", "target/app-run"));
        out.mkdirs();
        // Files from an earlier run are deleted first, so every numbered file present belongs to
        // this run.
        for (File old : out.listFiles()) old.delete();
        List<String> steps = new ArrayList<>();
        // -Dscript wins when both properties are set; with neither, the run records only the start
        // screen.
        if (System.getProperty("script") != null) {
            steps.addAll(Files.readAllLines(new File(System.getProperty("script")).toPath(), StandardCharsets.UTF_8));
        } else if (System.getProperty("steps") != null) {
            for (String s : System.getProperty("steps").split(";")) steps.add(s);
        }
        BackendServer backend = new BackendServer();
        backend.start(Integer.parseInt(System.getProperty("backend.port", "8080")));
        try {
            Device device = new Device();
            device.app.onCreate(); // Robolectric made the application before the device had its id
            // settle counts the backend's last answer time as activity, so its waits end only
            // after a quiet spell following the server's last reply.
            device.serverAnswered = () -> backend.lastAnswered;
            device.launch();
            int shot = 0;
            snapshot(device, out, shot++, "start");
            for (String step : steps) {
                step = step.trim();
                // Blank lines and lines starting with # are skipped and get no snapshot, so
                // scripts can carry comments.
                if (step.isEmpty() || step.startsWith("#")) continue;
                System.out.println("step: " + step);
                perform(device, step);
                snapshot(device, out, shot++, step);
            }
        } finally {
            backend.stop();
        }
    }

    private static void perform(Device device, String step) throws Exception {
        // The verb is the text before the first colon and the argument is everything after it, so
        // later colons stay in the argument: type:a=b:c gives verb type and argument a=b:c.
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap": device.tap(arg); break;
            case "hold": device.hold(arg); break;
            // Split at the first '=', so the typed text may itself contain '='; an argument
            // without '=' makes substring throw.
            case "type": device.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
            case "back": device.back(); break;
            case "location":
                String[] latLng = arg.split(",");
                device.location(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
                break;
            case "open": device.open(arg); break;
            case "push": device.push(arg); break;
            case "camera": device.camera(new File(arg)); break;
            case "wait": device.settle(arg.isEmpty() ? 30 : Integer.parseInt(arg)); break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private static void snapshot(Device device, File out, int shot, String step) throws Exception {
        // Runs of non-alphanumerics collapse to one underscore: shot 3 with step tap:Log in gives
        // 03-tap_Log_in.
        String name = String.format("%02d-%s", shot, step.replaceAll("[^A-Za-z0-9]+", "_"));
        try (PrintWriter text = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            text.print(device.screen());
        }
        if (device.top() != null && "NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) device.draw(new File(out, name + ".png"));
        System.out.println("screen: " + new File(out, name + ".txt"));
    }
}
