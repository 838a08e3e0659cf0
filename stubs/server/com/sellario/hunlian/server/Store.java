// Stand-in for the back end's database: the stand-in server's in-memory state.
package com.sellario.hunlian.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Users are JSON objects with the fields the app reads (UserBean's names); other areas keep their
 * own lists here. Everything lives for one server.
 */
public class Store {

    public final List<JsonObject> users = new ArrayList<>();
    public final Map<String, String> passwords = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    /** The last SMS code sent to each phone, as a user would read it in a text message. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Stored files (update packages, uploaded objects) by path. */
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, String> texts = new HashMap<>();
    public JsonObject config = new JsonObject();
    public JsonObject version = new JsonObject();
    /** The ad image's key, or null for no ad. */
    public String adImage;
    /** Community: the boards, posts, post comments (with their replies) and dynamics (see DynamicApi). */
    public final List<JsonObject> blocks = new ArrayList<>();
    public final List<JsonObject> posts = new ArrayList<>();
    public final List<JsonObject> postComments = new ArrayList<>();
    public final List<JsonObject> dynamics = new ArrayList<>();
    /** Complaints as sent (ReportResp's fields), and the complaint types offered. */
    public final List<JsonObject> complaints = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    public synchronized int nextId() {
        return ids.incrementAndGet();
    }

    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject user : users) {
            if (user.get("phone").getAsString().equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized JsonObject userById(String id) {
        for (JsonObject user : users) {
            if (user.get("id").getAsString().equals(id)) {
                return user;
            }
        }
        return null;
    }

    public synchronized JsonObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    /** Adds a user with that phone and password, no profile yet. */
    public synchronized JsonObject addUser(String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(nextId()));
        user.addProperty("phone", phone);
        user.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        users.add(user);
        passwords.put(user.get("id").getAsString(), password);
        return user;
    }

    /** A new token for the user, which the answer carries as the user's "token". */
    public synchronized JsonObject login(JsonObject user) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsString());
        JsonObject copy = user.deepCopy();
        copy.addProperty("token", token);
        return copy;
    }

    /** The name that a config id stands for in the config's list of that field, else the value as it is. */
    public synchronized String name(String field, String value) {
        JsonArray options = config.getAsJsonArray(field);
        for (int i = 0; options != null && value != null && i < options.size(); i++) {
            if (value.equals(str(options.get(i).getAsJsonObject(), "id"))) {
                return str(options.get(i).getAsJsonObject(), "name");
            }
        }
        return value;
    }

    /** One page of a list, in the shape of DataPageBean: {"list": [...]}. Pages count from 1. */
    public static JsonObject page(List<? extends JsonElement> all, int page, int pageSize) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, (page - 1) * pageSize);
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    static String str(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A field of the user's profile ("user_info"), or null. */
    static String info(JsonObject user, String field) {
        return user.has("user_info") && user.get("user_info").isJsonObject() ? str(user.getAsJsonObject("user_info"), field) : null;
    }

    static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The time now, to the minute, as the app shows it. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
