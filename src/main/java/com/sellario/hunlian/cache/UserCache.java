package com.sellario.hunlian.cache;

import cn.sellario.base.utils.GsonUtil;
import com.orhanobut.hawk.Hawk;
import com.sellario.hunlian.bean.UserBean;

/**
 * The logged-in user, kept in Hawk as JSON under "user". getUser() is null when nobody is logged in.
 */
public class UserCache {

    private static final String KEY = "user";

    public static void putUserInfo(UserBean userBean) {
        Hawk.put(KEY, GsonUtil.GsonString(userBean));
    }

    public static UserBean getUser() {
        String json = Hawk.get(KEY);
        return json == null ? null : GsonUtil.GsonToBean(json, UserBean.class);
    }

    public static void clear() {
        Hawk.delete(KEY);
    }
}
