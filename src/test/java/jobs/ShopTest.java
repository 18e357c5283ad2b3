/*
 * Robolectric tests of the product catalogue and of buying online, checking both the screens and
 * the backend's carts and orders collections. Products are reached through a category and, for
 * buying, added to the cart with a chosen size and quantity. The full purchase logs in, fills the
 * checkout form, confirms, pays and finds the order in the history. Other tests cover a failed
 * cart request, removing the only cart item and a quantity above stock.
 */
package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

/** J38 product catalogue (tyres, batteries, oil) and J39 buying online: cart, checkout, payment, orders. */
public class ShopTest extends AppTest {

    /**
     * Opens the category page, then the category, then the product, so the product detail is on
     * screen.
     */
    private void openProduct(String category, String product) throws Exception {
        open("pg_product_category");
        device.tap(category);
        device.tap(product);
    }

    /**
     * Logs in through the login page's form.
     */
    private void logIn() throws Exception {
        open("pg_login");
        device.tap("login_button");
        device.type("login_email_value", "somchai@example.com");
        device.type("login_password_value", "secret123");
        device.tap("login_button_2");
    }

    @Test
    public void aCategoryListsOnlyItsProductsAndOpensOneWithItsPrice() throws Exception {
        startApp();
        open("pg_product_category");
        assertShows("แบตเตอรี่");
        assertShows("น้ำมันเครื่อง");
        device.tap("ยาง");
        assertShows("ยาง Primacy 4");
        assertShows("ยาง Energy XM2");
        assertFalse(device.screen(), device.screen().contains("แบตเตอรี่ 12V 60Ah"));
        assertFalse(device.screen(), device.screen().contains("น้ำมันเครื่อง 5W-30"));
        device.tap("ยาง Primacy 4");
        assertShows("Michelin");
        // Both prices are expected on the detail.
        assertShows("3500.00 THB");
        assertShows("3200.00 THB");
        assertShows("205/55 R16");
    }

    @Test
    public void theServicesTabsTyreEntryListsTheTyresWithTheSizeFilter() throws Exception {
        startApp();
        device.tap("Services");
        device.tap("ยาง");
        assertShows("ยาง Primacy 4");
        assertShows("#filter_car_size_name \"Size\"");
        assertFalse(device.screen(), device.screen().contains("แบตเตอรี่ 12V 60Ah"));
        // the tyre opens on the config's product detail page, whose style shows its description
        device.tap("ยาง Primacy 4");
        assertShows("page \"ยาง Primacy 4");
    }

    @Test
    public void theSizeChosenIsTheOneThatGoesIntoTheCart() throws Exception {
        startApp();
        openProduct("ยาง", "ยาง Primacy 4");
        device.tap("Spinner");
        // Choosing the other size changes the shown price to that size's.
        device.tap("215/60 R16");
        assertShows("3400.00 THB");
        device.tap("bt_add_to_cart");
        // The cart must hold the atom of the chosen size, not the default one.
        assertTrue(backend.collection("carts").toString(), backend.collection("carts").toString().contains("\"atom_id\":\"atom_primacy_215\""));
    }

    @Test
    public void aCartRequestThatFailsLetsTheBuyerTryAgain() throws Exception {
        startApp();
        openProduct("ยาง", "ยาง Primacy 4");
        // Stopping the backend makes the add request fail; after the error dialog is dismissed the
        // add button must be usable again.
        backend.stop();
        device.tap("bt_add_to_cart");
        device.tap("OK");
        assertTrue(device.find("bt_add_to_cart").isEnabled());
    }

    @Test
    public void twoTyresGoIntoTheCartAreShippedOrderedWithVatAndPaid() throws Exception {
        startApp();
        logIn();
        openProduct("ยาง", "ยาง Primacy 4");
        // One tap raises the quantity from 1 to 2, so the total is 2 × 3,200 = 6,400.
        device.tap("arrow_right");
        assertShows("6,400");
        device.tap("bt_add_to_cart");
        assertShows("ยาง Primacy 4 205/55 R16");
        assertShows("6,400");
        // The cart entry records the atom, the layout and the count of 2.
        assertTrue(backend.collection("carts").toString(), backend.collection("carts").toString().contains("\"atom_id\":\"atom_primacy_205\",\"applayout_id\":\"al_product\",\"count\":2"));

        device.tap("check_out");
        // The checkout form is filled by view tags, setting the text directly.
        assertShows("Telephone");
        ((TextView) device.root().findViewWithTag("text_1_name")).setText("Somchai Jaidee");
        ((TextView) device.root().findViewWithTag("textarea_1_address")).setText("99 Rama IV Road, Bangkok");
        ((TextView) device.root().findViewWithTag("text_1_tel")).setText("0812345678");
        device.tap("form_custom_submit_btn");
        assertShows("6,400 THB");
        // 6,400 × 7 / 107 = 418.69.
        assertShows("418.69 THB"); // the 7 % VAT the price includes
        device.tap("confirm_bt");
        device.tap("accept_button");
        String orders = backend.collection("orders").toString();
        assertTrue(orders, orders.contains("\"status\":\"pending\"") && orders.contains("99 Rama IV Road, Bangkok"));
        // After the order is placed, the carts collection must no longer contain that value.
        assertTrue(backend.collection("carts").toString(), !backend.collection("carts").toString().contains("5f3a9c0d2b7e4a61"));

        // the buyer follows "Pay" on the payment page the app shows
        device.tap("Pay");
        assertTrue(backend.collection("orders").toString(), backend.collection("orders").toString().contains("\"status\":\"paid\""));
        assertShows("Payment status:  paid");
        assertShows("Somchai Jaidee");

        // The only order's id is read from the backend so the history row can be tapped by it.
        String orderNo = backend.collection("orders").get(0).getAsJsonObject().get("order_id").getAsString();
        open("pg_order_history");
        assertShows("paid");
        device.tap(orderNo);
        assertShows("99 Rama IV Road, Bangkok");
    }

    @Test
    public void anItemTakenOutOfTheCartLeavesItEmpty() throws Exception {
        startApp();
        openProduct("ยาง", "ยาง Energy XM2");
        device.tap("bt_add_to_cart");
        View row = device.find("ยาง Energy XM2 185/65 R15");
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
        // Settles for the long click's confirm prompt to appear.
        device.settle(5);
        device.tap("Yes");
        assertFalse(device.screen(), device.screen().contains("ยาง Energy XM2 185/65 R15"));
        assertShows("0");
        assertFalse(backend.collection("carts").toString(), backend.collection("carts").toString().contains("atom_energy_185"));
    }

    @Test
    public void noMoreThanTheStockGoesIntoTheCart() throws Exception {
        startApp();
        openProduct("แบตเตอรี่", "แบตเตอรี่ 12V 60Ah");
        // Starting from 1, five taps ask for 6 batteries, one more than the 5 in stock, so nothing
        // is added.
        for (int i = 0; i < 5; i++) device.tap("arrow_right");
        device.tap("bt_add_to_cart");
        assertShows("Only 5 left in stock.");
        assertFalse(backend.collection("carts").toString(), backend.collection("carts").toString().contains("atom_bat_ns60"));
    }
}
