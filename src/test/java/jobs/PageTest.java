package jobs;

import com.welnetix.configuration.LoadConfigActivity;
import com.welnetix.structure.routing.PageRequest;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;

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
        // the config's images may still be on their way (the image loader's threads are shared too)
        for (long end = System.currentTimeMillis() + 60_000; device.top() instanceof LoadConfigActivity
                && System.currentTimeMillis() < end; ) {
            device.settle(5);
        }
    }

    /**
     * A fresh event bus, as a new process of the app has: the default one is a static, which still
     * holds the screens that earlier tests of this JVM left open.
     */
    @Before
    public void freshEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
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
