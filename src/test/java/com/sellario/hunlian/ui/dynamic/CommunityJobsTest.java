package com.sellario.hunlian.ui.dynamic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sellario.hunlian.R;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.testing.AppTest;
import com.sellario.hunlian.ui.MainActivity;
import com.sellario.hunlian.ui.dynamic.activity.CommunityActivity;
import com.sellario.hunlian.ui.dynamic.activity.CommunityDetailActivity;
import com.sellario.hunlian.ui.dynamic.fragment.CommunityFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that whole lists are laid out. */
@Config(qualifiers = "w360dp-h2400dp")
public class CommunityJobsTest extends AppTest {

    // ---- helpers -------------------------------------------------------------------------

    /** A user with a profile, logged in on the server; returns the login answer (with "token"). */
    private JsonObject user(String phone, String name, String sex) {
        JsonObject user = server.store.addUser(phone, "123456");
        user.addProperty("username", name);
        user.addProperty("avatar", "Avatar/" + phone + ".png");
        JsonObject info = new JsonObject();
        info.addProperty("sex", sex);
        user.add("user_info", info);
        return server.store.login(user);
    }

    /** The user this app runs as. */
    private JsonObject me() {
        JsonObject me = user("13800000000", "小明", "1");
        UserCache.putUserInfo(server.gson.fromJson(me, UserBean.class));
        return me;
    }

    /** Another user's call to the API, as their own app would send it. */
    private JsonObject call(JsonObject as, String path, JsonObject body) throws Exception {
        body.addProperty("token", as.get("token").getAsString());
        Request request = new Request.Builder().url(server.address() + "/api.example/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = server.gson.fromJson(response.body().string(), JsonObject.class);
            assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
            return answer;
        }
    }

    private void post(JsonObject as, String title, String block) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        body.addProperty("content", title + "的正文");
        body.addProperty("p_b_id", block);
        call(as, "post/add", body);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        viewsOf(root, id, found);
        return found;
    }

    private static void viewsOf(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                viewsOf(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        for (View view : views(root, id)) {
            if (view instanceof TextView) {
                found.add(((TextView) view).getText().toString());
            }
        }
        return found;
    }

    /** Types into the dialog on top and sends it. */
    private static void send(int input, int button, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(input)).setText(text);
        click(dialog.findViewById(button));
    }

    /** Scrolls the list to its end and lets it come to rest, as a user's fling would. */
    private static void scrollToEnd(RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    private MainActivity communityTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_community));
        return main;
    }

    private static void subTab(Activity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View page(FragmentActivity activity, int index) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommunityFragment) {
                return fragment.getChildFragmentManager().getFragments().get(index).getView();
            }
        }
        throw new AssertionError("no community tab");
    }

    // ---- C1 community lists ----------------------------------------------------------------

    @Test
    public void c1_newAndHotPostsCommunitiesAndOneCommunity() throws Exception {
        me();
        JsonObject red = user("13900000001", "小红", "2");
        JsonObject lan = user("13900000002", "小兰", "2");
        post(red, "周末去爬山", "1");
        post(lan, "推荐一本书", "3");

        MainActivity main = communityTab();
        subTab(main, 1);
        waitUntil("the newest posts", () -> texts(page(main, 1), R.id.tv_title).size() == 2);
        assertEquals(List.of("推荐一本书", "周末去爬山"), texts(page(main, 1), R.id.tv_title));

        subTab(main, 3);
        waitUntil("the communities", () -> texts(page(main, 3), R.id.tv_type).size() == 3);
        View types = page(main, 3);
        RecyclerView typeList = types.findViewById(R.id.recyclerView);
        click(typeList.getChildAt(0));
        Intent open = nextStarted();
        assertEquals(CommunityActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("id"));

        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class, open).setup().get();
        View newest = community.getSupportFragmentManager().getFragments().get(0).getView();
        waitUntil("the community's posts", () -> texts(newest, R.id.tv_title).size() == 1);
        assertEquals(List.of("周末去爬山"), texts(newest, R.id.tv_title));
    }

    // ---- C2 post detail --------------------------------------------------------------------

    private String postWithComment(JsonObject author, JsonObject commenter) throws Exception {
        post(author, "周末去爬山", "1");
        String id = server.store.posts.get(0).get("id").getAsString();
        JsonObject comment = new JsonObject();
        comment.addProperty("post_id", id);
        comment.addProperty("content", "算我一个");
        call(commenter, "post/comment/add", comment);
        return id;
    }

    private CommunityDetailActivity detail(String id) throws Exception {
        Intent intent = new Intent(app, CommunityDetailActivity.class).putExtra("id", id);
        CommunityDetailActivity detail = Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();
        waitUntil("the post and its comments", () -> texts(detail.findViewById(R.id.recyclerView), R.id.tv_name).size() == 1);
        return detail;
    }

    @Test
    public void c2_postDetailCommentReplyLikeAndDeleteOwnComment() throws Exception {
        me();
        JsonObject red = user("13900000001", "小红", "2");
        JsonObject lan = user("13900000002", "小兰", "2");
        CommunityDetailActivity detail = detail(postWithComment(red, lan));
        View list = detail.findViewById(R.id.recyclerView);
        assertEquals(List.of("周末去爬山"), texts(list, R.id.tv_community_title));
        assertEquals(List.of("周末去爬山的正文", "算我一个"), texts(list, R.id.tv_content));

        // commenting: an empty comment is refused where it is typed
        click(detail.findViewById(R.id.tv_discuss));
        send(R.id.et_discuss, R.id.tv_send, "  ");
        assertEquals("请输入评论内容", lastToast());
        send(R.id.et_discuss, R.id.tv_send, "我也想去");
        waitUntil("my comment", () -> texts(list, R.id.tv_name).size() == 2);
        assertEquals(List.of("小兰", "小明"), texts(list, R.id.tv_name));

        // replying to 小兰's comment
        click(views(list, R.id.tv_apply).get(0));
        send(R.id.et_discuss, R.id.tv_send, "一起吧");
        waitUntil("my reply", () -> texts(list, R.id.tv_apply_content).size() == 1);
        assertEquals("小明 回复 小兰：一起吧", texts(list, R.id.tv_apply_content).get(0));

        // liking the post, then taking the like back
        click(detail.findViewById(R.id.v_zan));
        waitUntil("the like", () -> "1".equals(((TextView) detail.findViewById(R.id.tv_zan_count)).getText().toString()));
        click(detail.findViewById(R.id.v_zan));
        waitUntil("the like taken back", () -> "0".equals(((TextView) detail.findViewById(R.id.tv_zan_count)).getText().toString()));
        assertEquals(0, server.store.posts.get(0).getAsJsonArray("points").size());

        // only one's own comment offers deletion
        Dialog before = ShadowDialog.getLatestDialog();
        views(list, R.id.ll_root).get(0).performLongClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
        views(list, R.id.ll_root).get(1).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        waitUntil("my comment gone", () -> texts(list, R.id.tv_name).size() == 1);
        assertEquals(1, server.store.postComments.size());
        assertEquals("算我一个", server.store.postComments.get(0).get("content").getAsString());
    }
}
