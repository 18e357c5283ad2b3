package jobs;

import com.torbeza.CMSManager;
import com.welnetix.structure.routing.PageRequest;

import de.greenrobot.event.EventBus;

/** Jobs reached from the drawer shell: pages opened as the shell's own menus open them. */
public abstract class ShellTest extends AppTest {

    /** A member who logged in on this device before (somchai@example.com): the app starts with the session. */
    protected void startLoggedIn() throws Exception {
        CMSManager.getInstance().setSessionCode(device.app, MemberSession.logIn(backend, "somchai@example.com", "secret123"));
        startApp();
    }

    /** Opens a config page as the drawer's menu does, once the shell shows its first page. */
    protected void openPage(String pageId) throws Exception {
        for (int i = 0; i < 10 && device.find("layout_home") == null; i++) device.settle(5);
        EventBus.getDefault().post(new PageRequest(pageId, true));
        device.settle(20);
    }
}
