/*
 * Checks the car management in the settings as a logged-in member: the car list with masked
 * plates, making a car the favourite, deleting one, refusing to delete the favourite, and adding
 * and editing a car. The favourite is checked both in CMSManager and in the list order and star.
 * pick fills drop-down fields the way a tapped row would, so adding a car can go through brand,
 * model, spec and year.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torbeza.CMSManager;

import org.junit.Test;

/** J16 Manage my cars: the car list in the settings, a car's page, its edit, favourite and delete. */
public class CarsTest extends MemberAppTest {

    @Test
    public void favouriteCarTakesTheStarInTheCarList() throws Exception {
        startAndLogIn();
        open("pg_setting");
        // the list shows registration numbers with the last two digits hidden
        assertShows("#my_car_name \"My Altis\"\n");
        // For example, 1กข 1234 is shown as 1กข 12xx.
        assertShows("#my_car_code \"1กข 12xx\"");
        device.tap("Work truck");
        device.tap("layout_favorite_car");
        // The favourite is kept by car id; Work truck's id is car2.
        assertEquals("car2", CMSManager.getInstance().getFavoriteCarId(device.app));
        device.back();
        String list = device.screen();
        // the favourite comes first, with the star
        assertTrue(list, list.matches("(?s).*\"Work truck\".*\"2ฒค 56xx\".*#icon_bookmark \"★\".*\"My Altis\".*"));
        // No star may appear anywhere after My Altis, so the star stays only on the favourite.
        assertFalse(list, list.matches("(?s).*\"My Altis\".*★.*"));
    }

    @Test
    public void deletedCarLeavesTheCarList() throws Exception {
        startAndLogIn();
        open("pg_setting");
        device.tap("Work truck");
        device.tap("button_delete_car");
        assertShows("Delete car");
        // Delete in the dialog confirms. The list then still shows My Altis and no longer shows
        // Work truck.
        device.tap("Delete");
        assertShows("\"My Altis\"");
        assertFalse(device.screen(), device.screen().contains("Work truck"));
    }

    @Test
    public void theFavouriteCarCannotBeDeleted() throws Exception {
        startAndLogIn();
        open("pg_setting");
        device.tap("My Altis");
        device.tap("button_delete_car");
        // My Altis is refused with a message, and after OK and back it is still listed.
        assertShows("This car cannot be deleted.");
        device.tap("OK");
        device.back();
        assertShows("\"My Altis\"");
    }

    @Test
    public void addedCarShowsInTheCarList() throws Exception {
        startAndLogIn();
        open("pg_setting");
        device.tap("button_add_to_car");
        device.type("add_new_car_name_value", "Family car");
        device.type("add_new_car_license_plate_value", "4กข 4321");
        // Each pick fails the test at once with the screen dump if its drop-down lacks the option.
        pick("add_new_car_brand_value", "Honda");
        pick("add_new_car_model_value", "City");
        pick("add_new_car_Specif_value", "1.0 Turbo");
        pick("add_new_car_year_value", "2021");
        device.tap("button_save");
        assertShows("#my_car_name \"Family car\"");
        // The new plate 4กข 4321 is masked to 4กข 43xx in the list.
        assertShows("#my_car_code \"4กข 43xx\"");
    }

    @Test
    public void editedCarShowsInTheCarList() throws Exception {
        startAndLogIn();
        open("pg_setting");
        device.tap("Work truck");
        device.tap("layout_your_car");
        // the toolbar's Edit unlocks the car's fields, and Save sends them
        device.tap("Edit");
        device.type("add_new_car_name_value", "Van");
        device.tap("button_save");
        assertShows("#car_name \"Van\"");
    }

    /** Picks the row of a drop-down field's list that shows the text. */
    private void pick(String field, String text) throws Exception {
        android.widget.AutoCompleteTextView view = (android.widget.AutoCompleteTextView) device.find(field);
        android.widget.ListAdapter rows = view.getAdapter();
        // position stays -1 unless a row's text equals the wanted text. The loop does not stop
        // early, so among duplicate rows the last one wins.
        int position = -1;
        // A null adapter skips the loop, which makes the field count as not offering the text.
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            if (text.equals(String.valueOf(rows.getItem(i)))) position = i;
        }
        if (position < 0) throw new AssertionError(field + " doesn't offer " + text + ":\n" + device.screen());
        // what the drop-down's row does when tapped: the field takes the row's text, then its listener runs
        view.setText(text, false);
        // The listener is called directly, so null parent and view are passed; only the position
        // and row id carry the choice.
        view.getOnItemClickListener().onItemClick(null, null, position, rows.getItemId(position));
        device.settle(10);
    }

    /**
     * A local helper is used because assertTrue is not statically imported here; it passes
     * straight to JUnit's.
     */
    private static void assertTrue(String message, boolean condition) {
        org.junit.Assert.assertTrue(message, condition);
    }
}
