/*
 * Checks the home dashboard in the tab shell for a guest and for a logged-in member. Everyone sees
 * the service widgets; a member also sees their cars and the booking of the car in view. A service
 * opens its detail page, and a session the server rejects logs the app out. Each test first calls
 * startAtHome, which waits until TabMainActivity is on top. Member tests then log in through
 * MemberAppTest.logIn.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;

import com.torbeza.CMSManager;
import com.welnetix.structure.tablayout.TabMainActivity;

import org.junit.Test;

/** J10: the home dashboard (magic_widget_page -> WidgetsFragment, GET /widget/home/). */
public class HomeTest extends MemberAppTest {

    /**
     * Starts the app and waits for its shell: on a busy machine the start can go quiet while the
     * config's images are still loading.
     */
    private void startAtHome() throws Exception {
        startApp();
        // Polls at most 12 rounds of settle(5) and stops as soon as the tab shell is the top
        // activity. If the shell never appears, the loop just ends and the later assertions report
        // the failure.
        for (int i = 0; i < 12 && !(device.top() instanceof TabMainActivity); i++) {
            device.settle(5);
        }
    }


    @Test
    public void guestHomeShowsTheServicesButNoCarsOrBookings() throws Exception {
        startAtHome();
        assertShows("#layout_home");
        assertShows("เปลี่ยนน้ำมันเครื่อง");
        assertShows("ตรวจเช็คเบรก");
        // The screen dump is the assertion message, so a failure shows what was on screen.
        assertFalse(device.screen(), device.screen().contains("My Altis"));
        assertFalse(device.screen(), device.screen().contains("Book an appointment"));
    }

    @Test
    public void memberHomeShowsCarsAndTheUpcomingBookingAtItsBookedTime() throws Exception {
        startAtHome();
        logIn("somchai@example.com", "secret123");
        assertShows("My Altis");
        assertShows("Work truck");
        assertShows("\"FA7K2P\"");
        assertShows("\"เปลี่ยนน้ำมันเครื่อง\"");
        // booked for 2027-01-15 10:00:00: time first, then the day (manage_booking_time)
        assertShows("\"10:00 วันศุกร์ 15 ม.ค. 27\"");
    }

    @Test
    public void theBookingsRowFollowsTheCarSwipedToOrChosenByArrow() throws Exception {
        startAtHome();
        logIn("somchai@example.com", "secret123");
        assertShows("\"FA7K2P\"");
        ((ViewPager) device.find("page")).setCurrentItem(1); // where a swipe to the second car ends
        // Setting the page in code skips the touch gesture, so settle gives the page-change
        // handling time to update the bookings row before the screen is read.
        device.settle(5);
        assertFalse(device.screen(), device.screen().contains("FA7K2P")); // My Altis's booking
        device.tap("right_icon"); // from the last car the arrow wraps round to the first
        assertShows("\"FA7K2P\"");
    }

    @Test
    public void aServiceOnHomeOpensItsDetailPage() throws Exception {
        startAtHome();
        device.tap("เปลี่ยนยาง");
        assertShows("#infor_html_detail");
        assertShows("#service_name \"เปลี่ยนยาง\"");
    }

    @Test
    public void aSessionTheServerNoLongerKnowsLogsOutAndShowsTheGuestHome() throws Exception {
        startAtHome();
        // Plants a session code the server does not know. The tap into a detail and back then
        // bring the home page to the front again with that code in place.
        CMSManager.getInstance().setSessionCode(device.app, "expired-session");
        device.tap("เปลี่ยนยาง");
        device.back();
        // error 2013 on /widget/home/: logged out, told why, and the guest widgets loaded
        assertShows("Session expired. Please log in again.");
        // An empty session code is what the app keeps once it has logged out.
        assertEquals("", CMSManager.getInstance().getSessionCode(device.app));
        // Closing the message reveals the guest widgets beneath it.
        device.tap("✕");
        assertShows("ตรวจเช็คเบรก");
    }
}
