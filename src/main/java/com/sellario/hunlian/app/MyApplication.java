package com.sellario.hunlian.app;

import android.app.Application;
import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;

import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets up the app's storage (Hawk) and the IM client at start. isAtMe and isAtall record, per group
 * id, that a group message mentioned this user or everyone.
 */
public class MyApplication extends Application {

    public static Context sContext;
    public static Map<Long, Boolean> isAtMe = new HashMap<>();
    public static Map<Long, Boolean> isAtall = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        Hawk.init(this).build();
        JMessageClient.init(this);
    }
}
