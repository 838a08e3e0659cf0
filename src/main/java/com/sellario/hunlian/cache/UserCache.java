package com.sellario.hunlian.cache;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.sellario.hunlian.bean.UserBean;

/**
 * The logged-in user, kept in Hawk as JSON under "user". getUser() is null when nobody is logged in.
 */
public class UserCache {

    private static final String KEY = "user";

    public static void putUserInfo(UserBean userBean) {
        Hawk.put(KEY, new Gson().toJson(userBean));
    }

    public static UserBean getUser() {
        String json = Hawk.get(KEY);
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }

    public static void clear() {
        Hawk.delete(KEY);
    }
}
