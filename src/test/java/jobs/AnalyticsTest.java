package jobs;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.AnalyticsPreferences;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * J49: usage analytics. Screens and events go to Firebase Analytics (here its stand-in, which logs
 * them under "FA"); each detail's view is kept for AnalyticsSubmitter's upload.
 */
public class AnalyticsTest extends AppTest {

    @Test
    public void aDetailIsLoggedAsItsScreenAndItsViewKeptForUpload() throws Exception {
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        startApp();
        EventBus.getDefault().post(new PageRequest("pg_promotion", true));
        device.settle(20);
        device.tap("ลด 20% เปลี่ยนน้ำมันเครื่อง");
        assertShows("#promotion_title_detail");
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) log.append(item.msg).append('\n');
        assertTrue(log.toString(), log.toString().matches("(?s).*Setting current screen to name, class: promotion_detail/promo_oil, .*"));
        open("pg_product_category");
        device.tap("ยาง");
        device.tap("ยาง Primacy 4");
        String views = AnalyticsPreferences.getInstance().getAnalyticsView(device.app);
        assertTrue(views, views.contains("\"applayout_id\": \"al_product\", \"id\": \"prod_primacy\""));
    }
}
