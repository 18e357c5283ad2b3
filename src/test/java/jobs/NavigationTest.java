/*
 * Runs the app under shell 2, the drawer shell. It opens the drawer's promotion entry and then a
 * promotion's detail, and checks that the same toolbar button leaves the detail again.
 */
package jobs;

import org.junit.Test;

/** The drawer shell: the navigation button opens the drawer menu, whose pages open their lists and details. */
public class NavigationTest extends AppTest {

    @Test
    public void drawerOpensPromotionsAndAnItemsDetailAndTheButtonGoesBack() throws Exception {
        serveShell("2");
        startApp();
        device.tap("AppCompatImageButton");
        device.tap("sidemenu-news_page-al_promotion");
        assertShows("ลด 20% เปลี่ยนน้ำมันเครื่อง");
        device.tap("ลด 20% เปลี่ยนน้ำมันเครื่อง");
        assertShows("#promotion_title_detail \"ลด 20% เปลี่ยนน้ำมันเครื่อง\"");
        // on a detail page the navigation button acts as back
        device.tap("AppCompatImageButton");
        // The promotion page's tab bar being shown proves the button went back to the list.
        assertShows("#promotion_tab_bar");
    }
}
