/*
 * Checks that a VIEW link given to SchemeActivity finishes it at once and starts IntroActivity
 * with the link in "uri" and the notification flag set. The started app is then driven through the
 * location fix and Accept to the tab shell, which must carry the same uri and show the home page.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.welnetix.features.deeplink.SchemeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J50: a deep link (SchemeActivity, VIEW with data) hands its uri to IntroActivity, and the app starts to its shell. */
public class DeepLinkTest extends AppTest {

    @Test
    public void aDeepLinkStartsTheAppWithItsUri() throws Exception {
        // Every permission the app requests is granted first, so the start is not held up by
        // permission prompts.
        shadowOf(device.app).grantPermissions(device.app.getPackageManager()
                .getPackageInfo(device.app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/promotion/p1"));
        // setup() runs the activity through its start, and isFinishing shows it closed itself
        // after handing the link on.
        assertTrue(Robolectric.buildActivity(SchemeActivity.class, link).setup().get().isFinishing());
        // peek leaves the intent in the queue, unlike get, so the app can still be started from
        // it.
        Intent intro = shadowOf(device.app).peekNextStartedActivity();
        assertEquals("com.welnetix.IntroActivity", intro.getComponent().getClassName());
        assertEquals("https://app.example/promotion/p1", intro.getStringExtra("uri"));
        assertTrue(intro.getBooleanExtra("from_notification_message", false));
        device.settle(30);
        // The location fix comes after settling, once the start is waiting for it, and before
        // Accept.
        device.location(13.7563, 100.5018);
        device.tap("Accept");
        assertEquals("com.welnetix.structure.tablayout.TabMainActivity", device.top().getClass().getName());
        // the tab shell takes the uri (to its tabs' arguments, which no page reads)
        assertEquals("https://app.example/promotion/p1", device.top().getIntent().getStringExtra("uri"));
        assertShows("#layout_home");
    }
}
