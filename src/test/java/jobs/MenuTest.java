/*
 * Checks that each highlight opens the page its target names: a promotion detail for one entry and
 * a knowledge detail for another. Also checks that the menu page lists its entries and opens the
 * news list from one of them.
 */
package jobs;

import org.junit.Test;

/** J43 highlights and menus: a highlight opens what it points at; a menu page opens its entries. */
public class MenuTest extends AppTest {

    @Test
    public void highlightsOpenWhatTheyPointAt() throws Exception {
        startApp();
        open("pg_highlight");
        assertShows("How often should I change engine oil?");
        device.tap("Buy 4 tyres, free wheel alignment");
        assertShows("#promotion_title_detail \"ซื้อยาง 4 เส้น ฟรีตั้งศูนย์\"");
        // Back returns to the highlight list so the second entry can be tapped.
        device.back();
        device.tap("How often should I change engine oil?");
        assertShows("#detail_name \"ควรเปลี่ยนน้ำมันเครื่องเมื่อไร\"");
    }

    @Test
    public void menuPageListsItsEntriesAndOpensOne() throws Exception {
        startApp();
        open("pg_menu");
        assertShows("Coupons");
        assertShows("Settings");
        device.tap("News");
        assertShows("เปิดสาขาใหม่เชียงใหม่");
    }
}
