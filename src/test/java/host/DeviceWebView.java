/*
 * Intercepts the three ways a WebView is loaded. loadUrl fetches the page body over HTTP after
 * rewriting its host through Device.hosts, and the two data loaders take the string they are
 * given. Each then records the page and its address and fires the successful page-load client
 * callbacks, and only after that hands the call to ShadowWebView's own handling.
 */
package host;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The device's browser engine behind the app's WebViews (robolectric.properties): a page the app
 * asks for is read from the stand-in on 127.0.0.1 (through Device.hosts) as it loads, and then, as
 * an engine does once a page, the WebView's chrome client and client hear that it finished.
 */
@Implements(WebView.class)
public class DeviceWebView extends ShadowWebView {

    /** The page loaded last ("" if none was read) and its address (a data page's base URL). */
    String page = "";
    String url;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // The fetch runs on the calling thread, so a slow server can hold this call for up to both
        // 5-second timeouts.
        load(url, read(url));
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        load(baseUrl, data);
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        // A plain data load has no base, so url becomes null.
        load(null, data);
        super.loadData(data, mimeType, encoding);
    }

    private void load(String url, String page) {
        this.url = url;
        this.page = page == null ? "" : page;
        performSuccessfulPageLoadClientCallbacks();
    }

    private static String read(String url) {
        if (url == null || !url.startsWith("http://127.0.0.1")) return "";
        for (Map.Entry<String, String> host : Device.hosts.entrySet()) url = url.replace(host.getKey(), host.getValue());
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException unreadable) {
            // Any read failure, such as a refused connection or a timeout, gives an empty page
            // rather than failing the load.
            return "";
        }
    }
}
