package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import backend.StoreReader;

import com.pttdigital.fitauto.R;
import com.torbeza.CMSManager;

import org.junit.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * J25: a reward opens the member's redeem page in the app's web view; its confirm link opens in
 * the app's own web page screen, which redeems the reward for the member's points. The device
 * plays the web view's part: it reads the pages from the backend and follows the link.
 */
public class RewardsTest extends MemberAppTest {

    @Test
    public void redeemingARewardTakesItsPoints() throws Exception {
        startAndLogIn();
        open("pg_reward");
        device.tap("แลกล้างรถ");

        String redeemUrl = device.app.getString(R.string.url_redirect) + device.app.getString(R.string.url_redeem)
                + "?code=" + CMSManager.getInstance().getSessionCode(device.app) + "&item=reward_wash";
        WebView redeemPage = webViewShowing(device.root(), redeemUrl);
        Matcher link = Pattern.compile("href=\"(confirm/[^\"]*)\"").matcher(webPage(redeemUrl));
        assertTrue(webPage(redeemUrl), link.find());
        String confirmUrl = redeemUrl.substring(0, redeemUrl.indexOf('?')) + link.group(1).replace("&amp;", "&");

        assertTrue(shadowOf(redeemPage).getWebViewClient().shouldOverrideUrlLoading(redeemPage, confirmUrl));
        device.settle(20);
        webViewShowing(device.root(), confirmUrl);
        assertTrue(webPage(confirmUrl).contains("Redeemed"));
        assertEquals("1050", StoreReader.field(backend, "members", "user_id", "u1", "points"));
    }

    @Test
    public void theRewardListAsksForALogIn() throws Exception {
        startApp();
        open("pg_reward");
        assertShows("Please log in first.");
    }

    /** The web view on the screen that was told to load the URL. */
    private WebView webViewShowing(View view, String url) {
        if (view instanceof WebView && url.equals(shadowOf((WebView) view).getLastLoadedUrl())) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewShowing(((ViewGroup) view).getChildAt(i), url);
                if (found != null) return found;
            }
        }
        if (view == device.root()) throw new AssertionError("no web view loads " + url + "\n" + device.screen());
        return null;
    }
}
