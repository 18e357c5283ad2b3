/*
 * Checks the member card page. With a session planted by startAndLogIn it shows the card name with
 * its number, the points balance and the expiry line; without one it shows the log-in prompt.
 */
package jobs;

import org.junit.Test;

/** J29: the member card shows the member's card and points; without a log-in it asks for one. */
public class MemberCardTest extends MemberAppTest {

    @Test
    public void showsTheMembersCardAndPoints() throws Exception {
        startAndLogIn();
        open("pg_member_card");
        assertShows("\"Blue Card 7000100020003000\"");
        assertShows("\"1250\"");
        assertShows("Exp. 2028-12-31");
    }

    @Test
    public void asksForALogInFirst() throws Exception {
        startApp();
        open("pg_member_card");
        assertShows("Please log in first.");
    }
}
