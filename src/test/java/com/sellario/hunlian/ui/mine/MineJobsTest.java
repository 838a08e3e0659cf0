/*
 * Covers the screens reached from the mine tab against the in-process test server. These are the
 * tab itself, profile editing with avatar upload, the photo gallery, the job, ID-card and offline
 * checks, the verifier's review list, my posts and dynamics, the invitation, web pages, phone
 * change and logout. seedUser creates one user, logs it in to the app and the IM client, and keeps
 * the server's user JSON and the login result in fields. Tests change that JSON mid-test and watch
 * the screens react. Pictures are small files written to the cache dir and returned as
 * PictureSelector results through receiveResult.
 */
package com.sellario.hunlian.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellario.hunlian.R;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.testing.AppTest;
import com.sellario.hunlian.ui.login.activity.LoginActivity;
import com.sellario.hunlian.ui.mine.activity.AuthIDCardActivity;
import com.sellario.hunlian.ui.mine.activity.AuthJobActivity;
import com.sellario.hunlian.ui.mine.activity.AuthPersonActivity;
import com.sellario.hunlian.ui.mine.activity.GalleryActivity;
import com.sellario.hunlian.ui.mine.activity.OfficialWebActivity;
import com.sellario.hunlian.ui.mine.activity.SafeCenterActivity;
import com.sellario.hunlian.ui.mine.activity.SettingActivity;
import com.sellario.hunlian.ui.mine.activity.UseGuideActivity;
import com.sellario.hunlian.ui.mine.activity.UserInfoActivity;
import com.sellario.hunlian.ui.mine.activity.VerifyActivity;
import com.sellario.hunlian.widget.X5WebView;

