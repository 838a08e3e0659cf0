/*
 * Robolectric scenarios for the community tab: post lists, post detail, writing and editing posts,
 * search, the dynamics feed and its detail, and the photo viewer. The tall screen qualifier lets
 * whole lists lay out, so texts() can see every row. Other users act through call, which goes to
 * the API and asserts code 1, while me() logs in the app's own user. Screens are then driven and
 * checked through the visible TextViews found by id, and through server.store. Screens that an
 * activity starts are captured with nextStarted and, where a result is needed, run and answered by
 * answer or pick.
 */
package com.sellario.hunlian.ui.dynamic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sellario.hunlian.R;
import com.sellario.hunlian.testing.AppTest;
import com.sellario.hunlian.ui.MainActivity;
import com.sellario.hunlian.ui.dynamic.activity.AddCommunityActivity;
import com.sellario.hunlian.ui.dynamic.activity.CommunityActivity;
import com.sellario.hunlian.ui.dynamic.activity.CommunitySearchActivity;
import com.sellario.hunlian.ui.dynamic.activity.CreateDynamicActivity;
import com.sellario.hunlian.ui.dynamic.activity.DynamicsDetailActivity;
import com.sellario.hunlian.ui.dynamic.activity.PhotoViewActivity;
import com.sellario.hunlian.ui.dynamic.activity.PostSearchResultActivity;
import com.sellario.hunlian.ui.dynamic.activity.TagActivity;
import com.sellario.hunlian.ui.dynamic.activity.TextActivity;
import com.sellario.hunlian.ui.dynamic.activity.CommunityDetailActivity;
import com.sellario.hunlian.ui.dynamic.fragment.CommunityFragment;
import com.sellario.hunlian.ui.dynamic.presenter.CommunityPresenter;
import com.sellario.hunlian.utils.SPUtils;
import com.sellario.hunlian.vo.PostDelResp;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that whole lists are laid out. */
@Config(qualifiers = "w360dp-h2400dp")
public class CommunityJobsTest extends AppTest {

    // ---- helpers -------------------------------------------------------------------------

    /** A user with a profile, logged in on the server; returns the login answer (with "token"). */
    private JsonObject user(String phone, String name, String sex) {
        // Logs the user in on the server only; unlike me(), the app itself does not act as this
        // user.
        return server.store.login(addUser(phone, name, sex));
    }

    /** The user this app runs as. */
    private JsonObject me() {
        // Logs in through loginAs, so every screen built afterwards acts as this user; most tests
        // call it first.
        return loginAs(addUser("13800000000", "小明", "1"));
    }

    /** Another user's call to the API, as their own app would send it. */
    private JsonObject call(JsonObject as, String path, JsonObject body) throws Exception {
        // Goes to the inherited post(as, path, body); the String-only overload below is chosen
        // only when the third argument is a String.
        JsonObject answer = post(as, path, body);
        // The whole answer is the failure message, so a refused call shows the server's reply.
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        return answer;
    }

