package com.sellario.hunlian.ui.date;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.testing.AppTest;
import com.sellario.hunlian.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Users in one city, each with a token, and dates they publish through the server's API. */
abstract class DateTestBase extends AppTest {

    protected static final String CITY = "杭州";

    /** A user with a profile in CITY; sex "1" male, "2" female. Returns the login answer (with token). */
    protected JsonObject seedUser(String phone, String name, String sex) {
        JsonObject user = server.store.addUser(phone, "123456");
        user.addProperty("username", name);
        user.addProperty("avatar", "Avatar/" + phone + ".png");
        JsonObject info = new JsonObject();
        info.addProperty("sex", sex);
        info.addProperty("location_city", CITY);
        info.addProperty("birth_year", "1995");
        user.add("user_info", info);
        return server.store.login(user);
    }

    /** Caches the user as the app's logged-in user. */
    protected void loginAs(JsonObject login) {
        UserCache.putUserInfo(server.gson.fromJson(login, UserBean.class));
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

    /** Publishes a date for tomorrow as the owner; returns its id. */
    protected String publish(JsonObject owner, String title, String objSex, String hiddenFrom) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("obj_sex", objSex);
        body.addProperty("expect", title);
        body.addProperty("explain", "一起走走");
        body.addProperty("place", "餐饮");
        body.addProperty("date_time", LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00")));
        body.addProperty("payment_method", "1");
        body.addProperty("subsidized_travel", "2");
        body.addProperty("subsidy_amount", "0");
        body.addProperty("not_allowed_to_see_uid", hiddenFrom == null ? "0" : hiddenFrom);
        JsonObject answer = post(owner, "appointment/add", body);
        return answer.get("data").getAsString();
    }

    protected static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    /** The rows a list's inner adapter holds. */
    protected static int rows(RecyclerView list) {
        RecyclerView.Adapter adapter = unwrap(list);
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            adapter = ((HeaderAndFooterRecyclerViewAdapter) adapter).getInnerAdapter();
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The list's adapter without SwipeRecyclerView's wrapper (which adds no rows of its own here). */
    private static RecyclerView.Adapter unwrap(RecyclerView list) {
        return list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getOriginAdapter() : list.getAdapter();
    }

    /** The item view showing row i of the inner adapter, after laying the list out. */
    protected static View row(RecyclerView list, int i) {
        int headers = unwrap(list) instanceof HeaderAndFooterRecyclerViewAdapter
                ? ((HeaderAndFooterRecyclerViewAdapter) unwrap(list)).getHeaderViewsCount() : 0;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i + headers).itemView;
    }

    /** Every text shown under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks the view and lets the main looper run, as the next frame would (ButterKnife's debounce waits for it). */
    protected static void click(View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
