/*
 * Drives the app through taps and typing on the device, then checks each outcome from three sides:
 * the latest toast, the session code the app keeps, and the backend's collections. session() reads
 * the stored code, memberOfSession() maps that code to a user id through the backend's "sessions"
 * collection, and member() finds a member record by any field. Because of that, a test can check a
 * new member without knowing the id the backend assigned. Nearly every test begins with
 * startApp(), so the privacy prompt is accepted before the first tap.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torbeza.CMSManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * J3 e-mail link, J4 Blue Card sign-in, J5 Blue Card registration with the first car, J6 e-mail
 * log-in, J7 forgotten password, J8 sign-up with the CMS form, J9 log-out (from the settings and on
 * error 2013), J47 the onboarding tour after the log-in.
 */
public class AccountTest extends MemberAppTest {

    @Test
    public void emailLogInKeepsTheSessionAndShowsTheMembersHome() throws Exception {
        startApp();
        logIn("somchai@example.com", "secret123");

        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
        assertEquals("u1", memberOfSession());
        // J47: the tour showed over the member's home (logIn closed it) and doesn't show again
        assertTrue(CMSManager.getInstance().getIsShowOnBoarding(device.app));
        // Leaving for another page and coming back must land on the same home, with the tour's
        // view gone.
        assertShows("\"My Altis\"");
        open("pg_coupon");
        device.back();
        assertShows("\"My Altis\"");
        // The first argument is the failure message, so a failing check prints the whole screen.
        assertFalse(device.screen(), device.screen().contains("onboarding_add_your_car"));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        startApp();
        // The password differs from the one the first test logs in with by its last character, so
        // only the password check can refuse it.
        logIn("somchai@example.com", "secret124");

        assertEquals("Incorrect e-mail or password.", ShadowToast.getTextOfLatestToast());
        assertEquals("", session());
        // The log-in button is still shown, so the app stayed on the form after the refusal.
        assertTrue(device.screen(), device.find("login_button_2").isShown());
    }

