/*
 * Exercises the profile screen for another user against the test server. Each test logs in, seeds
 * a user named 小红 and opens UserDetailActivity with her id through open, which waits for her name
 * to appear. The tests then check the height, age-and-city line and gallery, the follow button's
 * three labels, and the report flow from the top-right popup to a stored complaint. They also
 * check the link to her posts screen. Follow states are steered by editing the JSON the server
 * holds for both users.
 */
package com.sellario.hunlian.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sellario.hunlian.R;
import com.sellario.hunlian.ui.home.activity.UserDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserDetailActivityTest extends HomeTestBase {

    /**
     * Every test seeds the user as 小红, so that name in tv_name shows the server's profile has been
     * applied; another seeded name would keep this condition false.
     */
    private UserDetailActivity open(JsonObject user) throws Exception {
        Intent intent = new Intent(app, UserDetailActivity.class).putExtra("id", user.get("id").getAsString());
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        waitUntil("the profile", () -> "小红".contentEquals(name.getText()));
        return detail;
    }

    /**
     * idle runs first so the view reflects the work queued by the previous step before it is
     * clicked.
     */
    private void click(UserDetailActivity detail, int id) throws InterruptedException {
        idle();
        detail.findViewById(id).performClick();
    }

    @Test
    public void profileShowsTheUserAndHerGalleryAndFollowsBothWays() throws Exception {
        login("13800000001", "我", "广州市");
        JsonObject her = user("13800000002", "小红", "女", 1994, "165", "深圳市");
        JsonArray albums = new JsonArray();
        albums.add("Albums/1.png");
        albums.add("Albums/2.png");
        her.add("albums", albums);
        UserDetailActivity detail = open(her);

        assertEquals("165cm", ((TextView) detail.findViewById(R.id.tv_height)).getText().toString());
        // The expected age is the current year minus the seeded birth year 1994, so the text keeps
        // matching as years pass; month and day play no part in it.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1994;
        assertEquals(age + "岁 | 深圳市", ((TextView) detail.findViewById(R.id.tv_age_and_adr)).getText().toString());
        // Two album paths were seeded, so the label reads 相册(2) and the adapter holds two items.
        assertEquals("相册(2)", ((TextView) detail.findViewById(R.id.tv_gallery)).getText().toString());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.galley_recyclerView)).getAdapter().getItemCount());

        TextView follow = detail.findViewById(R.id.tv_fans);
        click(detail, R.id.tv_fans);
        waitUntil("following", () -> "已关注".contentEquals(follow.getText()));
        // Following puts her id into the logged-in user's follows array on the server; the next
        // tap removes it, leaving the array empty.
        assertTrue(me.getAsJsonArray("follows").contains(her.get("id")));

        click(detail, R.id.tv_fans);
        waitUntil("unfollowing", () -> "关注".contentEquals(follow.getText()));
        assertEquals(0, me.getAsJsonArray("follows").size());

        // Giving her a follows array with the logged-in user's id makes the follow mutual, so the
        // third tap shows 互相关注 rather than 已关注.
        JsonArray hers = new JsonArray();
        hers.add(me.get("id"));
        her.add("follows", hers);
        click(detail, R.id.tv_fans);
        waitUntil("following each other", () -> "互相关注".contentEquals(follow.getText()));
    }

    @Test
    public void reportNeedsATypeAndReachesTheServer() throws Exception {
        login("13800000001", "我", "广州市");
        JsonObject her = user("13800000002", "小红", "女", 1994, "165", "深圳市");
        UserDetailActivity detail = open(her);

        click(detail, R.id.ibtn_right_bar);
        // The popup the screen keeps; Robolectric does not track it as the latest one.
        java.lang.reflect.Field field = UserDetailActivity.class.getDeclaredField("reportPopup");
        // reportPopup is private, so it must be made accessible before reading; renaming that
        // field breaks this lookup with NoSuchFieldException.
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(detail);
        idle();
        popup.getContentView().findViewById(R.id.tv_report).performClick();
        waitUntil("the report types", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView types = dialog.findViewById(R.id.recyclerView);
        // The dialog's window is laid out by hand so the list of report types has child views to
        // click.
        layout(dialog.getWindow().getDecorView());

        idle();
        // Submitting before any type is chosen only yields the 请选择举报类型 toast.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择举报类型", lastToast());

        idle();
        // The second child is chosen; the checks below expect it stored as complain_type_id 2.
        types.getChildAt(1).performClick();
        ((TextView) dialog.findViewById(R.id.et_content)).setText("资料与本人不符");
        idle();
        dialog.findViewById(R.id.tv_submit).performClick();
        waitUntil("the report", () -> "提交成功".equals(lastToast()));

        // The first stored complaint is read, so the store must hold no earlier one.
        JsonObject report = server.store.complaints.get(0);
        assertEquals("2", report.get("complain_type_id").getAsString());
        assertEquals(her.get("id").getAsString(), report.get("u_id").getAsString());
        assertEquals("资料与本人不符", report.get("content").getAsString());
    }

    @Test
    public void postsOpenTheUsersDynamicsScreen() throws Exception {
        login("13800000001", "我", "广州市");
        JsonObject her = user("13800000002", "小红", "女", 1994, "165", "深圳市");
        UserDetailActivity detail = open(her);

        click(detail, R.id.tv_dynamic_title);
        // Tapping the posts title starts TaDynamicActicity with her id in the userId extra, the
        // same extra that screen's own test supplies.
        Intent posts = nextStarted();
        assertEquals("com.sellario.hunlian.ui.home.activity.TaDynamicActicity", posts.getComponent().getClassName());
        assertEquals(her.get("id").getAsString(), posts.getStringExtra("userId"));
    }
}
