// Stand-in for the back end's "mine" calls of fans, viewers, own posts, wallet, paying, invitations and feedback.
package com.sellario.hunlian.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.sellario.hunlian.server.Store.id;

/**
 * Keeps its own state per server: who saw whom, the posts each user commented on (seeded by
 * tests; a user's own posts are the community's, in Store.posts, which post/delete removes from), the wallet (the balance
 * pay/balance pays from) and the credit deposit (both of which a withdrawal takes), orders, invitations and feedback.
 * Alipay and WeChat answer with an order the SDKs never report paid. Lists are newest first.
 */
public class Mine2Api {

    private final Store store;
    /** viewed user id -> views (see_uid, create_time), newest first. */
    final Map<String, List<JsonObject>> views = new HashMap<>();
    final Map<String, List<JsonObject>> commented = new HashMap<>();
    final Map<String, BigDecimal> wallets = new HashMap<>();
    final Map<String, BigDecimal> credits = new HashMap<>();
    /** user id -> withdrawal records (MoneyBean) and credit records (RecoedBean), newest first. */
    final Map<String, List<JsonObject>> withdrawals = new HashMap<>();
    final Map<String, List<JsonObject>> creditRecords = new HashMap<>();
    /** order id -> {id, user_id, total, paid}. */
    public final Map<String, JsonObject> orders = new HashMap<>();
    /** inviter id -> invitee ids, newest first. */
    final Map<String, List<String>> invitees = new HashMap<>();
    public final List<JsonObject> feedback = new ArrayList<>();

