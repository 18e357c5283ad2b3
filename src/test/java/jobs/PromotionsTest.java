package jobs;

import org.junit.Test;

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
        assertShows("\"1250 points\"");
    }

    @Test
    public void aPromotionOpensItsDetail() throws Exception {
        startApp();
        open("pg_promotion");
        device.tap("ซื้อยาง 4 เส้น ฟรีตั้งศูนย์");
        assertShows("ซื้อยาง 4 เส้น ฟรีตั้งศูนย์");
    }
}
