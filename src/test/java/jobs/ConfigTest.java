package jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.function.Consumer;

/** J2: the config version check at start (expired, update required, up to date) and ConfigChecker's polling. */
public class ConfigTest extends AppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Served served;

    @Test
    public void anExpiredPackageStopsTheStart() throws Exception {
        serveCopy();
        changeServed(held -> held.addProperty("expire_date", "2000-01-01"));
        startApp();
        assertEquals("com.welnetix.configuration.LoadConfigActivity", device.top().getClass().getName());
        assertShows("This version has expired.");
    }

    @Test
    public void anUpdateRequiredAsksToOpenTheStoreAtTheDownloadUrl() throws Exception {
        serveCopy();
        changeServed(held -> {
            held.addProperty("min_app_version", "2.0");
            held.addProperty("download_url", "https://store.example/app");
        });
        startApp();
        assertShows("A new version is in the store. Please update to go on.");
        device.find("OK").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(device.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example/app", store.getDataString());
    }

    @Test
    public void anUpToDateConfigIsKeptOnTheNextStart() throws Exception {
        serveCopy();
        startApp();
        assertShows("#layout_home");
        // the served config changes without a new version: the app keeps the one it holds
        changeServed(held -> held.getAsJsonObject("config").getAsJsonObject("pages").getAsJsonObject("pg_main")
                .getAsJsonObject("component_properties").getAsJsonObject("my_page_config_properties")
                .add("menu_list", new JsonParser().parse("[\"pg_promotion\"]")));
        device.launch();
        assertEquals("com.welnetix.structure.navigationview.DrawerMainActivity", device.top().getClass().getName());
        assertShows("#layout_home");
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
        served = new Served(folder.newFolder("backend").toPath());
        backend.stop();
        backend = served.start(device);
    }

    private void changeServed(Consumer<JsonObject> change) throws Exception {
        served.change(change);
    }
}
