/*
 * Checks redeeming a reward as a member, which the server records by lowering the member's points,
 * and the log-in prompt for a guest.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import backend.StoreReader;

import org.junit.Test;

/**
 * J25: a reward opens the member's redeem page in the app's web view, which shows once the page
 * has loaded; its confirm link opens in the app's own web page screen, which redeems the reward
 * for the member's points.
 */
public class RewardsTest extends MemberAppTest {

    @Test
    public void redeemingARewardTakesItsPoints() throws Exception {
        startAndLogIn();
        open("pg_reward");
        device.tap("แลกล้างรถ");
        device.tap("Confirm redeem");
        assertShows("Redeemed");
        // The seeded 1250 points drop to 1050, so this reward costs 200. The store returns the
        // value as text.
        assertEquals("1050", StoreReader.field(backend, "members", "user_id", "u1", "points"));
    }

    @Test
    public void theRewardListAsksForALogIn() throws Exception {
        startApp();
        open("pg_reward");
        assertShows("Please log in first.");
    }
}
