/*
 * Checks the branch finders against a location fix. Home search lists the nearest branch with its
 * distance and opens its details: address, phone and hours. The directory lists every branch with
 * its phone. The nearby page sorts branches by distance from the device.
 */
package jobs;

import org.junit.Test;

/** J13 find a branch, J14 branch directory, J15 nearby places. */
public class BranchesTest extends MemberAppTest {

    @Test
    public void homeSearchShowsTheNearestBranchAndOpensIt() throws Exception {
        startApp();
        device.tap("layout_search");
        // The fix arrives after the search page opens; from 13.80, 100.55 the head office is
        // listed 2.2 km away.
        device.location(13.80, 100.55);
        assertShows("#stringName \"สำนักงานใหญ่ วิภาวดี\"");
        assertShows("#nearby_distance \"2.2 กม.\"");
        device.tap("สำนักงานใหญ่ วิภาวดี");
        // the chosen branch is searched for by name; its result opens the branch
        device.tap("stringName");
        assertShows("#location_name \"สำนักงานใหญ่ วิภาวดี\"");
        assertShows("#address \"Vibhavadi Rangsit Rd, Chatuchak, Bangkok\"");
        assertShows("#tel \"02-111-1000\"");
        assertShows("#time \"08:00 - 18:00\"");
    }

    @Test
    public void branchDirectoryListsEveryBranchWithItsPhone() throws Exception {
        startApp();
        open("pg_store");
        // (?s) lets .* cross line breaks, so the three branches must appear in this order in the
        // screen dump, each followed by its own phone.
        assertMatches("(?s).*#recycler_view"
                + ".*#name \"สำนักงานใหญ่ วิภาวดี\".*\"02-111-1000\""
                + ".*#name \"สาขาพระราม 9\".*\"02-111-2000\""
                + ".*#name \"สาขาเชียงใหม่\".*\"053-111-300\".*");
    }

    @Test
    public void nearbyPlacesAreSortedByDistanceFromTheDevice() throws Exception {
        startApp();
        open("pg_nearby");
        device.location(18.79, 98.98);
        // From 18.79, 98.98 the Chiang Mai branch is nearest. The pattern requires ascending
        // order: 0.59, then 577.88, then 584.64 km.
        assertMatches("(?s).*#mall_name \"สาขาเชียงใหม่\".*#mall_distance \"0.59 km.\""
                + ".*#mall_name \"สำนักงานใหญ่ วิภาวดี\".*#mall_distance \"577.88 km.\""
                + ".*#mall_name \"สาขาพระราม 9\".*#mall_distance \"584.64 km.\".*");
    }
}
