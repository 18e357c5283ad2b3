package jobs;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.welnetix.structure.routing.PageRequest;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * J49: usage analytics. Screens and events go to Firebase Analytics (here its stand-in, which logs
 * them under "FA"). AnalyticsSubmitter's impression/reach upload has nothing to send: its buffers
 * are never filled.
 */
public class AnalyticsTest extends AppTest {

    @Test
    public void aPromotionsDetailIsLoggedAsItsScreen() throws Exception {
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        startApp();
        EventBus.getDefault().post(new PageRequest("pg_promotion", true));
        device.settle(20);
        device.tap("ลด 20% เปลี่ยนน้ำมันเครื่อง");
        assertShows("#promotion_title_detail");
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) log.append(item.msg).append('\n');
        assertTrue(log.toString(), log.toString().matches("(?s).*Setting current screen to name, class: promotion_detail/promo_oil, .*"));
    }
}
