/*
 * Robolectric tests of the content pages: news order and story detail, a knowledge tip's detail, a
 * knowledge list whose backend is down, and the FAQ and warranty tabs of the services page. The
 * warranty test serves seed data in which the tyre service lists itself as a category and has a
 * duration and distance, so its warranty detail has values to show.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Test;

/** J40 reading content: news, knowledge, FAQ and warranty lists and their details. */
public class ContentTest extends AppTest {

    @Test
    public void newsListNewestFirstAndOpensAStory() throws Exception {
        startApp();
        open("pg_news");
        // The screen dump's text order follows the list order, so a smaller index means shown
        // higher.
        String screen = device.screen();
        int newer = screen.indexOf("บริการนอกสถานที่");
        int older = screen.indexOf("เปิดสาขาใหม่เชียงใหม่");
        // The story expected to be newer must appear before the older one, and both must be
        // present.
        assertTrue(screen, newer >= 0 && older > newer);
        assertShows("Posted on 20 พ.ย. 26");
        device.tap("บริการนอกสถานที่");
        assertEquals("บริการนอกสถานที่", ((TextView) device.find("detail_name")).getText().toString());
        assertShows("Posted 20 พ.ย. 26");
    }

    @Test
    public void knowledgeTipOpensItsDetail() throws Exception {
        startApp();
        open("pg_knowledge");
        device.tap("ดูแลลมยางอย่างไร");
        assertEquals("ดูแลลมยางอย่างไร", ((TextView) device.find("detail_name")).getText().toString());
        assertShows("Posted 01 มิ.ย. 26");
    }

    @Test
    public void aKnowledgeListThatCannotLoadStopsItsSpinners() throws Exception {
        startApp();
        // With the backend stopped before the page opens, every list request fails, and the list's
        // spinner must still be gone afterwards.
        backend.stop();
        open("pg_knowledge");
        assertShows("#swipeRefreshLayout");
        assertTrue(device.screen(), !device.screen().contains("#list_loading"));
    }

    @Test
    public void faqAnswersAndWarrantyServicesShowInTheirTabs() throws Exception {
        Served served = new Served(folder.newFolder().toPath());
        // a warranty for the tyre change: a service's warranty list holds the items of its category
        served.change("seed.json", seed -> {
            for (JsonElement item : seed.getAsJsonArray("items")) {
                if (item.getAsJsonObject().get("id").getAsString().equals("svc_tyre")) {
                    // Making the tyre service one of its own categories puts it in its own
                    // warranty list.
                    item.getAsJsonObject().getAsJsonArray("categories").add("svc_tyre");
                    item.getAsJsonObject().addProperty("duration", "6 months");
                    item.getAsJsonObject().addProperty("distance", "10,000 km");
                }
            }
        });
        // The app is started only after the changed backend runs, so it loads the warranty data
        // from it.
        backend.stop();
        backend = served.start(device);
        startApp();
        // the services page's FAQ, an item of the shell's toolbar
        open("pg_service");
        device.tap("FAQ");
        assertShows("ยกเลิกการจองได้ไหม");
        assertShows("ได้ถึง 14 วัน");
        device.tap("Warranty");
        assertShows("เปลี่ยนยาง");
        // a service's warranty: its period and its distance, each in its own field
        device.tap("เปลี่ยนยาง");
        assertShows("#warranty_duration_value \"6 months\"");
        assertShows("#warranty_distance_value \"10,000 km\"");
    }
}