    Mine2Api(StandInServer server) {
        this.store = server.store;
        String api = StandInServer.API;

        server.route(api, "user/fans/list", request -> {
            synchronized (store) {
                String me = id(request.user());
                List<JsonObject> fans = new ArrayList<>();
                for (JsonObject fan : store.users) {
                    if (following(id(fan), me)) {
                        JsonObject row = card(fan, "u_id");
                        row.addProperty("follow_status", following(me, id(fan)) ? 1 : 0);
                        fans.add(row);
                    }
                }
                return request.page(fans, 20);
            }
        });
        server.route(api, "user/seen", request -> {
            synchronized (store) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject view : views.getOrDefault(id(request.user()), Collections.emptyList())) {
                    JsonObject row = card(store.userById(view.get("see_uid").getAsString()), "see_uid");
                    row.add("create_time", view.get("create_time"));
                    rows.add(row);
                }
                return request.page(rows, 10);
            }
        });
        server.route(api, "user/dynamic/posts", request -> {
            synchronized (store) {
                String userId = request.param("user_id");
                String owner = userId == null || userId.isEmpty() ? id(request.user()) : userId;
                List<JsonObject> rows = new ArrayList<>();
                for (int i = store.posts.size() - 1; i >= 0; i--) {
                    JsonObject post = store.posts.get(i);
                    if (owner.equals(post.get("u_id").getAsString())) {
                        JsonObject row = new JsonObject();
                        for (String field : new String[]{"id", "title", "images", "create_time"}) {
                            row.add(field, post.get(field));
                        }
                        row.addProperty("point_num", post.getAsJsonArray("points").size());
                        row.addProperty("comment_num", store.postComments.stream()
                                .filter(c -> post.get("id").equals(c.get("post_id"))).count());
                        rows.add(row);
                    }
                }
                return request.page(rows, 10);
            }
        });
        server.route(api, "user/dynamic/comments", request -> ownList(request, commented));

        server.route(api, "user/mycredit", request -> {
            synchronized (store) {
                BigDecimal credit = credits.getOrDefault(id(request.user()), BigDecimal.ZERO);
                JsonObject bean = new JsonObject();
                bean.addProperty("credit_amount", credit);
                bean.addProperty("withdrawable_amount", credit);
                return bean;
            }
        });
        server.route(api, "user/mycredit/record/list", request -> {
            synchronized (store) {
                return request.page(creditRecords.getOrDefault(id(request.user()), Collections.emptyList()), 10);
            }
        });
        server.route(api, "appointment/credit/recharge", request -> {
            synchronized (store) {
                String me = id(request.user());
                BigDecimal total = amount(request.param("total"));
                if (total == null) {
                    throw new StandInServer.Fail("请输入正确的充值金额");
                }
                JsonObject order = new JsonObject();
                order.addProperty("id", "CR" + store.nextId());
                order.addProperty("user_id", me);
                order.addProperty("total", total);
                order.addProperty("paid", false);
                orders.put(order.get("id").getAsString(), order);
                return order.get("id").getAsString();
            }
        });
        server.route(api, "user/withdrawal/list", request -> {
            synchronized (store) {
                String me = id(request.user());
                JsonObject page = request.page(withdrawals.getOrDefault(me, Collections.emptyList()), 10);
                page.addProperty("total_wallet", wallets.getOrDefault(me, BigDecimal.ZERO).toPlainString());
                return page;
            }
        });
        server.route(api, "user/withdrawal/add", request -> {
            synchronized (store) {
                String me = id(request.user());
                request.required("name", "请输入真实姓名");
                LoginApi.phone(request.param("phone"));
                request.required("alipay_account", "请输入支付宝账号");
                // The app sends no amount or kind: a withdrawal takes all that is withdrawable, the reward
                // balance and the deposit (user/mycredit's withdrawable_amount), each recorded in its own list.
                BigDecimal wallet = wallets.getOrDefault(me, BigDecimal.ZERO);
                BigDecimal credit = credits.getOrDefault(me, BigDecimal.ZERO);
                if (wallet.signum() <= 0 && credit.signum() <= 0) {
                    throw new StandInServer.Fail("您没有提现金额");
                }
                if (wallet.signum() > 0) {
                    wallets.put(me, BigDecimal.ZERO);
                    withdrawals.computeIfAbsent(me, k -> new ArrayList<>()).add(0, record("status", "审核中", wallet));
                }
                if (credit.signum() > 0) {
                    credits.put(me, BigDecimal.ZERO);
                    creditRecords.computeIfAbsent(me, k -> new ArrayList<>()).add(0, record("type", "提现", credit));
                }
                return null;
            }
        });

        server.route(api, "pay/balance", request -> {
            synchronized (store) {
                String me = id(request.user());
                JsonObject order = order(request, me);
                BigDecimal total = order.get("total").getAsBigDecimal();
                BigDecimal wallet = wallets.getOrDefault(me, BigDecimal.ZERO);
                if (wallet.compareTo(total) < 0) {
                    throw new StandInServer.Fail("余额不足");
                }
                wallets.put(me, wallet.subtract(total));
                order.addProperty("paid", true);
                credits.put(me, credits.getOrDefault(me, BigDecimal.ZERO).add(total));
                creditRecords.computeIfAbsent(me, k -> new ArrayList<>()).add(0, record("type", "充值", total));
                return null;
            }
        });
        // The payment SDKs' orders: Alipay gets an order string, WeChat a prepay order; neither app
        // is here, so neither reports the order paid and it stays unpaid.
        server.route(StandInServer.PAY, "pay/alipay", request -> {
            synchronized (store) {
                JsonObject order = order(request, id(request.user()));
                // The order string carries only the order id and the total, with no app id or
                // signature, so the Alipay SDK cannot pay it, unlike the signed order string a
                // real back end returns.
                return new StandInServer.Raw(200, "text/plain;charset=utf-8",
                        ("out_trade_no=" + order.get("id").getAsString() + "&total_amount=" + order.get("total").getAsString())
                                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        });
        server.route(StandInServer.PAY, "pay/wechat_pay", request -> {
            synchronized (store) {
                JsonObject order = order(request, id(request.user()));
                JsonObject prepay = new JsonObject();
                // The fixed app id, the partner id 0 and the sign "unsigned" give a prepay order
                // that the WeChat SDK cannot pay, unlike a real back end, which returns one that
                // WeChat Pay has signed.
                prepay.addProperty("appid", "YOUR_WECHAT_APP_ID");
                prepay.addProperty("partnerid", "0");
                prepay.addProperty("prepayid", "prepay-" + order.get("id").getAsString());
                prepay.addProperty("noncestr", order.get("id").getAsString());
                prepay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                prepay.addProperty("sign", "unsigned");
                return new StandInServer.Raw(200, "application/json;charset=utf-8",
                        server.gson.toJson(prepay).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        });

        server.route(api, "system/activity_rules", request -> {
            request.user();
            return "<p>邀请好友注册并完善资料，即可获得奖励。</p>";
        });
        server.route(api, "user/invitation/list", request -> {
            synchronized (store) {
                List<JsonObject> rows = new ArrayList<>();
                for (String id : invitees.getOrDefault(id(request.user()), Collections.emptyList())) {
                    JsonObject user = store.userById(id).deepCopy();
                    user.addProperty("create_time", time(user.get("create_time").getAsLong() * 1000));
                    rows.add(user);
                }
                return request.page(rows, 20);
            }
        });
        server.route(api, "user/feedback/add", request -> {
            synchronized (store) {
                String me = id(request.user());
                String content = request.required("content", "请输入反馈内容");
                JsonObject row = new JsonObject();
                row.addProperty("user_id", me);
                row.addProperty("content", content);
                feedback.add(row);
                return null;
            }
        });
        server.route(api, "customer_info", request -> {
            request.user();
            JsonObject contact = new JsonObject();
            contact.addProperty("name", "客服电话");
            contact.addProperty("info", "400-000-0000");
            return Store.page(Collections.singletonList(contact), 1, 10);
        });
    }

    /** Follows are kept on the user, as HomeApi's follow call keeps them ("follows": ids). */
    public synchronized void follow(JsonObject follower, JsonObject followed) {
        synchronized (store) {
            if (!following(id(follower), id(followed))) {
                HomeApi.follows(follower).add(id(followed));
            }
        }
    }

    public void saw(JsonObject viewer, JsonObject viewed) {
        synchronized (store) {
            JsonObject view = new JsonObject();
            view.addProperty("see_uid", id(viewer));
            view.addProperty("create_time", time(System.currentTimeMillis()));
            views.computeIfAbsent(id(viewed), k -> new ArrayList<>()).add(0, view);
        }
    }

    /** A post of the user's own (commented false) or one the user commented on; returns its id. */
    public String addPost(JsonObject user, String title, boolean commentedOn) {
        synchronized (store) {
            JsonObject post = new JsonObject();
            post.addProperty("id", String.valueOf(store.nextId()));
            post.addProperty("title", title);
            post.add("images", new JsonArray());
            post.addProperty("create_time", time(System.currentTimeMillis()));
            if (commentedOn) {
                commented.computeIfAbsent(id(user), k -> new ArrayList<>()).add(0, post);
            } else {
                post.addProperty("u_id", id(user));
                post.addProperty("content", title);
                post.add("points", new JsonArray());
                store.posts.add(post);
            }
            return post.get("id").getAsString();
        }
    }

    public void setWallet(JsonObject user, String amount) {
        synchronized (store) {
            wallets.put(id(user), new BigDecimal(amount));
        }
    }

    public BigDecimal wallet(JsonObject user) {
        synchronized (store) {
            return wallets.getOrDefault(id(user), BigDecimal.ZERO);
        }
    }

    public BigDecimal credit(JsonObject user) {
        synchronized (store) {
            return credits.getOrDefault(id(user), BigDecimal.ZERO);
        }
    }

    public void invited(JsonObject inviter, JsonObject invitee) {
        synchronized (store) {
            invitees.computeIfAbsent(id(inviter), k -> new ArrayList<>()).add(0, id(invitee));
        }
    }

    private Object ownList(StandInServer.Request request, Map<String, List<JsonObject>> lists) throws StandInServer.Fail {
        synchronized (store) {
            String userId = request.param("user_id");
            String owner = userId == null || userId.isEmpty() ? id(request.user()) : userId;
            request.user();
            return request.page(lists.getOrDefault(owner, Collections.emptyList()), 10);
        }
    }

    private JsonObject order(StandInServer.Request request, String me) throws StandInServer.Fail {
        String id = request.required("order_id", "订单不存在");
        JsonObject order = orders.get(id);
        if (order == null || !order.get("user_id").getAsString().equals(me)) {
            throw new StandInServer.Fail("订单不存在");
        }
        if (order.get("paid").getAsBoolean()) {
            throw new StandInServer.Fail("订单已支付");
        }
        return order;
    }

    private boolean following(String follower, String followed) {
        JsonObject user = store.userById(follower);
        return user != null && user.has("follows") && user.getAsJsonArray("follows").contains(new JsonPrimitive(followed));
    }

    /** The fields a user list row shows, with the user's id under idField. */
    private static JsonObject card(JsonObject user, String idField) {
        JsonObject row = new JsonObject();
        row.add(idField, user.get("id"));
        for (String field : new String[]{"username", "avatar", "avatar_status", "idcard_status"}) {
            JsonElement value = user.get(field);
            if (value != null) {
                row.add(field, value);
            }
        }
        return row;
    }

    private static JsonObject record(String kindField, String kind, BigDecimal total) {
        JsonObject row = new JsonObject();
        row.addProperty("create_time", time(System.currentTimeMillis()));
        row.addProperty(kindField, kind);
        row.addProperty("total", total.toPlainString());
        return row;
    }

    /** A positive amount with at most two decimals, else null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal value = new BigDecimal(text == null ? "" : text.trim());
            return value.signum() > 0 && value.scale() <= 2 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
