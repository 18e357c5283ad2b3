package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;

/** J30: the wallet lists the member's saved items; a long press takes one out. */
public class WalletTest extends MemberAppTest {

    @Test
    public void aLongPressRemovesASavedItem() throws Exception {
        startAndLogIn();
        open("pg_wallet");
        assertShows("คูปองล้างรถฟรี");
        assertEquals(1, backend.collection("wallet").size());

        View row = device.find("คูปองล้างรถฟรี");
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
        device.settle(20);

        assertEquals(0, backend.collection("wallet").size());
        assertFalse(device.screen(), device.screen().contains("คูปองล้างรถฟรี"));
    }
}
