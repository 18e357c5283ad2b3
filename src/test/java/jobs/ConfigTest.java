package jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torbeza.CMSManager;
import com.torbeza.utilities.SharePreferences;
import com.velvedex.ApiUrlConfig;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

/** J2: the config version check at start (expired, update required, up to date) and ConfigChecker's polling. */
public class ConfigTest extends AppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Path data;

    /**
     * The app keeps its preferences, image loader and event bus in static fields, which would carry
     * this test's stored values, and its activities as subscribers, into the next test.
     */
    @After
    public void forgetTheAppsState() throws Exception {
        SharePreferences.sharePreferences23 = null;
        ImageLoader.getInstance().destroy();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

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
        data = folder.newFolder("backend").toPath();
        Path from = Paths.get("stubs/backend");
        Files.copy(from.resolve("seed.json"), data.resolve("seed.json"));
        Files.copy(from.resolve("config.json"), data.resolve("config.json"));
        Files.createDirectory(data.resolve("images"));
        for (File image : from.resolve("images").toFile().listFiles()) Files.copy(image.toPath(), data.resolve("images").resolve(image.getName()));
        backend.stop();
        backend = new BackendServer(data, BackendServer.DEFAULT_KEY, BackendServer.DEFAULT_QR_KEY);
        backend.start(0);
        String prefix = "http://127.0.0.1:" + backend.getPort();
        CMSManager.getInstance().setPrefixUrl(device.app, prefix);
        ApiUrlConfig.getInstance().setPrefixUrl(device.app, prefix);
    }

    private void changeServed(Consumer<JsonObject> change) throws Exception {
        Path file = data.resolve("config.json");
        JsonObject held = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(held);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        Files.write(file, gson.toJson(held).getBytes(StandardCharsets.UTF_8));
    }
}
