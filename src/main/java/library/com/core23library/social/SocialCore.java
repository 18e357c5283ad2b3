/*
 * Turns a share request carried by the launching intent into one outgoing intent, then finishes
 * without setting any layout of its own. onCreate reads the type and the content bundle, builds
 * either a web share URL or a plain-text send wrapped in a chooser, starts it and closes.
 */
package library.com.core23library.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pttdigital.fitauto.R;

/**
 * Shares the content given in the extras: "SOCIAL_TYPE" (a SocialType) picks the target and
 * "SHARE_CONTENT" (a Bundle of name, caption, link, description, picture) holds what is shared.
 * Facebook and Twitter get their web share pages (their apps take these links when installed);
 * INTENTCHOOSER lets the user pick any app that shares text. The activity closes once it has
 * handed the content on.
 */
public class SocialCore extends Activity {

    public enum SocialType {
        FACEBOOK, TWITTER, INTENTCHOOSER
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SocialType socialType = (SocialType) getIntent().getSerializableExtra("SOCIAL_TYPE");
        // Both extras are read unconditionally: a missing bundle makes the next line throw, while
        // a missing type is null and falls through to the chooser branch.
        Bundle content = getIntent().getBundleExtra("SHARE_CONTENT");
        String name = content.getString("name", "");
        String link = content.getString("link", "");

        Intent intent;
        if (socialType == SocialType.FACEBOOK) {
            // Only the link is sent to this page, and Uri.encode escapes it so its own ? and &
            // stay inside the u parameter, e.g. a&b becomes a%26b.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(link)));
        } else if (socialType == SocialType.TWITTER) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(name) + "&url=" + Uri.encode(link)));
        } else {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, name);
            // Description and link travel as one text on two lines; with no description the text
            // starts with the newline.
            send.putExtra(Intent.EXTRA_TEXT, content.getString("description", "") + "\n" + link);
            intent = Intent.createChooser(send, getString(R.string.core23_share_via));
        }
        startActivity(intent);
        finish();
    }
}