    /**
     * Publishes a post in a block. The body text is derived from the title: a title X gets the
     * content X followed by the body suffix, which c2 asserts.
     */
    private void post(JsonObject as, String title, String block) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        body.addProperty("content", title + "的正文");
        body.addProperty("p_b_id", block);
        call(as, "post/add", body);
    }

    /**
     * Collects the matching views depth-first in child order, which is their order on screen.
     */
    private static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        viewsOf(root, id, found);
        return found;
    }

    private static void viewsOf(View view, int id, List<View> found) {
        // A missing page view yields an empty list, so a wait on a count keeps waiting instead of
        // throwing.
        if (view == null) {
            return;
        }
        // isShown is false for a view that is hidden itself or sits under a hidden parent, so
        // hidden rows and parts of rows are left out.
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                viewsOf(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Views with the id that are not TextViews are skipped.
     */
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
        // Works only on the dialog opened last, and fails at once if it is not showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(input)).setText(text);
        click(dialog.findViewById(button));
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

    /**
     * Indexes the CommunityFragment's child fragments: these tests use 0 for the dynamics feed, 1
     * for the newest posts and 3 for the communities.
     */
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
        // The two posts go to different blocks, "1" and "3", so a single community's list can be
        // checked apart from the mixed list.
        post(red, "周末去爬山", "1");
        post(lan, "推荐一本书", "3");

        MainActivity main = communityTab();
        subTab(main, 1);
        waitUntil("the newest posts", () -> texts(page(main, 1), R.id.tv_title).size() == 2);
        // The newest post comes first.
        assertEquals(List.of("推荐一本书", "周末去爬山"), texts(page(main, 1), R.id.tv_title));

        subTab(main, 3);
        waitUntil("the communities", () -> texts(page(main, 3), R.id.tv_type).size() == 3);
        View types = page(main, 3);
        RecyclerView typeList = types.findViewById(R.id.recyclerView);
        // The first community row opens CommunityActivity with the block id "1" as its "id" extra.
        click(typeList.getChildAt(0));
        Intent open = nextStarted();
        assertEquals(CommunityActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("id"));

        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class, open).setup().get();
        // The community's first fragment lists only that block's posts, so only the block-"1" post
        // appears.
        View newest = community.getSupportFragmentManager().getFragments().get(0).getView();
        waitUntil("the community's posts", () -> texts(newest, R.id.tv_title).size() == 1);
        assertEquals(List.of("周末去爬山"), texts(newest, R.id.tv_title));
    }

    // ---- C2 post detail --------------------------------------------------------------------

    private String postWithComment(JsonObject author, JsonObject commenter) throws Exception {
        post(author, "周末去爬山", "1");
        // Returns the first stored post, which is the one just published only if the store held no
        // post before.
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
        // The wait is for exactly one name in the list, which comes from the single seeded
        // comment.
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
        // A comment of only spaces is refused with a toast, and the dialog's send does not reach
        // the server.
        send(R.id.et_discuss, R.id.tv_send, "  ");
        assertEquals("请输入评论内容", lastToast());
        send(R.id.et_discuss, R.id.tv_send, "我也想去");
        waitUntil("my comment", () -> texts(list, R.id.tv_name).size() == 2);
        // The existing comment comes before the new one.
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
        // After liking and taking the like back, the post's stored points array must be empty, not
        // just the shown counter back at 0.
        assertEquals(0, server.store.posts.get(0).getAsJsonArray("points").size());

        // liking 小兰's comment, then taking it back
        click(views(list, R.id.tv_zan).get(0));
        waitUntil("the comment's like", () -> texts(list, R.id.tv_zan).get(0).equals("1"));
        click(views(list, R.id.tv_zan).get(0));
        waitUntil("the comment's like taken back", () -> texts(list, R.id.tv_zan).get(0).equals("0"));

        // reporting the post: a type must be chosen first
        click(detail.findViewById(R.id.ibtn_right_bar));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_report));
        // The report dialog lists four complaint types.
        waitUntil("the report types", () -> ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), R.id.tv_class).size() == 4);
        Dialog report = ShadowDialog.getLatestDialog();
        click(report.findViewById(R.id.tv_submit));
        assertEquals("请选择举报类型", lastToast());
        // The row, which is the parent of the type label, takes the click. Choosing the second
        // entry (index 1) must be stored as complain_type_id "2".
        click((View) views(report.findViewById(R.id.recyclerView), R.id.tv_class).get(1).getParent());
        click(report.findViewById(R.id.tv_submit));
        waitUntil("the report sent", () -> "提交成功".equals(lastToast()));
        assertEquals(server.store.posts.get(0).get("id"), server.store.complaints.get(0).get("post_id"));
        assertEquals("2", server.store.complaints.get(0).get("complain_type_id").getAsString());

        // only one's own comment offers deletion
        Dialog before = ShadowDialog.getLatestDialog();
        views(list, R.id.ll_root).get(0).performLongClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
        // The second row is the app user's own comment; its long-press offers delete.
        views(list, R.id.ll_root).get(1).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        waitUntil("my comment gone", () -> texts(list, R.id.tv_name).size() == 1);
        // Only lan's comment is left in the store.
        assertEquals(1, server.store.postComments.size());
        assertEquals("算我一个", server.store.postComments.get(0).get("content").getAsString());
    }

    @Test
    public void ownPostsOnlyAreDeleted() throws Exception {
        JsonObject me = me();
        JsonObject red = user("13900000001", "小红", "2");
        // Because me posts first, postWithComment's first-post lookup returns me's post, so the
        // detail screen shows that post and red's post sits at index 1.
        post(me, "我的帖子", "2");
        CommunityDetailActivity detail = detail(postWithComment(red, me));
        String mine = server.store.posts.get(0).get("id").getAsString();
        String hers = server.store.posts.get(1).get("id").getAsString();

        // The presenter is called directly with a token and a post id, so deletion is checked
        // against the server's owner rule rather than the screen's menu.
        new CommunityPresenter().postDel(detail, new PostDelResp(me.get("token").getAsString(), "1", hers));
        waitUntil("the refusal", () -> "只能删除自己的帖子".equals(lastToast()));
        new CommunityPresenter().postDel(detail, new PostDelResp(me.get("token").getAsString(), "1", mine));
        // The refused delete left both posts; the allowed one leaves only red's.
        waitUntil("my post deleted", () -> server.store.posts.size() == 1);
        assertEquals(hers, server.store.posts.get(0).get("id").getAsString());
    }

    @Test
    public void postListsPageTenAtATime() throws Exception {
        me();
        JsonObject red = user("13900000001", "小红", "2");
        // Twelve posts make a full first page of ten and a partial second page.
        for (int i = 1; i <= 12; i++) {
            post(red, "帖子" + i, "1");
        }
        MainActivity main = communityTab();
        subTab(main, 1);
        RecyclerView list = page(main, 1).findViewById(R.id.recyclerView);
        waitUntil("the first page", () -> texts(list, R.id.tv_title).size() == 10);
        scrollToEnd(list);
        // Thirteen adapter items means the 12 posts plus one extra item in the adapter.
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 13);
        assertTrue(server.received.contains("api.example/post/list"));
        list.scrollToPosition(12);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling to the last position brings the oldest post, "帖子1", onto the screen.
        assertTrue(texts(list, R.id.tv_title).contains("帖子1"));
    }

    // ---- C3 writing and editing a post -------------------------------------------------------

    private static String picture(android.content.Context context, String name) throws Exception {
        java.io.File file = new java.io.File(context.getCacheDir(), name);
        java.io.FileOutputStream out = new java.io.FileOutputStream(file);
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    /** Answers the picture picker the screen opened with one picked picture. */
    private void pick(Activity activity, String path) throws Exception {
        // Consumes the picker request the screen started, then answers it with one LocalMedia
        // pointing at the file, idling so the result is applied.
        Intent picker = nextStarted();
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setAndroidQToPath(path);
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the screen the activity started, lets it act, and hands its result back. */
    private <T extends Activity> void answer(Activity from, Class<T> type, java.util.function.Consumer<T> act) throws Exception {
        Intent request = nextStarted();
        // Fails if the screen started is not the expected class, before running it.
        assertEquals(type.getName(), request.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, request).setup().get();
        act.accept(screen);
        // Whatever result code and intent the screen set are handed back to the caller, even when
        // it set none.
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void c3_writingAPostWithTextTagsAndPictureThenEditingIt() throws Exception {
        me();
        // typeId "2" chooses the block, stored as p_b_id "2".
        Intent intent = new Intent(app, AddCommunityActivity.class).putExtra("typeId", "2");
        AddCommunityActivity add = Robolectric.buildActivity(AddCommunityActivity.class, intent).setup().get();
        type(add, R.id.et_title, "第一次发帖");
        // With only a title, publishing is refused with the fill-in-the-post toast.
        click(add.findViewById(R.id.tv_right_bar));
        assertEquals("请完善帖子信息", lastToast());

        click(add.findViewById(R.id.tv_content));
        answer(add, TextActivity.class, text -> {
            type(text, R.id.et_label, "大家好，请多关照");
            click(text.findViewById(R.id.tv_right_bar));
        });
        click(add.findViewById(R.id.tv_tag));
        answer(add, TagActivity.class, tag -> {
            // The second tag field stays empty; the joined label and the stored topic array hold
            // only the two filled tags, in field order.
            type(tag, R.id.et_tag1, "新人");
            type(tag, R.id.et_tag3, "交友");
            click(tag.findViewById(R.id.tv_right_bar));
        });
        assertEquals("新人,交友", ((TextView) add.findViewById(R.id.tv_tag)).getText().toString());
        click(add.findViewById(R.id.iv_photo));
        pick(add, picture(app, "a.png"));
        click(add.findViewById(R.id.tv_right_bar));
        waitUntil("the post published", () -> add.isFinishing());
        assertEquals("发布成功", lastToast());
        JsonObject post = server.store.posts.get(0);
        assertEquals("大家好，请多关照", post.get("content").getAsString());
        assertEquals("2", post.get("p_b_id").getAsString());
        // topic is stored as a JSON array, compared here in its string form.
        assertEquals("[\"新人\",\"交友\"]", post.get("topic").toString());
        String image = post.getAsJsonArray("images").get(0).getAsString();
        assertTrue(server.store.files.containsKey("images.example/" + image));

        // The "id" extra switches the screen to editing, so it first loads the stored post.
        Intent editIntent = new Intent(app, AddCommunityActivity.class).putExtra("id", post.get("id").getAsString());
        AddCommunityActivity edit = Robolectric.buildActivity(AddCommunityActivity.class, editIntent).setup().get();
        waitUntil("my post to edit", () -> "第一次发帖".equals(((TextView) edit.findViewById(R.id.et_title)).getText().toString()));
        type(edit, R.id.et_title, "第一次发帖（改）");
        click(edit.findViewById(R.id.tv_right_bar));
        waitUntil("the change saved", () -> edit.isFinishing());
        assertEquals("第一次发帖（改）", server.store.posts.get(0).get("title").getAsString());
        // Editing the title keeps the already uploaded picture key unchanged.
        assertEquals(image, server.store.posts.get(0).getAsJsonArray("images").get(0).getAsString());
    }

    // ---- C4 post search ------------------------------------------------------------------------

    @Test
    public void c4_searchLeadsToTheMatches() throws Exception {
        me();
        JsonObject red = user("13900000001", "小红", "2");
        post(red, "周末去爬山", "1");
        post(red, "推荐一本书", "1");
        CommunitySearchActivity search = Robolectric.buildActivity(CommunitySearchActivity.class).setup().get();
        // Searching opens the result screen with the term as its "title" extra.
        type(search, R.id.et_search, "爬山");
        click(search.findViewById(R.id.tv_confirm));
        Intent open = nextStarted();
        assertEquals("爬山", open.getStringExtra("title"));
        PostSearchResultActivity result = Robolectric.buildActivity(PostSearchResultActivity.class, open).setup().get();
        waitUntil("the matches", () -> texts(result.findViewById(R.id.recyclerView), R.id.tv_title).size() == 1);
        assertEquals(List.of("周末去爬山"), texts(result.findViewById(R.id.recyclerView), R.id.tv_title));
        // The search term is saved in SPUtils under "search_history".
        assertEquals("爬山", SPUtils.getString("search_history"));
    }

    // ---- C5 dynamics -----------------------------------------------------------------------------

    private void dynamic(JsonObject as, String content) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        // check_privileges "0" is what the seeded dynamics send; the one published from the screen
        // must store "2".
        body.addProperty("check_privileges", "0");
        call(as, "dynamics/add", body);
    }

    private void dynamicComment(JsonObject as, String dynamicId, String commentId, String content) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("d_id", dynamicId);
        // With a comment id the new comment becomes a reply to it; without one it goes on the
        // dynamic itself.
        if (commentId != null) {
            body.addProperty("c_id", commentId);
        }
        body.addProperty("content", content);
        call(as, "dynamics/comment/add", body);
    }

    @Test
    public void c5_dynamicsFeedLikeCommentAndPublish() throws Exception {
        me();
        JsonObject red = user("13900000001", "小红", "2");
        JsonObject lan = user("13900000002", "小兰", "2");
        dynamic(red, "今天去看海了");
        dynamic(lan, "新买的花");
        MainActivity main = communityTab();
        View feed = page(main, 0);
        waitUntil("the feed", () -> texts(feed, R.id.tv_name).size() == 2);
        // The feed is newest first: lan's dynamic comes before red's.
        assertEquals(List.of("小兰", "小红"), texts(feed, R.id.tv_name));

        // The more button at index 1 belongs to red's dynamic; its popup offers like and comment.
        click(views(feed, R.id.btn_more).get(1));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_point));
        waitUntil("my like", () -> texts(feed, R.id.tv_point).contains("小明"));
        click(views(feed, R.id.btn_more).get(1));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_comment));
        send(R.id.et_discuss, R.id.tv_send, "真好看");
        waitUntil("my comment", () -> texts(feed, R.id.tv_content).contains("小明：真好看"));
        // red's dynamic is the first one stored and now holds exactly one like.
        assertEquals(1, server.store.dynamics.get(0).getAsJsonArray("points").size());

        click(feed.findViewById(R.id.btn_add));
        Intent create = nextStarted();
        CreateDynamicActivity write = Robolectric.buildActivity(CreateDynamicActivity.class, create).setup().get();
        // Releasing with no text is refused with the fill-in-the-dynamic toast.
        click(write.findViewById(R.id.tv_release));
        assertEquals("请完善动态信息", lastToast());
        type(write, R.id.et_content, "第一条动态");
        click(write.findViewById(R.id.tv_see));
        // The woman-only choice shows its label on the screen and is stored as check_privileges
        // "2".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman));
        assertEquals("仅女生可见", ((TextView) write.findViewById(R.id.tv_see)).getText().toString());
        click(write.findViewById(R.id.iv_photo));
        String picked = picture(app, "b.png");
        pick(write, picked);
        // a tapped picture opens in the preview
        allowNextPick();
        layout(write.getWindow().getDecorView());
        click(write.findViewById(R.id.iv_photo));
        assertEquals(PictureExternalPreviewActivity.class.getName(), nextStarted().getComponent().getClassName());
        // a picture gone before the upload is reported, and the next tap posts it once back
        new java.io.File(picked).delete();
        click(write.findViewById(R.id.tv_release));
        // The dialog must also be closed, so the screen is no longer busy when the next tap comes.
        waitUntil("the failed upload", () -> "图片上传失败".equals(lastToast()) && !ShadowDialog.getLatestDialog().isShowing());
        // Writing the file again at the same path makes the picked path valid once more, without
        // picking again.
        picture(app, "b.png");
        click(write.findViewById(R.id.tv_release));
        waitUntil("the dynamic published", () -> write.isFinishing());
        // Index 2 is the app user's dynamic, after the two seeded ones.
        JsonObject mine = server.store.dynamics.get(2);
        assertEquals("第一条动态", mine.get("content").getAsString());
        assertEquals("2", mine.get("check_privileges").getAsString());
        assertTrue(server.store.files.containsKey("images.example/" + mine.getAsJsonArray("images").get(0).getAsString()));
    }

    @Test
    public void c5_dynamicDetailShowsCommentsRepliesAndEmoticons() throws Exception {
        me();
        JsonObject red = user("13900000001", "小红", "2");
        JsonObject lan = user("13900000002", "小兰", "2");
        dynamic(red, "今天去看海了");
        String id = server.store.dynamics.get(0).get("id").getAsString();
        dynamicComment(lan, id, null, "\uD83D\uDE00好美");
        // red replies to lan's comment through its id, so the detail must show red's reply as an
        // answer to lan.
        String lanComment = server.store.dynamics.get(0).getAsJsonArray("comments").get(0).getAsJsonObject().get("id").getAsString();
        dynamicComment(red, id, lanComment, "下次一起");

        Intent intent = new Intent(app, DynamicsDetailActivity.class).putExtra("id", id);
        DynamicsDetailActivity detail = Robolectric.buildActivity(DynamicsDetailActivity.class, intent).setup().get();
        View list = detail.findViewById(R.id.listView);
        // One tv_comment_time is expected per comment, which means two.
        waitUntil("the comments", () -> texts(list, R.id.tv_comment_time).size() == 2);
        assertEquals(List.of("今天去看海了", "\uD83D\uDE00好美", "下次一起"), texts(list, R.id.tv_content));
        assertEquals(List.of("小红", "小兰", "小红 回复 小兰"), texts(list, R.id.tv_name));

        click(detail.findViewById(R.id.tv_send));
        // Sending with an empty input is refused with a toast.
        assertEquals("请输入评论", lastToast());
        ListView comments = detail.findViewById(R.id.listView);
        // Two item clicks are made. The reply is expected to read as an answer to lan, which is
        // the comment at position 1, clicked last.
        comments.performItemClick(comments.getChildAt(0), 0, 0);
        comments.performItemClick(comments.getChildAt(1), 1, 0);
        type(detail, R.id.et_discuss, "我也去");
        click(detail.findViewById(R.id.tv_send));
        waitUntil("my reply", () -> texts(list, R.id.tv_content).contains("我也去"));
        assertTrue(texts(list, R.id.tv_name).contains("小明 回复 小兰"));
        JsonObject reply = server.store.dynamics.get(0).getAsJsonArray("comments").get(2).getAsJsonObject();
        // The stored reply is the third comment, and its type is 2.
        assertEquals(2, reply.get("type").getAsInt());
    }

    // ---- C6 photos -------------------------------------------------------------------------------

    @Test
    public void c6_photosPageOrShowAQrCode() throws Exception {
        me();
        // "strs" is a comma-separated list of picture paths and "index" the page to open on, so
        // two pages are expected with page 1 showing.
        Intent intent = new Intent(app, PhotoViewActivity.class).putExtra("strs", "Dynamic/a.png,Dynamic/b.png").putExtra("index", 1);
        PhotoViewActivity photos = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        ViewPager pager = photos.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // With "bitmapUri" instead, the viewer shows a single page and draws a QR code from the
        // value.
        Intent qr = new Intent(app, PhotoViewActivity.class).putExtra("bitmapUri", "https://invite.example/u/1001");
        PhotoViewActivity code = Robolectric.buildActivity(PhotoViewActivity.class, qr).setup().get();
        ViewPager codePager = code.findViewById(R.id.viewPager);
        assertEquals(1, codePager.getAdapter().getCount());
        waitUntil("the QR code drawn", () -> ((ImageView) codePager.getChildAt(0)).getDrawable() != null);
    }
}
