/*
 * Robolectric tests, with a member account, of the course catalogue and of a member's own courses.
 * They check that a category lists only its courses, that a bought course shows its remaining
 * count, expiry, note and use dates, that a course detail refused by a fresh server stops its
 * loading view, and that a member without courses sees the empty notice.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;

/** J34 the course catalogue by category, J35 the member's own courses and their use. */
public class CoursesTest extends MemberAppTest {

    @Test
    public void aCategoryListsOnlyItsCoursesAndACourseOpensItsDetail() throws Exception {
        startApp();
        open("pg_course_category");
        assertShows("Driving");
        device.tap("Car care");
        assertShows("Car wash package x10");
        // A course of the other category must be absent from the screen text.
        assertFalse(device.screen(), device.screen().contains("Eco driving class"));

        device.tap("Oil change package x5");
        assertEquals("Oil change package x5", text("course_detail_name"));
    }

    @Test
    public void myCoursesShowWhatIsLeftAndEachUse() throws Exception {
        startApp();
        logIn("somchai@example.com", "secret123");
        open("pg_mycourse");
        // "3 times" is the number of uses left.
        assertEquals("3 times", text("my_course_list_deal_date_value"));
        assertEquals("01/06/27", text("my_course_list_expire_date_value"));

        device.tap("Oil change package x5");
        assertEquals("Book an oil change and show this course.", text("my_course_Detail_note_value"));
        assertShows("\"01/08/26\"");
        assertShows("\"02/11/26\"");
    }

    @Test
    public void aCourseDetailTheServerRefusesStopsLoading() throws Exception {
        startApp();
        logIn("somchai@example.com", "secret123");
        open("pg_mycourse");
        // the server restarts and no longer knows the session: the detail answers 2013, without results
        backend.stop();
        backend = new BackendServer();
        // Port 0 lets the server take any free port; pointAt then sends the app's requests to it.
        backend.start(0);
        pointAt(backend, device);
        device.tap("Oil change package x5");
        // The loading view must be gone, not just hidden, once the refused reply arrives.
        assertEquals(null, device.find("loadingview"));
    }

    @Test
    public void aMemberWithoutCoursesIsToldSo() throws Exception {
        startApp();
        logIn("malee@example.com", "malee2026");
        open("pg_mycourse");
        assertEquals(View.VISIBLE, device.find("my_course_detail_no_course").getVisibility());
    }

    /**
     * Reads the shown text of the view found by id; the view must be a TextView.
     */
    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }
}
