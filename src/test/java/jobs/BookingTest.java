/*
 * Drives the booking journeys through the app's real screens as a logged-in member: opening the
 * form from detail pages, the step-by-step booking with its hold and confirmation, and opening and
 * cancelling a ticket. It also covers service history, the branch picker's location and keyword
 * search, the car's upcoming list and looking up a booking by code and plate. The private helpers
 * share one pattern. They find a view by text or id, climb to something clickable, click it
 * directly, then settle so the next screen is in place before its text is read. Most tests start
 * with startAtHome so the tab shell is in front before anything is tapped.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbeza.CMSManager;
import com.welnetix.features.booking.BookingActivity;
import com.welnetix.structure.tablayout.TabMainActivity;

import java.util.ArrayList;

import org.junit.Test;

/** J11, J12, J17, J18, J19, J20: booking a service (from the detail pages too) and the member's bookings. */
public class BookingTest extends MemberAppTest {

    /**
     * Starts the app and waits for its shell: on a busy machine the start can go quiet while the
     * config's images are still loading.
     */
    private void startAtHome() throws Exception {
        // The loop is capped at 12 rounds of settle(5); if the shell never comes up the method
        // returns anyway, and the test's next step fails rather than waiting forever.
        startApp();
        for (int i = 0; i < 12 && !(device.top() instanceof TabMainActivity); i++) {
            device.settle(5);
        }
    }

    /** Opens the booking form from the home page's "Book an appointment". */
    private void openBookingForm() throws Exception {
        startAtHome();
        logIn("somchai@example.com", "secret123");
        device.tap("Book an appointment");
    }

