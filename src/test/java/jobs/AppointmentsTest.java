/*
 * Checks a member's appointments page, which lists upcoming bookings by default and past ones
 * under the history state. After logging in, the 2027-01-15 10:00 booking shows and the 2026-11-02
 * one does not. Switching the spinner swaps the two. A guest who opens the page gets the log-in
 * prompt instead.
 */
package jobs;

import static org.junit.Assert.assertFalse;

import android.widget.Spinner;

import org.junit.Test;

/** J36: a member's appointments, upcoming ones under today and past ones under history. */
public class AppointmentsTest extends MemberAppTest {

    @Test
    public void todayListsTheUpcomingAppointmentsAndHistoryThePastOnes() throws Exception {
        startApp();
        logIn("somchai@example.com", "secret123");
        open("pg_appointment");
        assertShows("\"2027-01-15\"");
        assertShows("\"10:00\"");
        assertFalse(device.screen(), device.screen().contains("2026-11-02"));

        ((Spinner) device.find("appointment_state_spinner")).setSelection(1);
        device.settle(10);
        assertShows("\"2026-11-02\"");
        assertShows("\"09:00\"");
        assertFalse(device.screen(), device.screen().contains("2027-01-15"));
    }

    @Test
    public void aGuestIsAskedToLogInFirst() throws Exception {
        startApp();
        open("pg_appointment");
        assertShows("Please log in first.");
    }
}
