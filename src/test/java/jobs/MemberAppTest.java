package jobs;

import android.provider.Settings;

import com.torbeza.CMSManager;
import com.velvedex.ApiUrlConfig;
import com.welnetix.structure.routing.PageRequest;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;

/**
 * The app as a fresh install on a device that has an Android id (every real device has one; the app
 * sends it with its log-in), with the two things a member does before most jobs: opening a page as
 * the drawer does, and logging in with e-mail and password on the config's login page.
 */
public abstract class MemberAppTest extends AppTest {

    /** The app's process-wide singletons: tests share one JVM, a new install starts without them. */
    private static final String[][] SINGLETONS = {
            {"com.torbeza.utilities.SharePreferences", "sharePreferences23"},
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

    @Before
    public void freshInstallOnADeviceWithAnId() throws Exception {
        Settings.Secure.putString(device.app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0d2b7e4a61");
        endProcess();
        device.app.onCreate();
        String prefix = "http://127.0.0.1:" + backend.getPort();
        CMSManager.getInstance().setPrefixUrl(device.app, prefix);
        ApiUrlConfig.getInstance().setPrefixUrl(device.app, prefix);
    }

    /** Leaves no singleton of this run to the next test. */
    @After
    public void endProcess() throws Exception {
        for (String[] singleton : SINGLETONS) {
            Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Opens a config page as the drawer's menu items do. */
    protected void open(String pageId) throws Exception {
        EventBus.getDefault().post(new PageRequest(pageId, true));
        device.settle(20);
    }

    protected void logIn(String email, String password) throws Exception {
        open("pg_login");
        device.tap("login_button");
        device.type("login_email_value", email);
        device.type("login_password_value", password);
        device.tap("login_button_2");
    }
}
