/*
 * Stands in for the backend's app-config service: /config/version/ (version check as the app's
 * ConfigResponseHandler reads it), /config/ (the config JSON from config.json, bzip2-compressed,
 * one plain bzip2 stream as the app's Bzip2Codec reads it) and the placeholder images the
 * config's resource_url and the items' images point at. Not part of the app.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;

class ConfigHandler {

    private final BackendServer server;

    ConfigHandler(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("/config/version/", this::version);
        server.route("/config/", this::config);
        server.keyless("/images/", this::image);
    }

    /** config.json: {min_app_version, download_url, expire_date, config: {the app config}}. */
    private JsonObject held() throws Exception {
        String text = new String(Files.readAllBytes(server.dataDir.resolve("config.json")), StandardCharsets.UTF_8);
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private Object version(BackendServer.Request request) throws Exception {
        JsonObject held = held();
        String current = Store.str(held.getAsJsonObject("config"), "version");
        if (compareVersions(request.param("googleplay_version"), Store.str(held, "min_app_version")) < 0) {
            JsonObject results = new JsonObject();
            results.addProperty("download_url", Store.str(held, "download_url"));
            JsonObject reply = BackendServer.error("31003", "The app needs to be updated in PlayStore.");
            reply.add("results", results);
            return reply;
        }
        String expire = Store.str(held, "expire_date");
        if (!expire.isEmpty() && LocalDate.now().isAfter(LocalDate.parse(expire))) {
            return BackendServer.error("31002", "Package is Expired.");
        }
        if (current.equals(request.param("version"))) {
            return BackendServer.ok(null);
        }
        JsonObject results = new JsonObject();
        results.addProperty("target_app_config_version", current);
        JsonObject reply = BackendServer.error("31001", "A new config version is available.");
        reply.add("results", results);
        return reply;
    }

    private Object config(BackendServer.Request request) throws Exception {
        JsonObject config = held().getAsJsonObject("config");
        String version = request.param("version");
        JsonObject reply;
        if (!version.isEmpty() && !version.equals(Store.str(config, "version"))) {
            reply = BackendServer.error("31004", "No config of version " + version + ".");
        } else {
            reply = BackendServer.ok(config);
        }
        byte[] json = BackendServer.GSON.toJson(reply).replace("{base}", request.base).getBytes(StandardCharsets.UTF_8);
        if (!"bz2".equals(request.param("zip_mode"))) {
            return new BackendServer.Reply(200, json, "application/json; charset=utf-8");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (BZip2CompressorOutputStream out = new BZip2CompressorOutputStream(bytes)) {
            out.write(json);
        }
        return new BackendServer.Reply(200, bytes.toByteArray(), "application/x-bzip2");
    }

    private Object image(BackendServer.Request request) throws Exception {
        String name = request.path.substring("/images/".length());
        Path file = server.dataDir.resolve("images").resolve(name).normalize();
        if (name.isEmpty() || name.contains("/") || !Files.isRegularFile(file)) {
            return new BackendServer.Reply(404, "Not found".getBytes(StandardCharsets.UTF_8), "text/plain");
        }
        return new BackendServer.Reply(200, Files.readAllBytes(file), "image/png");
    }

    /** Compares dotted version numbers: "1.2.10" > "1.2.9"; an empty one counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
