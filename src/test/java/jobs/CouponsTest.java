/*
 * Checks that a coupon opened from the list is used by scanning a branch's QR. The use button is
 * enabled before the scan and disabled after it. The coupon code shows, and the backend records
 * exactly one use for that branch.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.StoreReader;

import org.junit.Test;

/** J26: a coupon from the list is used by scanning the branch's QR code, and then shows as used. */
public class CouponsTest extends MemberAppTest {

    @Test
    public void usingACouponByTheBranchQrMarksItUsed() throws Exception {
        startAndLogIn();
        open("pg_coupon");
        device.tap("คูปองล้างรถฟรี");
        assertTrue(device.screen(), device.find("layout_use_button").isEnabled());

        // The code built for branch BR01 is held up, so the scan after tapping Use reads it.
        holdUpQr(qrOf("BR01"));
        device.tap("Use");
        device.settle(5);

        assertFalse(device.screen(), device.find("layout_use_button").isEnabled());
        assertShows("#warning_txt \"WASH100\"");
        // One use of coupon_wash is stored, and its store_id is store_hq, the scanned branch.
        assertEquals(1, StoreReader.count(backend, "coupon_uses", "item", "coupon_wash"));
        assertEquals("store_hq", StoreReader.field(backend, "coupon_uses", "item", "coupon_wash", "store_id"));
    }
}
