package jobs;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** A member who logged in on this device before: the session code the backend gave at log-in. */
final class MemberSession {

    private MemberSession() {
    }

    static String logIn(BackendServer backend, String email, String password) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.getPort() + "/login2/").openConnection();
        http.setDoOutput(true);
        String body = "key=" + BackendServer.DEFAULT_KEY + "&email=" + URLEncoder.encode(email, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream(); Scanner text = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JsonObject reply = new JsonParser().parse(text.next()).getAsJsonObject();
            return reply.getAsJsonObject("results").get("code").getAsString();
        }
    }
}
