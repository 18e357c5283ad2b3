/*
 * Base for tests that need a member session, with two ways in. logIn walks the login page as a
 * user would. startAndLogIn posts the log-in form straight to the backend and plants the returned
 * session code, skipping the UI. holdUpQr feeds the camera a QR image, and qrOf builds text in the
 * format the scanner accepts. Both log-in helpers need startApp and the backend from AppTest to
 * have run first.
 */
package jobs;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.gson.JsonParser;
import com.pttdigital.fitauto.R;
import com.torbeza.CMSManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Jobs of a logged-in member: logging in on the config's login page as a user does, or (for jobs
 * that only need a session) the log-in request the app sends, and a QR code held up to the camera.
 */
public abstract class MemberAppTest extends AppTest {

    protected void logIn(String email, String password) throws Exception {
        // On the login page, login_button reveals the form, and login_button_2 then submits the
        // e-mail and password typed into it.
        open("pg_login");
        device.tap("login_button");
        device.type("login_email_value", email);
        device.type("login_password_value", password);
        device.tap("login_button_2");
        // the tab shell shows a member the onboarding tour once: a tap closes it
        if (device.find("onboarding_add_your_car") != null) device.tap("onboarding_add_your_car");
    }

    /**
     * Starts the app with the seeded member logged in: the log-in request the app's LoginPresenter
     * sends (POST /login2/), and the session code it keeps from the reply.
     */
    protected void startAndLogIn() throws Exception {
        startApp();
        // The port is read from the running backend, because Served.start binds it to port 0 and
        // so to a free port.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.getPort() + "/login2/").openConnection();
        http.setDoOutput(true);
        // The form carries the app's own API key, so the request passes the same key check as the
        // app's requests. The @ in the e-mail is sent percent-encoded.
        http.getOutputStream().write(("key=" + CMSManager.getInstance().getKeyAPI(device.app)
                + "&email=somchai%40example.com&password=secret123").getBytes(StandardCharsets.UTF_8));
        // Reading the reply is what sends the request. A 4xx or 5xx status makes getInputStream
        // throw, which fails the test here.
        String reply = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The session code sits at results.code in the JSON reply, and a reply without it fails on
        // this line.
        String code = new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("results").get("code").getAsString();
        // Storing the code where the app keeps its session makes the app's later requests go out
        // as this member.
        CMSManager.getInstance().setSessionCode(device.app, code);
    }

    /** Holds a QR code of the text up to the device's camera. */
    protected void holdUpQr(String text) throws Exception {
        // Encodes the text into a 300 by 300 matrix. Each true module becomes a black pixel and
        // each false one white, giving a plain RGB image.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        // The image goes through a temporary PNG because device.camera takes a file.
        File file = File.createTempFile("qr-code", ".png");
        ImageIO.write(image, "png", file);
        device.camera(file);
    }

    /** A QR code of the app's format (domain and prefix of R.string.qr_code_check_format_*) for a short code. */
    protected String qrOf(String shortCode) {
        return "http://" + device.app.getString(R.string.qr_code_check_format_contain_domain)
                + device.app.getString(R.string.qr_code_check_format_contain_prefix) + shortCode;
    }
}
