// Stand-in for Android's launcher and activity manager: the README's start command runs the app here.
package com.sellario.hunlian.server;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.factory.ServiceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server, points the host setting at it, launches the manifest's launcher
 * activity and follows each activity the app starts, printing every screen it reaches: the
 * activity's class and the texts it shows. With -Dhunlian.start.cachedUser=true a registered user
 * with a complete profile is cached first, as after an earlier login.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer().start();
        System.setProperty(ServiceFactory.SERVER_PROPERTY, server.address());
        try {
            if (Boolean.getBoolean("hunlian.start.cachedUser")) {
                cacheUser(server);
            }
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = launch(launch);
            for (int step = 0; step < 300; step++) {
                pump(Duration.ofMillis(100));
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    activity = launch(next);
                    step = 0;
                }
            }
            System.out.println("== last screen: " + activity.getClass().getName());
        } finally {
            server.stop();
        }
    }

    public static void cacheUser(StandInServer server) {
        JsonObject user = server.store.addUser("13800000000", "123456");
        user.addProperty("username", "小明");
        user.addProperty("avatar", "Avatar/start.png");
        JsonObject info = new JsonObject();
        info.addProperty("sex", "1");
        user.add("user_info", info);
        UserCache.putUserInfo(server.gson.fromJson(server.store.login(user), UserBean.class));
    }

    /** Runs the main looper for that much clock time, letting background work post back. */
    public static void pump(Duration duration) throws InterruptedException {
        long steps = Math.max(1, duration.toMillis() / 10);
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(1);
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        pump(Duration.ofMillis(200));
        System.out.println("== screen: " + type.getName());
        System.out.println("   texts: " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    /** The non-empty texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
