// Stand-in for the back end's home calls (HomeService) and the profile calls of another user.
package com.sellario.hunlian.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.sellario.hunlian.server.Store.blank;
import static com.sellario.hunlian.server.Store.info;
import static com.sellario.hunlian.server.Store.str;

/**
 * Lists are built from the users the store holds (never the asker), filtered as the request
 * asks and paged with Store.page. A user is online while a login token of theirs is held.
 * Follows ("follows": ids), the no-marriage alliance ("alliance_time") and coordinates
 * ("longitude", "latitude") are kept on the user objects; banners, cities
 * and impressions here.
 */
public class HomeApi {

    /** The income labels the conditional search's picker offers, by index. */
    static final String[] INCOMES = {"8000元以下", "8001-12000元", "12001-20000元", "20001-30000元", "30001-40000元",
            "40001-50000元", "50001-60000元", "60001-70000元", "70001-80000元", "80000元以上"};
    /** Days a member stays bound to the no-marriage alliance. */
    static final int ALLIANCE_DAYS = 30;

    final JsonArray banners = new JsonArray();
    final JsonArray cities = new JsonArray();
    /** Impressions left on each user, by user id, newest first. */
    final Map<String, List<JsonObject>> impressions = new HashMap<>();

    private final Store store;

    HomeApi(StandInServer server) {
        store = server.store;
        for (String name : new String[]{"banner/1.png", "banner/2.png"}) {
            JsonObject banner = new JsonObject();
            banner.addProperty("banner_url", name);
            banners.add(banner);
        }
        for (String name : new String[]{"北京市", "上海市", "广州市", "深圳市", "杭州市", "成都市", "武汉市", "南京市"}) {
            JsonObject city = new JsonObject();
            city.addProperty("name", name);
            cities.add(city);
        }

        server.route(StandInServer.API, "banners", request -> {
            request.user();
            return banners;
        });
        server.route(StandInServer.API, "cities", request -> request.page(list(cities), 10));
        server.route(StandInServer.API, "change/lon_lat", request -> {
            JsonObject user = request.user();
            synchronized (store) {
                user.addProperty("longitude", Double.parseDouble(request.required("longitude", "缺少经度")));
                user.addProperty("latitude", Double.parseDouble(request.required("latitude", "缺少纬度")));
            }
            return null;
        });

        server.route(StandInServer.API, "home", request -> {
            JsonObject me = request.user();
            String city = request.param("location_city");
            boolean onlineOnly = request.intParam("online_status", 0) == 1;
            return users(request, me, other -> (blank(city) || city.equals(info(other, "location_city"))
                    || city.equals(info(other, "residential_city"))) && (!onlineOnly || online(other)));
        });
        server.route(StandInServer.API, "accurate_search", request -> {
            JsonObject me = request.user();
            String condition = request.required("condition", "请输入搜索内容").trim();
            return users(request, me, other -> condition.equals(str(other, "id"))
                    || (str(other, "username") != null && str(other, "username").contains(condition)));
        });
        server.route(StandInServer.API, "user_search", request -> {
            JsonObject me = request.user();
            return users(request, me, searchFilter(request));
        });

        server.route(StandInServer.API, "prefecture/where_info", request -> {
            JsonObject me = request.user();
            JsonObject bean = new JsonObject();
            synchronized (store) {
                bean.addProperty("other_prefecture", me.has("alliance_time") ? "不婚联盟" : "");
                bean.addProperty("enter_other_prefecture_time", me.has("alliance_time") ? me.get("alliance_time").getAsLong() : 0);
            }
            bean.addProperty("current_time", System.currentTimeMillis() / 1000);
            bean.addProperty("time_slot", ALLIANCE_DAYS);
            return bean;
        });
        server.route(StandInServer.API, "prefecture/alliance_without_marriage/enter_or_out", request -> {
            JsonObject me = request.user();
            int type = request.intParam("type", 0);
            synchronized (store) {
                if (type == 1) {
                    if (!quality(me)) {
                        throw new StandInServer.Fail("请先完成实名认证及任一项资料认证");
                    }
                    if (me.has("alliance_time")) {
                        throw new StandInServer.Fail("您已加入不婚联盟");
                    }
                    me.addProperty("alliance_time", System.currentTimeMillis() / 1000);
                } else if (type == 2) {
                    if (!me.has("alliance_time")) {
                        throw new StandInServer.Fail("您未加入不婚联盟");
                    }
                    long days = (System.currentTimeMillis() / 1000 - me.get("alliance_time").getAsLong()) / 86400;
                    if (days <= ALLIANCE_DAYS) {
                        throw new StandInServer.Fail("加入不婚联盟未满" + ALLIANCE_DAYS + "天，暂不能退出");
                    }
                    me.remove("alliance_time");
                } else {
                    throw new StandInServer.Fail("类型错误");
                }
            }
            return null;
        });
        server.route(StandInServer.API, "prefecture/quality", request -> {
            JsonObject me = request.user();
            if (!quality(me)) {
                throw new StandInServer.Fail("进入优质成员专区需完成实名认证及任一项资料认证");
            }
            return users(request, me, this::quality);
        });
        server.route(StandInServer.API, "prefecture/high_net_worth", request -> {
            JsonObject me = request.user();
            if (!high(me)) {
                throw new StandInServer.Fail("进入较高净值专区需完成实名认证及较高净值认证");
            }
            return users(request, me, this::high);
        });
        server.route(StandInServer.API, "prefecture/alliance_without_marriage", request -> {
            JsonObject me = request.user();
            synchronized (store) {
                if (!me.has("alliance_time")) {
                    throw new StandInServer.Fail("请先加入不婚联盟");
                }
            }
            return users(request, me, other -> other.has("alliance_time"));
        });

        // The profile screen's calls (MineService).
        server.route(StandInServer.API, "user/infos", request -> {
            JsonObject me = request.user();
            String id = request.param("user_id");
            JsonObject user = blank(id) ? me : store.userById(id);
            if (user == null) {
                throw new StandInServer.Fail("用户不存在");
            }
            synchronized (store) {
                JsonObject copy = user.deepCopy();
                copy.remove("follows");
                if (copy.has("user_info")) {
                    // the age as the lists compute it, and the sex by its name, as the profile shows them
                    JsonObject info = copy.getAsJsonObject("user_info");
                    info.addProperty("age", age(user));
                    info.addProperty("sex", store.name("sex", str(info, "sex")));
                }
                if (user == me) {
                    // the app caches its own info as the logged-in user, token included
                    copy.addProperty("token", request.param("token"));
                }
                return copy;
            }
        });
        server.route(StandInServer.API, "user/follow/add", request -> {
            JsonObject me = request.user();
            String id = request.required("follower_uid", "缺少关注对象");
            JsonObject other = store.userById(id);
            if (other == null) {
                throw new StandInServer.Fail("用户不存在");
            }
            if (other == me) {
                throw new StandInServer.Fail("不能关注自己");
            }
            JsonObject result = new JsonObject();
            synchronized (store) {
                JsonArray follows = follows(me);
                boolean following = follows.remove(other.get("id"));
                if (!following) {
                    follows.add(other.get("id"));
                }
                // 0 not followed, 1 following each other, 2 following.
                result.addProperty("follow_status", following ? 0 : (follows(other).contains(me.get("id")) ? 1 : 2));
            }
            return result;
        });
        server.route(StandInServer.API, "user/evaluates/list", request -> {
            request.user();
            String id = request.required("user_id", "缺少用户");
            synchronized (store) {
                return request.page(new ArrayList<>(impressions.getOrDefault(id, new ArrayList<>())), 10);
            }
        });
        server.route(StandInServer.API, "user/evaluates/add", request -> {
            JsonObject me = request.user();
            String id = request.required("u_id", "缺少用户");
            String content = request.required("content", "请输入印象");
            if (store.userById(id) == null) {
                throw new StandInServer.Fail("用户不存在");
            }
            JsonObject impression = new JsonObject();
            synchronized (store) {
                impression.addProperty("username", str(me, "username"));
                impression.addProperty("content", content);
                impressions.computeIfAbsent(id, k -> new ArrayList<>()).add(0, impression);
            }
            return impression;
        });
    }

