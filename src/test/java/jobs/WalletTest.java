/*
 * Checks that a long press on a saved wallet item removes it both from the backend's wallet
 * collection and from the screen.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** J30: the wallet lists the member's saved items; a long press takes one out. */
public class WalletTest extends MemberAppTest {

    @Test
    public void aLongPressRemovesASavedItem() throws Exception {
        startAndLogIn();
        open("pg_wallet");
        assertShows("คูปองล้างรถฟรี");
        // The seeded wallet holds exactly one item, so after the long press it must be empty.
        assertEquals(1, backend.collection("wallet").size());

        device.hold("คูปองล้างรถฟรี");

        assertEquals(0, backend.collection("wallet").size());
        assertFalse(device.screen(), device.screen().contains("คูปองล้างรถฟรี"));
    }
}
