// Stand-in for the back end's start-up calls: config, ad image, app version and package download.
package com.sellario.hunlian.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The config holds the choice lists the profile chain reads; the version holds app_code, app_url
 * and content. An update package put into the store's files under "download/NAME" is served at
 * the server's /download/NAME.
 */
public class StartApi {

    StartApi(StandInServer server) {
        Store store = server.store;
        String[][] lists = {
                {"sex", "男", "女"},
                {"obj_sex", "男", "女"},
                {"marital_status", "未婚", "离异", "丧偶"},
                {"is_exist_child", "有", "没有"},
                {"is_want_child", "想要", "不想要"},
                {"is_smoking", "吸烟", "不吸烟"},
                {"is_drinking", "饮酒", "不饮酒"},
                {"emotional_state", "单身", "恋爱中"},
                {"buycar_conditions", "已购车", "未购车"},
                {"housing_conditions", "已购房", "租房"},
                {"marriage_time", "一年内", "两年内", "三年内"},
        };
        for (String[] list : lists) {
            JsonArray children = new JsonArray();
            for (int i = 1; i < list.length; i++) {
                JsonObject child = new JsonObject();
                child.addProperty("id", i);
                child.addProperty("name", list[i]);
                children.add(child);
            }
            store.config.add(list[0], children);
        }
        store.version.addProperty("app_code", 202001010);
        store.version.addProperty("app_url", "");
        store.version.addProperty("content", "");

        server.route(StandInServer.API, "user/info/config", request -> store.config);
        server.route(StandInServer.API, "system/ad_image", request -> store.adImage);
        server.route(StandInServer.API, "app_version_info", request -> store.version);
    }

    /** Puts an update package on the server and offers it as the given version code. */
    public static void offer(StandInServer server, int versionCode, String name, byte[] apk) {
        server.store.files.put("download/" + name, apk);
        server.store.version.addProperty("app_code", versionCode);
        server.store.version.addProperty("app_url", server.address() + "/download/" + name);
        server.store.version.addProperty("content", "修复问题，提升体验");
    }
}
