/*
 * Checks the first run: accepting consent must end on the tab shell showing its home layout, and
 * declining must leave no activity.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** J1, J2: the first run asks for consent, loads the config and opens the shell it chooses. */
public class StartTest extends AppTest {

    @Test
    public void consentThenConfigOpensTheTabShellOnItsFirstPage() throws Exception {
        device.launch();
        assertShows("Privacy policy");
        device.tap("Accept");
        // Compares the class name as a string, so renaming or moving the activity breaks this
        // test.
        assertEquals(device.screen(), "com.welnetix.structure.tablayout.TabMainActivity", device.top().getClass().getName());
        assertShows("#layout_home");
    }

    @Test
    public void declineClosesTheApp() throws Exception {
        device.launch();
        device.tap("Decline");
        assertEquals(null, device.top());
    }
}
