package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torbeza.CMSManager;

import org.junit.Test;

/** J16 Manage my cars: the car list in the settings, a car's page, favourite and delete. */
public class CarsTest extends ShellTest {

    @Test
    public void favouriteCarTakesTheStarInTheCarList() throws Exception {
        startLoggedIn();
        openPage("pg_setting");
        // the list shows registration numbers with the last two digits hidden
        assertShows("#my_car_name \"My Altis\"\n");
        assertShows("#my_car_code \"1กข 12xx\"");
        device.tap("Work truck");
        device.tap("layout_favorite_car");
        assertEquals("car2", CMSManager.getInstance().getFavoriteCarId(device.app));
        device.back();
        String list = device.screen();
        // the favourite comes first, with the star
        assertTrue(list, list.matches("(?s).*\"Work truck\".*\"2ฒค 56xx\".*#icon_bookmark \"★\".*\"My Altis\".*"));
        assertFalse(list, list.matches("(?s).*\"My Altis\".*★.*"));
    }

    @Test
    public void deletedCarLeavesTheCarList() throws Exception {
        startLoggedIn();
        openPage("pg_setting");
        device.tap("Work truck");
        device.tap("button_delete_car");
        assertShows("Delete car");
        device.tap("Delete");
        assertShows("\"My Altis\"");
        assertFalse(device.screen(), device.screen().contains("Work truck"));
    }

    @Test
    public void theFavouriteCarCannotBeDeleted() throws Exception {
        startLoggedIn();
        openPage("pg_setting");
        device.tap("My Altis");
        device.tap("button_delete_car");
        assertShows("This car cannot be deleted.");
        device.tap("OK");
        device.back();
        assertShows("\"My Altis\"");
    }

    private static void assertTrue(String message, boolean condition) {
        org.junit.Assert.assertTrue(message, condition);
    }
}
