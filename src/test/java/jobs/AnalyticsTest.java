/*
 * Turns on verbose logging for the "FA" tag so analytics calls show in ShadowLog, and checks the
 * screen name logged for a promotion. It then browses a product and closes the device, which stops
 * the app. It waits until the app's stored views are empty and checks the order of the uploaded
 * views in the backend.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonArray;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.AnalyticsPreferences;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * J49: usage analytics. Screens and events go to Firebase Analytics (here its stand-in, which logs
 * them under "FA"); the items viewed are kept and uploaded (AnalyticsSubmitter) to the analytics
 * server when the app stops.
 */
public class AnalyticsTest extends AppTest {

    @Test
    public void screensAreLoggedAndViewsUploadedWhenTheAppStops() throws Exception {
        // Set before the launch, so lines logged for the first screens are kept too.
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        startApp();
        EventBus.getDefault().post(new PageRequest("pg_promotion", true));
        device.settle(20);
        device.tap("ลด 20% เปลี่ยนน้ำมันเครื่อง");
        assertShows("#promotion_title_detail");
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) log.append(item.msg).append('\n');
        // (?s) lets .* cross the newlines that join the log lines.
        assertTrue(log.toString(), log.toString().matches("(?s).*Setting current screen to name, class: promotion_detail/promo_oil, .*"));
        open("pg_product_category");
        device.tap("ยาง");
        device.tap("ยาง Primacy 4");
        device.close();
        // Polls up to 100 times at 100 ms, about 10 s, and idles the main looper each time so the
        // upload's callbacks can run. It stops as soon as the stored views are empty.
        for (int i = 0; i < 100 && !AnalyticsPreferences.getInstance().getAnalyticsView(device.app).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("", AnalyticsPreferences.getInstance().getAnalyticsView(device.app));
        JsonArray views = backend.collection("analytics_reach");
        assertEquals("promo_oil", views.get(0).getAsJsonObject().get("id").getAsString());
        // The uploaded views keep their viewing order: the promotion first, the product last.
        assertEquals("prod_primacy", views.get(views.size() - 1).getAsJsonObject().get("id").getAsString());
    }
}
