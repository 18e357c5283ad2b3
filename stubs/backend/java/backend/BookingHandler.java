/*
 * Stands in for the backend's service-booking system: free time slots of a branch, booking in two
 * steps (setup-temp holds a slot, confirm books it), the booking lists, detail and cancelling,
 * service history and the maintenance schedule of the member's cars. Not part of the app.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Store.str;

class BookingHandler {

    static final String UPCOMING = "0";
    static final String CANCELLED = "1";
    static final String TEMP = "temp";
    /** Days of slots offered from the first bookable day. */
    static final int DAYS = 14;
    static final int HOLD_MINUTES = 15;

    private final BackendServer server;
    private final Store store;

    BookingHandler(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/appointment/datetime/", this::slots);
        server.route("/appointment/setup-temp/", this::setupTemp);
        server.route("/appointment/confirm/", this::confirm);
        server.route("/appointment/list/", this::list);
        server.route("/appointment/detail/", this::detail);
        server.route("/appointment/change-status/", this::changeStatus);
        server.route("/get-service-history-list/", this::history);
        server.route("/get-service-history-detail/", this::historyDetail);
        server.route("/maintenance-list/", this::maintenance);
    }

    static LocalDateTime time(String s) {
        return LocalDateTime.parse(s.length() == 16 ? s + ":00" : s, ContentHandler.TIME);
    }

    static boolean holding(JsonObject a) {
        if (UPCOMING.equals(str(a, "status"))) {
            return true;
        }
        return TEMP.equals(str(a, "status")) && time(str(a, "time_limit_confirm")).isAfter(LocalDateTime.now());
    }

    static String statusName(String status) {
        switch (status) {
            case UPCOMING: return "Booked";
            case CANCELLED: return "Cancelled";
            case "2": return "Done";
            default: return "Waiting for confirmation";
        }
    }

    static String statusColor(String status) {
        switch (status) {
            case UPCOMING: return "#1E88E5";
            case CANCELLED: return "#E53935";
            case "2": return "#43A047";
            default: return "#FB8C00";
        }
    }

    /** Upcoming bookings (as the app sees them) of the member, soonest first. */
    static List<JsonObject> upcoming(Store store, JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : upcomingFor(store, str(member, "user_id"), "")) {
            out.add(view(store, a, "th"));
        }
        return out;
    }

    static List<JsonObject> upcomingFor(Store store, String userId, String registerNumber) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.findAll("appointments", "user_id", userId)) {
            if (UPCOMING.equals(str(a, "status")) && time(str(a, "datetime")).isAfter(LocalDateTime.now())
                    && (registerNumber.isEmpty() || registerNumber.equalsIgnoreCase(str(a.getAsJsonObject("customer_data"), "register_number")))) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing((JsonObject a) -> str(a, "datetime")));
        return out;
    }

    /** A booking as the app's models read it (AppointmentObjModel, MyTicketResultsModel, ...). */
    static JsonObject view(Store store, JsonObject a, String lang) {
        JsonObject customer = a.getAsJsonObject("customer_data");
        JsonObject branch = store.find("items", "id", str(a, "location_id"));
        LocalDateTime start = time(str(a, "datetime"));
        LocalDateTime end = start.plusHours((long) Store.num(a, "hours"));
        StringBuilder services = new StringBuilder();
        JsonArray serviceList = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("service_list")) {
            JsonObject service = store.find("items", "id", id.getAsString());
            if (service != null) {
                services.append(services.length() > 0 ? ", " : "").append(Store.text(service, "name", lang));
                JsonObject entry = new JsonObject();
                entry.addProperty("id", id.getAsString());
                entry.addProperty("name", Store.text(service, "name", lang));
                serviceList.add(entry);
            }
        }
        if (!str(a, "other_service").isEmpty()) {
            services.append(services.length() > 0 ? ", " : "").append(str(a, "other_service"));
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", str(a, "id"));
        v.addProperty("status", str(a, "status"));
        v.addProperty("datetime", str(a, "datetime"));
        v.addProperty("register_number", str(customer, "register_number"));
        v.addProperty("service_date_date", start.toLocalDate().toString());
        v.addProperty("service_date_time", start.toLocalTime().toString());
        v.addProperty("product_name", services.toString());
        v.addProperty("note", str(a, "note"));
        v.addProperty("is_guest", Store.bool(a, "is_guest"));
        v.addProperty("can_cancel", UPCOMING.equals(str(a, "status")) && start.isAfter(LocalDateTime.now()));
        // the app counts down from this many minutes (BookingSummaryFragment)
        String limit = str(a, "time_limit_confirm");
        v.addProperty("time_limit_confirm", limit.isEmpty() ? ""
                : String.valueOf(Math.max(0, (java.time.Duration.between(LocalDateTime.now(), time(limit)).getSeconds() + 59) / 60)));
        v.addProperty("transaction_id", str(a, "id"));
        v.addProperty("store_name", Store.text(branch, "name", lang));
        JsonObject c = new JsonObject();
        for (String f : new String[]{"first_name", "last_name", "tel_no", "email"}) {
            c.addProperty(f, str(customer, f));
        }
        v.add("customer_data", c);
        JsonObject car = new JsonObject();
        for (String f : new String[]{"car_name", "model", "register_number", "brand", "year", "variant"}) {
            car.addProperty(f, str(customer, f));
        }
        v.add("car", car);
        JsonObject booking = new JsonObject();
        booking.addProperty("date", start.toLocalDate().toString());
        // the app reads these as H:mm:ss (DateFormatter.formatClock)
        booking.addProperty("time", start.toLocalTime().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")));
        booking.addProperty("end_time", end.toLocalTime().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")));
        booking.addProperty("booking_code", str(a, "booking_code"));
        v.add("booking", booking);
        JsonObject location = new JsonObject();
        location.addProperty("name", Store.text(branch, "name", lang));
        location.addProperty("lat", str(branch, "lat"));
        location.addProperty("lng", str(branch, "lng"));
        location.addProperty("tel", str(branch, "tel"));
        v.add("location", location);
        JsonObject service = new JsonObject();
        service.addProperty("service_full_name", services.toString());
        service.add("service_list", serviceList);
        v.add("service", service);
        JsonObject data = new JsonObject();
        data.addProperty("course_name", services.toString());
        data.addProperty("service", services.toString());
        data.addProperty("time_start", str(a, "datetime"));
        data.addProperty("time_end", end.format(ContentHandler.TIME));
        data.addProperty("all_day", 0);
        data.addProperty("all_day_time_message_display", "");
        data.addProperty("message", str(a, "note"));
        data.add("location", location);
        v.add("data", data);
        return v;
    }

    /** Bays of the branch taken at some time of [start, end), leaving out one booking. */
    private int taken(String locationId, LocalDateTime start, LocalDateTime end, String except) {
        int n = 0;
        for (JsonObject a : store.findAll("appointments", "location_id", locationId)) {
            if (!holding(a) || str(a, "id").equals(except) || str(a, "reschedule_of").equals(except) && !except.isEmpty()) {
                continue;
            }
            LocalDateTime s = time(str(a, "datetime"));
            LocalDateTime e = s.plusHours((long) Store.num(a, "hours"));
            if (s.isBefore(end) && e.isAfter(start)) {
                n++;
            }
        }
        return n;
    }

    private JsonObject branch(String locationId) throws BackendServer.ApiError {
        JsonObject branch = store.find("items", "id", locationId);
        if (branch == null || !"202".equals(str(branch, "type"))) {
            throw new BackendServer.ApiError("5001", "Please choose a branch.");
        }
        return branch;
    }

    private Object slots(BackendServer.Request request) throws Exception {
        JsonObject branch = branch(request.require("location_id"));
        int hours = Math.max(1, (int) Double.parseDouble(request.require("hours")));
        int preDay = request.param("max_pre_day").isEmpty() ? 0 : (int) Double.parseDouble(request.param("max_pre_day"));
        int bays = (int) Store.num(branch, "bays");
        LocalTime open = LocalTime.parse(str(branch, "open_time"));
        LocalTime close = LocalTime.parse(str(branch, "close_time"));
        JsonArray days = new JsonArray();
        LocalDate first = LocalDate.now().plusDays(preDay);
        for (int d = 0; d < DAYS; d++) {
            LocalDate day = first.plusDays(d);
            JsonArray times = new JsonArray();
            for (LocalTime t = open; !t.plusHours(hours).isAfter(close) && !t.isBefore(open); t = t.plusHours(1)) {
                LocalDateTime start = day.atTime(t);
                if (start.isBefore(LocalDateTime.now())) {
                    continue;
                }
                int free = bays - taken(str(branch, "id"), start, start.plusHours(hours), request.param("appointment_id"));
                JsonObject slot = new JsonObject();
                slot.addProperty("datetime", start.format(ContentHandler.TIME));
                slot.addProperty("time_show", t.toString());
                slot.addProperty("free_bay", String.valueOf(Math.max(0, free)));
                slot.addProperty("status", free > 0 ? "1" : "0");
                times.add(slot);
                if (t.plusHours(1).isBefore(t)) {
                    break;
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("date", day.toString());
            entry.add("time_list", times);
            days.add(entry);
        }
        JsonObject results = new JsonObject();
        results.add("datetime_list", days);
        return BackendServer.ok(results);
    }

    /** Holds a slot for the booking sent in "item" until it is confirmed (or the hold runs out). */
    private Object setupTemp(BackendServer.Request request) throws Exception {
        JsonObject item = new JsonParser().parse(request.require("item")).getAsJsonObject();
        JsonObject customer = item.has("customer_data") && item.get("customer_data").isJsonObject()
                ? item.getAsJsonObject("customer_data") : new JsonObject();
        boolean guest = Store.bool(item, "is_guest");
        JsonObject member = guest ? null : store.memberBySession(str(customer, "code"));
        JsonObject branch = branch(str(item, "location_id"));
        if (str(customer, "register_number").isEmpty()) {
            return BackendServer.error("5005", "Please choose a car.");
        }
        if (guest && (str(customer, "first_name").isEmpty() || str(customer, "tel_no").isEmpty())) {
            return BackendServer.error("5006", "Please enter your name and telephone number.");
        }
        JsonArray services = new JsonArray();
        if (item.has("service_list")) {
            for (JsonElement e : item.getAsJsonArray("service_list")) {
                if (!e.getAsString().trim().isEmpty()) {
                    if (store.find("items", "id", e.getAsString().trim()) == null) {
                        return BackendServer.error("5007", "Unknown service " + e.getAsString() + ".");
                    }
                    services.add(e.getAsString().trim());
                }
            }
        }
        if (services.size() == 0 && str(item, "other_service").isEmpty()) {
            return BackendServer.error("5008", "Please choose a service.");
        }
        LocalDateTime start;
        try {
            start = time(str(item, "datetime"));
        } catch (Exception e) {
            return BackendServer.error("5009", "Please choose a date and time.");
        }
        int hours = Math.max(1, (int) Store.num(item, "hours"));
        String rescheduled = str(item, "appointment_id");
        if (!rescheduled.isEmpty()) {
            JsonObject old = store.find("appointments", "id", rescheduled);
            if (old == null || !UPCOMING.equals(str(old, "status")) || member == null || !str(old, "user_id").equals(str(member, "user_id"))) {
                return BackendServer.error("5010", "This booking can no longer be changed.");
            }
        }
        if (start.isBefore(LocalDateTime.now().plusDays((long) Store.num(item, "max_pre_day")).toLocalDate().atStartOfDay())
                || start.isBefore(LocalDateTime.now())) {
            return BackendServer.error("5011", "This time can no longer be booked.");
        }
        if (taken(str(branch, "id"), start, start.plusHours(hours), rescheduled) >= (int) Store.num(branch, "bays")) {
            return BackendServer.error("5002", "This time is fully booked. Please choose another time.");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", store.newId("ap"));
        a.addProperty("user_id", member == null ? "" : str(member, "user_id"));
        a.addProperty("status", TEMP);
        a.addProperty("datetime", start.format(ContentHandler.TIME));
        a.addProperty("hours", hours);
        a.addProperty("location_id", str(branch, "id"));
        a.add("service_list", services);
        a.addProperty("other_service", str(item, "other_service"));
        a.addProperty("note", str(item, "note"));
        a.addProperty("is_guest", guest);
        a.addProperty("reschedule_of", rescheduled);
        a.addProperty("time_limit_confirm", LocalDateTime.now().plusMinutes(HOLD_MINUTES).format(ContentHandler.TIME));
        a.addProperty("booking_code", "");
        JsonObject kept = customer.deepCopy();
        kept.remove("code");
        a.add("customer_data", kept);
        store.list("appointments").add(a);
        return BackendServer.ok(view(store, a, request.language));
    }

    private Object confirm(BackendServer.Request request) throws Exception {
        JsonObject temp = store.find("appointments", "id", request.require("item"));
        if (temp == null || !TEMP.equals(str(temp, "status"))) {
            return BackendServer.error("5012", "This booking is not waiting for confirmation.");
        }
        if (!holding(temp)) {
            store.remove("appointments", temp);
            return BackendServer.error("5003", "The time to confirm has run out. Please book again.");
        }
        JsonObject booked = temp;
        String rescheduled = str(temp, "reschedule_of");
        if (!rescheduled.isEmpty()) {
            booked = store.find("appointments", "id", rescheduled);
            for (String f : new String[]{"datetime", "hours", "location_id", "service_list", "other_service", "note", "customer_data"}) {
                booked.add(f, temp.get(f));
            }
            store.remove("appointments", temp);
        } else {
            temp.addProperty("status", UPCOMING);
            temp.addProperty("booking_code", "FA" + store.randomCode(3).toUpperCase());
            temp.addProperty("created", ContentHandler.now());
        }
        booked.addProperty("time_limit_confirm", "");
        return BackendServer.ok(view(store, booked, request.language));
    }

    private Object list(BackendServer.Request request) throws Exception {
        List<JsonObject> found = new ArrayList<>();
        String bookingCode = request.param("booking_code");
        String registerNumber = request.param("register_number").replace(" ", "");
        if (!bookingCode.isEmpty()) {
            // looked up without a session: the code and the car's plate must both match
            JsonObject a = store.find("appointments", "booking_code", bookingCode.toUpperCase());
            if (a != null && str(a.getAsJsonObject("customer_data"), "register_number").replace(" ", "").equalsIgnoreCase(registerNumber)) {
                found.add(a);
            }
        } else {
            JsonObject member = request.member();
            String status = request.param("status");
            String from = request.param("start_gte");
            String to = request.param("start_lte");
            for (JsonObject a : store.findAll("appointments", "user_id", str(member, "user_id"))) {
                String when = str(a, "datetime");
                if (TEMP.equals(str(a, "status"))
                        || !status.isEmpty() && !status.equals(str(a, "status"))
                        || UPCOMING.equals(status) && time(when).isBefore(LocalDateTime.now())
                        || !registerNumber.isEmpty() && !str(a.getAsJsonObject("customer_data"), "register_number").replace(" ", "").equalsIgnoreCase(registerNumber)
                        || !from.isEmpty() && when.compareTo(from) < 0
                        || !to.isEmpty() && when.substring(0, Math.min(when.length(), to.length())).compareTo(to) > 0) {
                    continue;
                }
                found.add(a);
            }
        }
        found.sort(Comparator.comparing((JsonObject a) -> str(a, "datetime")));
        if (!UPCOMING.equals(request.param("status")) && request.param("start_gte").isEmpty()) {
            java.util.Collections.reverse(found);
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : found) {
            list.add(view(store, a, request.language));
        }
        JsonObject results = new JsonObject();
        results.add("appointment_list", list);
        JsonArray phones = new JsonArray();
        for (JsonObject branch : store.findAll("items", "type", "202")) {
            JsonObject p = new JsonObject();
            p.addProperty("name", Store.text(branch, "name", request.language));
            p.addProperty("tel", str(branch, "tel"));
            phones.add(p);
        }
        results.add("branch_phone_list", phones);
        return BackendServer.ok(results);
    }

    private Object detail(BackendServer.Request request) throws Exception {
        if (!request.param("appointment_id").isEmpty()) {
            JsonObject member = request.member();
            JsonObject a = store.find("appointments", "id", request.param("appointment_id"));
            if (a == null || !str(a, "user_id").equals(str(member, "user_id"))) {
                return BackendServer.error("5004", "Booking not found.");
            }
            JsonObject results = new JsonObject();
            results.add("appointment_detail", view(store, a, request.language));
            results.addProperty("customer_course_id", "");
            results.addProperty("isMyCourse", false);
            results.addProperty("page_id", "");
            return BackendServer.ok(results);
        }
        JsonObject a = !request.param("items").isEmpty()
                ? store.find("appointments", "id", request.param("items"))
                : store.find("appointments", "booking_code", request.require("booking_code").toUpperCase());
        if (a == null || TEMP.equals(str(a, "status"))) {
            return BackendServer.error("5004", "Booking not found.");
        }
        return BackendServer.ok(view(store, a, request.language));
    }

    /** Cancels a booking: item = {"appointment_id": id, "status": 1}. */
    private Object changeStatus(BackendServer.Request request) throws Exception {
        JsonObject item = new JsonParser().parse(request.require("item")).getAsJsonObject();
        JsonObject a = store.find("appointments", "id", str(item, "appointment_id"));
        if (a == null) {
            return BackendServer.error("5004", "Booking not found.");
        }
        if (!CANCELLED.equals(str(item, "status"))) {
            return BackendServer.error("5013", "Only cancelling is allowed.");
        }
        if (!view(store, a, request.language).get("can_cancel").getAsBoolean()) {
            return BackendServer.error("5014", "This booking can no longer be cancelled.");
        }
        a.addProperty("status", CANCELLED);
        a.addProperty("cancelled", ContentHandler.now());
        return BackendServer.ok(view(store, a, request.language));
    }

    // ---- service history, maintenance ----

    /** Past services of the member's car: the seeded records and the bookings whose time has passed. */
    private List<JsonObject> historyOf(JsonObject member, String registerNumber, String lang) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : store.findAll("service_history", "user_id", str(member, "user_id"))) {
            if (registerNumber.isEmpty() || registerNumber.equalsIgnoreCase(str(h, "register_number"))) {
                JsonObject branch = store.find("items", "id", str(h, "location_id"));
                JsonObject v = h.deepCopy();
                v.addProperty("id", str(h, "transaction_id"));
                v.addProperty("status", "2");
                v.addProperty("service_date_date", str(h, "datetime").substring(0, 10));
                v.addProperty("service_date_time", str(h, "datetime").substring(11, 16));
                v.addProperty("store_name", Store.text(branch, "name", lang));
                JsonObject location = new JsonObject();
                location.addProperty("name", Store.text(branch, "name", lang));
                location.addProperty("lat", str(branch, "lat"));
                location.addProperty("lng", str(branch, "lng"));
                location.addProperty("tel", str(branch, "tel"));
                v.add("location", location);
                JsonObject service = new JsonObject();
                service.addProperty("service_full_name", str(h, "product_name"));
                v.add("service", service);
                out.add(v);
            }
        }
        for (JsonObject a : store.findAll("appointments", "user_id", str(member, "user_id"))) {
            if (UPCOMING.equals(str(a, "status")) && time(str(a, "datetime")).isBefore(LocalDateTime.now())
                    && (registerNumber.isEmpty() || registerNumber.equalsIgnoreCase(str(a.getAsJsonObject("customer_data"), "register_number")))) {
                JsonObject v = view(store, a, lang);
                v.addProperty("status", "2");
                v.addProperty("can_cancel", false);
                out.add(v);
            }
        }
        for (JsonObject v : out) {
            // the ticket lists the products one a line (BookingTicketFragment)
            JsonArray products = new JsonArray();
            for (String name : str(v, "product_name").split(", ")) {
                if (!name.isEmpty()) {
                    products.add(name);
                }
            }
            v.add("product_name_list", products);
        }
        out.sort(Comparator.comparing((JsonObject v) -> str(v, "service_date_date") + str(v, "service_date_time")).reversed());
        return out;
    }

    private Object history(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        JsonObject results = new JsonObject();
        results.add("service_history_list", BackendServer.GSON.toJsonTree(historyOf(member, request.param("register_number"), request.language)));
        return BackendServer.ok(results);
    }

    private Object historyDetail(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        String id = request.require("transaction_id");
        for (JsonObject v : historyOf(member, "", request.language)) {
            if (id.equals(str(v, "transaction_id"))) {
                return BackendServer.ok(v);
            }
        }
        return BackendServer.error("5004", "Service record not found.");
    }

    static JsonObject maintenanceEntry(JsonObject m, String lang) {
        JsonObject e = new JsonObject();
        e.addProperty("id", str(m, "id"));
        e.addProperty("type", str(m, "type"));
        e.addProperty("name", Store.text(m, "name", lang));
        e.addProperty("desc", Store.text(m, "desc", lang));
        e.addProperty("last_visit_date", str(m, "last_visit_date"));
        e.addProperty("next_service_estimate_date", str(m, "next_service_estimate_date"));
        e.addProperty("expired", str(m, "next_service_estimate_date"));
        e.add("image", m.get("image"));
        e.add("icon", m.get("image"));
        e.add("icon_blue", m.get("image"));
        return e;
    }

    private Object maintenance(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        String registerNumber = request.require("register_number");
        boolean own = false;
        for (JsonObject car : store.findAll("cars", "user_id", str(member, "user_id"))) {
            own |= registerNumber.equalsIgnoreCase(str(car, "register_number"));
        }
        if (!own) {
            return BackendServer.error("4001", "Car not found.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : store.objects("maintenance")) {
            if (registerNumber.equalsIgnoreCase(str(m, "register_number"))) {
                list.add(maintenanceEntry(m, request.language));
            }
        }
        JsonObject results = new JsonObject();
        results.add("maintenance_list", list);
        return BackendServer.ok(results);
    }
}
