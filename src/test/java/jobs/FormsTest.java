/*
 * Checks the contact page's CMS form. openContactForm opens the page through an EventBus
 * PageRequest, waits for the form, then collects its text fields in layout order. A complete form
 * is sent with a "sent" toast, and the backend stores one entry with the layout id and the field
 * values. With a required field empty, either the message or the name, the "requirements" toast
 * shows and nothing is stored. The field list's order (name, e-mail, message) is what the tests
 * index into.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.welnetix.structure.routing.PageRequest;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J45: the CMS form of the contact page (FormDynamicCustomModuleFragment): built from /form/, sent to /form/received/. */
public class FormsTest extends AppTest {

    @Test
    public void theContactFormIsSentAndKept() throws Exception {
        List<EditText> fields = openContactForm();
        fields.get(0).setText("Anan");
        fields.get(1).setText("anan@example.com");
        fields.get(2).setText("Please call me back");
        device.tap("Submit");
        assertEquals("Message has been sent.", ShadowToast.getTextOfLatestToast());
        JsonArray entries = backend.collection("form_entries");
        assertEquals(1, entries.size());
        assertEquals("al_contact", entries.get(0).getAsJsonObject().get("applayout_id").getAsString());
        // data keeps the form's keys in their order, with the typed values as strings.
        assertEquals("{\"name\":\"Anan\",\"email\":\"anan@example.com\",\"message\":\"Please call me back\"}",
                entries.get(0).getAsJsonObject().get("data").toString());
    }

    @Test
    public void aRequiredFieldLeftEmptyIsNotSent() throws Exception {
        List<EditText> fields = openContactForm();
        fields.get(0).setText("Anan");
        fields.get(1).setText("anan@example.com");
        device.tap("Submit");
        // Only name and e-mail are filled; the empty message blocks sending and nothing reaches
        // form_entries.
        assertEquals("Please complete the requirements.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.collection("form_entries").size());

        // a required text field, the name, left empty
        ShadowToast.reset();
        fields.get(0).setText("");
        fields.get(2).setText("Please call me back");
        device.tap("Submit");
        assertEquals("Please complete the requirements.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.collection("form_entries").size());
    }

    /** The contact page, opened as the app's menus open a page; its fields in order (name, e-mail, message). */
    private List<EditText> openContactForm() throws Exception {
        startApp();
        // Posting a PageRequest on the default EventBus opens the page the way the app's menus do;
        // settle(20) waits for the form to be built.
        EventBus.getDefault().post(new PageRequest("pg_contact", true));
        device.settle(20);
        assertShows("#form_dynamic_control");
        return fields(device.find("form_dynamic_control"), new ArrayList<>());
    }

    /**
     * A depth-first walk that adds each EditText in child order, so the list follows the layout:
     * for the contact form, index 0 is the name, 1 the e-mail and 2 the message. The same list is
     * passed down and returned.
     */
    private static List<EditText> fields(View view, List<EditText> found) {
        if (view instanceof EditText) found.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) fields(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }
}
