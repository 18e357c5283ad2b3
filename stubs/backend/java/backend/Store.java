/*
 * Stands in for the app backend's database: the seed file's collections held in memory as JSON,
 * with the look-ups and changes the handlers make. Not part of the app.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

class Store {

    private final JsonObject root;
    private final SecureRandom random = new SecureRandom();

    private Store(JsonObject root) {
        this.root = root;
    }

    static Store load(Path seed) throws IOException {
        String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        return new Store(new JsonParser().parse(text).getAsJsonObject());
    }

    /** A collection of the seed, made empty when the seed has none. */
    JsonArray list(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    List<JsonObject> objects(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject find(String name, String field, String value) {
        for (JsonObject o : objects(name)) {
            if (value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    List<JsonObject> findAll(String name, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(name)) {
            if (value.equals(str(o, field))) {
                out.add(o);
            }
        }
        return out;
    }

    void remove(String name, JsonObject item) {
        list(name).remove(item);
    }

    /** A new id, prefix plus a number counted in the seed's "next_id". */
    String newId(String prefix) {
        int next = root.has("next_id") ? root.get("next_id").getAsInt() : 1000;
        root.addProperty("next_id", next + 1);
        return prefix + next;
    }

    String randomCode(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    /** Opens a session for the member and returns its code. */
    String openSession(JsonObject member) {
        String code = randomCode(16);
        JsonObject session = new JsonObject();
        session.addProperty("code", code);
        session.addProperty("user_id", str(member, "user_id"));
        list("sessions").add(session);
        return code;
    }

    JsonObject memberBySession(String code) throws BackendServer.ApiError {
        JsonObject session = code.isEmpty() ? null : find("sessions", "code", code);
        JsonObject member = session == null ? null : find("members", "user_id", str(session, "user_id"));
        if (member == null) {
            throw new BackendServer.ApiError("2013", "Session expired. Please log in again.");
        }
        return member;
    }

    static String str(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String field) {
        String s = str(o, field);
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String field) {
        return "true".equals(str(o, field));
    }

    /** The text of a field in the language asked for ("th" when that has none). */
    static String text(JsonObject o, String field, String language) {
        if (o == null || !o.has(field)) {
            return "";
        }
        JsonElement e = o.get(field);
        if (!e.isJsonObject()) {
            return str(o, field);
        }
        JsonObject texts = e.getAsJsonObject();
        String lang = language.toLowerCase();
        if (texts.has(lang)) {
            return texts.get(lang).getAsString();
        }
        return texts.has("th") ? texts.get("th").getAsString() : "";
    }

    /** Every language's text of a field, joined, lower case: for keyword search. */
    static String allText(JsonObject o, String field) {
        if (o == null || !o.has(field)) {
            return "";
        }
        JsonElement e = o.get(field);
        if (!e.isJsonObject()) {
            return str(o, field).toLowerCase();
        }
        StringBuilder s = new StringBuilder();
        for (java.util.Map.Entry<String, JsonElement> t : e.getAsJsonObject().entrySet()) {
            s.append(t.getValue().getAsString().toLowerCase()).append(' ');
        }
        return s.toString();
    }

    static boolean arrayHas(JsonObject o, String field, String value) {
        if (o == null || !o.has(field) || !o.get(field).isJsonArray()) {
            return false;
        }
        for (JsonElement e : o.getAsJsonArray(field)) {
            if (e.isJsonPrimitive() && value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
