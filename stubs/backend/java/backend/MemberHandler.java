/*
 * Stands in for the backend's member services: log-in (e-mail and Blue Card), sign-up with its
 * e-mail link, profile, points and member card, invite codes, the member's cars with the car
 * master data, CMS forms, and courses. Not part of the app.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Store.str;

class MemberHandler {

    private final BackendServer server;
    private final Store store;

    MemberHandler(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/login2/", this::login);
        server.route("/signup2/", this::signup);
        server.route("/forgetpass/", this::forgotPassword);
        server.route("/profile/", this::profile);
        server.route("/profile/update/", this::updateProfile);
        // the config's submit_form_data_url of the form_submit_page (edit my details)
        server.route("/profile/form/", this::profileForm);
        server.route("/profile/get/point/", this::points);
        server.route("/membercard/detail/", this::memberCard);
        server.route("/login/bluecard-authentication/get-profile-login/", this::blueCardLogin);
        server.route("/login/bluecard-authentication/register-login/", this::blueCardRegister);
        // the Blue Card sign-in page the app's WebView opens (R.string.url_register_ptt + th|en + "/oauth")
        server.keyless("/bluecard/th/oauth/", this::blueCardPage);
        server.keyless("/bluecard/en/oauth/", this::blueCardPage);
        // the member's web pages: reward redeem (R.string.url_redirect + url_redeem) and points
        // history (url_redirect + th|en + url_blue_card_history)
        server.keyless("/member/redeem/", this::redeemPage);
        server.keyless("/member/redeem/confirm/", this::redeemConfirm);
        server.keyless("/member/th/points/", this::pointsPage);
        server.keyless("/member/en/points/", this::pointsPage);
        server.route("/invite_friend/", this::invite);
        server.route("/invite-friend/save/", this::saveInvitor);
        server.route("/get_car_list_profile/", this::cars);
        server.route("/get_car_profile_detail/", this::car);
        server.route("/add_car_profile/", this::addCar);
        server.route("/edit_car_profile/", this::editCar);
        server.route("/update_car_profile_favorite/", this::favoriteCar);
        server.route("/delete_car_profile/", this::deleteCar);
        server.route("/merchant/api/get/car/master-data/", this::masterData);
        server.route("/fitauto/get-aws/", this::uploadForm);
        server.route("/form/", this::form);
        server.route("/form/received/", this::formReceived);
        server.route("/merchant/category/list/", this::courseCategories);
        server.route("/merchant/course/list/", this::courses);
        server.route("/merchant/course/detail/", this::courseDetail);
        server.route("/merchant/my-course/list/", this::myCourses);
        server.route("/merchant/my-course/detail/", this::myCourseDetail);
    }

    // ---- profile ----

    /** The member as FormProfileObject, carrying the session code. */
    private JsonObject profile(JsonObject member, String code) {
        JsonObject p = new JsonObject();
        for (String f : new String[]{"user_id", "first_name", "last_name", "email", "tel", "gender", "birthday", "image", "invite_code", "invitor_code"}) {
            p.addProperty(f, str(member, f));
        }
        p.addProperty("code", code);
        p.addProperty("display", str(member, "first_name") + " " + str(member, "last_name"));
        p.addProperty("gender_display", str(member, "gender"));
        p.addProperty("facebook_email", "");
        JsonObject signup = new JsonObject();
        signup.addProperty("FirstName", str(member, "first_name"));
        signup.addProperty("LastName", str(member, "last_name"));
        signup.addProperty("Email", str(member, "email"));
        signup.addProperty("PhoneNumber", str(member, "tel"));
        signup.addProperty("fitauto_contact_email", str(member, "email"));
        signup.addProperty("bluecard_tel", str(member, "tel"));
        JsonArray cards = new JsonArray();
        if (!str(member, "card_number").isEmpty()) {
            JsonObject card = new JsonObject();
            card.addProperty("CardNumber", str(member, "card_number"));
            cards.add(card);
        }
        signup.add("Card", cards);
        JsonObject info = new JsonObject();
        info.addProperty("country", "TH");
        info.addProperty("country_code", "66");
        info.addProperty("country_name", "Thailand");
        info.addProperty("login_firsttime_time", str(member, "created"));
        info.add("signup_info", signup);
        p.add("info", info);
        return p;
    }

    private Object login(BackendServer.Request request) throws Exception {
        JsonObject member = store.find("members", "email", request.require("email").toLowerCase());
        if (member == null || !str(member, "password").equals(request.param("password"))) {
            return BackendServer.error("2001", "Incorrect e-mail or password.");
        }
        if (!Store.bool(member, "verified")) {
            return BackendServer.error("2002", "Please confirm your e-mail address first.");
        }
        member.addProperty("push_token", request.param("token"));
        return BackendServer.ok(profile(member, store.openSession(member)));
    }

    /** Sign-up from the CMS form (data = JSON keyed by the form items' uid). */
    private Object signup(BackendServer.Request request) throws Exception {
        JsonObject data = new JsonParser().parse(request.require("data")).getAsJsonObject();
        String email = str(data, "email").toLowerCase();
        if (email.isEmpty() || str(data, "password").isEmpty()) {
            return BackendServer.error("2003", "E-mail and password are required.");
        }
        if (store.find("members", "email", email) != null) {
            return BackendServer.error("2004", "This e-mail is already registered.");
        }
        if (data.has("re_password") && !str(data, "re_password").equals(str(data, "password"))) {
            return BackendServer.error("2005", "The passwords do not match.");
        }
        JsonObject member = newMember(email, str(data, "first_name"), str(data, "last_name"), str(data, "tel"));
        member.addProperty("password", str(data, "password"));
        member.addProperty("gender", str(data, "gender"));
        member.addProperty("birthday", str(data, "birthday"));
        member.addProperty("facebook_id", request.param("fb_id"));
        // the account opens at once; the e-mail link (signup_verify/?<code>) confirms it later
        member.addProperty("verified", true);
        member.addProperty("verify_code", store.randomCode(8));
        return BackendServer.ok(profile(member, store.openSession(member)));
    }

    private JsonObject newMember(String email, String first, String last, String tel) {
        JsonObject member = new JsonObject();
        member.addProperty("user_id", store.newId("u"));
        member.addProperty("email", email);
        member.addProperty("first_name", first);
        member.addProperty("last_name", last);
        member.addProperty("tel", tel);
        member.addProperty("points", "0");
        member.addProperty("invite_code", "INV" + store.randomCode(3).toUpperCase());
        member.addProperty("invitor_code", "");
        member.addProperty("created", ContentHandler.now());
        member.add("point_history", new JsonArray());
        store.list("members").add(member);
        return member;
    }

    /** Sends (records) a password reset for a known e-mail; the app reads "ok." as done. */
    private Object forgotPassword(BackendServer.Request request) throws Exception {
        JsonObject member = store.find("members", "email", request.require("email").toLowerCase());
        if (member == null) {
            return BackendServer.error("3200", "This e-mail is not registered.");
        }
        JsonObject reset = new JsonObject();
        reset.addProperty("user_id", str(member, "user_id"));
        reset.addProperty("reset_code", store.randomCode(8));
        reset.addProperty("datetime", ContentHandler.now());
        store.list("password_resets").add(reset);
        return BackendServer.error("0", "ok.");
    }

    /** The session's profile; a sign-up link's code confirms the e-mail and opens a session. */
    private Object profile(BackendServer.Request request) throws Exception {
        String code = request.param("code");
        JsonObject pending = code.isEmpty() ? null : store.find("members", "verify_code", code);
        if (pending != null) {
            pending.addProperty("verified", true);
            pending.remove("verify_code");
            return BackendServer.ok(profile(pending, store.openSession(pending)));
        }
        return BackendServer.ok(profile(request.member(), code));
    }

    private Object updateProfile(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        String email = request.param("contact_email").toLowerCase();
        if (!email.isEmpty()) {
            JsonObject other = store.find("members", "email", email);
            if (other != null && other != member) {
                return BackendServer.error("2004", "This e-mail is already registered.");
            }
            if (!email.contains("@")) {
                return BackendServer.error("2006", "Please enter a valid e-mail address.");
            }
            member.addProperty("email", email);
        }
        if (!request.param("contact_tel").isEmpty()) {
            member.addProperty("tel", request.param("contact_tel"));
        }
        return BackendServer.ok(profile(member, request.param("code")));
    }

    /** Edits the member's details from a form (form_data = JSON keyed by the form items' uid). */
    private Object profileForm(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        JsonObject data = new JsonParser().parse(request.require("form_data")).getAsJsonObject();
        String email = str(data, "email").toLowerCase();
        if (!email.isEmpty() && store.find("members", "email", email) != null && store.find("members", "email", email) != member) {
            return BackendServer.error("2004", "This e-mail is already registered.");
        }
        for (String f : new String[]{"first_name", "last_name", "tel", "gender", "birthday"}) {
            if (!str(data, f).isEmpty()) {
                member.addProperty(f, str(data, f));
            }
        }
        if (!email.isEmpty()) {
            member.addProperty("email", email);
        }
        if (!str(data, "password").isEmpty()) {
            member.addProperty("password", str(data, "password"));
        }
        return BackendServer.ok(profile(member, request.param("code")));
    }

    private Object points(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        JsonObject results = new JsonObject();
        results.addProperty("Availablepoints", str(member, "points"));
        results.addProperty("point", str(member, "points"));
        JsonArray cards = new JsonArray();
        if (!str(member, "card_number").isEmpty()) {
            JsonObject card = new JsonObject();
            card.addProperty("CardNumber", str(member, "card_number"));
            card.addProperty("CardType", "Blue Card");
            card.addProperty("CardStatus", "Active");
            card.addProperty("CardSort", "1");
            card.addProperty("CardImage", "{base}/images/blue_card.png");
            card.addProperty("DisplayFlag", true);
            cards.add(card);
        }
        results.add("Card", cards);
        return BackendServer.ok(results);
    }

    /** The member's point history, latest first. */
    private static JsonArray pointHistory(JsonObject member) {
        List<JsonObject> list = new java.util.ArrayList<>();
        if (member.has("point_history")) {
            for (JsonElement e : member.getAsJsonArray("point_history")) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing((JsonObject h) -> str(h, "date")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject h : list) {
            out.add(h);
        }
        return out;
    }

    static void addPointHistory(Store store, JsonObject member, String action, double point, String name) {
        if (!member.has("point_history")) {
            member.add("point_history", new JsonArray());
        }
        JsonObject h = new JsonObject();
        h.addProperty("date", ContentHandler.now());
        h.addProperty("action", action);
        h.addProperty("name", name);
        h.addProperty("description", name);
        h.addProperty("point", String.valueOf((long) point));
        h.addProperty("point_display", (point >= 0 ? "+" : "") + (long) point);
        member.getAsJsonArray("point_history").add(h);
    }

    private Object memberCard(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        JsonObject results = new JsonObject();
        results.addProperty("name", str(member, "first_name") + " " + str(member, "last_name"));
        results.addProperty("card_name", "Blue Card " + str(member, "card_number"));
        results.addProperty("card_desc", "Member since " + str(member, "created"));
        results.addProperty("total_point", str(member, "points"));
        results.addProperty("membercard_expire_date", str(member, "card_expire"));
        JsonObject front = new JsonObject();
        front.addProperty("url", "{base}/images/blue_card.png");
        front.addProperty("status", true);
        results.add("card_img_front", front);
        results.add("card_img_back", front);
        results.add("history", pointHistory(member));
        JsonArray rewards = new JsonArray();
        for (JsonObject item : store.findAll("items", "type", "800")) {
            JsonObject r = new JsonObject();
            r.addProperty("reward_id", str(item, "id"));
            r.addProperty("applayout_id", str(item, "applayout_id"));
            r.addProperty("reward_name", Store.text(item, "name", request.language));
            r.addProperty("reward_desc", Store.text(item, "desc", request.language));
            r.addProperty("reward_point", str(item, "point"));
            r.addProperty("html", Store.text(item, "html", request.language));
            r.add("image", item.get("image"));
            r.addProperty("status", Store.num(member, "points") >= Store.num(item, "point") ? "1" : "0");
            r.addProperty("sort", String.valueOf(rewards.size() + 1));
            rewards.add(r);
        }
        results.add("reward_list", rewards);
        return BackendServer.ok(results);
    }

    // ---- Blue Card log-in ----

    /**
     * The sign-in service is not rebuilt: its stand-in is one page with a link per Blue Card account,
     * each to the redirect with the account's code (redirect#oauth=<code>), as a sign-in ends.
     */
    private Object blueCardPage(BackendServer.Request request) {
        StringBuilder body = new StringBuilder("<h3>Blue Card</h3>");
        for (JsonObject account : store.objects("bluecard_accounts")) {
            body.append("<p><a href=\"").append(html(request.param("redirect") + "#oauth=" + str(account, "auth_code"))).append("\">")
                    .append(str(account, "card_number")).append("</a> ").append(html(str(account, "first_name"))).append("</p>");
        }
        return ShopHandler.page(body.toString());
    }

    /** The OAuth code names a Blue Card account: its member logs in, else it goes to register. */
    private Object blueCardLogin(BackendServer.Request request) throws Exception {
        JsonObject account = store.find("bluecard_accounts", "auth_code", request.require("code_authentication"));
        if (account == null) {
            return BackendServer.error("2010", "The Blue Card sign-in has expired. Please try again.");
        }
        JsonObject member = store.find("members", "card_number", str(account, "card_number"));
        JsonObject results = new JsonObject();
        if (member != null) {
            member.addProperty("push_token", request.param("token"));
            results.addProperty("go_to", "login");
            results.add("data", profile(member, store.openSession(member)));
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("email", str(account, "email"));
            data.addProperty("tel", str(account, "tel"));
            data.addProperty("code_authentication", request.param("code_authentication"));
            data.addProperty("FirstNameTH", str(account, "first_name"));
            data.addProperty("LastNameTH", str(account, "last_name"));
            results.addProperty("go_to", "register");
            results.add("data", data);
        }
        return BackendServer.ok(results);
    }

    private Object blueCardRegister(BackendServer.Request request) throws Exception {
        JsonObject account = store.find("bluecard_accounts", "auth_code", request.require("code_authentication"));
        if (account == null) {
            return BackendServer.error("2010", "The Blue Card sign-in has expired. Please try again.");
        }
        if (!"true".equals(request.param("accept_policy"))) {
            return BackendServer.error("2011", "Please accept the terms and conditions.");
        }
        if (store.find("members", "card_number", str(account, "card_number")) != null) {
            return BackendServer.error("2012", "This Blue Card is already registered.");
        }
        JsonObject member = newMember(request.param("contact_email").toLowerCase(), request.param("FirstNameTH"),
                request.param("LastNameTH"), request.param("contact_tel"));
        member.addProperty("card_number", str(account, "card_number"));
        member.addProperty("points", str(account, "points"));
        member.addProperty("verified", true);
        if (!request.param("car_register_number").isEmpty()) {
            JsonObject car = newCar(member, request.param("master_car_data_id"), request.param("car_register_number"),
                    request.param("car_name"), "");
            car.addProperty("is_favorite", true);
        }
        JsonObject results = new JsonObject();
        results.add("data", profile(member, store.openSession(member)));
        return BackendServer.ok(results);
    }

    // ---- member web pages ----

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Object redeemPage(BackendServer.Request request) {
        JsonObject member;
        try {
            member = request.member();
        } catch (BackendServer.ApiError e) {
            return ShopHandler.page("<p>Please log in to redeem rewards.</p>");
        }
        JsonObject reward = store.find("items", "id", request.param("item"));
        if (reward == null || !reward.has("point")) {
            return ShopHandler.page("<p>Reward not found.</p>");
        }
        String body = "<h3>" + html(Store.text(reward, "name", "en")) + "</h3><p>" + str(reward, "point") + " points (you have "
                + str(member, "points") + ")</p>";
        if (Store.num(member, "points") >= Store.num(reward, "point")) {
            body += "<p><a href=\"confirm/?code=" + request.param("code") + "&item=" + str(reward, "id") + "\">Confirm redeem</a></p>";
        } else {
            body += "<p>Not enough points.</p>";
        }
        return ShopHandler.page(body);
    }

    /** Redeems the reward once: the points are taken and the use recorded. */
    private Object redeemConfirm(BackendServer.Request request) {
        JsonObject member;
        try {
            member = request.member();
        } catch (BackendServer.ApiError e) {
            return ShopHandler.page("<p>Please log in to redeem rewards.</p>");
        }
        JsonObject reward = store.find("items", "id", request.param("item"));
        if (reward == null || !reward.has("point")) {
            return ShopHandler.page("<p>Reward not found.</p>");
        }
        if (Store.num(member, "points") < Store.num(reward, "point")) {
            return ShopHandler.page("<p>Not enough points.</p>");
        }
        member.addProperty("points", String.valueOf((long) (Store.num(member, "points") - Store.num(reward, "point"))));
        addPointHistory(store, member, "redeem", -Store.num(reward, "point"), Store.text(reward, "name", "en"));
        String code = "RW" + store.randomCode(3).toUpperCase();
        JsonObject use = new JsonObject();
        use.addProperty("user_id", str(member, "user_id"));
        use.addProperty("item", str(reward, "id"));
        use.addProperty("store_id", "");
        use.addProperty("redeem_code", code);
        use.addProperty("datetime", ContentHandler.now());
        store.list("coupon_uses").add(use);
        return ShopHandler.page("<h3>Redeemed</h3><p>" + html(Store.text(reward, "name", "en")) + "</p><p>Show this code at the branch: <b>"
                + code + "</b></p><p>Points left: " + str(member, "points") + "</p>");
    }

    private Object pointsPage(BackendServer.Request request) {
        JsonObject member;
        try {
            member = request.member();
        } catch (BackendServer.ApiError e) {
            return ShopHandler.page("<p>Please log in to see your points.</p>");
        }
        StringBuilder rows = new StringBuilder();
        for (JsonElement e : pointHistory(member)) {
            JsonObject h = e.getAsJsonObject();
            rows.append("<tr><td>").append(html(str(h, "date"))).append("</td><td>").append(html(str(h, "name")))
                    .append("</td><td>").append(html(str(h, "point_display"))).append("</td></tr>");
        }
        return ShopHandler.page("<h3>Blue Card " + html(str(member, "card_number")) + "</h3><p>Points: " + str(member, "points")
                + "</p><table>" + rows + "</table>");
    }

    // ---- invite ----

    private Object invite(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        JsonObject content = store.find("contents", "applayout_id", request.param("applayout_id"));
        String code = str(member, "invite_code");
        JsonObject results = new JsonObject();
        results.addProperty("share_url", "{base}/invite/" + code + "/");
        results.addProperty("share_message", Store.text(content, "share_message", request.language).replace("{code}", code));
        results.addProperty("invite_desc", Store.text(content, "html", request.language));
        results.addProperty("invite_code", code);
        return BackendServer.ok(results);
    }

    /** Records who invited the member; both get the invite points once. */
    private Object saveInvitor(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        String code = request.require("invitor_code").toUpperCase();
        JsonObject invitor = store.find("members", "invite_code", code);
        if (invitor == null) {
            return BackendServer.error("2020", "This invite code does not exist.");
        }
        if (invitor == member) {
            return BackendServer.error("2021", "You cannot use your own invite code.");
        }
        if (!str(member, "invitor_code").isEmpty()) {
            return BackendServer.error("2022", "You have already entered an invite code.");
        }
        member.addProperty("invitor_code", code);
        for (JsonObject m : new JsonObject[]{member, invitor}) {
            m.addProperty("points", String.valueOf((long) (Store.num(m, "points") + 50)));
            addPointHistory(store, m, "invite", 50, "Invite a friend");
        }
        return BackendServer.ok(null);
    }

    // ---- cars ----

    private JsonObject carEntry(JsonObject car) {
        JsonObject master = store.find("car_master_data", "id", str(car, "master_car_data_id"));
        JsonObject c = new JsonObject();
        c.addProperty("car_profile_id", str(car, "car_profile_id"));
        c.addProperty("master_car_data_id", str(car, "master_car_data_id"));
        c.addProperty("name", str(car, "name"));
        c.addProperty("register_number", str(car, "register_number"));
        c.addProperty("image_url", str(car, "image_url"));
        c.addProperty("brand", str(master, "car_brand_name"));
        c.addProperty("brand_id", str(master, "car_brand_id"));
        c.addProperty("model", str(master, "model"));
        c.addProperty("variant", str(master, "variant"));
        c.addProperty("year", str(master, "year"));
        c.addProperty("is_favorite", Store.bool(car, "is_favorite"));
        c.addProperty("can_delete", BookingHandler.upcomingFor(store, str(car, "user_id"), str(car, "register_number")).isEmpty());
        return c;
    }

    private Object cars(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        JsonArray list = new JsonArray();
        List<JsonObject> cars = store.findAll("cars", "user_id", str(member, "user_id"));
        cars.sort(Comparator.comparing((JsonObject c) -> !Store.bool(c, "is_favorite")));
        for (JsonObject car : cars) {
            list.add(carEntry(car));
        }
        JsonObject results = new JsonObject();
        results.add("car_profile_list", list);
        return BackendServer.ok(results);
    }

    private JsonObject ownCar(BackendServer.Request request, JsonObject member) throws Exception {
        JsonObject car = store.find("cars", "car_profile_id", request.require("car_profile_id"));
        if (car == null || !str(car, "user_id").equals(str(member, "user_id"))) {
            throw new BackendServer.ApiError("4001", "Car not found.");
        }
        return car;
    }

    private Object car(BackendServer.Request request) throws Exception {
        JsonObject results = new JsonObject();
        results.add("car_detail", carEntry(ownCar(request, request.member())));
        return BackendServer.ok(results);
    }

    private JsonObject newCar(JsonObject member, String masterId, String registerNumber, String name, String image) {
        JsonObject car = new JsonObject();
        car.addProperty("car_profile_id", store.newId("car"));
        car.addProperty("user_id", str(member, "user_id"));
        car.addProperty("master_car_data_id", masterId);
        car.addProperty("register_number", registerNumber);
        car.addProperty("name", name);
        car.addProperty("image_url", image);
        car.addProperty("is_favorite", store.findAll("cars", "user_id", str(member, "user_id")).isEmpty());
        store.list("cars").add(car);
        return car;
    }

    private void checkCar(JsonObject member, String masterId, String registerNumber, JsonObject except) throws Exception {
        if (store.find("car_master_data", "id", masterId) == null) {
            throw new BackendServer.ApiError("4003", "Please choose the car's brand, model, variant and year.");
        }
        if (registerNumber.length() < 3) {
            throw new BackendServer.ApiError("4004", "Please enter the licence plate.");
        }
        for (JsonObject car : store.findAll("cars", "user_id", str(member, "user_id"))) {
            if (car != except && str(car, "register_number").equalsIgnoreCase(registerNumber)) {
                throw new BackendServer.ApiError("4005", "You already have a car with this licence plate.");
            }
        }
    }

    private Object addCar(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        checkCar(member, request.param("master_car_data_id"), request.param("car_register_number"), null);
        JsonObject car = newCar(member, request.param("master_car_data_id"), request.param("car_register_number"),
                request.param("car_name"), request.param("car_image_url"));
        JsonObject results = carEntry(car);
        results.add("car_detail", carEntry(car));
        return BackendServer.ok(results);
    }

    private Object editCar(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        JsonObject car = ownCar(request, member);
        String masterId = request.param("master_car_data_id").isEmpty() ? str(car, "master_car_data_id") : request.param("master_car_data_id");
        String number = request.param("car_register_number").isEmpty() ? str(car, "register_number") : request.param("car_register_number");
        checkCar(member, masterId, number, car);
        car.addProperty("master_car_data_id", masterId);
        car.addProperty("register_number", number);
        if (request.params.containsKey("car_name")) {
            car.addProperty("name", request.param("car_name"));
        }
        if (!request.param("car_image_url").isEmpty()) {
            car.addProperty("image_url", request.param("car_image_url"));
        }
        JsonObject results = new JsonObject();
        results.add("car_detail", carEntry(car));
        return BackendServer.ok(results);
    }

    private Object favoriteCar(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        JsonObject car = ownCar(request, member);
        for (JsonObject other : store.findAll("cars", "user_id", str(member, "user_id"))) {
            other.addProperty("is_favorite", other == car);
        }
        JsonObject results = new JsonObject();
        results.add("car_detail", carEntry(car));
        return BackendServer.ok(results);
    }

    private Object deleteCar(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        JsonObject car = ownCar(request, member);
        if (!carEntry(car).get("can_delete").getAsBoolean()) {
            return BackendServer.error("4002", "This car has a booking; cancel it before deleting the car.");
        }
        store.remove("cars", car);
        List<JsonObject> left = store.findAll("cars", "user_id", str(member, "user_id"));
        if (Store.bool(car, "is_favorite") && !left.isEmpty()) {
            left.get(0).addProperty("is_favorite", true);
        }
        return BackendServer.ok(null);
    }

    /** Brands; a brand's models; a model's variants; a variant's years (with the master id). */
    private Object masterData(BackendServer.Request request) {
        String brand = request.param("car_brand_id");
        String model = request.param("car_model");
        String variant = request.param("car_variant");
        Map<String, JsonElement> rows = new LinkedHashMap<>();
        for (JsonObject m : store.objects("car_master_data")) {
            if (brand.isEmpty()) {
                JsonObject b = new JsonObject();
                b.addProperty("car_brand_id", str(m, "car_brand_id"));
                b.addProperty("car_brand_name", str(m, "car_brand_name"));
                rows.putIfAbsent(str(m, "car_brand_id"), b);
            } else if (!brand.equals(str(m, "car_brand_id"))) {
                continue;
            } else if (model.isEmpty()) {
                rows.putIfAbsent(str(m, "model"), new com.google.gson.JsonPrimitive(str(m, "model")));
            } else if (!model.equals(str(m, "model"))) {
                continue;
            } else if (variant.isEmpty()) {
                rows.putIfAbsent(str(m, "variant"), new com.google.gson.JsonPrimitive(str(m, "variant")));
            } else if (variant.equals(str(m, "variant"))) {
                JsonObject y = new JsonObject();
                y.addProperty("id", str(m, "id"));
                y.addProperty("year", str(m, "year"));
                y.addProperty("car_brand_id", str(m, "car_brand_id"));
                y.addProperty("car_brand_name", str(m, "car_brand_name"));
                rows.putIfAbsent(str(m, "id"), y);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : rows.values()) {
            list.add(e);
        }
        JsonObject results = new JsonObject();
        results.add("car_master_data_list", list);
        return BackendServer.ok(results);
    }

    /** An upload slot for a car photo: the object key and the URL it will have once uploaded. */
    private Object uploadForm(BackendServer.Request request) {
        String key = "car/" + store.randomCode(8) + ".jpg";
        JsonObject reply = BackendServer.ok(null);
        JsonObject form = new JsonObject();
        form.addProperty("value", key);
        reply.add("form_param", form);
        reply.addProperty("url_result", "{base}/images/uploads/" + key);
        return reply;
    }

    // ---- CMS forms ----

    private Object form(BackendServer.Request request) throws Exception {
        JsonObject form = store.find("forms", "applayout_id", request.require("applayout_id"));
        if (form == null) {
            return BackendServer.error("1003", "No form for this page.");
        }
        JsonObject results = new JsonObject();
        results.addProperty("title", Store.text(form, "title", request.language));
        results.addProperty("html", Store.text(form, "html", request.language));
        results.add("form_list", form.get("form_list"));
        return BackendServer.ok(results);
    }

    /** Keeps a submitted form after checking its required items. */
    private Object formReceived(BackendServer.Request request) throws Exception {
        JsonObject form = store.find("forms", "applayout_id", request.require("applayout_id"));
        if (form == null) {
            return BackendServer.error("1003", "No form for this page.");
        }
        JsonObject data = new JsonParser().parse(request.require("data")).getAsJsonObject();
        for (JsonElement e : form.getAsJsonArray("form_list")) {
            JsonObject item = e.getAsJsonObject();
            if ("1".equals(str(item, "required")) && str(data, str(item, "uid")).isEmpty()) {
                return BackendServer.error("1004", "Please fill in " + Store.text(item, "param_display_name", "en") + ".");
            }
        }
        JsonObject member = request.optionalMember();
        JsonObject entry = new JsonObject();
        entry.addProperty("id", store.newId("form"));
        entry.addProperty("applayout_id", request.param("applayout_id"));
        entry.addProperty("user_id", member == null ? "" : str(member, "user_id"));
        entry.addProperty("device_id", request.param("device_id"));
        entry.addProperty("datetime", ContentHandler.now());
        entry.add("data", data);
        store.list("form_entries").add(entry);
        JsonObject results = new JsonObject();
        results.addProperty("id", str(entry, "id"));
        return BackendServer.ok(results);
    }

    // ---- courses ----

    private Object courseCategories(BackendServer.Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject c : store.objects("course_categories")) {
            list.add(c);
        }
        JsonObject results = new JsonObject();
        results.add("category_list", list);
        return BackendServer.ok(results);
    }

    private Object courses(BackendServer.Request request) {
        Set<String> categories = ContentHandler.split(request.param("category_id_list").replaceAll("[\\[\\]\" ]", ""));
        String keywords = request.param("keywords");
        JsonArray list = new JsonArray();
        for (JsonObject c : store.objects("courses")) {
            if ((categories.isEmpty() || categories.contains(str(c, "category")))
                    && (keywords.isEmpty() || ContentHandler.matchesKeywords(c, keywords))) {
                list.add(c);
            }
        }
        JsonObject results = new JsonObject();
        results.add("course_list", list);
        return BackendServer.ok(results);
    }

    private Object courseDetail(BackendServer.Request request) throws Exception {
        JsonObject course = store.find("courses", "id", request.require("course_id"));
        if (course == null) {
            return BackendServer.error("1003", "Course not found.");
        }
        JsonObject results = new JsonObject();
        results.add("course_detail", course);
        return BackendServer.ok(results);
    }

    private JsonObject myCourse(JsonObject cc, boolean detail) {
        JsonObject course = store.find("courses", "id", str(cc, "course_id"));
        double value = Store.num(cc, "course_value");
        double used = 0;
        JsonArray history = cc.has("session_history") ? cc.getAsJsonArray("session_history") : new JsonArray();
        for (JsonElement h : history) {
            used += Store.num(h.getAsJsonObject(), "course_quantity_usage");
        }
        JsonObject o = new JsonObject();
        o.addProperty("customer_course_id", str(cc, "customer_course_id"));
        o.addProperty("course_id", str(cc, "course_id"));
        o.addProperty("deal_date", str(cc, "deal_date"));
        o.addProperty("expire_date", str(cc, "expire_date"));
        o.addProperty("course_remain", String.valueOf((long) (value - used)));
        o.add("image", course.get("image"));
        if (detail) {
            o.addProperty("course_name", str(course, "name"));
            o.addProperty("desc", str(course, "desc"));
            o.addProperty("value", String.valueOf((long) value));
            o.addProperty("course_unit", str(course, "course_unit"));
            o.addProperty("course_used_value", used);
            o.addProperty("progress_value", value == 0 ? 0 : used * 100 / value);
            o.addProperty("share_url", str(course, "share_url"));
            o.addProperty("msg_to_customer", str(cc, "msg_to_customer"));
            o.add("session_history", history);
        } else {
            o.addProperty("name", str(course, "name"));
            o.addProperty("applayout_id", str(course, "applayout_id"));
            o.addProperty("unit", str(course, "course_unit"));
            o.addProperty("course_used", used);
            o.addProperty("course_value", value);
            o.addProperty("is_expire", str(cc, "expire_date").compareTo(ContentHandler.now()) < 0 ? "1" : "0");
        }
        return o;
    }

    private Object myCourses(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        JsonArray list = new JsonArray();
        for (JsonObject cc : store.findAll("customer_courses", "user_id", str(member, "user_id"))) {
            list.add(myCourse(cc, false));
        }
        JsonObject results = new JsonObject();
        results.add("course_list", list);
        return BackendServer.ok(results);
    }

    private Object myCourseDetail(BackendServer.Request request) throws Exception {
        JsonObject member = request.member();
        JsonObject cc = store.find("customer_courses", "customer_course_id", request.require("customer_course_id"));
        if (cc == null || !str(cc, "user_id").equals(str(member, "user_id"))) {
            return BackendServer.error("1003", "Course not found.");
        }
        return BackendServer.ok(myCourse(cc, true));
    }
}