import cn.jpush.im.android.api.JMessageClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineJobsTest extends AppTest {

    /**
     * The server's own JSON for the seeded user; editing it, for example idcard_status, changes
     * what later requests see.
     */
    private JsonObject user;
    /**
     * The login result, used to post as this user, as with dynamics/add.
     */
    private JsonObject login;

    /** A registered user with a profile, logged in to the app and the IM, cached like a login does. */
    private void seedUser(boolean idCardPassed) {
        user = server.store.addUser("13900000001", "123456");
        user.addProperty("username", "小红");
        user.addProperty("avatar", "Avatar/old.png");
        JsonObject info = new JsonObject();
        info.addProperty("sex", "2");
        info.addProperty("residential_city", "上海市");
        info.addProperty("location_city", "上海市");
        user.add("user_info", info);
        if (idCardPassed) {
            // idcard_status 1 is what the ID-card screen shows as passed, and what offline
            // verification needs.
            user.addProperty("idcard_status", 1);
        }
        login = loginAs(user);
        // The IM account uses the user id and a fixed password; with it logged in, the profile
        // test can read the IM nickname afterwards.
        JMessageClient.register(user.get("id").getAsString(), "pw", null);
        JMessageClient.login(user.get("id").getAsString(), "pw", null);
        // Runs main-looper work queued by the logins before any screen is built.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String picture(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A small fixed byte array gives the file content to upload.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        return file.getPath();
    }

    /** What PictureSelector hands back for pictures picked in the album. */
    private static Intent picked(String... paths) {
        // The same path is set as the original, Android Q and cropped path, so whichever one a
        // screen reads points to the file.
        List<LocalMedia> list = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setAndroidQToPath(path);
            media.setCutPath(path);
            list.add(media);
        }
        return PictureSelector.putIntentResult(list);
    }

    /**
     * Returns the storage key of the first uploaded file under the prefix, with the
     * images.example/ host removed, or null if none; this is the form saved in the user's JSON.
     */
    private String uploadedKey(String prefix) {
        for (String path : server.store.files.keySet()) {
            if (path.startsWith("images.example/" + prefix)) {
                return path.substring("images.example/".length());
            }
        }
        return null;
    }

    // ---- M1 ----------------------------------------------------------------------------------

    @Test
    public void m1_mineTabShowsTheUserAndGalleryAndOpensAnEntry() throws Exception {
        seedUser(false);
        JsonObject info = user.getAsJsonObject("user_info");
        info.addProperty("age", 28);
        info.addProperty("education", "本科");
        info.addProperty("mate_choice_expectation", "真诚");
        JsonArray albums = new JsonArray();
        albums.add("Album/a.png");
        albums.add("Album/b.png");
        user.add("albums", albums);
        // The user gets an age, an education, an expectation and two album entries before the main
        // screen is built.
        Activity main = Robolectric.buildActivity(com.sellario.hunlian.ui.MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_mine));
        // The tab's views exist only once the mine page is attached, so the wait also checks for
        // null; tv_info joins city, age and education as 上海市 | 28 | 本科.
        waitUntil("the user's data", () -> main.findViewById(R.id.tv_info) != null
                && "上海市 | 28 | 本科".equals(textOf(main, R.id.tv_info)));
        assertEquals("小红", textOf(main, R.id.tv_name));
        assertEquals("真诚", textOf(main, R.id.tv_signature));
        waitUntil("the gallery", () -> ((android.view.ViewGroup) main.findViewById(R.id.gl_photo)).getChildCount() == 2);

        // the state toggles, and the badge shows while in love
        click(main.findViewById(R.id.tv_status));
        waitUntil("in love", () -> "恋爱中".equals(textOf(main, R.id.tv_status)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_state).getVisibility());
        click(main.findViewById(R.id.tv_status));
        waitUntil("single again", () -> "单身".equals(textOf(main, R.id.tv_status)));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_state).getVisibility());

        click(main.findViewById(R.id.tv_setting));
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- M7 ----------------------------------------------------------------------------------

    private static String titleAt(RecyclerView list, int position) {
        // Lays the list out on a 1000 by 3000 box each time so holders exist; returns null for a
        // position not yet loaded or laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void m7_listsMyPostsAndDeletesOne() throws Exception {
        seedUser(false);
        com.sellario.hunlian.server.Mine2Api mine = server.mine2;
        mine.addPost(user, "第一帖", false);
        // The second post's id is kept to prove it was the one deleted.
        String second = mine.addPost(user, "第二帖", false);
        mine.addPost(user, "评论过的帖", true);
        com.sellario.hunlian.ui.mine.activity.MyDynamicActivity activity =
                Robolectric.buildActivity(com.sellario.hunlian.ui.mine.activity.MyDynamicActivity.class).setup().get();
        RecyclerView list = page(activity, com.sellario.hunlian.ui.mine.fragment.MyDynamicFragment.class).findViewById(R.id.recyclerView);
        RecyclerView other = page(activity, com.sellario.hunlian.ui.mine.fragment.MyDiscussDynamicFragment.class).findViewById(R.id.recyclerView);
        // Posts were added oldest first but are listed newest first, so 第二帖 is at 0 and 第一帖 at 1.
        waitUntil("my posts", () -> "第二帖".equals(titleAt(list, 0)) && "第一帖".equals(titleAt(list, 1)));
        waitUntil("the posts I commented on", () -> "评论过的帖".equals(titleAt(other, 0)));

        // A long press opens a dialog whose delete button removes the item; the older post then
        // moves up to 0.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        waitUntil("the post to go", () -> "第一帖".equals(titleAt(list, 0)));
        assertTrue(server.received.contains("api.example/post/delete"));
        assertTrue(server.store.posts.stream().noneMatch(p -> p.get("id").getAsString().equals(second)));

        // 动态: my own dynamics, deleted by a long press
        JsonObject dynamic = new JsonObject();
        dynamic.addProperty("content", "我的动态");
        // The dynamic is created through the API as the logged-in user before its page is shown.
        post(login, "dynamics/add", dynamic);
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1);
        // The pager is switched to page 1 and idled so the dynamics page's view can be found.
        idle();
        RecyclerView dynamics = page(activity, com.sellario.hunlian.ui.mine.fragment.MyDynamicNewFragment.class).findViewById(R.id.recyclerView);
        waitUntil("my dynamic", () -> dynamics.getAdapter().getItemCount() == 1);
        layout(dynamics);
        dynamics.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        waitUntil("the dynamic to go", () -> dynamics.getAdapter().getItemCount() == 0);
        assertTrue(server.store.dynamics.isEmpty());
    }

    // ---- M10 ---------------------------------------------------------------------------------

    @Test
    public void m10_invitationShowsTheQrCodeAndRulesAndTheShareIsNotDone() throws Exception {
        seedUser(false);
        Activity activity = Robolectric.buildActivity(com.sellario.hunlian.ui.mine.activity.InviteActivity.class).setup().get();
        android.widget.ImageView code = activity.findViewById(R.id.iv_invite_code);
        // The QR image is a bitmap 500 pixels wide.
        assertEquals(500, ((android.graphics.drawable.BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
        waitUntil("the rules", () -> textOf(activity, R.id.tv_rules).startsWith("邀请好友注册"));

        click(activity.findViewById(R.id.tv_invite));
        idle();
        // Tapping invite starts nothing and shows no toast.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(null, lastToast());

        click(code);
        Intent viewer = nextStarted();
        assertEquals(com.sellario.hunlian.ui.dynamic.activity.PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer's bitmapUri must end with the inviter_uid parameter set to this user's id.
        assertTrue(viewer.getStringExtra("bitmapUri").endsWith("inviter_uid=" + user.get("id").getAsString()));
    }

    // ---- M2 ----------------------------------------------------------------------------------

    @Test
    public void m2_editsTheProfileAndUploadsTheAvatar() throws Exception {
        seedUser(false);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitUntil("the profile", () -> "小红".equals(textOf(activity, R.id.et_nickname)));

        // A cleared nickname is refused before anything is sent.
        type(activity, R.id.et_nickname, "");
        click(activity.findViewById(R.id.tv_right_bar));
        assertEquals("请输入昵称", lastToast());
        // Saving shows a loading dialog, and the refusal must close it again.
        assertFalse("the loading is closed", ShadowDialog.getLatestDialog().isShowing());
        // The server's name is unchanged after the refusal.
        assertEquals("小红", user.get("username").getAsString());

        type(activity, R.id.et_nickname, "小红花");
        type(activity, R.id.et_school, "复旦大学");
        type(activity, R.id.et_hobby, "爬山");
        click(activity.findViewById(R.id.iv_headport));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        // The album pick is answered by returning the intent the screen started, with RESULT_OK
        // and the picture.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, picked(picture("face.png")));
        click(activity.findViewById(R.id.tv_right_bar));

        // A successful save finishes the screen and writes the new name to the server's user.
        waitUntil("the save", () -> activity.isFinishing() && "小红花".equals(user.get("username").getAsString()));
        assertEquals("保存成功", lastToast());
        JsonObject info = user.getAsJsonObject("user_info");
        assertEquals("复旦大学", info.get("graduate_school").getAsString());
        assertEquals("爬山", info.get("hobby").getAsString());
        String avatar = uploadedKey("Avatar");
        assertNotNull("the avatar was uploaded", avatar);
        // The avatar saved on the user is the key of the uploaded file.
        assertEquals(avatar, user.get("avatar").getAsString());
        // The nickname also reaches the IM profile.
        assertEquals("小红花", JMessageClient.getMyInfo().getNickname());
    }

    // ---- M3 ----------------------------------------------------------------------------------

    @Test
    public void m3_uploadsPicturesToTheGalleryAndListsThem() throws Exception {
        seedUser(false);
        // a new avatar is saved with the album still empty
        GalleryActivity face = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        click(face.findViewById(R.id.iv_headport));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        shadowOf(face).receiveResult(shadowOf(face).getNextStartedActivity(), Activity.RESULT_OK, picked(picture("face.png")));
        click(face.findViewById(R.id.tv_right_bar));
        waitUntil("the avatar", () -> "保存成功".equals(lastToast()));
        assertEquals(uploadedKey("Avatar"), user.get("avatar").getAsString());
        allowNextPick();

        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // An empty gallery already has one item, so a count of 1 means no photos; two saved photos
        // later give 3.
        waitUntil("the empty gallery", () -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                picked(picture("a.png"), picture("b.png")));
        // The reminder counts photos against a limit of six, 2/6 after picking two.
        assertEquals("点击可以放大看图，拖拽可以更改顺序（2/6）", textOf(activity, R.id.tv_remind));
        click(activity.findViewById(R.id.tv_right_bar));

        waitUntil("the save", () -> user.has("albums") && user.getAsJsonArray("albums").size() == 2);
        assertEquals("保存成功", lastToast());
        JsonArray albums = user.getAsJsonArray("albums");
        assertEquals(2, albums.size());
        for (int i = 0; i < albums.size(); i++) {
            // Every album entry is a key whose file the server received.
            assertTrue(server.store.files.containsKey("images.example/" + albums.get(i).getAsString()));
        }

        GalleryActivity again = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // A fresh screen loads the two stored photos plus the extra item, hence 3.
        waitUntil("the stored gallery", () -> ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        assertEquals("点击可以放大看图，拖拽可以更改顺序（2/6）", textOf(again, R.id.tv_remind));
    }

    // ---- M4 ----------------------------------------------------------------------------------

    @Test
    public void m4_jobVerificationUploadsThenSubmitsAndShowsTheState() throws Exception {
        seedUser(true);
        AuthJobActivity activity = Robolectric.buildActivity(AuthJobActivity.class).setup().get();
        // Both the visible form and the status request are waited for, so the screen has its state
        // before the taps.
        waitUntil("the form", () -> activity.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE
                && server.received.contains("api.example/user/auth/status/list"));

        // Submitting without a picture is refused on the screen.
        click(activity.findViewById(R.id.tv_next));
        assertEquals("请提供认证图片", lastToast());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Tapping the first tile starts the picker whose result is fed back next.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        String card = picture("card.png");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, picked(card));
        // A picture gone before the upload is reported, and the next tap submits it once back.
        new File(card).delete();
        click(activity.findViewById(R.id.tv_next));
        // The failure toast must come with the loading dialog closed, so the screen takes another
        // tap.
        waitUntil("the failed upload", () -> "上传失败，请检查网络".equals(lastToast()) && !ShadowDialog.getLatestDialog().isShowing());
        // Rewriting the same path restores the file the screen still refers to.
        picture("card.png");
        click(activity.findViewById(R.id.tv_next));

        waitUntil("the waiting state", () -> activity.findViewById(R.id.tv_state).getVisibility() == View.VISIBLE);
        assertEquals("认证资料已提交，请等待审核...", textOf(activity, R.id.tv_state));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_root).getVisibility());
        // The pending submission leaves work_status at 0; the verifier test sets it to 1 on pass.
        assertEquals(0, user.get("work_status").getAsInt());
        assertNotNull("the material was uploaded", uploadedKey("Auth/Work"));
    }

    @Test
    public void m4_idCardStateDecidesThePanel() throws Exception {
        seedUser(false);
        // Without idcard_status, the instructions panel shows and the state text stays hidden.
        AuthIDCardActivity fresh = Robolectric.buildActivity(AuthIDCardActivity.class).setup().get();
        waitUntil("the instructions", () -> fresh.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fresh.findViewById(R.id.tv_state).getVisibility());

        // Only the server's copy changes, and a freshly built screen reads the passed state from
        // it.
        user.addProperty("idcard_status", 1);
        AuthIDCardActivity passed = Robolectric.buildActivity(AuthIDCardActivity.class).setup().get();
        waitUntil("the passed state", () -> passed.findViewById(R.id.tv_state).getVisibility() == View.VISIBLE);
        assertEquals("实人认证审核已通过", textOf(passed, R.id.tv_state));
    }

    @Test
    public void m4_offlineVerificationNeedsWechatAndAPassedIdCard() throws Exception {
        seedUser(false);
        AuthPersonActivity activity = Robolectric.buildActivity(AuthPersonActivity.class).setup().get();
        waitUntil("the form", () -> activity.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE);

        click(activity.findViewById(R.id.tv_next));
        // An empty et_wechat field is refused before any request.
        assertEquals("请输入微信号", lastToast());

        type(activity, R.id.et_wechat, "xiaohong88");
        click(activity.findViewById(R.id.tv_next));
        waitUntil("the server's refusal", () -> "请先完成实名认证".equals(lastToast()));
        // The server's refusal leaves meet_offline unset.
        assertFalse(user.has("meet_offline"));

        user.addProperty("idcard_status", 1);
        // With the ID check now passed on the server, the same tap succeeds.
        click(activity.findViewById(R.id.tv_next));
        waitUntil("the waiting state", () -> activity.findViewById(R.id.tv_state).getVisibility() == View.VISIBLE);
        assertEquals("认证资料已提交，请等待审核...", textOf(activity, R.id.tv_state));
        assertEquals(0, user.get("meet_offline").getAsInt());
    }

    // ---- M14 ---------------------------------------------------------------------------------

    /** An applicant in Shanghai who submitted uploaded material for that verification. */
    private JsonObject applicant(String phone, String type) throws Exception {
        JsonObject applicant = server.store.addUser(phone, "123456");
        applicant.addProperty("idcard_status", 1);
        JsonObject info = new JsonObject();
        info.addProperty("location_city", "上海市");
        applicant.add("user_info", info);
        JsonObject login = server.store.login(applicant);
        // The material is put into the file store directly, so the application names a picture the
        // server holds.
        server.store.files.put("images.example/Auth/" + phone + ".png", new byte[]{1});
        JsonObject body = new JsonObject();
        body.addProperty("pictures", "Auth/" + phone + ".png");
        body.addProperty("type", type);
        // The apply must succeed, checked as code 1 in the response text.
        assertTrue(post(login, "user/authentication/apply", body).toString().contains("\"code\":1"));
        return applicant;
    }

    @Test
    public void m14_verifierPassesAndRefusesTheCitysApplications() throws Exception {
        JsonObject worker = applicant("13900000011", "work_status");
        JsonObject student = applicant("13900000012", "education_status");
        seedUser(true);
        // With is_admin set, the review list opens filtered to 上海市, the applicants' location city.
        user.addProperty("is_admin", 1);
        VerifyActivity activity = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil("the city's applications", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("上海市", textOf(activity, R.id.tv_right_bar));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The worker applied first and is expected at position 0, labelled 工作认证.
        assertEquals("工作认证", ((TextView) first.findViewById(R.id.tv_type)).getText().toString());

        click(first.findViewById(R.id.tv_pass));
        waitUntil("the pass", () -> "已通过".equals(lastToast()));
        assertEquals(1, worker.get("work_status").getAsInt());

        // Laid out again because the passed item leaves the list and the student's application
        // moves to 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_refuse));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_confirm));
        // Refusing needs a reason; an empty one is refused with a toast.
        assertEquals("请输入驳回原因", lastToast());
        ((TextView) dialog.findViewById(R.id.et_reason)).setText("证书照片不清晰");
        click(dialog.findViewById(R.id.tv_confirm));
        waitUntil("the refusal", () -> "已驳回".equals(lastToast()));
        // A refusal sets education_status to 2.
        assertEquals(2, student.get("education_status").getAsInt());
        // With both applications handled, the list is empty and tv_empty shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }

    // ---- M15 ---------------------------------------------------------------------------------

    @Test
    public void m15_pagesShowTheServersUrlAndTitle() throws Exception {
        seedUser(false);
        Intent intent = new Intent(app, OfficialWebActivity.class).putExtra("title", "官网主页");
        OfficialWebActivity web = Robolectric.buildActivity(OfficialWebActivity.class, intent).setup().get();
        android.view.ViewGroup root = web.findViewById(R.id.rl_root);
        // The web view is added to rl_root once the page URL arrives, so one child means it is in
        // place.
        waitUntil("the page", () -> root.getChildCount() == 1);
        X5WebView x5 = (X5WebView) root.getChildAt(0);
        assertEquals("https://api.example/pages/homepage", x5.getWebView().getUrl());
        assertEquals("官网主页", textOf(web, R.id.tv_title));

        Intent guide = new Intent(app, UseGuideActivity.class).putExtra("title", "使用指南");
        Activity activity = Robolectric.buildActivity(UseGuideActivity.class, guide).setup().get();
        assertEquals("使用指南", textOf(activity, R.id.tv_title));
    }

    // ---- settings opened from the mine tab ---------------------------------------------------

    @Test
    public void settingsLogOutAndTheSafetyCenterChangesThePhoneWithACode() throws Exception {
        seedUser(false);
        SafeCenterActivity safe = Robolectric.buildActivity(SafeCenterActivity.class).setup().get();
        type(safe, R.id.et_phone, "13900000002");
        click(safe.findViewById(R.id.tv_get_code));
        waitUntil("the code", () -> server.store.smsCodes.containsKey("13900000002"));
        // Whichever code differs from the sent one is typed, so the wrong-code branch always runs.
        type(safe, R.id.et_code, "000000".equals(server.store.smsCodes.get("13900000002")) ? "111111" : "000000");
        click(safe.findViewById(R.id.tv_next));
        waitUntil("the wrong code", () -> "验证码错误".equals(lastToast()));
        // A refused code leaves the stored phone unchanged.
        assertEquals("13900000001", user.get("phone").getAsString());

        type(safe, R.id.et_code, server.store.smsCodes.get("13900000002"));
        click(safe.findViewById(R.id.tv_next));
        // Success finishes the screen and updates both the server's user and UserCache.
        waitUntil("the change", safe::isFinishing);
        assertEquals("13900000002", user.get("phone").getAsString());
        assertEquals("13900000002", UserCache.getUser().getPhone());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.tv_logout));
        // Logging out from settings leads back to LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
