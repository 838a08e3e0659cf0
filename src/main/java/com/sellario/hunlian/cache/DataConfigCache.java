package com.sellario.hunlian.cache;

import cn.sellario.base.utils.GsonUtil;
import com.orhanobut.hawk.Hawk;
import com.sellario.hunlian.bean.ConfigBean;

/**
 * The server's option lists, kept in Hawk as JSON under "data_config", so the last fetched config
 * serves when a later fetch fails.
 */
public class DataConfigCache {

    private static final String KEY = "data_config";

    public static void putConfigData(ConfigBean configBean) {
        Hawk.put(KEY, GsonUtil.GsonString(configBean));
    }

    public static ConfigBean getConfigData() {
        String json = Hawk.get(KEY);
        return json == null ? null : GsonUtil.GsonToBean(json, ConfigBean.class);
    }
}
