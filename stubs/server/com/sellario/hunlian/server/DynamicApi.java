// Stand-in for the back end's community calls: posts, communities, comments, replies, likes, complaints, and the dynamics feed.
package com.sellario.hunlian.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static com.sellario.hunlian.server.Store.blank;
import static com.sellario.hunlian.server.Store.now;

/**
 * Posts (the CommunityBean fields plus "p_b_id" and "points", the likers' ids), post comments (the
 * CommentBean fields plus "post_id", "points" and their "reply" list) and dynamics (the DynamicsBean
 * fields plus "check_privileges") are kept in the Store as the publishing calls write them;
 * comments, replies and likes act on them, and each answer is built for the asking user (their like
 * status). Only the author may edit or delete a post, comment or reply. Delete types: 1 a post, 2 a
 * post comment, 3 a reply.
 */
class DynamicApi {

    private final Store store;
    private final List<JsonObject> blocks;
    private final List<JsonObject> posts;
    private final List<JsonObject> comments;
    private final List<JsonObject> dynamics;

    DynamicApi(StandInServer server) {
        this.store = server.store;
        blocks = store.blocks;
        posts = store.posts;
        comments = store.postComments;
        dynamics = store.dynamics;
        for (String name : new String[]{"情感", "交友", "生活"}) {
            JsonObject block = new JsonObject();
            block.addProperty("id", blocks.size() + 1);
            block.addProperty("name", name);
            blocks.add(block);
        }

        List<JsonObject> complainTypes = new ArrayList<>();
        for (String name : new String[]{"色情低俗", "广告骚扰", "欺诈骗钱", "其他"}) {
            JsonObject type = new JsonObject();
            type.addProperty("id", complainTypes.size() + 1);
            type.addProperty("complain_type", name);
            complainTypes.add(type);
        }
        server.route(StandInServer.API, "complain/types", request -> {
            request.user();
            return complainTypes;
        });
        server.route(StandInServer.API, "complain/add", request -> {
            synchronized (store) {
                request.user();
                int type = request.intParam("complain_type_id", 0);
                if (type < 1 || type > complainTypes.size()) {
                    throw new StandInServer.Fail("请选择举报类型");
                }
                if ("2".equals(request.param("type"))) {
                    find(posts, request.param("post_id"), "帖子不存在");
                }
                store.complaints.add(request.json.deepCopy());
                return null;
            }
        });
        server.route(StandInServer.API, "post/block", request -> {
            request.user();
            return blocks;
        });
        server.route(StandInServer.API, "post/list", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                List<JsonObject> list = postsOf(request.param("p_b_id"), null);
                if ("2".equals(request.param("type"))) {
                    list.sort(Comparator.comparingInt((JsonObject p) -> -(points(p).size() + commentCount(p))));
                }
                return request.page(viewOfPosts(list, user), 10);
            }
        });
        server.route(StandInServer.API, "post/search", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                String word = request.param("title");
                List<JsonObject> list = postsOf(request.param("p_b_id"), word == null ? "" : word.trim());
                return request.page(viewOfPosts(list, user), 10);
            }
        });
        server.route(StandInServer.API, "post/add", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                JsonObject post = new JsonObject();
                post.addProperty("id", String.valueOf(store.nextId()));
                post.addProperty("u_id", user.get("id").getAsString());
                post.addProperty("create_time", now());
                post.add("points", new JsonArray());
                writePost(post, request);
                posts.add(post);
                return null;
            }
        });
        server.route(StandInServer.API, "post/edit", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                JsonObject post = own(find(posts, request.param("id"), "帖子不存在"), "u_id", user, "只能编辑自己的帖子");
                writePost(post, request);
                return null;
            }
        });
        server.route(StandInServer.API, "post/detail", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                return viewOfPost(find(posts, request.param("postid"), "帖子不存在"), user);
            }
        });
        server.route(StandInServer.API, "post/point", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                toggle(points(find(posts, request.param("p_id"), "帖子不存在")), user);
                return null;
            }
        });
        server.route(StandInServer.API, "post/comment/list", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                String postId = find(posts, request.param("postid"), "帖子不存在").get("id").getAsString();
                List<JsonElement> list = new ArrayList<>();
                for (JsonObject comment : comments) {
                    if (postId.equals(comment.get("post_id").getAsString())) {
                        list.add(viewOfComment(comment, user));
                    }
                }
                return request.page(list, 10);
            }
        });
        server.route(StandInServer.API, "post/comment/add", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                JsonObject post = find(posts, request.param("post_id"), "帖子不存在");
                String content = request.required("content", "请输入评论内容");
                JsonObject comment = new JsonObject();
                comment.addProperty("id", String.valueOf(store.nextId()));
                comment.addProperty("post_id", post.get("id").getAsString());
                comment.addProperty("p_c_uid", user.get("id").getAsString());
                comment.addProperty("content", content);
                comment.addProperty("create_time", now());
                comment.add("points", new JsonArray());
                comment.add("reply", new JsonArray());
                comments.add(comment);
                return viewOfComment(comment, user);
            }
        });
        server.route(StandInServer.API, "post/comment/point", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                JsonArray points = find(comments, request.param("p_c_id"), "评论不存在").getAsJsonArray("points");
                JsonObject result = new JsonObject();
                result.addProperty("point_status", toggle(points, user) ? 1 : 0);
                return result;
            }
        });
        server.route(StandInServer.API, "post/comment/reply/add", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                JsonObject comment = find(comments, request.param("comment_id"), "评论不存在");
                String content = request.required("content", "请输入回复内容");
                JsonObject to = store.userById(String.valueOf(request.param("to_uid")));
                if (to == null) {
                    throw new StandInServer.Fail("回复的用户不存在");
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("id", String.valueOf(store.nextId()));
                reply.addProperty("from_uid", user.get("id").getAsString());
                reply.addProperty("from_username", text(user, "username"));
                reply.addProperty("to_uid", to.get("id").getAsString());
                reply.addProperty("to_username", text(to, "username"));
                reply.addProperty("content", content);
                comment.getAsJsonArray("reply").add(reply);
                return reply;
            }
        });
        server.route(StandInServer.API, "post/comment/reply/list", request -> {
            synchronized (store) {
                request.user();
                JsonArray replies = find(comments, request.param("comment_id"), "评论不存在").getAsJsonArray("reply");
                List<JsonElement> list = new ArrayList<>();
                replies.forEach(list::add);
                int page = request.intParam("page", 1);
                // pages count from 1; the replies a comment arrives with are its whole list
                return Store.page(page < 1 ? new ArrayList<>() : list, page, request.intParam("page_size", 10));
            }
        });
        server.route(StandInServer.API, "post/delete", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                String type = String.valueOf(request.param("type"));
                String id = request.param("id");
                if ("1".equals(type)) {
                    JsonObject post = own(find(posts, id, "帖子不存在"), "u_id", user, "只能删除自己的帖子");
                    posts.remove(post);
                    comments.removeIf(c -> c.get("post_id").getAsString().equals(post.get("id").getAsString()));
                } else if ("2".equals(type)) {
                    comments.remove(own(find(comments, id, "评论不存在"), "p_c_uid", user, "只能删除自己的评论"));
                } else if ("3".equals(type)) {
                    for (JsonObject comment : comments) {
                        JsonArray replies = comment.getAsJsonArray("reply");
                        for (int i = 0; i < replies.size(); i++) {
                            JsonObject reply = replies.get(i).getAsJsonObject();
                            if (reply.get("id").getAsString().equals(id)) {
                                replies.remove(own(reply, "from_uid", user, "只能删除自己的回复"));
                                return null;
                            }
                        }
                    }
                    throw new StandInServer.Fail("回复不存在");
                } else {
                    throw new StandInServer.Fail("删除类型错误");
                }
                return null;
            }
        });

        server.route(StandInServer.API, "dynamics/add", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                String content = request.param("content");
                String images = request.param("images");
                if (blank(content) && blank(images)) {
                    throw new StandInServer.Fail("请完善动态信息");
                }
                JsonObject dynamic = new JsonObject();
                dynamic.addProperty("id", String.valueOf(store.nextId()));
                dynamic.addProperty("u_id", user.get("id").getAsString());
                dynamic.addProperty("content", content == null ? "" : content);
                JsonArray list = new JsonArray();
                if (!blank(images)) {
                    for (String image : images.split(",")) {
                        list.add(image);
                    }
                }
                dynamic.add("images", list);
                String privileges = request.param("check_privileges");
                dynamic.addProperty("check_privileges", blank(privileges) ? "0" : privileges);
                dynamic.addProperty("create_time", now());
                dynamic.add("points", new JsonArray());
                dynamic.add("comments", new JsonArray());
                dynamics.add(dynamic);
                return null;
            }
        });
        server.route(StandInServer.API, "dynamics/list", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                return request.page(viewOfDynamics(user, null), 10);
            }
        });
        server.route(StandInServer.API, "dynamics/user/list", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                String userId = request.param("user_id");
                return request.page(viewOfDynamics(user, blank(userId) ? user.get("id").getAsString() : userId), 10);
            }
        });
        server.route(StandInServer.API, "dynamics/delete", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                dynamics.remove(own(find(dynamics, request.param("d_id"), "动态不存在"), "u_id", user, "只能删除自己的动态"));
                return null;
            }
        });
        server.route(StandInServer.API, "dynamics/detail", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                JsonObject dynamic = find(dynamics, request.param("d_id"), "动态不存在");
                if (!visible(dynamic, user)) {
                    throw new StandInServer.Fail("动态不存在");
                }
                return viewOfDynamic(dynamic);
            }
        });
        server.route(StandInServer.API, "dynamics/point", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                JsonObject dynamic = find(dynamics, request.param("d_id"), "动态不存在");
                JsonArray points = dynamic.getAsJsonArray("points");
                String uid = user.get("id").getAsString();
                for (int i = 0; i < points.size(); i++) {
                    if (points.get(i).getAsJsonObject().get("point_uid").getAsString().equals(uid)) {
                        points.remove(i);
                        return null;
                    }
                }
                JsonObject point = new JsonObject();
                point.addProperty("d_id", dynamic.get("id").getAsString());
                point.addProperty("point_uid", uid);
                point.addProperty("create_time", now());
                points.add(point);
                return null;
            }
        });
        server.route(StandInServer.API, "dynamics/comment/add", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                JsonObject dynamic = find(dynamics, request.param("d_id"), "动态不存在");
                String content = request.required("content", "请输入评论");
                JsonObject comment = new JsonObject();
                comment.addProperty("id", String.valueOf(store.nextId()));
                comment.addProperty("d_id", dynamic.get("id").getAsString());
                comment.addProperty("from_uid", user.get("id").getAsString());
                String cId = request.param("c_id");
                if (blank(cId)) {
                    comment.addProperty("type", 1);
                } else {
                    JsonObject answered = find(list(dynamic.getAsJsonArray("comments")), cId, "评论不存在");
                    comment.addProperty("type", 2);
                    comment.addProperty("c_id", cId);
                    comment.addProperty("to_uid", answered.get("from_uid").getAsString());
                }
                comment.addProperty("content", content);
                comment.addProperty("create_time", now());
                dynamic.getAsJsonArray("comments").add(comment);
                return viewOfDynamicComment(comment);
            }
        });
        server.route(StandInServer.API, "dynamics/user/comment/list", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                String uid = String.valueOf(request.param("user_id"));
                List<JsonElement> list = new ArrayList<>();
                for (int i = dynamics.size() - 1; i >= 0; i--) {
                    JsonObject dynamic = dynamics.get(i);
                    if (!visible(dynamic, user)) {
                        continue;
                    }
                    for (JsonElement element : dynamic.getAsJsonArray("comments")) {
                        JsonObject comment = element.getAsJsonObject();
                        if (uid.equals(comment.get("from_uid").getAsString())) {
                            JsonObject author = store.userById(uid);
                            JsonObject row = new JsonObject();
                            row.addProperty("username", text(author, "username"));
                            row.addProperty("avatar", text(author, "avatar"));
                            row.addProperty("content", comment.get("content").getAsString());
                            row.add("images", dynamic.get("images"));
                            row.addProperty("comment_num", dynamic.getAsJsonArray("comments").size());
                            row.addProperty("create_time", comment.get("create_time").getAsString());
                            list.add(row);
                        }
                    }
                }
                return request.page(list, 10);
            }
        });
    }

    // ---- posts ---------------------------------------------------------------------------

    private void writePost(JsonObject post, StandInServer.Request request) throws StandInServer.Fail {
        String title = request.param("title");
        String content = request.param("content");
        if (blank(title) || blank(content)) {
            throw new StandInServer.Fail("请完善帖子信息");
        }
        post.addProperty("title", title);
        post.addProperty("content", content);
        if (request.param("p_b_id") != null) {
            post.addProperty("p_b_id", request.param("p_b_id"));
        }
        JsonArray topics = new JsonArray();
        String topic = request.param("topic");
        if (!blank(topic)) {
            for (String t : topic.split(",")) {
                if (!t.trim().isEmpty()) {
                    topics.add(t.trim());
                }
            }
        }
        post.add("topic", topics);
        JsonArray images = new JsonArray();
        JsonElement given = request.json.get("images");
        if (given != null && given.isJsonArray()) {
            images = given.getAsJsonArray();
        }
        post.add("images", images);
    }

    /** Newest first, in one community when blockId is given, matching the word when given. */
    private List<JsonObject> postsOf(String blockId, String word) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            JsonObject post = posts.get(i);
            if (!blank(blockId) && !blockId.equals(text(post, "p_b_id"))) {
                continue;
            }
            if (word != null && !(text(post, "title").contains(word) || text(post, "content").contains(word))) {
                continue;
            }
            list.add(post);
        }
        return list;
    }

    private List<JsonElement> viewOfPosts(List<JsonObject> list, JsonObject viewer) {
        List<JsonElement> result = new ArrayList<>();
        for (JsonObject post : list) {
            result.add(viewOfPost(post, viewer));
        }
        return result;
    }

    private JsonObject viewOfPost(JsonObject post, JsonObject viewer) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"id", "u_id", "title", "content", "create_time"}) {
            view.add(field, post.get(field));
        }
        view.add("images", post.get("images"));
        view.add("topic", post.get("topic"));
        author(view, post.get("u_id").getAsString());
        view.addProperty("point_num", points(post).size());
        view.addProperty("point_status", points(post).contains(viewer.get("id")) ? 1 : 0);
        view.addProperty("comment_num", commentCount(post));
        return view;
    }

    private JsonArray points(JsonObject post) {
        return post.getAsJsonArray("points");
    }

    private int commentCount(JsonObject post) {
        int count = 0;
        for (JsonObject comment : comments) {
            if (comment.get("post_id").getAsString().equals(post.get("id").getAsString())) {
                count++;
            }
        }
        return count;
    }

    private JsonObject viewOfComment(JsonObject comment, JsonObject viewer) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"id", "p_c_uid", "content", "create_time"}) {
            view.add(field, comment.get(field));
        }
        author(view, comment.get("p_c_uid").getAsString());
        JsonArray points = comment.getAsJsonArray("points");
        view.addProperty("point_num", points.size());
        view.addProperty("point_status", points.contains(viewer.get("id")) ? 1 : 0);
        view.add("reply", comment.getAsJsonArray("reply").deepCopy());
        return view;
    }

    /** Adds or takes away the user's like; true when the user likes it now. */
    private static boolean toggle(JsonArray points, JsonObject user) {
        if (points.remove(user.get("id"))) {
            return false;
        }
        points.add(user.get("id"));
        return true;
    }

    /** The author's name, avatar, sex ("1" man) and age, as the post and comment beans read them. */
    private void author(JsonObject view, String uid) {
        JsonObject author = store.userById(uid);
        view.addProperty("username", text(author, "username"));
        view.addProperty("avatar", text(author, "avatar"));
        view.addProperty("avatar_status", author != null && author.has("avatar_status") ? author.get("avatar_status").getAsInt() : 0);
        JsonObject info = author != null && author.has("user_info") ? author.getAsJsonObject("user_info") : new JsonObject();
        view.addProperty("sex", text(info, "sex"));
        int age = 0;
        if (info.has("age")) {
            age = info.get("age").getAsInt();
        } else if (!blank(text(info, "birth_year"))) {
            age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(text(info, "birth_year"));
        }
        view.addProperty("age", age);
    }

    // ---- dynamics ------------------------------------------------------------------------

    /** "1" shows a dynamic to men only and "2" to women only; its author always sees it. */
    private boolean visible(JsonObject dynamic, JsonObject viewer) {
        String privileges = dynamic.get("check_privileges").getAsString();
        if ("0".equals(privileges) || dynamic.get("u_id").getAsString().equals(viewer.get("id").getAsString())) {
            return true;
        }
        JsonObject info = viewer.has("user_info") ? viewer.getAsJsonObject("user_info") : new JsonObject();
        return privileges.equals("1".equals(text(info, "sex")) ? "1" : "2");
    }

    private List<JsonElement> viewOfDynamics(JsonObject viewer, String userId) {
        List<JsonElement> list = new ArrayList<>();
        for (int i = dynamics.size() - 1; i >= 0; i--) {
            JsonObject dynamic = dynamics.get(i);
            if ((userId == null || userId.equals(dynamic.get("u_id").getAsString())) && visible(dynamic, viewer)) {
                list.add(viewOfDynamic(dynamic));
            }
        }
        return list;
    }

    private JsonObject viewOfDynamic(JsonObject dynamic) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"id", "u_id", "content", "images", "create_time"}) {
            view.add(field, dynamic.get(field));
        }
        JsonObject author = store.userById(dynamic.get("u_id").getAsString());
        view.addProperty("username", text(author, "username"));
        view.addProperty("avatar", text(author, "avatar"));
        JsonObject info = author != null && author.has("user_info") ? author.getAsJsonObject("user_info") : new JsonObject();
        view.addProperty("sex", "1".equals(text(info, "sex")) ? 1 : 2);
        view.addProperty("city", blank(text(info, "residential_city")) ? text(info, "location_city") : text(info, "residential_city"));
        for (String flag : new String[]{"avatar_status", "idcard_status", "education_status", "work_status", "property_status",
                "meet_offline", "offline_high_net_worth"}) {
            view.addProperty(flag, author != null && author.has(flag) ? author.get(flag).getAsInt() : 0);
        }
        JsonArray points = new JsonArray();
        for (JsonElement element : dynamic.getAsJsonArray("points")) {
            JsonObject point = element.getAsJsonObject().deepCopy();
            JsonObject liker = store.userById(point.get("point_uid").getAsString());
            point.addProperty("point_username", text(liker, "username"));
            point.addProperty("point_avatar", text(liker, "avatar"));
            points.add(point);
        }
        view.add("points", points);
        JsonArray comments = new JsonArray();
        for (JsonElement element : dynamic.getAsJsonArray("comments")) {
            comments.add(viewOfDynamicComment(element.getAsJsonObject()));
        }
        view.add("comments", comments);
        view.addProperty("comment_num", comments.size());
        return view;
    }

    private JsonObject viewOfDynamicComment(JsonObject comment) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"id", "d_id", "type", "from_uid", "content", "create_time"}) {
            view.add(field, comment.get(field));
        }
        JsonObject from = store.userById(comment.get("from_uid").getAsString());
        view.addProperty("from_username", text(from, "username"));
        view.addProperty("from_avatar", text(from, "avatar"));
        if (comment.has("to_uid")) {
            view.addProperty("to_username", text(store.userById(comment.get("to_uid").getAsString()), "username"));
        }
        return view;
    }

    // ---- helpers -------------------------------------------------------------------------

    private static JsonObject find(List<JsonObject> list, String id, String message) throws StandInServer.Fail {
        for (JsonObject object : list) {
            if (object.get("id").getAsString().equals(id)) {
                return object;
            }
        }
        throw new StandInServer.Fail(message);
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(element -> list.add(element.getAsJsonObject()));
        return list;
    }

    private static JsonObject own(JsonObject object, String authorField, JsonObject user, String message) throws StandInServer.Fail {
        if (!object.get(authorField).getAsString().equals(user.get("id").getAsString())) {
            throw new StandInServer.Fail(message);
        }
        return object;
    }

    private static String text(JsonObject object, String field) {
        return object == null || !object.has(field) || object.get(field).isJsonNull() ? "" : object.get(field).getAsString();
    }
}
