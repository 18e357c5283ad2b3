package jobs;

import com.torbeza.CMSManager;
import com.velvedex.ApiUrlConfig;

import org.junit.After;
import org.junit.Before;

/**
 * An AppTest whose app starts from a fresh state: the app keeps its preferences, image loader and
 * event bus in static fields, which Robolectric doesn't reset between tests, so one test's stored
 * values (consent, config) and its activities (as subscribers) would reach the next test.
 */
public abstract class FreshAppTest extends AppTest {

    /** Forgets what an earlier test left, and sets the app up again as its Application does. */
    @Before
    public void freshApp() throws Exception {
        Served.forgetTheAppsState();
        device.app.onCreate();
        String prefix = "http://127.0.0.1:" + backend.getPort();
        CMSManager.getInstance().setPrefixUrl(device.app, prefix);
        ApiUrlConfig.getInstance().setPrefixUrl(device.app, prefix);
    }

    @After
    public void forgetTheApp() throws Exception {
        Served.forgetTheAppsState();
    }
}
