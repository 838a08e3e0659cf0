/*
 * Robolectric tests that drive the home tab's jobs against the test server: the paged recommended
 * list and its online filter, the two member zones and their dialogs, precise and conditional
 * search, and the city choice. Each test seeds users with HomeTestBase's login and user helpers,
 * then clicks views and polls with waitUntil, laying out the decor view first because list rows
 * exist only once RecyclerView has laid them out. An activity the app starts is taken from
 * nextStarted and built from that Intent. The me object is shared with the server, and later steps
 * change it and call loginAs again to change what the app sees.
 */
package com.sellario.hunlian.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sellario.hunlian.R;
import com.sellario.hunlian.bean.ConfigBean;
import com.sellario.hunlian.cache.DataConfigCache;
import com.sellario.hunlian.ui.MainActivity;
import com.sellario.hunlian.ui.home.activity.CityActivity;
import com.sellario.hunlian.ui.home.activity.NoMarryUserActivity;
import com.sellario.hunlian.ui.home.activity.SearchActivity;
import com.sellario.hunlian.ui.home.activity.SearchResultActivity;
import com.sellario.hunlian.ui.home.activity.UserTopActivity;
import com.sellario.hunlian.ui.home.activity.VagueResultActivity;
import com.sellario.hunlian.ui.home.fragment.HomeFragment;
import com.sellario.hunlian.widget.wheelview.Wheel3DView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeJobsTest extends HomeTestBase {

    /**
     * Blocks until the server has logged the home list request, so callers start from a screen
     * that has at least asked for its first page; callers that need rows still wait on shows.
     */
    private MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the home list", () -> server.received.contains("api.example/home"));
        return main;
    }

    @Test
    public void recommendedUsersPageAndTheOnlineFilterNarrowsThem() throws Exception {
        login("13800000001", "我", "广州市");
        // Twelve users in my city, phones 13900000000 to 13900000011 through %02d; the first page
        // shows ten, which leaves two for the second page.
        for (int i = 0; i < 12; i++) {
            user(String.format("139000000%02d", i), "用户" + i, "女", 1994, "165", "广州市");
        }
        user("13700000000", "外地", "女", 1994, "165", "北京市");
        MainActivity main = main();
        RecyclerView list = shows(main, 10);

        // What the refresh layout's load-more listener runs.
        ((HomeFragment) main.getSupportFragmentManager().getFragments().get(0)).getData(false);
        // Checks the adapter's item count rather than names, because names reads only the rows
        // laid out as children, and twelve rows need not all be on screen.
        waitUntil("the second page", () -> {
            layout(main.getWindow().getDecorView());
            return list.getAdapter().getItemCount() >= 12;
        });

        // Logging user 3 in on the server store is what the online filter is expected to pick up,
        // so once cb_screen is checked the list must hold only 用户3.
        server.store.login(server.store.userByPhone("13900000003"));
        ((CheckBox) main.findViewById(R.id.cb_screen)).setChecked(true);
        waitUntil("only the online user", () -> {
            layout(main.getWindow().getDecorView());
            return names(list).equals(Arrays.asList("用户3"));
        });
    }

    @Test
    public void zonesOpenForVerifiedUsersAndExplainToOthers() throws Exception {
        login("13800000001", "我", "广州市");
        // Only this user gets id card and education status 1; the plain user gets neither, so the
        // zone should list 认证 alone.
        JsonObject verified = user("13800000002", "认证", "女", 1994, "165", "广州市");
        verified.addProperty("idcard_status", 1);
        verified.addProperty("education_status", 1);
        user("13800000003", "普通", "女", 1994, "165", "广州市");
        MainActivity main = main();

        // My own statuses are not set yet, so the tap shows a reminder about 实名认证 instead of
        // opening the zone.
        main.findViewById(R.id.v_member).performClick();
        waitUntil("the reminder", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString().contains("实名认证"));
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        // With id card and work status set to 1 and a fresh loginAs, the same tap opens
        // UserTopActivity at once.
        me.addProperty("idcard_status", 1);
        me.addProperty("work_status", 1);
        loginAs(me);
        main.findViewById(R.id.v_member).performClick();
        Intent top = nextStarted();
        assertEquals(UserTopActivity.class.getName(), top.getComponent().getClassName());
        assertEquals("优质成员专区", top.getStringExtra("title"));
        UserTopActivity zone = Robolectric.buildActivity(UserTopActivity.class, top).setup().get();
        assertEquals(Arrays.asList("认证"), names(shows(zone, 1)));

        // Joining the no-marriage alliance, then listing it.
        idle();
        main.findViewById(R.id.v_no_marry).performClick();
        // Waits for a dialog whose confirm button reads 加入, since the latest dialog could still be
        // an earlier one.
        waitUntil("the join offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null
                && "加入".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)).getText()));
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent alliance = nextStarted();
        assertEquals(NoMarryUserActivity.class.getName(), alliance.getComponent().getClassName());
        // The test never sets alliance_time, so finding it on me shows that the join reached the
        // server's record of me.
        assertTrue(me.has("alliance_time"));
        NoMarryUserActivity noMarry = Robolectric.buildActivity(NoMarryUserActivity.class, alliance).setup().get();
        // No one else has joined, so the alliance list shows its empty view.
        waitUntil("the empty alliance", () -> noMarry.findViewById(R.id.tv_empty).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void preciseSearchListsMatchesAndNeedsText() throws Exception {
        login("13800000001", "我", "广州市");
        user("13800000002", "小红", "女", 1994, "165", "广州市");
        user("13800000003", "小兰", "女", 1994, "165", "广州市");
        // Ten more users named 小红0 to 小红9 make eleven matches for 小红 with the first one, while 小兰
        // must not match.
        for (int i = 0; i < 10; i++) {
            user("1390000000" + i, "小红" + i, "女", 1994, "165", "广州市");
        }
        MainActivity main = main();
        main.findViewById(R.id.btn_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup().get();
        idle();
        TextView button = search.findViewById(R.id.tv_search);
        // The search button stays disabled until the field holds text.
        assertFalse(button.isEnabled());

        type(search, R.id.et_search, "小红");
        assertTrue(button.isEnabled());
        idle();
        button.performClick();
        Intent result = nextStarted();
        assertEquals("小红", result.getStringExtra("text"));
        SearchResultActivity found = Robolectric.buildActivity(SearchResultActivity.class, result).setup().get();
        // a page of ten, then the eleventh at the end of the list, each once
        scrollToEnd(shows(found, 10));
        assertFalse(names(shows(found, 11)).contains("小兰"));

        // Sends an empty text straight to the result screen, past the disabled button, to check
        // the screen's own refusal toast.
        Intent empty = new Intent(app, SearchResultActivity.class).putExtra("text", "");
        Robolectric.buildActivity(SearchResultActivity.class, empty).setup();
        waitUntil("the refusal", () -> "请输入搜索内容".equals(lastToast()));
    }

    @Test
    public void conditionalSearchFiltersByTheChosenAgeRangeAndMaritalStatus() throws Exception {
        login("13800000001", "我", "广州市");
        // Birth years come from the current year, so the two users are 25 and 40 whenever the test
        // runs.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        user("13800000002", "二十五", "女", year - 25, "165", "广州市");
        // 四十 is 离异 but 40; 二十五 keeps the 未婚 that user sets by default.
        user("13800000003", "四十", "女", year - 40, "165", "广州市").getAsJsonObject("user_info").addProperty("marital_status", "离异");
        // registered as the app's registration chain sends it: the marital status by its config id
        server.store.smsCodes.put("13800000004", "123456");
        JsonObject form = new JsonObject();
        form.addProperty("phone", "13800000004");
        form.addProperty("password", "secret1");
        form.addProperty("code", "123456");
        form.addProperty("birth_year", String.valueOf(year - 25));
        form.addProperty("marital_status", "2");
        post(server.store.login(me), "register", form);
        server.store.userByPhone("13800000004").addProperty("username", "新人");
        // The server's config is parsed into ConfigBean and cached before SearchActivity is built,
        // because that activity is started on its own here, not from the home tab.
        DataConfigCache.putConfigData(server.gson.fromJson(server.store.config, ConfigBean.class));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        idle();

        search.findViewById(R.id.tv_age).performClick();
        idle();
        Dialog ages = ShadowDialog.getLatestDialog();
        // Confirming without moving the wheel takes the default range, 20到30岁.
        ages.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("20到30岁", ((TextView) search.findViewById(R.id.tv_age)).getText().toString());

        idle();
        search.findViewById(R.id.tv_marital_status).performClick();
        idle();
        Dialog marital = ShadowDialog.getLatestDialog();
        ((Wheel3DView) marital.findViewById(R.id.loopView)).setCurrentIndex(1);
        marital.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("离异", ((TextView) search.findViewById(R.id.tv_marital_status)).getText().toString());
        // opened again and confirmed as it stands, it keeps the choice
        search.findViewById(R.id.tv_marital_status).performClick();
        idle();
        // The same Dialog object is confirmed again, with no wheel change in between.
        marital.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("离异", ((TextView) search.findViewById(R.id.tv_marital_status)).getText().toString());

        idle();
        search.findViewById(R.id.tv_vague_search).performClick();
        Intent result = nextStarted();
        VagueResultActivity found = Robolectric.buildActivity(VagueResultActivity.class, result).setup().get();
        // Only 新人 fits both choices: 二十五 is 未婚, and 四十 is outside 20 to 30.
        assertEquals(Arrays.asList("新人"), names(shows(found, 1)));
    }

    @Test
    public void cityChoiceListsTheServersCitiesAndReloadsHome() throws Exception {
        login("13800000001", "我", "广州市");
        user("13800000002", "京城", "女", 1994, "165", "北京市");
        MainActivity main = main();
        main.findViewById(R.id.tv_city).performClick();
        CityActivity cities = Robolectric.buildActivity(CityActivity.class, nextStarted()).setup().get();
        RecyclerView list = cities.findViewById(R.id.recyclerView);
        // Waits for the server's eight cities to fill the adapter before any row is laid out and
        // clicked.
        waitUntil("the cities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        layout(cities.getWindow().getDecorView());

        idle();
        // The first row is expected to be 北京市; picking it finishes CityActivity, and the home list
        // should then hold only 京城.
        list.getChildAt(0).performClick();
        assertTrue(cities.isFinishing());
        waitUntil("the home list of the city", () -> {
            layout(main.getWindow().getDecorView());
            return names(main.findViewById(R.id.recyclerView)).equals(Arrays.asList("京城"));
        });
        assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
    }
}
