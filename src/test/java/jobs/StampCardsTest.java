package jobs;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;

import org.junit.Test;

/** J27: a stamp card shows the member's stamps; scanning a branch's QR code with "use" adds one. */
public class StampCardsTest extends MemberAppTest {

    @Test
    public void scanningTheBranchQrCollectsAStamp() throws Exception {
        startAndLogIn();
        open("pg_stamp");
        device.tap("สะสมแสตมป์ ครบ 5 ฟรีเปลี่ยนน้ำมัน");
        assertEquals(device.screen(), 1, stars());

        holdUpQr(qrOf("BR02"));
        device.tap("use_button");
        device.settle(5);

        assertShows("\"2/5\"");
        device.tap("OK");
        device.back();
        assertEquals(device.screen(), 2, stars());
        int stamps = 0;
        for (JsonElement stamp : backend.collection("stamps")) {
            if (stamp.getAsJsonObject().get("item").getAsString().equals("stamp_service")) stamps++;
        }
        assertEquals(2, stamps);
    }

    /** The stars of the card's grid: the stamps collected. */
    private int stars() {
        return device.screen().split("\\[stamp\\]", -1).length - 1;
    }
}
