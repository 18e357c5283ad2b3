package jobs;

import com.welnetix.structure.routing.PageRequest;

import de.greenrobot.event.EventBus;

import org.junit.After;

/** A job test that opens the config's pages as the drawer's menu items do. */
public abstract class PageTest extends AppTest {

    /**
     * The tests of one JVM share the app's static singletons (its preferences among them), so only
     * the first run asks for the consent; later ones go on without it.
     */
    @Override
    protected void startApp() throws Exception {
        device.launch();
        if (device.find("Accept") != null) device.tap("Accept");
    }

    /**
     * Closes the app's screens, which the app's event bus (a static) would otherwise still deliver
     * the next test's events to.
     */
    @After
    public void closeApp() throws Exception {
        while (device.top() != null) {
            device.top().finish();
            device.settle(2);
        }
    }

    /** Opens a config page as the drawer's menu items do. */
    protected void open(String pageId) throws Exception {
        EventBus.getDefault().post(new PageRequest(pageId, true));
        device.settle(20);
    }
}
