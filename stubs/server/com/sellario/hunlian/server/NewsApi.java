// Stand-in for the back end's messages part: platform notices with their read state, and the comment and like notifications of each user.
package com.sellario.hunlian.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.sellario.hunlian.server.Store.id;
import static com.sellario.hunlian.server.Store.now;
import static com.sellario.hunlian.server.Store.str;

/**
 * Notices are shared by all users, newest first; each user has read the ones they opened.
 * Comment and like notifications (CommentsBean / PointsBean shapes) are kept per receiving user,
 * newest first, and count as unread until that user lists them. The dynamics part of the server
 * (or a test) adds them with addComment / addPoint when another user acts on a user's dynamic.
 */
public class NewsApi {

    private final StandInServer server;
    private final List<JsonObject> notices = new ArrayList<>();
    private final Map<String, Set<String>> readNotices = new HashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final Map<String, List<JsonObject>> points = new HashMap<>();
    private final Map<String, Integer> unreadComments = new HashMap<>();
    private final Map<String, Integer> unreadPoints = new HashMap<>();

    public NewsApi(StandInServer server) {
        this.server = server;
        server.route(StandInServer.API, "platformnotices", request -> {
            String uid = uid(request);
            return request.page(noticesFor(uid), 10);
        });
        server.route(StandInServer.API, "platformnotices/unread_num", request -> {
            String uid = uid(request);
            int count = 0;
            for (JsonObject notice : noticesFor(uid)) {
                count += notice.get("read_status").getAsInt() == 1 ? 0 : 1;
            }
            return count;
        });
        server.route(StandInServer.API, "platformnotices/detail", request -> {
            String uid = uid(request);
            String id = request.required("id", "消息不存在");
            synchronized (this) {
                for (JsonObject notice : notices) {
                    if (notice.get("id").getAsString().equals(id)) {
                        readNotices.computeIfAbsent(uid, k -> new HashSet<>()).add(id);
                        JsonObject copy = notice.deepCopy();
                        copy.addProperty("read_status", 1);
                        return copy;
                    }
                }
            }
            throw new StandInServer.Fail("消息不存在");
        });
        server.route(StandInServer.API, "dynamics/comment/notification/list", request -> {
            String uid = uid(request);
            synchronized (this) {
                unreadComments.remove(uid);
                return request.page(comments.getOrDefault(uid, new ArrayList<>()), 10);
            }
        });
        server.route(StandInServer.API, "dynamics/point/notification/list", request -> {
            String uid = uid(request);
            synchronized (this) {
                unreadPoints.remove(uid);
                return request.page(points.getOrDefault(uid, new ArrayList<>()), 10);
            }
        });
        server.route(StandInServer.API, "notification/unread", request -> {
            String uid = uid(request);
            synchronized (this) {
                JsonObject unread = new JsonObject();
                unread.addProperty("comment_unread_num", unreadComments.getOrDefault(uid, 0));
                unread.addProperty("comment_time", latestTime(comments.get(uid)));
                unread.addProperty("point_unread_num", unreadPoints.getOrDefault(uid, 0));
                unread.addProperty("point_time", latestTime(points.get(uid)));
                return unread;
            }
        });
    }

    /** A new platform notice; images is a comma-separated list of keys, or null. */
    public synchronized JsonObject addNotice(String title, String content, String images) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", String.valueOf(server.store.nextId()));
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        notice.addProperty("images", images);
        notice.addProperty("create_time", now());
        notices.add(0, notice);
        return notice;
    }

    /** The user `from` commented `content` on dynamic dId of the user toUid. */
    public synchronized JsonObject addComment(String toUid, JsonObject from, String dId, String content, List<String> images) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(server.store.nextId()));
        comment.addProperty("d_id", dId);
        comment.addProperty("type", 1);
        comment.addProperty("from_uid", id(from));
        comment.addProperty("from_username", name(from));
        comment.addProperty("from_avatar", str(from, "avatar"));
        comment.addProperty("content", content);
        comment.add("images", array(images));
        comment.addProperty("create_time", now());
        comments.computeIfAbsent(toUid, k -> new ArrayList<>()).add(0, comment);
        unreadComments.merge(toUid, 1, Integer::sum);
        return comment;
    }

    /** The user `from` liked dynamic dId of the user toUid. */
    public synchronized JsonObject addPoint(String toUid, JsonObject from, String dId, List<String> images) {
        JsonObject point = new JsonObject();
        point.addProperty("d_id", dId);
        point.addProperty("point_uid", id(from));
        point.addProperty("point_username", name(from));
        point.addProperty("point_avatar", str(from, "avatar"));
        point.addProperty("avatar_status", from.has("avatar_status") ? from.get("avatar_status").getAsInt() : 0);
        point.add("images", array(images));
        point.addProperty("create_time", now());
        points.computeIfAbsent(toUid, k -> new ArrayList<>()).add(0, point);
        unreadPoints.merge(toUid, 1, Integer::sum);
        return point;
    }

    private synchronized List<JsonObject> noticesFor(String uid) {
        Set<String> read = readNotices.getOrDefault(uid, new HashSet<>());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject notice : notices) {
            JsonObject copy = notice.deepCopy();
            copy.addProperty("read_status", read.contains(notice.get("id").getAsString()) ? 1 : 0);
            list.add(copy);
        }
        return list;
    }

    private static String uid(StandInServer.Request request) throws StandInServer.Fail {
        return id(request.user());
    }

    private static String latestTime(List<JsonObject> list) {
        return list == null || list.isEmpty() ? "" : list.get(0).get("create_time").getAsString();
    }

    private static String name(JsonObject user) {
        String name = str(user, "username");
        return name == null ? id(user) : name;
    }

    private static JsonArray array(List<String> images) {
        JsonArray array = new JsonArray();
        if (images != null) {
            images.forEach(array::add);
        }
        return array;
    }
}
