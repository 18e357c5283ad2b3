package jobs;

import com.welnetix.structure.routing.PageRequest;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;

import java.util.TimeZone;

/**
 * The dates a promotion shows: the server's times are UTC, shown as the device's local day
 * ("dd MMM yy" in the app's language), after the label R.string.promotion_date.
 */
public class DatesTest extends FreshAppTest {

    private final TimeZone zone = TimeZone.getDefault();

    @Test
    public void aPromotionsPeriodIsShownInTheDevicesTimeZone() throws Exception {
        // promo_oil runs from 2026-12-01 00:00:00 to 2027-12-31 23:59:59 UTC, which in Bangkok
        // (UTC+7) ends on 1 January 2028
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Bangkok"));
        startApp();
        EventBus.getDefault().post(new PageRequest("pg_promotion", true));
        device.settle(20);
        assertShows("\"Period: 01 ธ.ค. 26 - 01 ม.ค. 28\"");
        device.tap("ลด 20% เปลี่ยนน้ำมันเครื่อง");
        assertShows("#promotion_brandname_detail \"Period: 01 ธ.ค. 26 - 01 ม.ค. 28\"");
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }
}
