/*
 * Checks stamp cards by counting "[stamp]" markers in the screen text, both before and after a
 * branch QR code is held up and the use button is tapped. The count on screen is then matched
 * against the records in the backend's stamp collections. shown() exists because the card pager
 * keeps every card's buttons in the view tree at once.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import backend.StoreReader;

import org.junit.Test;

/** J27: a stamp card shows the member's stamps; scanning a branch's QR code with "use" adds one. */
public class StampCardsTest extends MemberAppTest {

    @Test
    public void scanningTheBranchQrCollectsAStamp() throws Exception {
        startAndLogIn();
        open("pg_stamp");
        device.tap("สะสมแสตมป์ ครบ 5 ฟรีเปลี่ยนน้ำมัน");
        // The seeded card starts with one stamp, so one scan must make it two.
        assertEquals(device.screen(), 1, stars());

        holdUpQr(qrOf("BR02"));
        device.tap("use_button");
        device.settle(5);

        assertShows("\"2/5\"");
        device.tap("OK");
        // Going back from the dialog must redraw the card's grid with the new star.
        device.back();
        assertEquals(device.screen(), 2, stars());
        assertEquals(2, StoreReader.count(backend, "stamps", "item", "stamp_service"));
    }

    /** A full card turns its use button into a redeem button; scanning with it redeems the card. */
    @Test
    public void aFullCardIsRedeemedByTheBranchQr() throws Exception {
        startAndLogIn();
        open("pg_stamp");
        device.tap("สะสมแสตมป์ยาง");
        holdUpQr(qrOf("BR01"));
        // Three uses fill this card, whose size is 3. Each dialog shows the running count, 1/3,
        // then 2/3, then 3/3.
        for (int stamp = 1; stamp <= 3; stamp++) {
            device.tap("use_button");
            device.settle(5);
            assertShows("\"" + stamp + "/3\"");
            device.tap("OK");
            device.back();
        }
        assertShows("#redeem_button");

        // Looks the button up by resource id among the visible views only. A plain lookup could
        // return the redeem button of a card on a page that is not shown.
        shown(device.root(), device.app.getResources().getIdentifier("redeem_button", "id", device.app.getPackageName())).performClick();
        device.settle(5);
        assertShows("\"STAMP3-1\"");
        device.tap("OK");
        device.back();
        assertShows("#stampcard_code \"STAMP3-1\"");
        assertEquals(1, StoreReader.count(backend, "stamp_redeems", "item", "stamp_tyre"));
    }

    /** The view of the id that shows (the pager holds a card per page, each with its buttons). */
    private View shown(View view, int id) {
        // Any view that is not VISIBLE cuts off its whole subtree, so matches inside hidden pages
        // are skipped. The first visible match in depth-first order wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The stars of the card's grid: the stamps collected. */
    private int stars() {
        // The limit -1 keeps trailing empty pieces, so n markers always give n + 1 pieces. For
        // example, "a[stamp]b[stamp]" splits into 3 pieces, giving 2. Without -1 it would give 2
        // pieces and count only 1.
        return device.screen().split("\\[stamp\\]", -1).length - 1;
    }
}