    @Test
    public void forgotPasswordSendsAResetForTheEmail() throws Exception {
        openLogInForm();
        device.tap("signup_forgot_control");
        device.type("EditText", "malee@example.com");
        device.tap("OK");

        assertEquals("Request has been sent. Please check your email.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.collection("password_resets").size());
        // The reset is recorded under the id of the member who owns the address, not under the
        // address itself.
        assertEquals("u2", backend.collection("password_resets").get(0).getAsJsonObject().get("user_id").getAsString());
    }

    @Test
    public void forgotPasswordOfAnUnknownEmailShowsTheServersMessage() throws Exception {
        openLogInForm();
        device.tap("signup_forgot_control");
        device.type("EditText", "nobody@example.com");
        device.tap("OK");

        assertEquals("This e-mail is not registered.", ShadowToast.getTextOfLatestToast());
        // Nothing is recorded for an address no member has.
        assertEquals(0, backend.collection("password_resets").size());
    }

    @Test
    public void signUpWithTheFormOpensANewAccount() throws Exception {
        startApp();
        open("pg_login");
        device.tap("sign_button");
        // The values go to the fields in the form's own order: e-mail, password, its confirmation,
        // first name, last name, phone. fill() fails with the screen if the form has a different
        // number of fields.
        fill("praew@example.com", "praew2026", "praew2026", "Praew", "Saelim", "0845556666");
        device.tap("Submit");
        assertShows("#title \"Log in\""); // the shell's title names the log-in page under the form again

        JsonObject member = member("email", "praew@example.com");
        assertEquals("Praew", member.get("first_name").getAsString());
        // The new id is read from the backend, so the check holds whatever id the backend gives.
        assertEquals(member.get("user_id").getAsString(), memberOfSession());
    }

    @Test
    public void theEmailLinkConfirmsTheSignUpAndLogsIn() throws Exception {
        startApp();
        device.open("https://127.0.0.1/signup_verify/?a7c31e9f");

        // The link both marks member u3 verified and leaves a session for u3, then lands on the
        // tab shell.
        assertEquals("u3", memberOfSession());
        assertTrue(member("user_id", "u3").get("verified").getAsBoolean());
        assertEquals("com.welnetix.structure.tablayout.TabMainActivity", device.top().getClass().getName());
    }

    @Test
    public void aLinkWithAnUnknownCodeLeadsToTheLogIn() throws Exception {
        startApp();
        device.open("https://127.0.0.1/signup_verify/?0000dead");

        // An unknown code ends on the log-in activity with no session at all.
        assertEquals("Session expired. Please log in again.", ShadowToast.getTextOfLatestToast());
        assertEquals("", session());
        assertEquals("com.welnetix.features.login.activity.LoginActivity", device.top().getClass().getName());
    }

    @Test
    public void logOutFromTheSettingsEndsTheSession() throws Exception {
        startAndLogIn();
        open("pg_setting");
        device.tap("layout_logout");
        assertShows("\"Log out\"");
        device.tap("button_submit");

        assertEquals("", session());
        assertShows("button_login");
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsLoggedOut() throws Exception {
        // The code is stored before the launch, so the app starts holding a session that is not in
        // the backend's sessions and must drop it on its own.
        CMSManager.getInstance().setSessionCode(device.app, "5e551011e2e00000");
        startApp();

        assertEquals("", session());
        assertShows("Session expired. Please log in again.");
    }

    @Test
    public void blueCardSignInLogsTheCardsMemberIn() throws Exception {
        startApp();
        open("pg_setting");
        device.tap("button_login");
        // The card is chosen by tapping its number as shown on the screen.
        device.tap("7000100020003000");

        assertEquals("u1", memberOfSession());
        assertEquals("com.welnetix.structure.tablayout.TabMainActivity", device.top().getClass().getName());
    }

    @Test
    public void aNewBlueCardRegistersWithTheirFirstCar() throws Exception {
        startApp();
        open("pg_setting");
        device.tap("button_login");
        // A card no member holds yet takes the registration path, whose form comes filled with the
        // card's e-mail.
        device.tap("7000100020005000");
        assertShows("\"somying@example.com\"");
        pick("add_new_car_brand_value", "Honda");
        pick("add_new_car_model_value", "City");
        pick("add_new_car_specif_value", "1.0 Turbo");
        pick("add_new_car_year_value", "2022");
        device.type("add_new_car_license_plate_value", "3กก 9999");
        device.tap("button_submit");
        device.tap("receive_radio");
        // The first submit saves the car and the second finishes the registration after the radio
        // choice.
        device.tap("button_submit");

        JsonObject member = member("card_number", "7000100020005000");
        assertEquals("somying@example.com", member.get("email").getAsString());
        assertEquals(member.get("user_id").getAsString(), memberOfSession());
        // The new car is taken to be the last entry, since the backend appends to its collection.
        JsonObject car = backend.collection("cars").get(backend.collection("cars").size() - 1).getAsJsonObject();
        assertEquals(member.get("user_id").getAsString(), car.get("user_id").getAsString());
        // The brand, model, spec and year picked above together resolve to master car data m5.
        assertEquals("m5", car.get("master_car_data_id").getAsString());
        assertEquals("3กก 9999", car.get("register_number").getAsString());
    }

    // ---- helpers ----

    /** Picks the row of a drop-down list, as a tap on it in the list's popup does. */
    private void pick(String id, String row) throws Exception {
        AutoCompleteTextView field = (AutoCompleteTextView) device.find(id);
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            // Rows are matched by their String.valueOf text, so an adapter item matches through
            // its toString.
            if (row.equals(String.valueOf(field.getAdapter().getItem(i)))) {
                field.setText(row);
                // The listener gets a null parent and view and the row position as both position
                // and id, so it has to work from the position alone.
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                // The pause lets the listener's follow-up work, such as filling the next
                // drop-down, finish before the next pick.
                device.settle(10);
                return;
            }
        }
        throw new AssertionError("no row " + row + " in " + id + "\n" + device.screen());
    }

    private void openLogInForm() throws Exception {
        startApp();
        open("pg_login");
        device.tap("login_button");
    }

    /** Types the values into the form's fields, top to bottom. */
    private void fill(String... values) throws Exception {
        List<EditText> fields = new ArrayList<>();
        // collect() walks the views depth-first in child order, which yields the fields in their
        // order within the layout.
        collect(device.find("form_dynamic_control"), fields);
        assertEquals(device.screen(), values.length, fields.size());
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
        // The pause lets the form react to the typed text before the next tap.
        device.settle(5);
    }

    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText) fields.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), fields);
        }
    }

    private String session() {
        return CMSManager.getInstance().getSessionCode(device.app);
    }

    /** The member whose session the app keeps, as the backend knows it. */
    private String memberOfSession() {
        for (JsonElement s : backend.collection("sessions")) {
            // Each session's code is compared with the code the app currently stores.
            if (s.getAsJsonObject().get("code").getAsString().equals(session())) return s.getAsJsonObject().get("user_id").getAsString();
        }
        // Returns a readable marker instead of null, so a failed assertEquals shows the stored
        // code, e.g. (none: "") when no session is kept.
        return "(none: \"" + session() + "\")";
    }

    private JsonObject member(String field, String value) {
        for (JsonElement m : backend.collection("members")) {
            // has() skips members that lack the field, such as members without a card number.
            if (m.getAsJsonObject().has(field) && m.getAsJsonObject().get(field).getAsString().equals(value)) return m.getAsJsonObject();
        }
        throw new AssertionError("no member with " + field + " " + value);
    }
}
