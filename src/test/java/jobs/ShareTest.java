/*
 * Checks sharing. A website page opens in a browser's custom tab whose action button carries an
 * ACTION_SEND intent with the page address. The promotion, service and knowledge detail pages each
 * share their name followed by a link built from the backend's port. A fake browser that offers
 * custom tabs is registered with the package manager before the app starts. Shares from detail
 * pages are read from the screen dump, which lists intents sent outside the app.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsService;

import com.welnetix.structure.routing.PageRequest;

import de.greenrobot.event.EventBus;

import org.junit.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * J46: a web page (website_page) opens in a custom tab whose action button shares its address
 * (ACTION_SEND); the promotion, service and tip details share their item's name and link.
 */
public class ShareTest extends AppTest {

    @Test
    public void aWebPageOpensInACustomTabThatSharesItsAddress() throws Exception {
        // The browser is registered before the page is requested; without it the app opens its
        // fallback ChromeCustomTabs screen instead.
        installBrowserWithCustomTabs();
        startApp();
        EventBus.getDefault().post(new PageRequest("pg_website", true));
        device.settle(20);
        // the custom tab opened in the browser, not the app's fallback web view
        assertNotEquals("com.welnetix.utilities.ChromeCustomTabs", device.top().getClass().getName());
        // FLAG_NO_CREATE returns a PendingIntent only if a matching one already exists. A non-null
        // result therefore proves the app built the share action with this action, type and
        // request code 0.
        PendingIntent share = PendingIntent.getActivity(device.app, 0,
                new Intent(Intent.ACTION_SEND).setType("text/plain"), PendingIntent.FLAG_NO_CREATE);
        assertNotNull("no share action", share);
        // The shared text is the page's configured address on port 8080, not the backend's own
        // port.
        assertEquals("http://127.0.0.1:8080/", shadowOf(share).getSavedIntent().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachDetailPageSharesItsItemsNameAndLink() throws Exception {
        startApp();
        // The backend's port goes into the link prefix, and each item's id and a slash are
        // appended to it, as in promo_oil/.
        String link = "http://127.0.0.1:" + backend.getPort() + "/share/";
        device.tap("Promotions");
        device.tap("ลด 20% เปลี่ยนน้ำมันเครื่อง");
        // The share text is the item's name, a space, then its link.
        assertEquals("ลด 20% เปลี่ยนน้ำมันเครื่อง " + link + "promo_oil/", share());
        device.back();
        // The Home tab returns to the dashboard, where the service is listed.
        device.tap("Home");
        device.tap("เปลี่ยนยาง");
        assertEquals("เปลี่ยนยาง " + link + "svc_tyre/", share());
        open("pg_knowledge");
        device.tap("ดูแลลมยางอย่างไร");
        assertEquals("ดูแลลมยางอย่างไร " + link + "know_tyre/", share());
    }

    /** Taps the page's Share: the text that the app hands to the share sheet once the server gives the link. */
    private String share() throws Exception {
        device.tap("button_share");
        // The screen dump lists activities started outside the app as lines of this form. The
        // greedy group takes the text up to the last quote on that line, because the dot does not
        // cross a line break.
        Matcher sent = Pattern.compile("outside app: android.intent.action.SEND text \"(.*)\"").matcher(device.screen());
        // Gives null when no share was recorded, which the caller's assertEquals then reports.
        return sent.find() ? sent.group(1) : null;
    }

    /** A browser that offers custom tabs, as Chrome does on a device. */
    private void installBrowserWithCustomTabs() {
        // Resolving ACTION_VIEW for an http address is how a browser is found, so this entry makes
        // com.example.browser the device's browser.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        shadowOf(device.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser);
        // A service answering the custom tabs connection action in the same package marks that
        // browser as supporting custom tabs.
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.example.browser";
        service.serviceInfo.name = "com.example.browser.CustomTabs";
        shadowOf(device.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("com.example.browser"), service);
        // its warm-up service is not bound here (the app opens the tab without it)
        shadowOf(device.app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
    }
}
