/*
 * Drives the gallery page on the started app: the album row shows its photo count in brackets,
 * tapping its name lists that album's photos, and tapping one opens the pager preview on that
 * photo with its Save action.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** J42 photo gallery: albums with their photo count, an album's photos, a photo full screen. */
public class GalleryTest extends AppTest {

    @Test
    public void albumOpensItsPhotosAndAPhotoFullScreen() throws Exception {
        startApp();
        open("pg_gallery");
        assertShows("เปิดสาขาเชียงใหม่ ( 3 )");
        device.tap("adapter_product_name");
        assertShows("Photo 1");
        assertShows("Photo 3");
        device.tap("Photo 2");
        assertEquals("com.welnetix.features.imagepreview.SPNImagePreviewPagerActivity", device.top().getClass().getName());
        // The pager counter reads position over total, so the second of three photos shows as 2 /
        // 3.
        assertShows("2 / 3");
        assertShows("Save image");
    }
}
