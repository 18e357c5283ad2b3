/*
 * Sends one GET through TaskRunner to a local HTTP server, then stops the server and repeats the
 * request with a cache-only policy. The server counts its hits and embeds the count in each reply.
 * Equal bodies and a final count of 1 therefore show that the second answer came from the cache.
 * The listener fields carry the results back from callbacks on the main looper, which waitFor
 * drains.
 */
package com.e.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.e.network.request.RequestListener;
import com.e.network.task.TaskRunner;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** A GET through TaskRunner reaches the server, lands in the SQLite cache, and is served from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CachedGetTest {

    /**
     * Set by the last onResponse; body is reset to null before each wait, so a wait ends only on a
     * new response.
     */
    private int code;
    private String body;

    private final RequestListener listener = new RequestListener() {
        @Override public void onResponse(int httpCode, BaseRequest request, String data) { code = httpCode; body = data; }
        @Override public void onError(int httpCode, BaseRequest request, Exception ex) { }
        @Override public void onFailure(BaseRequest request, int retryNumber, Exception ex) { }
    };

    @Test
    public void networkReplyIsCachedAndServedWhenCacheOnly() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the OS choose a free port, which is read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/content/", exchange -> {
            byte[] reply = ("{\"error_code\":\"0\",\"hit\":" + hits.incrementAndGet() + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/content/?key=k";
        TaskRunner runner = new TaskRunner(RuntimeEnvironment.getApplication());

        HttpGetRequest first = new HttpGetRequest(url, listener);
        first.setCachePolicy(BaseRequest.CachePolicy.CACHE_WITH_BACKGROUND_NETWORK);
        runner.submit(CachedGetTest.class, first);
        waitFor(() -> body != null);
        assertEquals(1002, code);
        assertEquals("{\"error_code\":\"0\",\"hit\":1}", body);
        // The cache write can finish after the listener is called, so the test polls readCache
        // until the first body is stored and only then stops the server.
        waitFor(() -> runner.readCache(url).equals("{\"error_code\":\"0\",\"hit\":1}"));

        // With the server gone, any network attempt by the second request could no longer be
        // answered.
        server.stop(0);
        body = null;
        HttpGetRequest second = new HttpGetRequest(url, listener);
        second.setCachePolicy(BaseRequest.CachePolicy.CACHE_ONLY);
        runner.submit(CachedGetTest.class, second);
        waitFor(() -> body != null);
        assertEquals(1001, code);
        assertEquals("{\"error_code\":\"0\",\"hit\":1}", body);
        // One hit overall: the cache-only request never reached the server.
        assertEquals(1, hits.get());
    }

    interface Check { boolean done() throws Exception; }

    private static void waitFor(Check check) throws Exception {
        // A ten-second real-time limit. Each round runs pending main-looper tasks, where responses
        // are delivered, then sleeps 20 ms so worker threads can progress.
        long end = System.currentTimeMillis() + 10_000;
        while (!check.done()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
