/*
 * Checks that the brand list opens a brand's page with its name in the header, its About, Facebook
 * and Branches tabs, and the branch list under Branches.
 */
package jobs;

import org.junit.Test;

/** J41 brands: the brand list and a brand's page with its sections and its branches. */
public class BrandTest extends AppTest {

    @Test
    public void brandListOpensABrandPage() throws Exception {
        startApp();
        open("pg_brand");
        assertShows("คาสตรอล");
        device.tap("มิชลิน");
        assertShows("#brand_detail_header_brand_name \"มิชลิน\"");
        // the brand page's sections, one tab each
        assertShows("About the brand");
        assertShows("page \"ยางคุณภาพ\""); // the brand's description, in the About tab's web view
        assertShows("Facebook");
        device.tap("Branches");
        // The Branches tab is checked through a branch name that the brand's list must show.
        assertShows("สาขาพระราม 9");
    }
}
