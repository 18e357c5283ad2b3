package jobs;

import org.junit.Test;

/** J28: the scanner page reads a QR code and opens what it names. */
public class ScannerTest extends MemberAppTest {

    @Test
    public void scanningACouponQrOpensTheCoupon() throws Exception {
        startAndLogIn();
        holdUpQr(qrOf("CP01"));
        open("pg_scanner");
        assertShows("#title_coupon_detail \"คูปองล้างรถฟรี\"");
    }

    @Test
    public void aQrCodeOfAnotherFormatIsRefused() throws Exception {
        startApp();
        holdUpQr("https://example.com/somewhere/CP01");
        open("pg_scanner");
        assertShows("This QR code is not valid.");
    }
}
