/*
 * Robolectric tests, run as a logged-in member through MemberAppTest, of the bookings status page
 * and its call centre list. One test serves a changed copy of the seed data so a branch name spans
 * two lines, then checks the status texts, that cards expand one at a time and that only
 * multi-line details get an arrow. Others check that picking a branch starts a dial intent with
 * its number and that a guest sees the log-in prompt instead of the list.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pttdigital.fitauto.R;

import org.junit.Test;

/** J37: the state of a member's bookings, and the call centre that dials a branch. */
public class CallCentreTest extends MemberAppTest {

    @Test
    public void statusListShowsTheStateOfEachBooking() throws Exception {
        // the head office under a name written in two lines
        Served served = new Served(folder.newFolder().toPath());
        // Renames the head office in Thai to two lines so the booking card at that branch gets a
        // multi-line detail.
        served.change("seed.json", seed -> {
            for (JsonElement item : seed.getAsJsonArray("items")) {
                if (item.getAsJsonObject().get("id").getAsString().equals("store_hq")) {
                    item.getAsJsonObject().getAsJsonObject("name").addProperty("th", "สำนักงานใหญ่ วิภาวดี\nอาคารศูนย์บริการ ชั้นหนึ่ง");
                }
            }
        });
        // The default backend is stopped and replaced by one serving the changed copy, before the
        // app starts so that it only ever sees the changed data.
        backend.stop();
        backend = served.start(device);
        startApp();
        logIn("somchai@example.com", "secret123");
        open("pg_status");
        assertShows("\"Status: เปลี่ยนยาง\"");
        assertShows("\"Cancelled\"");
        assertShows("\"สาขาพระราม 9 1กข 1234\"");
        assertShows("\"Booked\"");

        // each card opens on its own: one card opened, then another, shows that other in full
        ViewGroup cards = (ViewGroup) device.find("status_detail").getParent().getParent();
        cards.getChildAt(0).performClick();
        cards.getChildAt(1).performClick();
        // After card 0 then card 1 are clicked, card 1 shows every line; its max lines being
        // Integer.MAX_VALUE marks it as opened.
        assertEquals(Integer.MAX_VALUE, ((TextView) cards.getChildAt(1).findViewById(R.id.status_detail)).getMaxLines());

        // a detail of several lines has the arrow that opens it; a one-line detail has nothing to open
        View longCard = (View) device.find("สำนักงานใหญ่ วิภาวดี\nอาคารศูนย์บริการ ชั้นหนึ่ง 2ฒค 5678").getParent();
        assertEquals(View.VISIBLE, longCard.findViewById(R.id.arrow).getVisibility());
        assertTrue(longCard.isEnabled());
        View shortCard = (View) device.find("สาขาพระราม 9 1กข 1234").getParent();
        assertEquals(View.GONE, shortCard.findViewById(R.id.arrow).getVisibility());
        assertFalse(shortCard.isEnabled());
    }

    @Test
    public void theCallCentreDialsTheChosenBranch() throws Exception {
        startApp();
        logIn("somchai@example.com", "secret123");
        open("pg_status");
        device.tap("call_center_control_list");
        assertShows("\"สำนักงานใหญ่ วิภาวดี\"");

        // The branch text itself is not clickable, so the test climbs to the first clickable
        // ancestor, which is the row.
        View branch = device.find("สาขาพระราม 9");
        while (!branch.isClickable()) branch = (View) branch.getParent();
        branch.performClick();
        // Robolectric records the started activity instead of dialling, so its action and tel
        // number can be checked.
        Intent dial = shadowOf(device.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02-111-2000", dial.getDataString());
    }

    @Test
    public void aGuestSeesTheLogInPromptInsteadOfTheList() throws Exception {
        startApp();
        open("pg_status");
        assertEquals(View.VISIBLE, device.find("login_menu_layout").getVisibility());
        // For a guest the list's refresh layout is not in the view tree at all, so find returns
        // null.
        assertEquals(null, device.find("swipeRefreshLayout"));
    }
}
