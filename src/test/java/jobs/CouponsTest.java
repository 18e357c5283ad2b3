package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;

import org.junit.Test;

/** J26: a coupon from the list is used by scanning the branch's QR code, and then shows as used. */
public class CouponsTest extends MemberAppTest {

    @Test
    public void usingACouponByTheBranchQrMarksItUsed() throws Exception {
        startAndLogIn();
        open("pg_coupon");
        device.tap("คูปองล้างรถฟรี");
        assertTrue(device.screen(), device.find("layout_use_button").isEnabled());

        holdUpQr(qrOf("BR01"));
        device.tap("Use");
        device.settle(5);

        assertFalse(device.screen(), device.find("layout_use_button").isEnabled());
        assertShows("#warning_txt \"WASH100\"");
        int uses = 0;
        for (JsonElement use : backend.collection("coupon_uses")) {
            if (use.getAsJsonObject().get("item").getAsString().equals("coupon_wash")) {
                uses++;
                assertEquals("store_hq", use.getAsJsonObject().get("store_id").getAsString());
            }
        }
        assertEquals(1, uses);
    }
}
