// Stand-in for the back end's date (appointment) calls and the map service's place search.
package com.sellario.hunlian.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.sellario.hunlian.server.Store.id;
import static com.sellario.hunlian.server.Store.info;

/**
 * Dates are kept with AppointmentBean's field names plus their owner's hidden-from list, their
 * sign-ups and comments. A date is listed in its owner's city while it is open (status 0 taking
 * sign-ups, 1 confirmed, 2 under way); finishing sets status 3 and deleting removes it. Users on
 * its hidden-from list neither see nor join it; a sign-up must match the sex it asks for. Only the
 * owner sees the sign-ups, confirms one of them, finishes or deletes it.
 * The map part answers the place search, the geocoder and the street view under apis.map.qq.com
 * with the map envelope {"status","message","count","data"}, checking the request's signature.
 */
class DateApi {

    /** The signing secret the app appends to the map requests it signs. */
    static final String MAP_SECRET = "YOUR_MAP_SIGN_SECRET";
    /** AddDateActivity's fee choices, sent as payment_method 1 to 3, in the words the date lists show. */
    static final String[] FEES = {"我请", "AA制", "你请"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    final List<JsonObject> dates = new ArrayList<>();
    /** Places the map search finds: title, address, city, category, lat, lng. */
    final List<JsonObject> places = new ArrayList<>();
    private final Store store;

    DateApi(StandInServer server) {
        store = server.store;
        store.texts.put("dating_instructions", "<p>约会须知：请在公共场所见面，注意人身与财产安全。</p>");
        addPlace("西湖边咖啡馆", "杭州市西湖区北山街1号", "杭州", "美食", 30.259, 120.148);
        addPlace("湖滨小馆", "杭州市上城区湖滨路8号", "杭州", "美食", 30.256, 120.163);
        addPlace("运河书店", "杭州市拱墅区运河路5号", "杭州", "文化", 30.318, 120.141);

        server.route(StandInServer.API, "system/dating_instructions", request -> {
            request.user();
            return store.texts.get("dating_instructions");
        });
        server.route(StandInServer.API, "appointment/add", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                String sex = request.required("obj_sex", "请选择约会方性别");
                String expect = request.required("expect", "请填写约会主题");
                String dateTime = request.required("date_time", "请选择约会时间");
                LocalDateTime when;
                try {
                    when = LocalDateTime.parse(dateTime, TIME);
                } catch (Exception e) {
                    throw new StandInServer.Fail("约会时间格式不对");
                }
                if (!when.isAfter(LocalDateTime.now())) {
                    throw new StandInServer.Fail("约会时间不能早于现在");
                }
                JsonObject date = new JsonObject();
                date.addProperty("id", String.valueOf(store.nextId()));
                date.addProperty("u_id", id(user));
                date.addProperty("obj_sex", sex);
                date.addProperty("expect", expect);
                for (String field : new String[]{"explain", "place", "subsidy_amount", "remarks"}) {
                    date.addProperty(field, request.param(field));
                }
                int fee = request.intParam("payment_method", 0);
                date.addProperty("payment_method", fee >= 1 && fee <= FEES.length ? FEES[fee - 1] : null);
                date.addProperty("date_time", dateTime);
                date.addProperty("subsidized_travel", request.intParam("subsidized_travel", 2));
                date.addProperty("create_time", LocalDateTime.now().format(TIME));
                date.addProperty("status", 0);
                date.addProperty("browse_num", 0);
                date.addProperty("comment_num", 0);
                date.addProperty("location_city", info(user, "location_city"));
                JsonArray pictures = new JsonArray();
                String pics = request.param("pictures");
                if (pics != null) {
                    for (String pic : pics.split(",")) {
                        if (!pic.trim().isEmpty()) {
                            pictures.add(pic.trim());
                        }
                    }
                }
                date.add("pictures", pictures);
                JsonArray hidden = new JsonArray();
                String notAllowed = request.param("not_allowed_to_see_uid");
                if (notAllowed != null) {
                    for (String uid : notAllowed.split(",")) {
                        if (!uid.trim().isEmpty() && !"0".equals(uid.trim())) {
                            hidden.add(uid.trim());
                        }
                    }
                }
                date.add("hidden", hidden);
                date.add("enrolments", new JsonArray());
                date.add("comments", new JsonArray());
                dates.add(date);
                return date.get("id").getAsString();
            }
        });
        server.route(StandInServer.API, "appointment/list", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                String city = request.required("location_city", "请先设置所在城市");
                int type = request.intParam("type", 1);
                LocalDate today = LocalDate.now();
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject date : dates) {
                    if (!visible(date, user) || date.get("status").getAsInt() >= 3
                            || !city.equals(str(date, "location_city"))) {
                        continue;
                    }
                    LocalDate day = LocalDateTime.parse(str(date, "date_time"), TIME).toLocalDate();
                    if (type == 2 && !day.equals(today)
                            || type == 3 && !day.equals(today.plusDays(1))
                            || type == 4 && !weekend(today).contains(day)) {
                        continue;
                    }
                    found.add(date);
                }
                if (type == 1) {
                    found.sort((a, b) -> b.get("browse_num").getAsInt() - a.get("browse_num").getAsInt());
                }
                return page(found, user, request);
            }
        });
        server.route(StandInServer.API, "user/myappointment/list", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                boolean joined = "2".equals(request.param("type"));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject date : dates) {
                    if (joined ? enrolment(date, id(user)) != null : id(user).equals(str(date, "u_id"))) {
                        found.add(date);
                    }
                }
                return page(found, user, request);
            }
        });
        server.route(StandInServer.API, "appointment/detail", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                JsonObject date = date(request.param("appointment_id"), user);
                date.addProperty("browse_num", date.get("browse_num").getAsInt() + 1);
                return bean(date, user);
            }
        });
        server.route(StandInServer.API, "appointment/enroll/add", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                JsonObject date = date(request.param("appointment_id"), user);
                if (id(user).equals(str(date, "u_id"))) {
                    throw new StandInServer.Fail("不能报名自己发起的约会");
                }
                if (date.get("status").getAsInt() != 0) {
                    throw new StandInServer.Fail("该约会已停止报名");
                }
                if (enrolment(date, id(user)) != null) {
                    throw new StandInServer.Fail("你已报名该约会");
                }
                String sex = info(user, "sex");
                if (sex != null && !Arrays.asList(str(date, "obj_sex").split(",")).contains(sex)) {
                    throw new StandInServer.Fail("该约会不接受你的性别报名");
                }
                JsonObject enrolment = new JsonObject();
                enrolment.addProperty("id", String.valueOf(store.nextId()));
                enrolment.addProperty("u_id", id(user));
                enrolment.addProperty("enrolment_status", 1);
                date.getAsJsonArray("enrolments").add(enrolment);
                return null;
            }
        });
        server.route(StandInServer.API, "appointment/enroll/list", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                JsonObject date = owned(request.param("appointment_id"), user);
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement element : date.getAsJsonArray("enrolments")) {
                    JsonObject enrolment = element.getAsJsonObject();
                    JsonObject bean = userFields(store.userById(str(enrolment, "u_id")));
                    bean.addProperty("id", str(enrolment, "id"));
                    bean.addProperty("enrolment_status", enrolment.get("enrolment_status").getAsInt());
                    list.add(bean);
                }
                return request.page(list, 20);
            }
        });
        server.route(StandInServer.API, "appointment/enroll/confirm", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                String enrolmentId = request.required("enrolment_id", "请选择报名人");
                for (JsonObject date : dates) {
                    for (JsonElement element : date.getAsJsonArray("enrolments")) {
                        JsonObject enrolment = element.getAsJsonObject();
                        if (enrolmentId.equals(str(enrolment, "id"))) {
                            if (!id(user).equals(str(date, "u_id"))) {
                                throw new StandInServer.Fail("只有发起人可以确认报名");
                            }
                            if (date.get("status").getAsInt() != 0) {
                                throw new StandInServer.Fail("该约会已确认过报名人");
                            }
                            enrolment.addProperty("enrolment_status", 2);
                            date.addProperty("status", 1);
                            return null;
                        }
                    }
                }
                throw new StandInServer.Fail("报名不存在");
            }
        });
        server.route(StandInServer.API, "appointment/finish", request -> {
            synchronized (store) {
                JsonObject date = owned(request.param("appointment_id"), request.user());
                if (date.get("status").getAsInt() >= 3) {
                    throw new StandInServer.Fail("约会已结束");
                }
                date.addProperty("status", 3);
                return null;
            }
        });
        server.route(StandInServer.API, "appointment/delete", request -> {
            synchronized (store) {
                dates.remove(owned(request.param("appointment_id"), request.user()));
                return null;
            }
        });
        server.route(StandInServer.API, "appointment/notsee", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject other : store.users) {
                    if (!id(other).equals(id(user))) {
                        JsonObject bean = new JsonObject();
                        bean.addProperty("u_id", id(other));
                        bean.addProperty("username", str(other, "username"));
                        bean.addProperty("avatar", str(other, "avatar"));
                        bean.addProperty("sex", sexText(info(other, "sex")));
                        list.add(bean);
                    }
                }
                return request.page(list, 20);
            }
        });
        server.route(StandInServer.API, "appointment/comment/list", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                JsonObject date = date(request.param("appointment_id"), user);
                List<JsonObject> list = new ArrayList<>();
                JsonArray comments = date.getAsJsonArray("comments");
                for (int i = comments.size() - 1; i >= 0; i--) {
                    JsonObject comment = comments.get(i).getAsJsonObject().deepCopy();
                    JsonArray replies = comment.getAsJsonArray("reply");
                    JsonArray first = new JsonArray();
                    for (int j = 0; j < replies.size() && j < 3; j++) {
                        first.add(replies.get(j));
                    }
                    comment.add("reply", first);
                    comment.remove("u_id");
                    list.add(comment);
                }
                return request.page(list, 20);
            }
        });
        server.route(StandInServer.API, "appointment/comment/add", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                JsonObject date = date(request.param("appointment_id"), user);
                String content = request.required("content", "请输入评论内容");
                JsonObject comment = new JsonObject();
                comment.addProperty("id", String.valueOf(store.nextId()));
                comment.addProperty("u_id", id(user));
                comment.addProperty("username", str(user, "username"));
                comment.addProperty("avatar", str(user, "avatar"));
                comment.addProperty("content", content);
                comment.addProperty("create_time", LocalDateTime.now().format(TIME));
                comment.add("reply", new JsonArray());
                date.getAsJsonArray("comments").add(comment);
                date.addProperty("comment_num", date.get("comment_num").getAsInt() + 1);
                JsonObject answer = comment.deepCopy();
                answer.remove("u_id");
                return answer;
            }
        });
        server.route(StandInServer.API, "appointment/comment/reply/add", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                JsonObject comment = comment(request.required("a_c_id", "评论不存在"), user);
                String content = request.required("content", "请输入回复内容");
                String toUid = request.param("to_uid");
                JsonObject to = store.userById(toUid == null || toUid.isEmpty() ? str(comment, "u_id") : toUid);
                if (to == null) {
                    throw new StandInServer.Fail("回复的用户不存在");
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("id", String.valueOf(store.nextId()));
                reply.addProperty("from_uid", id(user));
                reply.addProperty("from_username", str(user, "username"));
                reply.addProperty("to_username", str(to, "username"));
                reply.addProperty("content", content);
                comment.getAsJsonArray("reply").add(reply);
                return reply;
            }
        });
        server.route(StandInServer.API, "appointment/comment/reply/list", request -> {
            synchronized (store) {
                JsonObject comment = comment(request.required("a_c_id", "评论不存在"), request.user());
                List<JsonElement> list = new ArrayList<>();
                comment.getAsJsonArray("reply").forEach(list::add);
                return request.page(list, 10);
            }
        });

        server.route(StandInServer.MAP, "ws/place/v1/search", request -> {
            if (!signed(request, "/ws/place/v1/search")) {
                return map(111, "签名验证失败", 0, null);
            }
            String keyword = request.param("keyword");
            if (keyword == null || keyword.isEmpty()) {
                return map(310, "请求参数信息有误", 0, null);
            }
            String boundary = String.valueOf(request.param("boundary"));
            String filter = request.param("filter");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject place : places) {
                    // A place matches only when the keyword appears as a literal substring of its
                    // title, address or category. The map service runs its own keyword search,
                    // which is broader than this test.
                    boolean matches = str(place, "title").contains(keyword) || str(place, "address").contains(keyword)
                            || str(place, "category").contains(keyword);
                    // Only the city name between "region(" and the first comma is compared against
                    // the place's city. Whatever follows that comma, such as the auto-extend flag,
                    // is ignored. So a city with no listed places always gives an empty result
                    // here, whereas the map service can widen the search to the whole country when
                    // that flag is 1.
                    if (boundary.startsWith("region(") && !boundary.substring(7).startsWith(str(place, "city") + ",")) {
                        matches = false;
                    }
                    if (filter != null && filter.startsWith("category=") && !filter.substring(9).equals(str(place, "category"))) {
                        matches = false;
                    }
                    if (matches) {
                        found.add(place);
                    }
                }
            }
            int pageIndex = Math.max(1, request.intParam("page_index", 1));
            int pageSize = Math.max(1, request.intParam("page_size", 10));
            JsonArray data = new JsonArray();
            for (int i = (pageIndex - 1) * pageSize; i < found.size() && i < pageIndex * pageSize; i++) {
                // Each hit carries only a title and an address. The map service's place results
                // also give further fields, such as the place's id and location.
                data.add(placeBean(found.get(i)));
            }
            return map(0, "query ok", found.size(), data);
        });
        server.route(StandInServer.MAP, "ws/geocoder/v1", request -> {
            if (!signed(request, "/ws/geocoder/v1")) {
                return map(111, "签名验证失败", 0, null);
            }
            String[] location = String.valueOf(request.param("location")).split(",");
            double lat;
            double lng;
            try {
                lat = Double.parseDouble(location[0]);
                lng = Double.parseDouble(location[1]);
            } catch (Exception e) {
                return map(310, "请求参数信息有误", 0, null);
            }
            List<JsonObject> sorted;
            synchronized (store) {
                sorted = new ArrayList<>(places);
            }
            // There is no real reverse geocoding here. The places are ordered by squared
            // difference in degrees from the requested point, and the closest one's address is
            // used as the answer. For example, the point 30.26,120.15 gets the first West Lake
            // place, which is 0.000005 away.
            sorted.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
            JsonObject result = new JsonObject();
            result.addProperty("address", sorted.isEmpty() ? "" : str(sorted.get(0), "address"));
            JsonArray pois = new JsonArray();
            if ("1".equals(request.param("get_poi"))) {
                sorted.forEach(place -> pois.add(placeBean(place)));
            }
            result.add("pois", pois);
            // Here the count is the number of pois returned. It is 0 whenever get_poi is not "1",
            // even though an address is still filled in.
            return map(0, "query ok", pois.size(), result);
        });
        server.route(StandInServer.MAP, "ws/streetview/v1/getpano", request -> {
            if (!signed(request, "/ws/streetview/v1/getpano")) {
                return map(111, "签名验证失败", 0, null);
            }
            String poi = request.param("poi");
            synchronized (store) {
                for (JsonObject place : places) {
                    // The street-view lookup only matches the poi parameter exactly against a
                    // listed place's title or id. Any other point gets status 346, and the
                    // returned pano is just the place id with a prefix, described by its address.
                    if (str(place, "title").equals(poi) || str(place, "id").equals(poi)) {
                        JsonObject pano = new JsonObject();
                        pano.addProperty("id", "pano" + str(place, "id"));
                        pano.addProperty("description", str(place, "address"));
                        return map(0, "query ok", 1, pano);
                    }
                }
            }
            return map(346, "该地点附近没有街景", 0, null);
        });
    }

    /** Adds a place the map search can find. */
    JsonObject addPlace(String title, String address, String city, String category, double lat, double lng) {
        JsonObject place = new JsonObject();
        place.addProperty("id", String.valueOf(store.nextId()));
        place.addProperty("title", title);
        place.addProperty("address", address);
        place.addProperty("city", city);
        place.addProperty("category", category);
        place.addProperty("lat", lat);
        place.addProperty("lng", lng);
        synchronized (store) {
            places.add(place);
        }
        return place;
    }

    private static JsonObject placeBean(JsonObject place) {
        JsonObject bean = new JsonObject();
        bean.addProperty("title", str(place, "title"));
        bean.addProperty("address", str(place, "address"));
        return bean;
    }

    private static double distance(JsonObject place, double lat, double lng) {
        double dLat = place.get("lat").getAsDouble() - lat;
        double dLng = place.get("lng").getAsDouble() - lng;
        return dLat * dLat + dLng * dLng;
    }

    /** Whether the request's sig matches its query parameters. */
    private static boolean signed(StandInServer.Request request, String path) throws Exception {
        TreeMap<String, String> params = new TreeMap<>(request.params);
        String sig = params.remove("sig");
        StringBuilder text = new StringBuilder(path).append('?');
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            text.append(first ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
            first = false;
        }
        text.append(MAP_SECRET);
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        String expected = String.format("%032x", new BigInteger(1, digest));
        return expected.equals(sig);
    }

    private static StandInServer.Raw map(int status, String message, int count, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        body.addProperty("count", count);
        body.add("data", data);
        return new StandInServer.Raw(200, "application/json;charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static List<LocalDate> weekend(LocalDate today) {
        LocalDate saturday = today;
        while (saturday.getDayOfWeek() != DayOfWeek.SATURDAY && saturday.getDayOfWeek() != DayOfWeek.SUNDAY) {
            saturday = saturday.plusDays(1);
        }
        if (saturday.getDayOfWeek() == DayOfWeek.SUNDAY) {
            return Arrays.asList(saturday);
        }
        return Arrays.asList(saturday, saturday.plusDays(1));
    }

    /** Whether the user may see the date: not on its hidden-from list. */
    private static boolean visible(JsonObject date, JsonObject user) {
        for (JsonElement uid : date.getAsJsonArray("hidden")) {
            if (uid.getAsString().equals(id(user))) {
                return false;
            }
        }
        return true;
    }

    private JsonObject date(String id, JsonObject user) throws StandInServer.Fail {
        for (JsonObject date : dates) {
            if (str(date, "id").equals(id)) {
                if (!visible(date, user)) {
                    throw new StandInServer.Fail("发起人设置了不让你看见该约会");
                }
                return date;
            }
        }
        throw new StandInServer.Fail("约会不存在或已删除");
    }

    private JsonObject owned(String id, JsonObject user) throws StandInServer.Fail {
        JsonObject date = date(id, user);
        if (!id(user).equals(str(date, "u_id"))) {
            throw new StandInServer.Fail("只有发起人可以这样做");
        }
        return date;
    }

    private JsonObject comment(String id, JsonObject user) throws StandInServer.Fail {
        for (JsonObject date : dates) {
            for (JsonElement element : date.getAsJsonArray("comments")) {
                if (str(element.getAsJsonObject(), "id").equals(id)) {
                    if (!visible(date, user)) {
                        throw new StandInServer.Fail("发起人设置了不让你看见该约会");
                    }
                    return element.getAsJsonObject();
                }
            }
        }
        throw new StandInServer.Fail("评论不存在");
    }

    private static JsonObject enrolment(JsonObject date, String uid) {
        for (JsonElement element : date.getAsJsonArray("enrolments")) {
            if (str(element.getAsJsonObject(), "u_id").equals(uid)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject page(List<JsonObject> found, JsonObject user, StandInServer.Request request) {
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject date : found) {
            beans.add(bean(date, user));
        }
        return request.page(beans, 10);
    }

    /** A date as AppointmentBean / AppointDetailBean read it, for this user. */
    private JsonObject bean(JsonObject date, JsonObject user) {
        JsonObject bean = userFields(store.userById(str(date, "u_id")));
        for (Map.Entry<String, JsonElement> entry : date.entrySet()) {
            if (!Arrays.asList("hidden", "enrolments", "comments").contains(entry.getKey())) {
                bean.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        bean.addProperty("enrolment_num", date.getAsJsonArray("enrolments").size());
        JsonObject mine = enrolment(date, id(user));
        bean.addProperty("enrolment_status", mine == null ? 0 : mine.get("enrolment_status").getAsInt());
        return bean;
    }

    /** The user's fields that the date and sign-up beans show. */
    private static JsonObject userFields(JsonObject user) {
        JsonObject bean = new JsonObject();
        if (user == null) {
            return bean;
        }
        bean.addProperty("u_id", id(user));
        bean.addProperty("username", str(user, "username"));
        bean.addProperty("avatar", str(user, "avatar"));
        bean.addProperty("jmessage_username", user.has("jmessage_username") ? str(user, "jmessage_username") : id(user));
        bean.addProperty("sex", sexText(info(user, "sex")));
        bean.addProperty("location_city", info(user, "location_city"));
        bean.addProperty("education", info(user, "education"));
        bean.addProperty("professional", info(user, "professional"));
        String birthYear = info(user, "birth_year");
        if (birthYear != null && birthYear.matches("\\d{4}")) {
            bean.addProperty("age", LocalDate.now().getYear() - Integer.parseInt(birthYear));
        }
        return bean;
    }

    private static String sexText(String sex) {
        return "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : null;
    }

    private static String str(JsonObject object, String field) {
        JsonElement element = object.get(field);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
