// Stand-in for the back end's "mine" calls: albums, verifications and their review, the emotional state, phone change, pages, and the Face ID calls.
package com.sellario.hunlian.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * A verification is an application the user submits (material pictures already uploaded, or a
 * WeChat id for the offline kinds); its state is the user's field of the same name: 0 waiting, 1
 * passed, 2 refused, and -1 while none was submitted. A verifier (is_admin 1) sees the waiting
 * applications of a city and passes, refuses or ignores them.
 */
class MineApi {

    static final List<String> MATERIAL_TYPES = Arrays.asList("education_status", "work_status", "property_status");
    static final List<String> OFFLINE_TYPES = Arrays.asList("meet_offline", "offline_high_net_worth");

    /** Every application ever submitted: {id, u_id, type, data, wechat, city, status}. */
    final List<JsonObject> applications = new ArrayList<>();

    MineApi(StandInServer server) {
        Store store = server.store;
        store.texts.put("homepage_url", "https://api.example/pages/homepage");
        store.texts.put("vip_member_url", "https://api.example/pages/vip_member");
        store.texts.put("page:homepage", "<html><body><h1>官网主页</h1></body></html>");
        store.texts.put("page:vip_member", "<html><body><h1>线下VIP</h1></body></html>");

        server.route(StandInServer.API, "user/albums", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                JsonObject albums = new JsonObject();
                albums.add("pic_url_arr", user.has("albums") ? user.get("albums").deepCopy() : new JsonArray());
                return albums;
            }
        });
        server.route(StandInServer.API, "user/albums/add", request -> {
            String pics = request.param("pic_url");
            synchronized (store) {
                JsonObject user = request.user();
                JsonArray albums = new JsonArray();
                for (String key : keys(pics)) {
                    uploaded(store, key);
                    albums.add(key);
                }
                if (albums.size() > 6) {
                    throw new StandInServer.Fail("相册最多6张照片");
                }
                user.add("albums", albums);
            }
            return null;
        });
        server.route(StandInServer.API, "user/auth/status/list", request -> {
            String type = request.required("type_status", "缺少认证类型");
            synchronized (store) {
                return status(request.user(), type);
            }
        });
        server.route(StandInServer.API, "user/realperson/getmanualverifytoken", request -> {
            synchronized (store) {
                request.user();
            }
            return "certify-" + UUID.randomUUID().toString().replace("-", "");
        });
        StandInServer.Route idCardStatus = request -> {
            synchronized (store) {
                return status(request.user(), "idcard_status");
            }
        };
        server.route(StandInServer.API, "user/realperson/getmanualverifyresult", idCardStatus);
        server.route(StandInServer.API, "user/realperson/getstatus", idCardStatus);
        server.route(StandInServer.API, "user/authentication/apply", request -> {
            String type = request.param("type");
            if (!MATERIAL_TYPES.contains(type)) {
                throw new StandInServer.Fail("认证类型错误");
            }
            List<String> pictures = keys(request.param("pictures"));
            if (pictures.isEmpty()) {
                throw new StandInServer.Fail("请提供认证图片");
            }
            synchronized (store) {
                JsonObject user = request.user();
                checkIdCard(user);
                JsonArray data = new JsonArray();
                for (String key : pictures) {
                    uploaded(store, key);
                    data.add(key);
                }
                apply(store, user, type, data, null);
            }
            return null;
        });
        server.route(StandInServer.API, "user/offline/apply", request -> {
            String type = request.param("type");
            if (!OFFLINE_TYPES.contains(type)) {
                throw new StandInServer.Fail("认证类型错误");
            }
            String wechat = request.required("wechat", "请输入微信号");
            synchronized (store) {
                JsonObject user = request.user();
                checkIdCard(user);
                apply(store, user, type, new JsonArray(), wechat);
            }
            return null;
        });
        server.route(StandInServer.API, "certification/city/list", request -> {
            String city = request.param("location_city");
            synchronized (store) {
                verifier(request.user());
                List<JsonElement> waiting = new ArrayList<>();
                for (JsonObject application : applications) {
                    if (application.get("status").getAsInt() == 0 && (city == null || city.equals(application.get("city").getAsString()))) {
                        JsonObject row = new JsonObject();
                        for (String field : new String[]{"id", "u_id", "type", "data"}) {
                            row.add(field, application.get(field));
                        }
                        waiting.add(row);
                    }
                }
                return request.page(waiting, 10);
            }
        });
        server.route(StandInServer.API, "certification/v2/examine_and_verify", request -> {
            String id = request.required("id", "缺少认证ID");
            String result = request.required("type", "缺少审核结果");
            synchronized (store) {
                verifier(request.user());
                JsonObject application = null;
                for (JsonObject a : applications) {
                    if (a.get("id").getAsString().equals(id)) {
                        application = a;
                    }
                }
                if (application == null || application.get("status").getAsInt() != 0) {
                    throw new StandInServer.Fail("该认证已处理");
                }
                JsonObject applicant = store.userById(application.get("u_id").getAsString());
                String type = application.get("type").getAsString();
                switch (result) {
                    case "success":
                        application.addProperty("status", 1);
                        applicant.addProperty(type, 1);
                        break;
                    case "fail":
                        String reason = request.required("reason", "请输入驳回原因");
                        application.addProperty("status", 2);
                        application.addProperty("reason", reason);
                        applicant.addProperty(type, 2);
                        break;
                    case "ignore":
                        application.addProperty("status", 3);
                        break;
                    default:
                        throw new StandInServer.Fail("审核结果错误");
                }
            }
            return null;
        });
        server.route(StandInServer.API, "user/emotional/state/edit", request -> {
            String state = "1".equals(request.param("emotional_state")) ? "恋爱中" : "单身";
            synchronized (store) {
                JsonObject user = request.user();
                JsonObject info = user.has("user_info") ? user.getAsJsonObject("user_info") : new JsonObject();
                info.addProperty("emotional_state", state);
                user.add("user_info", info);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("emotional_state", state);
            return answer;
        });
        server.route(StandInServer.API, "user/check/comparison/num", request -> {
            synchronized (store) {
                checkIdCard(request.user());
            }
            return 3;
        });
        server.route(StandInServer.API, "user/face/detect", request -> {
            synchronized (store) {
                request.user();
            }
            // Once the token check passes, this route always fails with the no-face message,
            // whatever picture the request names, whereas a face detection service answers from
            // the picture it is given.
            throw new StandInServer.Fail("未检测到头像中的人脸");
        });
        server.route(StandInServer.API, "user/phone/edit", request -> {
            String phone = LoginApi.phone(request.param("phone"));
            synchronized (store) {
                JsonObject user = request.user();
                if (store.userByPhone(phone) != null) {
                    throw new StandInServer.Fail("该手机号已注册");
                }
                LoginApi.checkCode(store, phone, request.param("code"));
                user.addProperty("phone", phone);
            }
            return null;
        });
        server.route(StandInServer.API, "system/homepage_url", request -> store.texts.get("homepage_url"));
        server.route(StandInServer.API, "system/vip_member_url", request -> store.texts.get("vip_member_url"));
        for (String page : new String[]{"homepage", "vip_member"}) {
            server.route(StandInServer.API, "pages/" + page, request -> new StandInServer.Raw(200, "text/html;charset=utf-8",
                    store.texts.get("page:" + page).getBytes(StandardCharsets.UTF_8)));
        }
        // Face ID: a token is handed out, but no face can be compared here, so every check ends unverified.
        server.route(StandInServer.FACE, "faceid/v3/sdk/get_biz_token", request -> json("{\"biz_token\":\"" + UUID.randomUUID() + "\"}"));
        server.route(StandInServer.FACE, "faceid/v3/sdk/verify",
                request -> json("{\"result_code\":4000,\"result_message\":\"人脸比对未通过\"}"));
    }

    private static StandInServer.Raw json(String body) {
        return new StandInServer.Raw(200, "application/json;charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Keys of a comma (or semicolon) separated list, blanks dropped. */
    private static List<String> keys(String list) {
        List<String> keys = new ArrayList<>();
        if (list != null) {
            for (String key : list.split("[,;]")) {
                if (!key.trim().isEmpty()) {
                    keys.add(key.trim());
                }
            }
        }
        return keys;
    }

    /** A key the app sends must name an object uploaded before. */
    private static void uploaded(Store store, String key) throws StandInServer.Fail {
        if (!store.files.containsKey(StandInServer.IMAGES + "/" + key)) {
            throw new StandInServer.Fail("图片未上传：" + key);
        }
    }

    private static int status(JsonObject user, String type) {
        return user.has(type) ? user.get(type).getAsInt() : -1;
    }

    private static void checkIdCard(JsonObject user) throws StandInServer.Fail {
        if (status(user, "idcard_status") != 1) {
            throw new StandInServer.Fail("请先完成实名认证");
        }
    }

    private static void verifier(JsonObject user) throws StandInServer.Fail {
        if (status(user, "is_admin") != 1) {
            throw new StandInServer.Fail("您不是审核员");
        }
    }

    private void apply(Store store, JsonObject user, String type, JsonArray data, String wechat) throws StandInServer.Fail {
        int state = status(user, type);
        if (state == 0 || state == 1) {
            throw new StandInServer.Fail(state == 0 ? "认证资料已提交，请等待审核" : "已通过认证");
        }
        JsonObject application = new JsonObject();
        application.addProperty("id", String.valueOf(store.nextId()));
        application.addProperty("u_id", user.get("id").getAsString());
        application.addProperty("type", type);
        application.add("data", data);
        application.addProperty("wechat", wechat);
        JsonObject info = user.has("user_info") ? user.getAsJsonObject("user_info") : new JsonObject();
        String city = info.has("location_city") ? info.get("location_city").getAsString()
                : info.has("residential_city") ? info.get("residential_city").getAsString() : "";
        application.addProperty("city", city);
        application.addProperty("status", 0);
        applications.add(application);
        user.addProperty(type, 0);
    }
}