    /** Taps the row that shows this text inside the given part of the screen. */
    private void tapIn(View part, String text) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        part.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first match wins, and no match throws IndexOutOfBoundsException, so a missing text
        // fails here. The text usually sits in a label inside the row, so the loop below climbs to
        // the nearest clickable ancestor.
        View row = found.get(0);
        while (!row.isClickable()) row = (View) row.getParent();
        // performClick runs the row's listener directly instead of a touch, and settle(20) gives
        // the next screen time before anything is read.
        row.performClick();
        device.settle(20);
    }

    /** On the date and time page: the tab of the day (0 = today), then the slot at that time. */
    private void pickSlot(int day, String time) throws Exception {
        ((TabLayout) device.find("promotion_tab_bar")).getTabAt(day).select();
        device.settle(5);
        // The slot is searched only in the pager child at the same index as the tab, so a time
        // that also exists on another day cannot be tapped by mistake.
        tapIn(((ViewGroup) device.find("promotion_view_pager")).getChildAt(day), time);
    }

    /** The text a view shows. */
    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** Presses back until the shell (home) is in front again. */
    private void backToHome() throws Exception {
        // At most 8 backs: the loop stops as soon as the shell is on top and cannot spin forever
        // on a screen that ignores back.
        for (int i = 0; i < 8 && !(device.top() instanceof TabMainActivity); i++) {
            device.back();
        }
    }

    @Test
    public void theDetailPagesBookButtonsOpenTheBookingForm() throws Exception {
        startAtHome();
        logIn("somchai@example.com", "secret123");
        device.tap("Promotions");
        device.tap("ลด 20% เปลี่ยนน้ำมันเครื่อง");
        device.tap("button_redeem");
        assertTrue(device.screen(), device.top() instanceof BookingActivity);
        // Two backs leave the booking form and the promotion's detail page before the next page is
        // opened.
        device.back();
        device.back();
        open("pg_service");
        device.tap("เปลี่ยนน้ำมันเครื่อง");
        device.tap("button_submit");
        assertTrue(device.screen(), device.top() instanceof BookingActivity);
        // Only the booking form is left this time before the promotions page is opened for the
        // privilege.
        device.back();
        open("pg_promotion");
        device.tap("Privileges");
        device.tap("กาแฟฟรี");
        device.tap("button_redeem");
        assertTrue(device.screen(), device.top() instanceof BookingActivity);
    }

    @Test
    public void bookingAServiceHoldsTheSlotThenConfirmsItAndListsIt() throws Exception {
        openBookingForm();
        // the steps go in order: no Next before they are all chosen, no services before a branch
        assertFalse(device.screen(), device.screen().contains("#submit_form_booking"));
        // Choosing a service before any branch must be refused with a prompt, which layout_close
        // dismisses.
        device.tap("bg_item_form_booking_service");
        assertShows("Please choose a branch first.");
        device.tap("layout_close");
        device.tap("bg_item_form_booking_store");
        // The branch is picked from history_list by its name, then bottom_submit confirms it into
        // the form.
        tapIn(device.find("history_list"), "สาขาพระราม 9");
        device.tap("bottom_submit");
        device.tap("bg_item_form_booking_service");
        device.tap("เปลี่ยนน้ำมันเครื่อง");
        device.tap("button_submit");
        device.tap("bg_item_form_booking_calendar");
        // Day tab 2 is two days after today (tab 0), and the slot is the one labelled 10:00.
        pickSlot(2, "10:00");
        device.tap("button_submit");
        // submit_form_booking is tapped only now, once branch, service and slot are all set.
        device.tap("submit_form_booking");
        device.type("edit_note", "Check the wipers");
        device.tap("Continue");
        // setup-temp holds the slot: the summary shows the booking and counts down the hold
        assertEquals("1กข 1234", text("booking_form_summary_license_plate_value"));
        assertEquals("10:00 - 11:00", text("booking_form_summary_time_value"));
        assertEquals("Check the wipers", text("booking_form_summary_note_value"));
        // The hold's countdown is read a moment after it starts, so both 15 and 14 minutes are
        // accepted: 15:00 and 14:59 match, while 13:59 and 5:00 do not.
        assertTrue(text("booking_form_summary_minute"), text("booking_form_summary_minute").matches("1[45]:\\d\\d"));
        device.tap("button_submit");
        // confirmed: the ticket has its booking code, and the home page lists the booking
        String code = text("code");
        // Only the FA prefix is fixed by the test: FA7K2P matches FA\w+, and a code without the
        // prefix fails.
        assertTrue(code, code.matches("FA\\w+"));
        assertEquals("10:00 - 11:00", text("time"));
        assertEquals("สาขาพระราม 9", text("branch"));
        backToHome();
        // The home page must show the same code that was read from the ticket.
        assertShows(code);
    }

    @Test
    public void anUpcomingBookingOpensItsTicketAndCancellingItTakesItOffTheHomePage() throws Exception {
        startAtHome();
        logIn("somchai@example.com", "secret123");
        // FA7K2P is an upcoming booking of this member; tapping its code opens its ticket.
        device.tap("FA7K2P");
        assertEquals("FA7K2P", text("code"));
        assertEquals("1กข 1234", text("ticket_car_number"));
        assertEquals("10:00 - 11:00", text("time"));
        assertEquals("Please check the air filter too", text("detail_ticket"));
        device.tap("Cancel booking");
        assertShows("Do you want to cancel this booking?");
        device.tap("button_submit");
        // POST /appointment/change-status/ {"appointment_id":..,"status":1}, then back home
        assertShows("#layout_home");
        // Once cancelled, the code must no longer appear anywhere in the home screen's text.
        assertFalse(device.screen(), device.screen().contains("FA7K2P"));
    }

    @Test
    public void serviceHistoryListsPastServicesOfTheCarAndOpensOne() throws Exception {
        startAtHome();
        logIn("somchai@example.com", "secret123");
        device.tap("image_car");
        device.tap("layout_history");
        assertShows("Car 1กข 1234");
        // newest first: the booking of 2026-11-02 that has passed, then the seeded record
        String screen = device.screen();
        int passed = screen.indexOf("\"02 พ.ย. 09:00\"");
        int seeded = screen.indexOf("\"05 พ.ย. 10:30\"");
        // Requiring passed > 0 also fails a missing entry (-1). seeded > passed checks
        // newest-first order: indexes 120 and 340 pass, 340 and 120 fail.
        assertTrue(screen, passed > 0 && seeded > passed);
        device.tap("Engine oil change, Tyre rotation");
        // POST /get-service-history-detail/: the record's ticket, its products one a line
        assertEquals("- Engine oil change\n- Tyre rotation", text("detail_ticket"));
        assertEquals("10:30", text("time"));
        assertEquals("สำนักงานใหญ่ วิภาวดี", text("branch"));
    }

    @Test
    public void theBranchPickerListsTheNearestBranchAndFindsOneByKeyword() throws Exception {
        openBookingForm();
        device.tap("bg_item_form_booking_store");
        // The location fix is given only after the picker is open, so the picker gets it while it
        // shows.
        device.location(13.7563, 100.5018);
        // the fix is kept, and the nearest branch is listed with its distance from it
        assertEquals("13.7563", CMSManager.getInstance().getLatitude(device.app));
        // The trailing \n makes the match end right after the branch name's closing quote.
        assertShows("\"สาขาพระราม 9\"\n");
        assertShows("#nearby_distance \"6.8 กม.\"");
        ((SearchView) device.find("search")).setQuery("Chiang", true);
        // setQuery with true submits the keyword, and settle(20) lets the results come in before
        // they are checked.
        device.settle(20);
        assertShows("Search results");
        tapIn(device.find("search_list"), "สาขาเชียงใหม่");
        // The chosen result shows in location_name first; bottom_submit then puts it into the
        // form's branch value.
        assertEquals("สาขาเชียงใหม่", text("location_name"));
        device.tap("bottom_submit");
        assertEquals("สาขาเชียงใหม่", text("value_form_booking_store"));
    }

    @Test
    public void upcomingBookingsOfTheCarAreListedAndOpenTheirTicket() throws Exception {
        startAtHome();
        logIn("somchai@example.com", "secret123");
        device.tap("See all");
        // GET /appointment/list/?status=0&register_number=<plate>: only upcoming ones (not the
        // passed booking of 2026-11-02), as "date time"
        assertShows("Car 1กข 1234");
        assertShows("#adapter_date_time \"15 ม.ค. 10:00\"");
        // FA1B2C is the passed booking's code, so the upcoming list must not show it.
        assertFalse(device.screen(), device.screen().contains("FA1B2C"));
        device.tap("FA7K2P");
        assertEquals("FA7K2P", text("code"));
        assertShows("Cancel booking");
    }

    @Test
    public void aCancelledBookingMovesToTheCarsCancelledList() throws Exception {
        startAtHome();
        logIn("somchai@example.com", "secret123");
        device.tap("FA7K2P");
        device.tap("Cancel booking");
        device.tap("button_submit");
        device.tap("image_car");
        // The car page's cancelled item opens the list where the cancelled code must now appear.
        device.tap("layout_canceled_item");
        assertShows("Cancelled bookings");
        assertShows("\"FA7K2P\"");
    }

    @Test
    public void aBookingIsFoundByItsCodeAndPlateOnly() throws Exception {
        openBookingForm();
        device.tap("toolbar_booking_location_map");
        device.type("search_booking_license_plate_value", "1กข 1234");
        // A code with no booking, typed in lower case, must produce the no-match message.
        device.type("search_booking_code_value", "fa9zzz");
        device.tap("button_submit");
        assertShows("No booking matches this code.");
        // ✕ closes the message so the real code can be typed into the same field.
        device.tap("✕");
        // the code is sent upper-cased
        device.type("search_booking_code_value", "fa7k2p");
        device.tap("button_submit");
        assertEquals("FA7K2P", text("code"));
        assertEquals("สาขาพระราม 9", text("branch"));
    }
}
