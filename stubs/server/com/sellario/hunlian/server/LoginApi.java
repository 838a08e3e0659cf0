// Stand-in for the back end's login, registration and SMS code calls.
package com.sellario.hunlian.server;

import com.google.gson.JsonObject;

import java.util.Random;

/**
 * SMS codes are kept per phone until used; phone numbers, codes and passwords are checked for real.
 * Also the profile the registration chain completes (user/infos/edit and the nickname).
 */
class LoginApi {

    private static final String[] PROFILE_FIELDS = {"sex", "birth_year", "birth_month", "native_place",
            "household_register", "height", "weight", "education", "graduate_school", "professional", "income",
            "housing_conditions", "buycar_conditions", "residential_province", "residential_city", "marital_status",
            "is_exist_child", "is_want_child", "marriage_time", "is_smoking", "is_drinking", "constellation",
            "nation", "hobby", "mate_choice_expectation", "inner_monologue", "location_city"};

    private final Random random = new Random();

    LoginApi(StandInServer server) {
        Store store = server.store;
        store.texts.put("user_agreement", "<p>用户协议：请文明交友，遵守法律法规。</p>");
        store.texts.put("privacy_policy", "<p>隐私条款：我们只在提供服务所需的范围内使用您的信息。</p>");

        server.route(StandInServer.API, "send_sms", request -> {
            String phone = phone(request.param("mobile"));
            // The code is only kept in store.smsCodes and no text message is sent, unlike a real
            // back end, which texts it to the phone, so a caller must read the code from there.
            String code = String.valueOf(100000 + random.nextInt(900000));
            synchronized (store) {
                store.smsCodes.put(phone, code);
            }
            return null;
        });
        server.route(StandInServer.API, "login", request -> {
            String phone = phone(request.param("phone"));
            synchronized (store) {
                JsonObject user = store.userByPhone(phone);
                if ("2".equals(request.param("type"))) {
                    checkCode(store, phone, request.param("code"));
                    if (user == null) {
                        throw new StandInServer.Fail("该手机号未注册");
                    }
                } else if (user == null || !store.passwords.get(user.get("id").getAsString()).equals(request.param("password"))) {
                    throw new StandInServer.Fail("手机号或密码错误");
                }
                return store.login(user);
            }
        });
        server.route(StandInServer.API, "register", request -> {
            String phone = phone(request.param("phone"));
            String password = request.required("password", "请输入密码");
            synchronized (store) {
                if (store.userByPhone(phone) != null) {
                    throw new StandInServer.Fail("该手机号已注册");
                }
                checkCode(store, phone, request.param("code"));
                JsonObject user = store.addUser(phone, password);
                JsonObject info = new JsonObject();
                for (String field : new String[]{"sex", "marital_status", "residential_province", "residential_city",
                        "constellation", "birth_year", "birth_month", "height", "education", "income"}) {
                    info.addProperty(field, value(store, field, request.param(field)));
                }
                user.add("user_info", info);
                return store.login(user);
            }
        });
        server.route(StandInServer.API, "fgpassword", request -> {
            String phone = phone(request.param("phone"));
            String password = request.required("new_pwd", "请输入新密码");
            if (!password.equals(request.param("confirm_pwd"))) {
                throw new StandInServer.Fail("两次输入的密码不一致");
            }
            synchronized (store) {
                JsonObject user = store.userByPhone(phone);
                if (user == null) {
                    throw new StandInServer.Fail("该手机号未注册");
                }
                checkCode(store, phone, request.param("code"));
                store.passwords.put(user.get("id").getAsString(), password);
            }
            return null;
        });
        server.route(StandInServer.API, "user/infos/edit", request -> {
            synchronized (store) {
                JsonObject user = request.user();
                JsonObject info = user.has("user_info") ? user.getAsJsonObject("user_info") : new JsonObject();
                for (String field : PROFILE_FIELDS) {
                    if (request.param(field) != null) {
                        info.addProperty(field, value(store, field, request.param(field)));
                    }
                }
                user.add("user_info", info);
                if (request.param("avatar") != null) {
                    user.addProperty("avatar", request.param("avatar"));
                }
                return null;
            }
        });
        server.route(StandInServer.API, "user/username/edit", request -> {
            String username = request.required("username", "请输入昵称");
            synchronized (store) {
                request.user().addProperty("username", username);
            }
            return null;
        });
        server.route(StandInServer.API, "system/user_agreement", request -> store.texts.get("user_agreement"));
        server.route(StandInServer.API, "system/privacy_policy", request -> store.texts.get("privacy_policy"));
    }

    /**
     * The app sends the config-backed answers as config ids; they are kept as the names the search
     * compares and the profile shows. The sex stays the id that the date and community calls read.
     */
    private static String value(Store store, String field, String value) {
        return "sex".equals(field) ? value : store.name(field, value);
    }

    static String phone(String phone) throws StandInServer.Fail {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new StandInServer.Fail("请输入正确的手机号");
        }
        return phone;
    }

    /** A code is good once: the one last sent to that phone. */
    static void checkCode(Store store, String phone, String code) throws StandInServer.Fail {
        if (code == null || !code.equals(store.smsCodes.get(phone))) {
            throw new StandInServer.Fail("验证码错误");
        }
        store.smsCodes.remove(phone);
    }
}
