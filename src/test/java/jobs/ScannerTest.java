/*
 * Feeds generated QR images to the scanner page. A code in the app's format for a coupon opens the
 * coupon. One for a stamp card sends a guest to the log-in screen. Any other format is refused
 * with a message.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import com.welnetix.features.login.activity.LoginActivity;

import org.junit.Test;

/** J28: the scanner page reads a QR code and opens what it names. */
public class ScannerTest extends MemberAppTest {

    @Test
    public void scanningACouponQrOpensTheCoupon() throws Exception {
        startAndLogIn();
        open("pg_scanner");
        holdUpQr(qrOf("CP01"));
        // settle gives the camera frame time to be decoded and the lookup time to finish before
        // the screen is read.
        device.settle(5);
        assertShows("#title_coupon_detail \"คูปองล้างรถฟรี\"");
    }

    /** Any visitor may look a code up; a stamp card's opens only for a member, so the log-in comes first. */
    @Test
    public void aStampCardQrAsksForALogInFirst() throws Exception {
        startApp();
        open("pg_scanner");
        holdUpQr(qrOf("ST01"));
        device.settle(5);
        assertEquals(device.screen(), LoginActivity.class, device.top().getClass());
    }

    @Test
    public void aQrCodeOfAnotherFormatIsRefused() throws Exception {
        startApp();
        open("pg_scanner");
        // Same short code as the coupon test but outside the qrOf format, so the format alone
        // decides the refusal.
        holdUpQr("https://example.com/somewhere/CP01");
        device.settle(5);
        assertShows("This QR code is not valid.");
    }
}
