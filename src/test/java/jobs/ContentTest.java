/*
 * Checks the content pages. News is listed newest first and a story opens with its date. A
 * knowledge tip opens its detail. The service page's FAQ and Warranty tabs show their entries.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

/** J40 reading content: news, knowledge, FAQ and warranty lists and their details. */
public class ContentTest extends AppTest {

    @Test
    public void newsListNewestFirstAndOpensAStory() throws Exception {
        startApp();
        open("pg_news");
        String screen = device.screen();
        int newer = screen.indexOf("บริการนอกสถานที่");
        int older = screen.indexOf("เปิดสาขาใหม่เชียงใหม่");
        // newer >= 0 rejects a missing story, and older > newer needs the older story to be found
        // too and placed after it.
        assertTrue(screen, newer >= 0 && older > newer);
        assertShows("Posted on 20 พ.ย. 26");
        device.tap("บริการนอกสถานที่");
        // The detail page's title must be the tapped story, read from detail_name.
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
    public void faqAnswersAndWarrantyServicesShowInTheirTabs() throws Exception {
        startApp();
        // the services page's FAQ, an item of the shell's toolbar
        open("pg_service");
        // FAQ and Warranty are tabs of the same page; each tap switches what the next asserts
        // read.
        device.tap("FAQ");
        assertShows("ยกเลิกการจองได้ไหม");
        assertShows("ได้ถึง 14 วัน");
        device.tap("Warranty");
        assertShows("เปลี่ยนยาง");
    }
}
