/*
 * Stands in for the backend's shop (m-commerce): the cart of a device (uid), checkout data and
 * policies, placing an order (stock taken, cart emptied) with a plain payment page the app's
 * WebView opens, and the order list and view. Not part of the app.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static backend.Store.str;

class ShopHandler {

    private final BackendServer server;
    private final Store store;

    ShopHandler(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/mcommerce/cart/item_change/", this::cartChange);
        server.route("/mcommerce/checkout/data/", this::checkoutData);
        server.route("/mcommerce/checkout/policy/", this::policy);
        server.route("/mcommerce/checkout/push/", this::push);
        server.route("/mcommerce/order/list/", this::orders);
        server.route("/mcommerce/order/view/", this::order);
        // the pages the payment WebView opens (go_url, success_url, fail_url)
        server.keyless("/mcommerce/payment/", this::paymentPage);
        server.keyless("/mcommerce/payment/success/", request -> paymentDone(request, true));
        server.keyless("/mcommerce/payment/fail/", request -> paymentDone(request, false));
    }

    private JsonObject shop() {
        return store.objects("shop").get(0);
    }

    /** The atom (a product's variant with its price and stock) and its product. */
    private JsonObject[] atom(String atomId) {
        for (JsonObject item : store.objects("items")) {
            if (item.has("atom")) {
                for (JsonElement a : item.getAsJsonArray("atom")) {
                    if (atomId.equals(str(a.getAsJsonObject(), "id"))) {
                        return new JsonObject[]{a.getAsJsonObject(), item};
                    }
                }
            }
        }
        return null;
    }

    private static void recountStock(JsonObject product) {
        long total = 0;
        for (JsonElement a : product.getAsJsonArray("atom")) {
            total += (long) Store.num(a.getAsJsonObject(), "inventory");
        }
        JsonObject result = product.has("atom_result") ? product.getAsJsonObject("atom_result") : new JsonObject();
        result.addProperty("inventory", String.valueOf(total));
        product.add("atom_result", result);
    }

    private List<JsonObject> cart(String uid) {
        return store.findAll("carts", "uid", uid);
    }

    /** Adds count of an atom to the device's cart, or with clear=1 sets it (0 takes it out). */
    private Object cartChange(BackendServer.Request request) throws Exception {
        String uid = request.require("uid");
        String atomId = request.require("atom_id");
        int count = Integer.parseInt(request.require("count"));
        JsonObject[] found = atom(atomId);
        if (found == null) {
            return BackendServer.error("6001", "This product is no longer sold.");
        }
        JsonObject line = null;
        for (JsonObject l : cart(uid)) {
            if (atomId.equals(str(l, "atom_id"))) {
                line = l;
            }
        }
        int now = line == null ? 0 : (int) Store.num(line, "count");
        int wanted = "1".equals(request.param("clear")) ? count : now + count;
        if (wanted > Store.num(found[0], "inventory")) {
            return BackendServer.error("6002", "Only " + str(found[0], "inventory") + " left in stock.");
        }
        if (wanted <= 0) {
            if (line != null) {
                store.remove("carts", line);
            }
            return BackendServer.ok(null);
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("uid", uid);
            line.addProperty("atom_id", atomId);
            line.addProperty("applayout_id", request.param("applayout_id"));
            store.list("carts").add(line);
        }
        line.addProperty("count", wanted);
        return BackendServer.ok(null);
    }

    private JsonObject cartLine(String atomId, int count, String lang) {
        JsonObject[] found = atom(atomId);
        JsonObject atom = found[0];
        JsonObject product = found[1];
        double price = Store.num(atom, "price");
        double retail = Store.num(atom, "price_retail");
        JsonObject l = new JsonObject();
        l.addProperty("id", str(product, "id"));
        l.addProperty("atom_id", atomId);
        l.addProperty("shoppening_id", str(product, "id"));
        l.addProperty("sku", str(atom, "sku"));
        l.addProperty("name", Store.text(product, "name", lang) + " " + str(atom, "name"));
        l.addProperty("count", String.valueOf(count));
        l.addProperty("price", money(price));
        l.addProperty("price_retail", money(retail));
        l.addProperty("price_final", money(price));
        l.addProperty("price_markup", "0.00");
        l.addProperty("price_total", money(price * count));
        l.addProperty("discount", money((retail - price) * count));
        l.addProperty("tax", money(price * count * 7 / 107));
        l.addProperty("refund", "");
        l.addProperty("vender_id", str(shop(), "vender_id"));
        JsonObject info = new JsonObject();
        info.addProperty("image_thumb", str(product.getAsJsonObject("image"), "url"));
        info.addProperty("image_full", str(product.getAsJsonObject("image"), "url"));
        l.add("default_info", info);
        return l;
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private JsonObject format() {
        JsonObject currency = new JsonObject();
        currency.addProperty("short", str(shop(), "currency_short"));
        currency.addProperty("name", str(shop(), "currency_name"));
        JsonObject measurement = new JsonObject();
        measurement.addProperty("weight", "kg");
        measurement.addProperty("length", "cm");
        JsonObject f = new JsonObject();
        f.add("currency", currency);
        f.add("measurement", measurement);
        return f;
    }

    private JsonObject price(JsonArray lines) {
        double price = 0;
        double retail = 0;
        long count = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            long n = (long) Store.num(l, "count");
            price += Store.num(l, "price") * n;
            retail += Store.num(l, "price_retail") * n;
            count += n;
        }
        JsonObject p = new JsonObject();
        p.addProperty("price", money(price));
        p.addProperty("price_final", money(price));
        // what the buyer pays, VAT (7 %) included, and the same without VAT
        p.addProperty("price_retail", money(price));
        p.addProperty("price_markup", money(price * 100 / 107));
        p.addProperty("discount_final", money(retail - price));
        p.addProperty("item_count", String.valueOf(count));
        return p;
    }

    private Object checkoutData(BackendServer.Request request) throws Exception {
        String uid = request.require("uid");
        JsonArray lines = new JsonArray();
        for (JsonObject l : cart(uid)) {
            if (atom(str(l, "atom_id")) != null) {
                lines.add(cartLine(str(l, "atom_id"), (int) Store.num(l, "count"), request.language));
            }
        }
        JsonObject shop = shop();
        JsonObject order = new JsonObject();
        order.addProperty("id", uid);
        order.add("format", format());
        order.add("price", price(lines));
        order.add("cart", lines);
        JsonObject payment = price(lines);
        payment.addProperty("vender_id", str(shop, "vender_id"));
        payment.addProperty("account_required", false);
        payment.addProperty("accept_term_required", "1");
        payment.addProperty("bill_address", "");
        payment.add("method", shop.get("payment_methods"));
        JsonArray payments = new JsonArray();
        payments.add(payment);
        order.add("payment", payments);
        order.add("setting", shop.get("setting"));
        JsonObject shipping = new JsonObject();
        shipping.add("form_list", shop.get("shipping_form"));
        JsonArray countries = new JsonArray();
        JsonObject th = new JsonObject();
        th.addProperty("country_id", "TH");
        countries.add(th);
        shipping.add("shipping_list", countries);
        order.add("shipping", shipping);
        JsonObject policyType = new JsonObject();
        policyType.addProperty("tos", str(shop, "tos_policy_id"));
        policyType.addProperty("refund", str(shop, "refund_policy_id"));
        JsonObject policy = new JsonObject();
        policy.addProperty("vender_id", str(shop, "vender_id"));
        policy.add("type", policyType);
        JsonArray policies = new JsonArray();
        policies.add(policy);
        order.add("policy", policies);
        JsonObject results = new JsonObject();
        results.add("order_data", order);
        return BackendServer.ok(results);
    }

    private Object policy(BackendServer.Request request) throws Exception {
        JsonObject policy = store.find("policies", "id", request.require("policy_id"));
        if (policy == null) {
            return BackendServer.error("1003", "Policy not found.");
        }
        JsonObject results = new JsonObject();
        results.addProperty("id", str(policy, "id"));
        results.addProperty("type", str(policy, "type"));
        results.addProperty("vender_id", str(shop(), "vender_id"));
        results.addProperty("title", Store.text(policy, "title", request.language));
        results.addProperty("html", Store.text(policy, "html", request.language));
        return BackendServer.ok(results);
    }

    /** Places the order of the device's cart: stock is taken, the cart emptied, payment pending. */
    private Object push(BackendServer.Request request) throws Exception {
        String uid = request.require("uid");
        List<JsonObject> cart = cart(uid);
        if (cart.isEmpty()) {
            return BackendServer.error("6003", "Your cart is empty.");
        }
        String paymentId = request.param("payment[0]");
        JsonObject method = null;
        for (JsonElement m : shop().getAsJsonArray("payment_methods")) {
            if (paymentId.equals(str(m.getAsJsonObject(), "id"))) {
                method = m.getAsJsonObject();
            }
        }
        if (method == null) {
            return BackendServer.error("6004", "Please choose how to pay.");
        }
        JsonArray lines = new JsonArray();
        for (JsonObject l : cart) {
            JsonObject[] found = atom(str(l, "atom_id"));
            if (found == null || Store.num(found[0], "inventory") < Store.num(l, "count")) {
                return BackendServer.error("6002", "Not enough stock of " + (found == null ? str(l, "atom_id") : str(found[0], "sku")) + ".");
            }
            lines.add(cartLine(str(l, "atom_id"), (int) Store.num(l, "count"), request.language));
        }
        for (JsonObject l : cart) {
            JsonObject[] found = atom(str(l, "atom_id"));
            found[0].addProperty("inventory", String.valueOf((long) (Store.num(found[0], "inventory") - Store.num(l, "count"))));
            recountStock(found[1]);
            store.remove("carts", l);
        }
        String id = store.newId("ord");
        JsonObject order = price(lines);
        order.addProperty("id", id);
        order.addProperty("order_id", id.toUpperCase());
        order.addProperty("uid", uid);
        order.addProperty("status", "pending");
        order.addProperty("payment_id", paymentId);
        order.addProperty("shipping_id", request.param("shipping[0]"));
        order.addProperty("price_shipping", "0.00");
        order.addProperty("time_created", ContentHandler.now());
        JsonObject address;
        try {
            address = new JsonParser().parse(request.param("address")).getAsJsonObject();
        } catch (Exception e) {
            address = new JsonObject();
            address.addProperty("address", request.param("address"));
        }
        order.add("address", address);
        order.add("order_item", lines);
        store.list("orders").add(order);
        JsonObject pushed = order.deepCopy();
        pushed.remove("order_item");
        pushed.addProperty("go_url", "/mcommerce/payment/?order_id=" + id);
        pushed.addProperty("success_url", "/mcommerce/payment/success/?order_id=" + id);
        pushed.addProperty("fail_url", "/mcommerce/payment/fail/?order_id=" + id);
        pushed.addProperty("raw_html", "");
        JsonArray list = new JsonArray();
        list.add(pushed);
        JsonObject results = new JsonObject();
        results.add("order_list", list);
        return BackendServer.ok(results);
    }

    private Object paymentPage(BackendServer.Request request) throws Exception {
        JsonObject order = store.find("orders", "id", request.require("order_id"));
        String html = order == null ? "<p>Order not found.</p>"
                : "<h3>Order " + str(order, "order_id") + "</h3><p>Total " + str(order, "price") + " " + str(shop(), "currency_short")
                + "</p><p><a href=\"success/?order_id=" + str(order, "id") + "\">Pay</a></p>"
                + "<p><a href=\"fail/?order_id=" + str(order, "id") + "\">Cancel</a></p>";
        return page(html);
    }

    /** Ends the payment: paid, or cancelled with the stock given back. */
    private Object paymentDone(BackendServer.Request request, boolean paid) throws Exception {
        JsonObject order = store.find("orders", "id", request.require("order_id"));
        if (order == null || !"pending".equals(str(order, "status"))) {
            return page("<p>This order is not waiting for payment.</p>");
        }
        order.addProperty("status", paid ? "paid" : "cancelled");
        if (!paid) {
            for (JsonElement e : order.getAsJsonArray("order_item")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject[] found = atom(str(l, "atom_id"));
                if (found != null) {
                    found[0].addProperty("inventory", String.valueOf((long) (Store.num(found[0], "inventory") + Store.num(l, "count"))));
                    recountStock(found[1]);
                }
            }
        }
        return page(paid ? "<p>Payment received. Thank you.</p>" : "<p>Payment cancelled.</p>");
    }

    static BackendServer.Reply page(String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + body + "</body></html>";
        return new BackendServer.Reply(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private JsonObject orderEntry(JsonObject order, boolean withItems) {
        JsonObject o = order.deepCopy();
        o.remove("uid");
        if (!withItems) {
            o.remove("order_item");
        }
        o.add("format", format());
        return o;
    }

    private Object orders(BackendServer.Request request) throws Exception {
        List<JsonObject> orders = new ArrayList<>(store.findAll("orders", "uid", request.require("uid")));
        orders.sort((a, b) -> str(b, "time_created").compareTo(str(a, "time_created")));
        JsonArray list = new JsonArray();
        for (JsonObject order : orders) {
            list.add(orderEntry(order, false));
        }
        JsonObject results = new JsonObject();
        results.add("order_list", list);
        return BackendServer.ok(results);
    }

    private Object order(BackendServer.Request request) throws Exception {
        String id = request.require("order_id");
        for (JsonObject order : store.findAll("orders", "uid", request.require("uid"))) {
            if (id.equals(str(order, "id")) || id.equalsIgnoreCase(str(order, "order_id"))) {
                return BackendServer.ok(orderEntry(order, true));
            }
        }
        return BackendServer.error("1003", "Order not found.");
    }
}
