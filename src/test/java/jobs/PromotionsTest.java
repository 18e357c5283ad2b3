/*
 * Checks the promotions page's two tabs for a member, and for a guest a promotion's period in the
 * list and the detail it opens.
 */
package jobs;

import org.junit.Test;

import java.util.TimeZone;

/** J24: the promotions page holds two tabs, promotions and privileges with the member's points. */
public class PromotionsTest extends MemberAppTest {

    @Test
    public void promotionsAndPrivilegesWithTheMembersPoints() throws Exception {
        startAndLogIn();
        open("pg_promotion");
        assertShows("\"Promotions\"");
        assertShows("\"ลด 20% เปลี่ยนน้ำมันเครื่อง\"");
        device.tap("Privileges");
        assertShows("\"กาแฟฟรี\"");
        // 1250 is the seeded member's balance, the same figure the member card shows.
        assertShows("\"1250 points\"");
    }

    /**
     * The list gives the promotion's period: its UTC dates shown as "dd MMM yy" in the app's
     * language (Thai) on a device set to Bangkok time (2027-12-31 23:59:59 UTC is 1 January there).
     */
    @Test
    public void aPromotionShowsItsPeriodAndOpensItsDetail() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is swapped for Bangkok and restored in finally, so a failing assertion
        // cannot leave the zone changed for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Bangkok"));
        try {
            startApp();
            open("pg_promotion");
            assertShows("\"Period 15 พ.ย. 26 - 01 ม.ค. 28\"");
            device.tap("ซื้อยาง 4 เส้น ฟรีตั้งศูนย์");
            assertShows("#promotion_title_detail \"ซื้อยาง 4 เส้น ฟรีตั้งศูนย์\"");
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
