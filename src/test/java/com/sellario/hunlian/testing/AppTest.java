package com.sellario.hunlian.testing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellario.hunlian.R;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.factory.ServiceFactory;
import com.sellario.hunlian.server.AppHost;
import com.sellario.hunlian.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh stand-in server that the host setting points at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StandInServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // ButterKnife ignores clicks until a main-looper task re-enables them; a test that ended
        // before it ran would leave clicks off for the next test.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        allowNextPick();
        server = new StandInServer().start();
        System.setProperty(ServiceFactory.SERVER_PROPERTY, server.address());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        System.clearProperty(ServiceFactory.SERVER_PROPERTY);
        server.stop();
    }

    /** Runs the main looper, with real time for the server to answer, until the condition holds (a minute at most). */
    protected void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            AppHost.pump(Duration.ofMillis(50));
            // more real time for the server on a slow or busy machine, without moving the clock
            Thread.sleep(10);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The next activity the app started, once it has started one. */
    protected Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil("an activity to start", () -> next[0] != null || (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the last toast ToastUtil showed, or null. */
    protected static String lastToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.tv_message)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text shown under the view, in order. */
    protected static List<String> texts(View view) {
        return AppHost.texts(view);
    }

    /** Clicks the view and lets the main looper run, as the next frame would (ButterKnife's debounce waits for it). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** PictureSelector drops an opening that follows another within 800 ms, as it would a double tap. */
    protected static void allowNextPick() throws Exception {
        java.lang.reflect.Field lastClick = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
    }

    /** Scrolls the list to its end and lets it come to rest, as a user's fling would. */
    protected static void scrollToEnd(RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Lets posted work (EventBus, fragment transactions) run. */
    protected static void idle() throws InterruptedException {
        AppHost.pump(Duration.ofMillis(100));
    }

    /** The view of the activity's fragment of that type. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Measures and lays the view out on a screen tall enough for whole lists. */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** A user with a name, an avatar and a profile holding the sex (as the area's tests write it). */
    protected JsonObject addUser(String phone, String name, String sex) {
        JsonObject user = server.store.addUser(phone, "123456");
        user.addProperty("username", name);
        user.addProperty("avatar", "Avatar/" + phone + ".png");
        JsonObject info = new JsonObject();
        info.addProperty("sex", sex);
        user.add("user_info", info);
        return user;
    }

    /** Logs the user in on the server and caches the answer as the app's logged-in user; returns the answer (with token). */
    protected JsonObject loginAs(JsonObject user) {
        JsonObject login = server.store.login(user);
        UserCache.putUserInfo(server.gson.fromJson(login, UserBean.class));
        return login;
    }

    /** Calls the stand-in API as that user would: a JSON POST with the user's token; returns the envelope. */
    protected JsonObject post(JsonObject login, String path, JsonObject body) throws Exception {
        body.addProperty("token", login.get("token").getAsString());
        Request request = new Request.Builder().url(server.address() + "/api.example/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