    /** One page of the other users that pass the filter, as RecommendUserBeans, nearest first. */
    private JsonObject users(StandInServer.Request request, JsonObject me, Predicate<JsonObject> filter) {
        Double lon = number(request.param("longitude"));
        Double lat = number(request.param("latitude"));
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject other : store.users) {
                if (other != me && filter.test(other)) {
                    found.add(recommend(other, lon, lat));
                }
            }
        }
        found.sort(Comparator.comparingDouble(user -> user.get("distance").getAsDouble()));
        return request.page(found, 10);
    }

    private JsonObject recommend(JsonObject user, Double lon, Double lat) {
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"id", "username", "avatar"}) {
            bean.addProperty(field, str(user, field));
        }
        for (String field : new String[]{"avatar_status", "idcard_status", "education_status", "work_status",
                "property_status", "meet_offline", "offline_high_net_worth"}) {
            bean.addProperty(field, flag(user, field));
        }
        for (String field : new String[]{"education", "constellation", "height", "income", "location_city"}) {
            bean.addProperty(field, info(user, field));
        }
        if (bean.get("location_city").isJsonNull()) {
            bean.addProperty("location_city", info(user, "residential_city"));
        }
        bean.addProperty("sex", store.name("sex", info(user, "sex")));
        bean.addProperty("age", age(user));
        bean.addProperty("beauty", 0);
        bean.addProperty("online_status", online(user) ? "在线" : "离线");
        Double userLon = number(str(user, "longitude"));
        Double userLat = number(str(user, "latitude"));
        bean.addProperty("distance", lon == null || lat == null || userLon == null || userLat == null
                ? 0 : metres(lon, lat, userLon, userLat));
        return bean;
    }

    private Predicate<JsonObject> searchFilter(StandInServer.Request request) {
        List<Predicate<JsonObject>> checks = new ArrayList<>();
        Double startBirth = number(request.param("start_birth"));
        Double endBirth = number(request.param("end_birth"));
        if (startBirth != null || endBirth != null) {
            checks.add(user -> {
                Double year = number(info(user, "birth_year"));
                return year != null && (startBirth == null || year >= startBirth) && (endBirth == null || year <= endBirth);
            });
        }
        Double startHeight = number(request.param("start_height"));
        Double endHeight = number(request.param("end_height"));
        if (startHeight != null || endHeight != null) {
            checks.add(user -> {
                Double height = number(info(user, "height"));
                return height != null && (startHeight == null || height >= startHeight) && (endHeight == null || height <= endHeight);
            });
        }
        same(checks, "residential_province", request.param("location_province"));
        same(checks, "residential_city", request.param("location_city"));
        same(checks, "native_place", request.param("native_place"));
        Integer income = index(request.param("income"));
        if (income != null) {
            same(checks, "income", income < INCOMES.length ? INCOMES[income] : "");
        }
        for (String field : new String[]{"housing_conditions", "marital_status", "is_exist_child"}) {
            Integer chosen = index(request.param(field));
            if (chosen != null) {
                JsonArray options = store.config.getAsJsonArray(field);
                same(checks, field, options != null && chosen < options.size()
                        ? options.get(chosen).getAsJsonObject().get("name").getAsString() : "");
            }
        }
        String constellation = request.param("constellation");
        if (!blank(constellation)) {
            String name = constellation.length() > 3 ? constellation.substring(0, 3) : constellation;
            checks.add(user -> info(user, "constellation") != null && info(user, "constellation").startsWith(name));
        }
        return user -> checks.stream().allMatch(check -> check.test(user));
    }

    private static void same(List<Predicate<JsonObject>> checks, String field, String value) {
        if (!blank(value)) {
            checks.add(user -> value.equals(info(user, field)));
        }
    }

    private boolean quality(JsonObject user) {
        return flag(user, "idcard_status") == 1 && (flag(user, "education_status") == 1 || flag(user, "work_status") == 1
                || flag(user, "property_status") == 1 || flag(user, "meet_offline") == 1 || flag(user, "offline_high_net_worth") == 1);
    }

    private boolean high(JsonObject user) {
        return flag(user, "idcard_status") == 1 && (flag(user, "offline_high_net_worth") == 1 || flag(user, "meet_offline") == 1);
    }

    private boolean online(JsonObject user) {
        return store.tokens.containsValue(user.get("id").getAsString());
    }

    static JsonArray follows(JsonObject user) {
        if (!user.has("follows")) {
            user.add("follows", new JsonArray());
        }
        return user.getAsJsonArray("follows");
    }

    private static int age(JsonObject user) {
        Double year = number(info(user, "birth_year"));
        if (year == null) {
            JsonElement age = user.has("user_info") ? user.getAsJsonObject("user_info").get("age") : null;
            return age == null || age.isJsonNull() ? 0 : age.getAsInt();
        }
        return Calendar.getInstance().get(Calendar.YEAR) - year.intValue();
    }

    private static double metres(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private static List<JsonElement> list(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    private static int flag(JsonObject user, String field) {
        String value = str(user, field);
        return "1".equals(value) ? 1 : 0;
    }

    private static Integer index(String value) {
        Double number = number(value);
        return number == null || number < 0 ? null : number.intValue();
    }

    private static Double number(String value) {
        if (blank(value)) {
            return null;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
