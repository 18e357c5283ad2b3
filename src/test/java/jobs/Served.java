package jobs;

import backend.BackendServer;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Device;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

/**
 * A copy of the backend stand-in's data that a test may change (the stand-in reads config.json on
 * each request).
 */
class Served {

    final Path data;

    /** Copies stubs/backend into dir and starts a backend over it, the app pointed at it. */
    Served(Path dir) throws Exception {
        data = dir;
        Path from = Paths.get("stubs/backend");
        Files.copy(from.resolve("seed.json"), data.resolve("seed.json"));
        Files.copy(from.resolve("config.json"), data.resolve("config.json"));
        Files.createDirectory(data.resolve("images"));
        for (File image : from.resolve("images").toFile().listFiles()) Files.copy(image.toPath(), data.resolve("images").resolve(image.getName()));
    }

    BackendServer start(Device device) throws Exception {
        BackendServer backend = new BackendServer(data, BackendServer.DEFAULT_KEY, BackendServer.DEFAULT_QR_KEY);
        backend.start(0);
        AppTest.pointAt(backend, device);
        return backend;
    }

    /** Changes config.json: {min_app_version, download_url, expire_date, config}. */
    void change(Consumer<JsonObject> change) throws Exception {
        change("config.json", change);
    }

    /** Changes a file of the data: config.json, or seed.json (its collections by name). */
    void change(String name, Consumer<JsonObject> change) throws Exception {
        Path file = data.resolve(name);
        JsonObject held = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(held);
        Files.write(file, new GsonBuilder().disableHtmlEscaping().create().toJson(held).getBytes(StandardCharsets.UTF_8));
    }
}
