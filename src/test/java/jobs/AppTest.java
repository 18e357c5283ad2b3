/*
 * Base of every job test. Before each test it nulls the app's static singletons, runs the
 * application's onCreate again, starts a BackendServer on a free port and points the app's URLs
 * and Device.hosts at it. After each test it closes the device, then stops the server. The helpers
 * wait for the screen by settling the device in rounds, and each failure message carries the full
 * screen dump.
 */
package jobs;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.torbeza.CMSManager;
import com.velvedex.ApiUrlConfig;
import com.welnetix.structure.routing.PageRequest;

import de.greenrobot.event.EventBus;

import host.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.lang.reflect.Field;

/**
 * A job's test runs the app as a user would (host.Device) against the backend stand-in, which it
 * starts on a free port of 127.0.0.1; the app's server settings (prefix_url, and the string
 * analytics_server_url) point there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.AnalyticsServer.class)
public abstract class AppTest {

    /** The app's string analytics_server_url, pointed at the test's stand-in. */
    @Implements(Resources.class)
    public static class AnalyticsServer extends ShadowResources {
        /**
         * Static because Robolectric makes a separate shadow for each Resources object; pointAt
         * sets it, and it stays null until then.
         */
        static String url;
        @RealObject
        private Resources resources;

        @Implementation
        protected CharSequence getText(int id) {
            // Only this one id is replaced. Other ids go through the reflector's @Direct call,
            // which runs the real method without passing through this shadow again.
            return id == R.string.analytics_server_url ? url : reflector(Real.class, resources).getText(id);
        }

        @ForType(Resources.class)
        interface Real {
            @Direct
            CharSequence getText(int id);
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected BackendServer backend;
    protected Device device;

    /** The app's process-wide singletons: tests share one JVM, a new install starts without them. */
    private static final String[][] SINGLETONS = {
            {"com.torbeza.utilities.SharePreferences", "instance"},
            {"com.torbeza.utilities.SharePreferences", "sharedPreferences"},
            {"com.velvedex.ConfigStore", "instance"},
            {"com.velvedex.AppConfigStore", "instance"},
            {"com.velvedex.ApiUrlConfig", "instance"},
            {"com.e.network.task.TaskRunner", "instance"},
            {"com.e.network.cache.CacheManager", "instance"},
            {"com.e.database.DatabaseManager", "instance"},
            {"com.welnetix.session.SessionManager", "instance"},
            {"com.welnetix.utilities.AnalyticsPreferences", "instance"},
            {"com.welnetix.features.booking.BookingSession", "instance"},
            {"de.greenrobot.event.EventBus", "defaultInstance"},
    };

    /**
     * Each test is a fresh install on a device (which has its Android id): the app's singletons of
     * the previous test are dropped and the application sets itself up again on its own.
     */
    @Before
    public void startBackend() throws Exception {
        device = new Device();
        // Every class and field listed must exist, or Class.forName or getDeclaredField throws and
        // the test fails before it starts.
        for (String[] singleton : SINGLETONS) {
            Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        ImageLoader.getInstance().destroy();
        // Runs after the singletons are cleared, so the setup builds them anew instead of reusing
        // the previous test's.
        RuntimeEnvironment.getApplication().onCreate();
        backend = new BackendServer();
        // Port 0 lets the system choose a free port, which pointAt reads back with getPort.
        backend.start(0);
        // The lambda reads this.backend on every call, so it follows the replacement server that
        // serveShell installs.
        device.serverAnswered = () -> backend.lastAnswered;
        // Runs only after start, because the port is not known before that.
        pointAt(backend, device);
    }

    /** Points the app's server settings and the device's pages at the backend. */
    static void pointAt(BackendServer backend, Device device) {
        String prefix = "http://127.0.0.1:" + backend.getPort();
        // the pages of the app's WebViews (R.string.url_redirect and the like name 127.0.0.1:8080)
        Device.hosts.put("127.0.0.1:8080", "127.0.0.1:" + backend.getPort());
        CMSManager.getInstance().setPrefixUrl(device.app, prefix);
        ApiUrlConfig.getInstance().setPrefixUrl(device.app, prefix);
        AnalyticsServer.url = prefix;
    }

    @After
    public void stopBackend() {
        // The device closes first, while the backend is still answering.
        device.close();
        backend.stop();
    }

    /**
     * Launches the app and accepts the privacy policy, which every first run asks for, and waits
     * for the shell's first page.
     */
    protected void startApp() throws Exception {
        device.launch();
        device.tap("Accept");
        // Up to 10 rounds of settle(5) that stop once layout_home appears; if it never does, the
        // test goes on and its later checks fail.
        for (int i = 0; i < 10 && device.find("layout_home") == null; i++) device.settle(5);
    }

    /**
     * Serves a copy of the stand-in's data whose config chooses another shell than the tabs ("1"):
     * "2" the drawer, any other value the clean shell; after the log-in page both take pg_main.
     */
    protected void serveShell(String isTabbar) throws Exception {
        Served served = new Served(folder.newFolder().toPath());
        served.change(held -> otherShell(held.getAsJsonObject("config"), isTabbar));
        // The running server is stopped before the copy's server starts; the new one replaces the
        // field that serverAnswered reads.
        backend.stop();
        backend = served.start(device);
    }

    static void otherShell(JsonObject config, String isTabbar) {
        config.getAsJsonObject("features").addProperty("is_tabbar", isTabbar);
        // After a log-in, the log-in page then leads to pg_main in either shell.
        config.getAsJsonObject("pages").getAsJsonObject("pg_login").getAsJsonObject("component_properties")
                .getAsJsonObject("my_page_config_properties").addProperty("on_login_component_id", "pg_main");
    }

    /** Opens a page of the config the way the app's menus do. */
    protected void open(String pageId) throws Exception {
        EventBus.getDefault().post(new PageRequest(pageId, true));
        device.settle(20);
    }

    /** The screen shows the text, at once or once the app's work in the background gets there (10 s at most). */
    protected void assertShows(String text) throws Exception {
        // The screen is read once more after the loop, so text that appears during the last round
        // still passes.
        for (int i = 0; i < 10 && !device.screen().contains(text); i++) device.settle(1);
        String screen = device.screen();
        if (!screen.contains(text)) throw new AssertionError("the screen doesn't show \"" + text + "\":\n" + screen);
    }

    /** The screen matches the pattern, at once or once the app's work in the background gets there (10 s at most). */
    protected void assertMatches(String pattern) throws Exception {
        // String.matches must match the whole screen, so a pattern needs (?s).* around the part it
        // looks for.
        for (int i = 0; i < 10 && !device.screen().matches(pattern); i++) device.settle(1);
        String screen = device.screen();
        if (!screen.matches(pattern)) throw new AssertionError("the screen doesn't match " + pattern + ":\n" + screen);
    }
}
