/*
 * Opens a promotion's image in the preview screen by posting a PageRequest on the default
 * EventBus, then taps through from the list. It checks that Save writes exactly one non-empty file
 * to the public Pictures folder named after the app, and that the file is then handed to the media
 * scanner.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.welnetix.structure.routing.PageRequest;

import de.greenrobot.event.EventBus;

import org.junit.Test;

import java.io.File;
import java.util.List;

/** J48: a promotion's image opens in the preview (SPNImagePreviewActivity), which saves it to Pictures/<app name>. */
public class ImagePreviewTest extends AppTest {

    @Test
    public void aPromotionsImageIsPreviewedAndSavedToPictures() throws Exception {
        startApp();
        EventBus.getDefault().post(new PageRequest("pg_promotion", true));
        device.settle(20);
        device.tap("ลด 20% เปลี่ยนน้ำมันเครื่อง");
        device.tap("promotion_image");
        assertEquals("com.welnetix.features.imagepreview.SPNImagePreviewActivity", device.top().getClass().getName());
        assertShows("#title_preview_text \"ลด 20% เปลี่ยนน้ำมันเครื่อง\"");
        device.tap("Save image");
        // The folder name comes from the app_name string resource, so renaming the app moves the
        // expected folder.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                device.app.getString(com.pttdigital.fitauto.R.string.app_name));
        File[] saved = folder.listFiles();
        // Exactly one file is expected, so the folder must hold nothing else when the test saves.
        assertTrue("nothing saved in " + folder, saved != null && saved.length == 1 && saved[0].length() > 0);
        List<Intent> broadcasts = shadowOf(device.app).getBroadcastIntents();
        // Only the latest broadcast is checked, so the scan request must be the last broadcast
        // sent after saving.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The scan's data URI must point at the very file just saved.
        assertEquals(saved[0].getAbsolutePath(), scan.getData().getPath());
    }
}
