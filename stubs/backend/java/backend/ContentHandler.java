/*
 * Stands in for the backend's content services: lists and details of the CMS items (branches,
 * services, coupons, stamp cards, rewards, news, brands, products...), categories, galleries, web
 * content, home widgets, nearby branches, coupon/stamp status and QR use, wallet, sharing and
 * notifications. Not part of the app.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.Store.str;

class ContentHandler {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final BackendServer server;
    private final Store store;

    ContentHandler(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/applayout/list/", this::list);
        server.route("/item3/", this::detail);
        server.route("/category/", this::categories);
        server.route("/product/brand/list/", this::productBrands);
        server.route("/product/filter/list/", this::productFilters);
        server.route("/gallery/", this::galleries);
        server.route("/gallery/image/", this::galleryImages);
        server.route("/content/html/", this::content);
        server.route("/content/url/", this::content);
        server.route("/widget/home/", this::homeWidgets);
        server.route("/nearby/", this::nearby);
        server.route("/recent-and-nearby/v2/", this::recentAndNearby);
        // the app sends no key here (ListManager.getSuggestion)
        server.keyless("/location/suggestion/v2/", this::suggestions);
        server.route("/get_location_dropdown/v2/", this::locationDropdown);
        server.route("/status/list/", this::statusList);
        server.route("/status/", this::itemStatus);
        server.route("/qr/scan/", this::qrScan);
        server.keyless("/qr/list/", this::qrList);
        server.route("/redeem/coupon/button/use/", this::redeemCoupon);
        server.route("/wallet/", this::wallet);
        server.route("/action/wallet/", this::walletAction);
        server.route("/share/facebook/", this::share);
        server.route("/notification/", this::notifications);
        server.route("/notification/open/", this::notificationOpen);
        server.route("/notification/android/regis/", this::registerDevice);
    }

    // ---- items ----

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** An item is shown from its start until its end (either may be empty). */
    static boolean current(JsonObject item) {
        String start = str(item, "start");
        String end = str(item, "end");
        String now = now();
        return (start.isEmpty() || start.compareTo(now) <= 0) && (end.isEmpty() || end.compareTo(now) >= 0);
    }

    static Set<String> split(String csv) {
        Set<String> out = new LinkedHashSet<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    static boolean matchesKeywords(JsonObject item, String keywords) {
        String haystack = Store.allText(item, "name") + Store.allText(item, "desc") + Store.allText(item, "brand_name")
                + Store.allText(item, "address") + Store.allText(item, "service_name");
        for (String word : keywords.toLowerCase().split("\\s+")) {
            if (!haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }

    static boolean anyIn(JsonObject item, String field, Set<String> wanted) {
        for (String w : wanted) {
            if (Store.arrayHas(item, field, w) || w.equals(str(item, field))) {
                return true;
            }
        }
        return false;
    }

    /** Copies the item with its distance (km) from the given point when both have coordinates. */
    static JsonObject withDistance(JsonObject item, String lat, String lng) {
        JsonObject out = item.deepCopy();
        if (!lat.isEmpty() && !lng.isEmpty() && !str(item, "lat").isEmpty()) {
            double d = Store.distanceKm(Double.parseDouble(lat), Double.parseDouble(lng), Store.num(item, "lat"), Store.num(item, "lng"));
            out.addProperty("distance", Math.round(d * 100) / 100.0);
        }
        return out;
    }

    private Object list(BackendServer.Request request) throws Exception {
        String applayout = request.require("applayout_id");
        JsonObject member = request.optionalMember();
        List<JsonObject> items = new ArrayList<>();
        Set<String> categories = split(request.param("categories"));
        Set<String> productBrands = split(request.param("product_brand"));
        String keywords = request.param("keywords");
        String brand = request.param("brand_id");
        String car = request.param("car_master_data_id");
        String filter = request.param("product_filter");
        for (JsonObject item : store.findAll("items", "applayout_id", applayout)) {
            if (!current(item)
                    || !categories.isEmpty() && !anyIn(item, "categories", categories)
                    || !productBrands.isEmpty() && !productBrands.contains(str(item, "product_brand"))
                    || !keywords.isEmpty() && !matchesKeywords(item, keywords)
                    || !brand.isEmpty() && !brand.equals(str(item, "brand_id"))
                    || !car.isEmpty() && !Store.arrayHas(item, "fit_cars", car)
                    || !filter.isEmpty() && !Store.arrayHas(item, "product_filter", filter)
                    || !request.param("section").isEmpty() && !request.param("section").equals(str(item, "section_id"))
                    || !request.param("province_id").isEmpty() && !request.param("province_id").equals(str(item, "province_id"))
                    || !request.param("amphur_id").isEmpty() && !request.param("amphur_id").equals(str(item, "amphur_id"))
                    || "true".equals(request.param("is_appointment")) && !Store.bool(item, "is_appointment")) {
                continue;
            }
            JsonObject out = withDistance(item, request.param("latitude"), request.param("longitude"));
            JsonObject target = store.find("items", "id", str(item, "target_id"));
            if (target != null) {
                // a highlight banner: it opens the item it points at
                out.addProperty("id", str(target, "id"));
                out.addProperty("applayout_id", str(target, "applayout_id"));
            }
            // list rows carry their thumbnails as a list and their categories as "category"
            if (out.has("thumb") && out.get("thumb").isJsonObject()) {
                JsonArray thumbs = new JsonArray();
                thumbs.add(out.get("thumb"));
                out.add("thumb", thumbs);
            }
            if (out.has("categories")) {
                out.add("category", out.get("categories"));
            }
            // list rows carry their text as raw_html, in the language asked for
            if (item.has("html")) {
                out.addProperty("raw_html", Store.text(item, "html", request.language));
            }
            if (member != null && out.has("point")) {
                out.addProperty("is_show_button_redeem", Store.num(member, "points") >= Store.num(item, "point"));
            }
            items.add(out);
        }
        sort(items, request.param("sortby"), !request.param("latitude").isEmpty());
        return BackendServer.ok(page(items, request, "shoppening_list"));
    }

    static void sort(List<JsonObject> items, String sortBy, boolean byDistance) {
        if (byDistance) {
            items.sort(Comparator.comparingDouble(o -> o.has("distance") ? Store.num(o, "distance") : Double.MAX_VALUE));
        } else if (sortBy.equals("new")) {
            items.sort(Comparator.comparing((JsonObject o) -> str(o, "start")).reversed());
        } else if (sortBy.equals("old")) {
            items.sort(Comparator.comparing((JsonObject o) -> str(o, "start")));
        } else if (sortBy.equals("name")) {
            items.sort(Comparator.comparing((JsonObject o) -> Store.allText(o, "name")));
        } else if (sortBy.equals("price_low") || sortBy.equals("price")) {
            items.sort(Comparator.comparingDouble(o -> Store.num(o, "sale_price")));
        } else if (sortBy.equals("price_high")) {
            items.sort(Comparator.comparingDouble((JsonObject o) -> Store.num(o, "sale_price")).reversed());
        }
    }

    /** One page of the list (page from 1) with its paginator; every item when no page is asked. */
    static JsonObject page(List<JsonObject> items, BackendServer.Request request, String listName) {
        int page = request.param("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(request.param("page")));
        int limit = request.param("limit_per_page").isEmpty() ? Math.max(1, items.size()) : Integer.parseInt(request.param("limit_per_page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) {
            list.add(items.get(i));
        }
        JsonObject paginator = new JsonObject();
        paginator.addProperty("current_page", page);
        paginator.addProperty("has_next", page * limit < items.size());
        paginator.addProperty("has_previous", page > 1);
        JsonObject results = new JsonObject();
        results.add("paginator", paginator);
        results.add(listName, list);
        return results;
    }

    private Object detail(BackendServer.Request request) throws Exception {
        JsonArray results = new JsonArray();
        for (String id : split(request.require("items"))) {
            JsonObject item = store.find("items", "id", id);
            if (item != null) {
                JsonObject out = withDistance(item, request.param("lat"), request.param("lng"));
                if ("t".equals(request.param("is_location")) && item.has("branches")) {
                    // a brand with the branches that carry it
                    JsonArray locations = new JsonArray();
                    for (JsonElement branch : item.getAsJsonArray("branches")) {
                        JsonObject place = store.find("items", "id", branch.getAsString());
                        JsonObject location = nearbyEntry(place, "", "", request.language);
                        location.addProperty("tel", str(place, "tel"));
                        location.addProperty("address", str(place, "address"));
                        location.addProperty("type_display", str(place, "type_display"));
                        locations.add(location);
                    }
                    out.add("location_list", locations);
                }
                results.add(out);
            }
        }
        if (results.size() == 0) {
            return BackendServer.error("1003", "Item not found.");
        }
        return BackendServer.ok(results);
    }

    private Object categories(BackendServer.Request request) throws Exception {
        String applayout = request.require("applayout_id");
        JsonArray list = new JsonArray();
        for (JsonObject category : store.findAll("categories", "applayout_id", applayout)) {
            list.add(category);
        }
        Set<String> brands = new LinkedHashSet<>();
        for (JsonObject item : store.findAll("items", "applayout_id", applayout)) {
            if (!str(item, "product_brand").isEmpty()) {
                brands.add(str(item, "product_brand"));
            }
        }
        JsonObject results = new JsonObject();
        results.add("category_list", list);
        results.add("product_brand_list", BackendServer.GSON.toJsonTree(brands));
        return BackendServer.ok(results);
    }

    /** Items of a category (or every product when the id is empty). */
    private List<JsonObject> itemsOfCategory(String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : store.objects("items")) {
            if (item.has("product_brand") && (category.isEmpty() || Store.arrayHas(item, "categories", category))) {
                out.add(item);
            }
        }
        return out;
    }

    private Object productBrands(BackendServer.Request request) {
        Set<String> brands = new LinkedHashSet<>();
        for (JsonObject item : itemsOfCategory(request.param("item"))) {
            brands.add(str(item, "product_brand"));
        }
        JsonObject results = new JsonObject();
        results.add("product_brand_list", BackendServer.GSON.toJsonTree(brands));
        return BackendServer.ok(results);
    }

    /** Battery sizes as strings, or tyre sizes ("205/55 R16") as width > sidewall > rim. */
    private Object productFilters(BackendServer.Request request) {
        Set<String> filters = new LinkedHashSet<>();
        for (JsonObject item : itemsOfCategory(request.param("item"))) {
            if (item.has("product_filter")) {
                for (JsonElement f : item.getAsJsonArray("product_filter")) {
                    filters.add(f.getAsString());
                }
            }
        }
        JsonObject results = new JsonObject();
        if (!"true".equals(request.param("is_tyre"))) {
            results.add("product_filter_list", BackendServer.GSON.toJsonTree(filters));
            return BackendServer.ok(results);
        }
        JsonArray widths = new JsonArray();
        for (String size : filters) {
            String[] parts = size.split("[/ R]+");
            if (parts.length < 3) {
                continue;
            }
            JsonObject width = childWith(widths, "width", parts[0], parts[0], "sidewall_list");
            JsonObject sidewall = childWith(width.getAsJsonArray("sidewall_list"), "sidewall", parts[1], parts[0] + "/" + parts[1], "rim_list");
            JsonObject rim = new JsonObject();
            rim.addProperty("rim", parts[2]);
            rim.addProperty("filter_by", size);
            sidewall.getAsJsonArray("rim_list").add(rim);
        }
        results.add("product_filter_list", widths);
        return BackendServer.ok(results);
    }

    private static JsonObject childWith(JsonArray list, String field, String value, String filterBy, String childList) {
        for (JsonElement e : list) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty(field, value);
        o.addProperty("filter_by", filterBy);
        o.add(childList, new JsonArray());
        list.add(o);
        return o;
    }

    private Object galleries(BackendServer.Request request) throws Exception {
        JsonArray list = new JsonArray();
        for (JsonObject gallery : store.findAll("galleries", "applayout_id", request.require("applayout_id"))) {
            JsonObject out = new JsonObject();
            out.addProperty("id", str(gallery, "id"));
            out.addProperty("name", Store.text(gallery, "name", request.language));
            out.addProperty("type", str(gallery, "type"));
            out.addProperty("thumb", str(gallery, "thumb"));
            out.addProperty("count", String.valueOf(gallery.getAsJsonArray("images").size()));
            list.add(out);
        }
        JsonObject results = new JsonObject();
        results.add("gallery_list", list);
        return BackendServer.ok(results);
    }

    private Object galleryImages(BackendServer.Request request) throws Exception {
        JsonObject gallery = store.find("galleries", "id", request.require("gallery_id"));
        if (gallery == null || !str(gallery, "applayout_id").equals(request.param("applayout_id"))) {
            return BackendServer.error("1003", "Gallery not found.");
        }
        JsonObject results = new JsonObject();
        results.add("image_list", gallery.getAsJsonArray("images"));
        return BackendServer.ok(results);
    }

    /** Web content of an applayout, as plain strings in the request's language. */
    private Object content(BackendServer.Request request) throws Exception {
        JsonObject content = store.find("contents", "applayout_id", request.require("applayout_id"));
        if (content == null) {
            return BackendServer.error("1003", "No content for this page.");
        }
        JsonObject results = new JsonObject();
        results.addProperty("html", Store.text(content, "html", request.language));
        results.addProperty("url", Store.text(content, "url", request.language));
        results.addProperty("javascript", str(content, "javascript"));
        return BackendServer.ok(results);
    }

    // ---- home widgets ----

    private Object homeWidgets(BackendServer.Request request) throws Exception {
        JsonObject member = request.optionalMember();
        String lang = request.language;
        JsonArray results = new JsonArray();
        for (JsonObject widget : store.findAll("widgets", "applayout_id", request.require("applayout_id"))) {
            String type = str(widget, "widget_type");
            JsonObject out = new JsonObject();
            out.addProperty("applayout_id", str(widget, "list_applayout_id"));
            out.addProperty("title_name", Store.text(widget, "title_name", lang));
            out.addProperty("sub_title_name", Store.text(widget, "sub_title_name", lang));
            out.addProperty("type", str(widget, "type"));
            out.addProperty("widget_type", type);
            out.add("image", widget.get("image"));
            JsonArray list = new JsonArray();
            JsonArray cars = new JsonArray();
            JsonArray appointments = new JsonArray();
            JsonArray maintenance = new JsonArray();
            if (type.equals("signup") && member != null) {
                continue;
            }
            if (type.equals("my-car") || type.equals("appointment") || type.equals("vehicle-maintenance")) {
                if (member == null) {
                    continue;
                }
                for (JsonObject car : store.findAll("cars", "user_id", str(member, "user_id"))) {
                    JsonObject c = new JsonObject();
                    c.addProperty("car_id", str(car, "car_profile_id"));
                    c.addProperty("car_profile_id", str(car, "car_profile_id"));
                    c.addProperty("car_name", str(car, "name"));
                    c.addProperty("car_register_number", str(car, "register_number"));
                    JsonObject master = store.find("car_master_data", "id", str(car, "master_car_data_id"));
                    c.addProperty("car_model", str(master, "model"));
                    c.addProperty("car_year", str(master, "year"));
                    JsonObject image = new JsonObject();
                    image.addProperty("url", str(car, "image_url"));
                    image.addProperty("status", !str(car, "image_url").isEmpty());
                    c.add("car_image_url", image);
                    cars.add(c);
                    JsonArray carBookings = new JsonArray();
                    for (JsonObject a : BookingHandler.upcoming(store, member)) {
                        if (str(a, "register_number").equals(str(car, "register_number"))) {
                            JsonObject h = new JsonObject();
                            h.addProperty("appointment_id", str(a, "id"));
                            h.addProperty("code", str(a.getAsJsonObject("booking"), "booking_code"));
                            h.addProperty("register_number", str(a, "register_number"));
                            h.addProperty("datetime", str(a, "datetime"));
                            JsonArray services = new JsonArray();
                            for (JsonElement id : store.find("appointments", "id", str(a, "id")).getAsJsonArray("service_list")) {
                                JsonObject service = new JsonObject();
                                service.addProperty("id", id.getAsString());
                                service.addProperty("name", Store.text(store.find("items", "id", id.getAsString()), "name", lang));
                                services.add(service);
                            }
                            h.add("service_list", services);
                            carBookings.add(h);
                        }
                    }
                    appointments.add(carBookings);
                    JsonArray carMaintenance = new JsonArray();
                    for (JsonObject m : store.findAll("maintenance", "register_number", str(car, "register_number"))) {
                        carMaintenance.add(BookingHandler.maintenanceEntry(m, lang));
                    }
                    maintenance.add(carMaintenance);
                }
            } else if (!str(widget, "list_applayout_id").isEmpty()) {
                for (JsonObject item : store.findAll("items", "applayout_id", str(widget, "list_applayout_id"))) {
                    if (!current(item) || type.equals("promotion-for-you") && !forMember(item, member)) {
                        continue;
                    }
                    list.add(widgetEntry(item, lang));
                }
            }
            out.add("list", list);
            out.add("car_list", cars);
            out.add("appointment_list", appointments);
            out.add("vehicle_maintenance_list", maintenance);
            results.add(out);
        }
        return BackendServer.ok(results);
    }

    /** A promotion is "for you" when it fits one of the member's cars or names no car. */
    private boolean forMember(JsonObject item, JsonObject member) {
        if (member == null || !item.has("fit_cars")) {
            return member != null;
        }
        for (JsonObject car : store.findAll("cars", "user_id", str(member, "user_id"))) {
            if (Store.arrayHas(item, "fit_cars", str(car, "master_car_data_id"))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject widgetEntry(JsonObject item, String lang) {
        JsonObject e = new JsonObject();
        e.addProperty("id", str(item, "id"));
        e.addProperty("applaayout_id_item", str(item, "applayout_id"));
        e.addProperty("name", Store.text(item, "name", lang));
        e.addProperty("name_home_mobile", Store.text(item, "name", lang));
        e.addProperty("desc", Store.text(item, "desc", lang));
        e.addProperty("type", str(item, "type"));
        e.addProperty("expired", str(item, "end"));
        e.add("image", item.get("image"));
        e.add("icon", item.get("image"));
        e.add("icon_blue", item.get("image"));
        return e;
    }

    // ---- branches by place ----

    private JsonObject nearbyEntry(JsonObject item, String lat, String lng, String lang) {
        JsonObject e = new JsonObject();
        e.addProperty("id", str(item, "id"));
        e.addProperty("applayout_id", str(item, "applayout_id"));
        e.addProperty("type", str(item, "type"));
        e.addProperty("name", Store.text(item, "name", lang));
        e.addProperty("lat", str(item, "lat"));
        e.addProperty("lng", str(item, "lng"));
        e.addProperty("latitude", str(item, "lat"));
        e.addProperty("longitude", str(item, "lng"));
        if (!lat.isEmpty() && !lng.isEmpty()) {
            double d = Store.distanceKm(Double.parseDouble(lat), Double.parseDouble(lng), Store.num(item, "lat"), Store.num(item, "lng"));
            e.addProperty("distance", String.valueOf(Math.round(d * 100) / 100.0));
        } else {
            e.addProperty("distance", "");
        }
        return e;
    }

    private List<JsonObject> located(String applayout) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : store.objects("items")) {
            if (!str(item, "lat").isEmpty() && (applayout.isEmpty() || applayout.equals(str(item, "applayout_id")))) {
                out.add(item);
            }
        }
        return out;
    }

    /** Branches of the applayout (or every located item), nearest first, within "radius" km if sent. */
    private Object nearby(BackendServer.Request request) throws Exception {
        String lat = request.require("latitude");
        String lng = request.require("longitude");
        double radius = request.param("radius").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(request.param("radius"));
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject item : located(request.param("applayout_id"))) {
            JsonObject e = nearbyEntry(item, lat, lng, request.language);
            if (Double.parseDouble(str(e, "distance")) <= radius) {
                entries.add(e);
            }
        }
        entries.sort(Comparator.comparingDouble(e -> Double.parseDouble(str(e, "distance"))));
        JsonObject results = new JsonObject();
        results.add("nearby_list", BackendServer.GSON.toJsonTree(entries));
        results.add("location_list", BackendServer.GSON.toJsonTree(entries));
        results.add("recent_list", new JsonArray());
        return BackendServer.ok(results);
    }

    /** The member's recent branches (from bookings, latest first) and every branch. */
    private Object recentAndNearby(BackendServer.Request request) throws Exception {
        JsonObject member = request.optionalMember();
        String lat = request.param("latitude");
        String lng = request.param("longitude");
        JsonArray recent = new JsonArray();
        if (member != null) {
            List<JsonObject> bookings = store.findAll("appointments", "user_id", str(member, "user_id"));
            bookings.sort(Comparator.comparing((JsonObject a) -> str(a, "datetime")).reversed());
            Set<String> seen = new HashSet<>();
            for (JsonObject a : bookings) {
                JsonObject branch = store.find("items", "id", str(a, "location_id"));
                if (branch != null && seen.add(str(branch, "id"))) {
                    recent.add(nearbyEntry(branch, lat, lng, request.language));
                }
            }
        }
        JsonArray locations = new JsonArray();
        for (JsonObject item : located("")) {
            if ("202".equals(str(item, "type"))) {
                locations.add(nearbyEntry(item, lat, lng, request.language));
            }
        }
        JsonObject results = new JsonObject();
        results.add("recent_list", recent);
        results.add("location_list", locations);
        results.add("nearby_list", new JsonArray());
        return BackendServer.ok(results);
    }

    /** Search suggestions: the branches' names and the regions and provinces they are in. */
    private Object suggestions(BackendServer.Request request) {
        Set<String> words = new LinkedHashSet<>();
        for (JsonObject item : store.objects("items")) {
            if ("202".equals(str(item, "type"))) {
                words.add(Store.text(item, "name", request.language));
            }
        }
        for (JsonObject region : store.objects("regions")) {
            words.add(Store.text(region, "name", request.language));
            for (JsonElement p : region.getAsJsonArray("provinces")) {
                words.add(Store.text(p.getAsJsonObject(), "name", request.language));
            }
        }
        return BackendServer.ok(BackendServer.GSON.toJsonTree(words));
    }

    private static JsonObject address(JsonObject place, String idField, String codeField) {
        JsonObject a = new JsonObject();
        a.addProperty(idField, str(place, "id"));
        a.addProperty(codeField, str(place, "code"));
        a.addProperty("th", Store.text(place, "name", "th"));
        a.addProperty("en", Store.text(place, "name", "en"));
        if (place.has("zipcode")) {
            a.addProperty("zipcode", str(place, "zipcode"));
        }
        return a;
    }

    /** Regions; the provinces of a region (section); the districts of a province (province_id). */
    private Object locationDropdown(BackendServer.Request request) {
        String section = request.param("section");
        String province = request.param("province_id");
        JsonArray list = new JsonArray();
        for (JsonObject region : store.objects("regions")) {
            if (section.isEmpty() && province.isEmpty()) {
                list.add(address(region, "section_id", "section_code"));
                continue;
            }
            for (JsonElement p : region.getAsJsonArray("provinces")) {
                JsonObject prov = p.getAsJsonObject();
                if (province.isEmpty() && section.equals(str(region, "id"))) {
                    list.add(address(prov, "province_id", "province_code"));
                } else if (province.equals(str(prov, "id"))) {
                    for (JsonElement d : prov.getAsJsonArray("amphurs")) {
                        list.add(address(d.getAsJsonObject(), "amphur_id", "amphur_code"));
                    }
                }
            }
        }
        JsonObject results = new JsonObject();
        results.add("address_list", list);
        return BackendServer.ok(results);
    }

    /** Queue status: the member's bookings as status lines and every branch's phone. */
    private Object statusList(BackendServer.Request request) throws Exception {
        JsonObject member = request.optionalMember();
        JsonObject page = store.find("contents", "applayout_id", request.require("applayout_id"));
        JsonArray statuses = new JsonArray();
        if (member != null) {
            for (JsonObject stored : store.findAll("appointments", "user_id", str(member, "user_id"))) {
                if (BookingHandler.TEMP.equals(str(stored, "status"))) {
                    continue;
                }
                JsonObject a = BookingHandler.view(store, stored, request.language);
                JsonObject s = new JsonObject();
                s.addProperty("name", str(a.getAsJsonObject("service"), "service_full_name"));
                s.addProperty("date", str(a, "datetime"));
                s.addProperty("status", BookingHandler.statusName(str(a, "status")));
                s.addProperty("color", BookingHandler.statusColor(str(a, "status")));
                s.addProperty("detail", str(a.getAsJsonObject("location"), "name") + " " + str(a, "register_number"));
                statuses.add(s);
            }
        }
        JsonArray phones = new JsonArray();
        for (JsonObject item : store.objects("items")) {
            if ("202".equals(str(item, "type")) && !str(item, "tel").isEmpty()) {
                JsonObject p = new JsonObject();
                p.addProperty("name", Store.text(item, "name", request.language));
                p.addProperty("tel", str(item, "tel"));
                phones.add(p);
            }
        }
        JsonObject results = new JsonObject();
        results.addProperty("name", Store.text(page, "title", request.language));
        results.add("status_list", statuses);
        results.add("branch_phone_list", phones);
        return BackendServer.ok(results);
    }

    // ---- coupons, stamp cards, QR ----

    private int usesOf(JsonObject member, String item) {
        int n = 0;
        for (JsonObject use : store.findAll("coupon_uses", "item", item)) {
            if (member == null || str(use, "user_id").equals(str(member, "user_id"))) {
                n++;
            }
        }
        return n;
    }

    private List<JsonObject> stampsOf(JsonObject member, String item) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject stamp : store.findAll("stamps", "item", item)) {
            if (str(stamp, "user_id").equals(str(member, "user_id"))) {
                out.add(stamp);
            }
        }
        return out;
    }

    /**
     * The member's cards of a stamp card item (the stamps' collect_id names the card), as the app's
     * stamp card pager reads them: status "0" collecting, "1" full (to redeem), "2" redeemed; a new
     * empty card follows a full one.
     */
    private JsonArray stampCards(JsonObject member, JsonObject item) {
        String id = str(item, "id");
        int total = (int) Store.num(item, "stamp_total");
        List<JsonObject> stamps = stampsOf(member, id);
        int last = 0;
        for (JsonObject stamp : stamps) {
            last = Math.max(last, (int) Store.num(stamp, "collect_id"));
        }
        JsonArray cards = new JsonArray();
        for (int n = 1; n <= last + 1; n++) {
            int count = 0;
            for (JsonObject stamp : stamps) {
                count += (int) Store.num(stamp, "collect_id") == n ? 1 : 0;
            }
            JsonObject redeem = null;
            for (JsonObject r : store.findAll("stamp_redeems", "item", id)) {
                if (str(r, "user_id").equals(str(member, "user_id")) && str(r, "collect_id").equals(String.valueOf(n))) {
                    redeem = r;
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", String.valueOf(n));
            card.addProperty("status", redeem != null ? "2" : count >= total ? "1" : "0");
            card.addProperty("code", str(redeem, "redeem_code"));
            card.addProperty("datetime_redeem", str(redeem, "datetime"));
            card.addProperty("collect", total);
            card.addProperty("user_stamp", String.valueOf(count));
            cards.add(card);
        }
        if (last > 0 && "0".equals(str(cards.get(last - 1).getAsJsonObject(), "status"))) {
            cards.remove(last);
        }
        return cards;
    }

    private boolean inWallet(JsonObject member, String item) {
        for (JsonObject w : store.findAll("wallet", "user_id", str(member, "user_id"))) {
            if (str(w, "item").equals(item)) {
                return true;
            }
        }
        return false;
    }

    /** The member's state of a coupon or stamp card (CouponStatusResultsModel). */
    private JsonObject itemStatus(JsonObject member, JsonObject item) {
        String id = str(item, "id");
        int used = usesOf(member, id);
        int limitPerson = (int) Store.num(item, "limit_use_person");
        int limitTotal = (int) Store.num(item, "limit_use_total");
        boolean limited = limitPerson > 0 && used >= limitPerson || limitTotal > 0 && usesOf(null, id) >= limitTotal;
        boolean wallet = inWallet(member, id);
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("type", str(item, "type"));
        s.addProperty("type_name", str(item, "type_display"));
        s.addProperty("is_wallet", wallet);
        s.addProperty("is_wallet_int", wallet ? "1" : "0");
        s.addProperty("is_love", "0");
        s.addProperty("is_love_int", "0");
        s.addProperty("love_count", "0");
        s.addProperty("is_limit", limited);
        s.addProperty("is_used", used > 0 ? "1" : "0");
        String status;
        if ("3".equals(str(item, "type"))) {
            int stamps = stampsOf(member, id).size();
            int needed = (int) Store.num(item, "stamp_total");
            status = stamps >= needed ? "completed" : "collecting";
            s.addProperty("status_display", stamps + "/" + needed);
            s.add("stamp_list", BackendServer.GSON.toJsonTree(stampsOf(member, id)));
        } else {
            status = limited ? "used" : "available";
            s.addProperty("status_display", limited ? "Used" : "Available");
        }
        s.addProperty("status", status);
        s.addProperty("status_bar", status);
        s.addProperty("status_bar_code", limited ? "2" : "1");
        s.addProperty("code", str(item, "redeem_code"));
        s.addProperty("redeem_code_is_qr_barcode", str(item, "redeem_code_type"));
        JsonObject redeem = new JsonObject();
        redeem.addProperty("is_use", limited);
        redeem.addProperty("type", str(item, "type"));
        redeem.addProperty("type_display", str(item, "type_display"));
        redeem.addProperty("is_cooldown", false);
        redeem.addProperty("is_countdown", false);
        redeem.addProperty("is_text", true);
        redeem.addProperty("text", str(item, "redeem_code"));
        redeem.addProperty("last_used", lastUse(member, id));
        s.add("redeem", redeem);
        return s;
    }

    private String lastUse(JsonObject member, String item) {
        String last = "";
        for (JsonObject use : store.findAll("coupon_uses", "item", item)) {
            if (str(use, "user_id").equals(str(member, "user_id")) && str(use, "datetime").compareTo(last) > 0) {
                last = str(use, "datetime");
            }
        }
        return last;
    }

    private Object itemStatus(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        JsonArray results = new JsonArray();
        // screens without an item (the member card) ask too: no items, no statuses
        for (String id : split(request.param("items"))) {
            JsonObject item = store.find("items", "id", id);
            if (item != null && "3".equals(str(item, "type")) && request.param("is_collect").equals("t")) {
                results.addAll(stampCards(member, item));
            } else if (item != null) {
                results.add(itemStatus(member, item));
            }
        }
        if (results.size() == 0 && !request.param("items").isEmpty()) {
            return BackendServer.error("1003", "Item not found.");
        }
        return BackendServer.ok(results);
    }

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    /**
     * A scanned QR: check_code must be md5(qrKey[0,16) + qr + qrKey[16,32)). With an item, the QR
     * is a branch's and the coupon is used (or a stamp collected) there; without, the QR names an
     * item and its kind and id come back so the app opens it.
     */
    private Object qrScan(BackendServer.Request request) throws Exception {
        // looking a code up needs no log-in (the scanner page asks for one only to open a stamp card)
        JsonObject member = request.param("item").isEmpty() ? request.optionalMember() : request.member();
        String qr = request.require("qr");
        if (!md5(server.qrKey.substring(0, 16) + qr + server.qrKey.substring(16, 32)).equals(request.param("check_code"))) {
            return BackendServer.error("3501", "This QR code is not valid.");
        }
        JsonObject code = store.find("qr_codes", "qr", qr);
        if (code == null) {
            return BackendServer.error("3502", "Unknown QR code.");
        }
        String itemId = request.param("item");
        JsonObject results = new JsonObject();
        if (itemId.isEmpty()) {
            JsonObject item = store.find("items", "id", str(code, "item"));
            if (item == null) {
                return BackendServer.error("3503", "This QR code is for a branch; open a coupon or stamp card to use it.");
            }
            copyKind(results, item);
            results.addProperty("status", "found");
            return BackendServer.ok(results);
        }
        JsonObject item = store.find("items", "id", itemId);
        JsonObject branch = store.find("items", "id", str(code, "store_id"));
        if (item == null || branch == null) {
            return BackendServer.error("3503", "This QR code does not belong to a branch.");
        }
        copyKind(results, item);
        if ("3".equals(str(item, "type"))) {
            // collect_id names one of the member's cards (/status/?is_collect=t); is_stamp=T puts a
            // stamp on it (the card's use button), without it the full card is redeemed
            JsonObject card = null;
            for (JsonElement e : stampCards(member, item)) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "id").equals(request.param("collect_id")) || request.param("collect_id").isEmpty() && "0".equals(str(c, "status"))) {
                    card = c;
                }
            }
            if (card == null) {
                return BackendServer.error("3506", "Stamp card not found.");
            }
            int stamps = (int) Store.num(card, "user_stamp");
            if ("T".equalsIgnoreCase(request.param("is_stamp"))) {
                if (!"0".equals(str(card, "status"))) {
                    return BackendServer.error("3505", "This stamp card is already full.");
                }
                JsonObject stamp = new JsonObject();
                stamp.addProperty("user_id", str(member, "user_id"));
                stamp.addProperty("item", itemId);
                stamp.addProperty("collect_id", str(card, "id"));
                stamp.addProperty("store_id", str(branch, "id"));
                stamp.addProperty("datetime", now());
                store.list("stamps").add(stamp);
                results.addProperty("status", "collected");
                results.addProperty("status_text", (stamps + 1) + "/" + str(item, "stamp_total"));
            } else {
                if (!"1".equals(str(card, "status"))) {
                    return BackendServer.error("3507", "0".equals(str(card, "status"))
                            ? "This stamp card is not full yet." : "This stamp card has already been redeemed.");
                }
                JsonObject redeem = new JsonObject();
                redeem.addProperty("user_id", str(member, "user_id"));
                redeem.addProperty("item", itemId);
                redeem.addProperty("collect_id", str(card, "id"));
                redeem.addProperty("store_id", str(branch, "id"));
                redeem.addProperty("redeem_code", str(item, "redeem_code") + "-" + str(card, "id"));
                redeem.addProperty("datetime", now());
                store.list("stamp_redeems").add(redeem);
                results.addProperty("status", "redeemed");
                results.addProperty("status_text", str(redeem, "redeem_code"));
            }
        } else {
            if (itemStatus(member, item).get("is_limit").getAsBoolean()) {
                return BackendServer.error("3504", "This coupon has already been used.");
            }
            useCoupon(member, itemId, str(branch, "id"));
            results.addProperty("status", "used");
            results.addProperty("status_text", Store.text(branch, "name", request.language));
        }
        results.addProperty("datetime_redeem", now());
        results.addProperty("status_display", itemStatus(member, item).get("status_display").getAsString());
        return BackendServer.ok(results);
    }

    private void useCoupon(JsonObject member, String item, String storeId) {
        JsonObject use = new JsonObject();
        use.addProperty("user_id", str(member, "user_id"));
        use.addProperty("item", item);
        use.addProperty("store_id", storeId);
        use.addProperty("datetime", now());
        store.list("coupon_uses").add(use);
    }

    private static void copyKind(JsonObject results, JsonObject item) {
        results.addProperty("id", str(item, "id"));
        results.addProperty("type", str(item, "type"));
        results.addProperty("type_display", str(item, "type_display"));
        results.addProperty("applayout_id", str(item, "applayout_id"));
        results.addProperty("code", str(item, "redeem_code"));
        results.addProperty("is_wallet", "0");
        results.addProperty("is_wallet_int", "0");
        results.addProperty("is_love", "0");
        results.addProperty("is_love_int", "0");
    }

    private Object qrList(BackendServer.Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject code : store.objects("qr_codes")) {
            JsonObject e = new JsonObject();
            JsonObject item = store.find("items", "id", str(code, "item").isEmpty() ? str(code, "store_id") : str(code, "item"));
            e.addProperty("type_display", str(item, "type_display"));
            e.addProperty("item_id", str(item, "id"));
            e.addProperty("link_qr", "{base}/images/" + str(code, "image"));
            list.add(e);
        }
        JsonObject results = new JsonObject();
        results.add("qr_list", list);
        return BackendServer.ok(results);
    }

    /** The "use" button of a coupon or reward: uses it once; the app reads 3506 as done. */
    private Object redeemCoupon(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        JsonObject item = store.find("items", "id", request.require("item"));
        if (item == null) {
            return BackendServer.error("1003", "Item not found.");
        }
        if (itemStatus(member, item).get("is_limit").getAsBoolean()) {
            return BackendServer.error("3504", "This has already been used.");
        }
        if (item.has("point")) {
            double points = Store.num(member, "points") - Store.num(item, "point");
            if (points < 0) {
                return BackendServer.error("3507", "Not enough points.");
            }
            member.addProperty("points", String.valueOf((long) points));
            MemberHandler.addPointHistory(store, member, "redeem", -Store.num(item, "point"), Store.text(item, "name", "en"));
        }
        useCoupon(member, str(item, "id"), "");
        JsonObject reply = BackendServer.error("3506", "Redeemed.");
        reply.add("results", itemStatus(member, item));
        return reply;
    }

    // ---- wallet, share ----

    private Object wallet(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        JsonArray list = new JsonArray();
        for (JsonObject w : store.findAll("wallet", "user_id", str(member, "user_id"))) {
            JsonObject item = store.find("items", "id", str(w, "item"));
            if (item == null) {
                continue;
            }
            JsonObject e = new JsonObject();
            for (String f : Arrays.asList("id", "applayout_id", "type", "type_display")) {
                e.addProperty(f, str(item, f));
            }
            e.add("name", item.get("name"));
            e.add("desc", item.has("desc") ? item.get("desc") : new JsonObject());
            e.add("image", item.get("image"));
            list.add(e);
        }
        JsonObject results = new JsonObject();
        results.add("wallet_list", list);
        return BackendServer.ok(results);
    }

    /** Adds the item to the member's wallet, or takes it out when it is there. */
    private Object walletAction(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        String id = request.require("item");
        if (store.find("items", "id", id) == null) {
            return BackendServer.error("1003", "Item not found.");
        }
        JsonObject results = new JsonObject();
        for (JsonObject w : store.findAll("wallet", "user_id", str(member, "user_id"))) {
            if (str(w, "item").equals(id)) {
                store.remove("wallet", w);
                results.addProperty("msg", "Removed from your wallet.");
                results.addProperty("is_wallet", false);
                return BackendServer.ok(results);
            }
        }
        JsonObject w = new JsonObject();
        w.addProperty("user_id", str(member, "user_id"));
        w.addProperty("item", id);
        w.addProperty("datetime", now());
        store.list("wallet").add(w);
        results.addProperty("msg", "Added to your wallet.");
        results.addProperty("is_wallet", true);
        return BackendServer.ok(results);
    }

    private Object share(BackendServer.Request request) throws Exception {
        JsonObject member = request.optionalMember();
        JsonObject item = store.find("items", "id", request.require("item"));
        if (item == null) {
            return BackendServer.error("1003", "Item not found.");
        }
        String url = "{base}/share/" + str(item, "id") + "/";
        if (member != null) {
            url += "?ref=" + str(member, "invite_code");
        }
        JsonObject results = new JsonObject();
        results.addProperty("url", url);
        return BackendServer.ok(results);
    }

    // ---- notifications ----

    /** Who a device or member is, for notification opens: the member's id, else the device id. */
    private static String reader(JsonObject member, BackendServer.Request request) {
        return member != null ? str(member, "user_id") : "device:" + request.param("device_id");
    }

    private List<JsonObject> notificationsFor(JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : store.objects("notifications")) {
            String to = str(n, "user_id");
            if (to.isEmpty() || member != null && to.equals(str(member, "user_id"))) {
                out.add(n);
            }
        }
        out.sort(Comparator.comparing((JsonObject n) -> str(n, "timestamp_push")).reversed());
        return out;
    }

    private boolean opened(JsonObject n, String reader) {
        for (JsonObject o : store.findAll("notification_opens", "item", str(n, "id"))) {
            if (str(o, "reader").equals(reader)) {
                return true;
            }
        }
        return false;
    }

    private Object notifications(BackendServer.Request request) throws Exception {
        JsonObject member = request.optionalMember();
        String reader = reader(member, request);
        JsonArray list = new JsonArray();
        for (JsonObject n : notificationsFor(member)) {
            JsonObject e = n.deepCopy();
            e.remove("user_id");
            e.addProperty("message", Store.text(n, "message", request.language));
            e.addProperty("opened", opened(n, reader));
            e.addProperty("is_opened", opened(n, reader));
            list.add(e);
        }
        JsonObject results = new JsonObject();
        results.add("notification_list", list);
        return BackendServer.ok(results);
    }

    private Object notificationOpen(BackendServer.Request request) throws Exception {
        JsonObject member = request.optionalMember();
        JsonObject n = store.find("notifications", "id", request.require("item"));
        if (n == null || !notificationsFor(member).contains(n)) {
            return BackendServer.error("1003", "Notification not found.");
        }
        String reader = reader(member, request);
        if (!opened(n, reader)) {
            JsonObject o = new JsonObject();
            o.addProperty("item", str(n, "id"));
            o.addProperty("reader", reader);
            o.addProperty("datetime", now());
            store.list("notification_opens").add(o);
        }
        JsonObject results = new JsonObject();
        results.addProperty("id", str(n, "id"));
        results.addProperty("opened", true);
        return BackendServer.ok(results);
    }

    /** Keeps the device's push token, with its member and place. */
    private Object registerDevice(BackendServer.Request request) throws Exception {
        JsonObject member = request.optionalMember();
        String device = request.require("device_id");
        JsonObject d = store.find("devices", "device_id", device);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("device_id", device);
            store.list("devices").add(d);
        }
        d.addProperty("token", request.param("token"));
        d.addProperty("user_id", member == null ? "" : str(member, "user_id"));
        d.addProperty("latitude", request.param("latitude"));
        d.addProperty("longitude", request.param("longitude"));
        d.addProperty("datetime", now());
        return BackendServer.ok(null);
    }
}
