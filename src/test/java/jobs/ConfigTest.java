/*
 * Robolectric tests of the config check at app start and while running, each against a backend
 * serving a copy of its data that the test edits. An expired date or a raised minimum version
 * stops the start with a message, the update dialog opening the store at the download URL. A
 * config changed without a version bump is kept, while a bumped version with a different shell
 * setting opens another main activity. The polling checker is driven by settling the device until
 * its expiry dialog appears.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

/** J2: the config version check at start (expired, update required, up to date), the shell it chooses, and ConfigChecker's polling. */
public class ConfigTest extends AppTest {

    /**
     * Set by serveCopy, which every test calls before changeServed.
     */
    private Served served;

    @Test
    public void anExpiredPackageStopsTheStart() throws Exception {
        serveCopy();
        // An expiry date in the past makes the package count as expired.
        changeServed(held -> held.addProperty("expire_date", "2000-01-01"));
        device.launch();
        // Accept is tapped on launch before the check's outcome is asserted.
        device.tap("Accept");
        assertEquals("com.welnetix.configuration.LoadConfigActivity", device.top().getClass().getName());
        assertShows("This version has expired.");
    }

    @Test
    public void anUpdateRequiredAsksToOpenTheStoreAtTheDownloadUrl() throws Exception {
        serveCopy();
        changeServed(held -> {
            // A minimum version above the installed app's forces the update prompt.
            held.addProperty("min_app_version", "2.0");
            held.addProperty("download_url", "https://store.example/app");
        });
        device.launch();
        device.tap("Accept");
        assertShows("A new version is in the store. Please update to go on.");
        device.find("OK").performClick();
        // Runs the main looper so the work posted by the OK click, which starts the store intent,
        // happens before the check.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(device.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example/app", store.getDataString());
        // one update dialog: none is left open behind the one answered
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown.isShowing());
    }

    @Test
    public void anUpToDateConfigIsKeptOnTheNextStart() throws Exception {
        serveCopy();
        startApp();
        assertShows("#layout_home");
        // the served config changes without a new version: the app keeps the one it holds
        changeServed(held -> held.getAsJsonObject("config").getAsJsonObject("pages").getAsJsonObject("pg_tab")
                .getAsJsonObject("component_properties").getAsJsonObject("my_page_config_properties")
                .add("menu_list", new JsonParser().parse("[\"pg_promotion\"]")));
        device.launch();
        assertEquals("com.welnetix.structure.tablayout.TabMainActivity", device.top().getClass().getName());
        assertShows("#layout_home");
    }

    @Test
    public void theServedConfigChoosesTheShell() throws Exception {
        serveCopy();
        startApp();
        assertEquals("com.welnetix.structure.tablayout.TabMainActivity", device.top().getClass().getName());
        changeServed(held -> {
            // Each change bumps the version so the app takes the new config; the shell value
            // passed then picks the main activity, "2" the drawer and "0" the clean style, as
            // asserted.
            held.getAsJsonObject("config").addProperty("version", "2");
            otherShell(held.getAsJsonObject("config"), "2");
        });
        device.launch();
        assertEquals("com.welnetix.structure.navigationview.DrawerMainActivity", device.top().getClass().getName());
        changeServed(held -> {
            held.getAsJsonObject("config").addProperty("version", "3");
            otherShell(held.getAsJsonObject("config"), "0");
        });
        device.launch();
        assertEquals("com.welnetix.structure.cleanstyle.CleanMainActivity", device.top().getClass().getName());
    }

    @Test
    public void theCheckerWhileTheAppRunsFindsTheExpiryAndGoesBackToTheStart() throws Exception {
        serveCopy();
        startApp();
        assertShows("#layout_home");
        changeServed(held -> held.addProperty("expire_date", "2000-01-01"));
        // ConfigChecker asks every 30 seconds
        for (int i = 0; i < 45 && device.find("Package is Expired.") == null; i++) device.settle(1);
        device.tap("OK");
        assertEquals("com.welnetix.configuration.LoadConfigActivity", device.top().getClass().getName());
        assertShows("This version has expired.");
    }

    /** Serves a copy of the stand-in's data, which a test may change. */
    private void serveCopy() throws Exception {
        // The copy lives in a fresh temporary folder, so each test edits its own data.
        served = new Served(folder.newFolder("backend").toPath());
        backend.stop();
        backend = served.start(device);
    }

    /**
     * Edits config.json of the served copy; the backend reads it on each request, so changes apply
     * without a restart.
     */
    private void changeServed(Consumer<JsonObject> change) throws Exception {
        served.change(change);
    }
}
