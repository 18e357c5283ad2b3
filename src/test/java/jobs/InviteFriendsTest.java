/*
 * Covers the invite-friend page. A member sees their own code and can share it. A friend's code is
 * recorded both on the server and in the app's stored profile, and an unknown code is refused. A
 * guest gets the log-in prompt. Member tests log in through the UI first, and StoreReader reads
 * the server's members table back to prove what was stored.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.StoreReader;

import com.torbeza.CMSManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J31: a member shares their own invite code and enters the code of the friend who invited them. */
public class InviteFriendsTest extends MemberAppTest {

    @Test
    public void showsTheMembersCodeAndSharesTheInvite() throws Exception {
        startApp();
        logIn("somchai@example.com", "secret123");
        open("pg_invite_friend");
        assertShows("SOMCHAI1");
        assertShows("ชวนเพื่อนรับ 50 คะแนน");

        device.find("Share now").performClick();
        // The share starts another app's activity, so the intent is taken from the application
        // shadow's queue of started activities rather than from the screen.
        Intent share = shadowOf(device.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the message followed directly by the invite link, with no space
        // between them. The link carries the backend's port, which Served.start picks freely, so
        // it is built at run time.
        assertEquals("ใช้โค้ด SOMCHAI1 รับ 50 คะแนน" + "http://127.0.0.1:" + backend.getPort() + "/invite/SOMCHAI1/",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aFriendsCodeIsRecordedAndNotOfferedAgain() throws Exception {
        startApp();
        logIn("somchai@example.com", "secret123");
        open("pg_invite_friend");
        device.tap("Add an invite code");
        device.type("invite_friends_invite_code_edit_text", "MALEE22");
        device.tap("Apply code");

        // The code is checked in both places it lives: member row u1 in the server's store, and
        // the code the app keeps locally.
        assertEquals("MALEE22", StoreReader.field(backend, "members", "user_id", "u1", "invitor_code"));
        assertEquals("MALEE22", CMSManager.getInstance().getInvitorCode(device.app));
        assertShows("Send your code to friends");
        // Once a code is recorded, the way to add one is gone from the page, so a friend's code
        // can be entered only once.
        assertEquals(null, device.find("Add an invite code"));
    }

    @Test
    public void anUnknownCodeIsRefusedAndNotStored() throws Exception {
        startApp();
        logIn("somchai@example.com", "secret123");
        open("pg_invite_friend");
        device.tap("Add an invite code");
        device.type("invite_friends_invite_code_edit_text", "NOSUCH1");
        device.tap("Apply code");

        // A refused code is reported only by a toast, and both stores keep the empty code.
        assertEquals("This invite code does not exist.", ShadowToast.getTextOfLatestToast());
        assertEquals("", CMSManager.getInstance().getInvitorCode(device.app));
        assertEquals("", StoreReader.field(backend, "members", "user_id", "u1", "invitor_code"));
    }

    @Test
    public void aGuestIsAskedToLogInFirst() throws Exception {
        startApp();
        open("pg_invite_friend");
        assertShows("Please log in first.");
    }
}
