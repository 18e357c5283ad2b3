package jobs;

import backend.BackendServer;

import com.torbeza.CMSManager;
import com.torbeza.utilities.SharePreferences;
import com.velvedex.ApiUrlConfig;

import host.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A job's test runs the app as a user would (host.Device) against the backend stand-in, which it
 * starts on a free port of 127.0.0.1; the app's server setting (prefix_url) points there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer backend;
    protected Device device;

    /**
     * Each test is a fresh install: the app's preferences helper keeps the preferences of the
     * previous test's application in static fields (which would carry over its consent and
     * session), so they are dropped and the application sets itself up again on its own.
     */
    @Before
    public void startBackend() throws Exception {
        SharePreferences.sharedPreferences = null;
        SharePreferences.sharePreferences23 = null;
        RuntimeEnvironment.getApplication().onCreate();
        backend = new BackendServer();
        backend.start(0);
        device = new Device();
        device.serverAnswered = () -> backend.lastAnswered;
        String prefix = "http://127.0.0.1:" + backend.getPort();
        CMSManager.getInstance().setPrefixUrl(device.app, prefix);
        ApiUrlConfig.getInstance().setPrefixUrl(device.app, prefix);
    }

    @After
    public void stopBackend() {
        device.close();
        backend.stop();
    }

    /** Launches the app and accepts the privacy policy, which every first run asks for. */
    protected void startApp() throws Exception {
        device.launch();
        device.tap("Accept");
    }

    protected void assertShows(String text) {
        String screen = device.screen();
        if (!screen.contains(text)) throw new AssertionError("the screen doesn't show \"" + text + "\":\n" + screen);
    }
}
