/*
 * Stands in for the app's analytics server at analytics_server_url: takes the reach (views) and
 * impression records the app uploads (track_data_base64: Base64 of bzip2 of a JSON array) and keeps
 * them in the collections "analytics_reach" and "analytics_impressions". Not part of the app.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

class AnalyticsHandler {

    private final BackendServer server;

    AnalyticsHandler(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("/activity/reciever/raw/reach/", request -> receive(request, "analytics_reach"));
        server.route("/activity/reciever/raw/impression/", request -> receive(request, "analytics_impressions"));
    }

    private Object receive(BackendServer.Request request, String collection) throws Exception {
        byte[] packed = Base64.getMimeDecoder().decode(request.require("track_data_base64"));
        JsonArray records;
        try (BZip2CompressorInputStream in = new BZip2CompressorInputStream(new ByteArrayInputStream(packed))) {
            records = new JsonParser().parse(new String(BackendServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonArray();
        }
        server.store.list(collection).addAll(records);
        return BackendServer.ok(null);
    }
}
