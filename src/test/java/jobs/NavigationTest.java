package jobs;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import org.junit.Test;

import java.time.Duration;

/** The drawer shell: the navigation button opens the drawer menu, whose pages open their lists and details. */
public class NavigationTest extends AppTest {

    @Test
    public void drawerOpensPromotionsAndAnItemsDetailAndTheButtonGoesBack() throws Exception {
        startApp();
        device.tap("AppCompatImageButton");
        drawFrames();
        tapMenuRow("sidemenu-news_page-al_promotion");
        assertShows("ลด 20% เปลี่ยนน้ำมันเครื่อง");
        device.tap("ลด 20% เปลี่ยนน้ำมันเครื่อง");
        assertShows("#promotion_title_detail \"ลด 20% เปลี่ยนน้ำมันเครื่อง\"");
        // on a detail page the navigation button acts as back
        device.tap("AppCompatImageButton");
        assertShows("#promotion_tab_bar");
    }

    /**
     * The device draws frames, which moves the drawer's slide on (Device.settle doesn't draw, so
     * DrawerLayout's animated open never ends there).
     */
    private void drawFrames() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            device.root().draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        device.settle(5);
    }

    /** A tap on a row of the drawer's list (Device.tap clicks views, not list rows). */
    private void tapMenuRow(String description) throws Exception {
        View row = device.find(description);
        if (row == null) throw new AssertionError("the drawer doesn't show " + description + ":\n" + device.screen());
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        device.settle(20);
        drawFrames();
    }
}
