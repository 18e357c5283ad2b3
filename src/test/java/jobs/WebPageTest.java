/*
 * Checks the two kinds of web page. The about page loads server HTML as data, and a social page
 * loads its address as a URL. Both read what Robolectric's WebView shadow recorded.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** J44 web pages: the about page's HTML from the server; a social page opens its address. */
public class WebPageTest extends AppTest {

    @Test
    public void aboutPageShowsTheServersHtml() throws Exception {
        startApp();
        open("pg_about");
        // The HTML is passed in with loadDataWithBaseURL and an asset base rather than fetched, so
        // the shadow's last such call holds both the base and the markup.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) device.find("webview")).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/html/", page.baseUrl);
        assertTrue(page.data, page.data.startsWith("<h3>เกี่ยวกับเรา</h3>"));
    }

    @Test
    public void socialPageOpensItsAddress() throws Exception {
        startApp();
        open("pg_facebook");
        assertEquals("com.welnetix.utilities.ChromeCustomTabs", device.top().getClass().getName());
        // For a social page the shadow records a plain loadUrl call, and the address checked is
        // the one it recorded.
        assertEquals("https://www.facebook.com/", shadowOf((WebView) device.find("webview")).getLastLoadedUrl());
    }
}
