/*
 * Robolectric scenarios for the dates feature. Each test seeds users and dates on the test server
 * through the DateTestBase helpers, logs one user in, and drives the real activities and fragments
 * by clicking and typing. It then checks both the screen and the server, either through
 * server.store or through a fresh API call made as one of the users. Screens that an activity
 * starts are not run automatically: the test takes the intent with nextStarted, builds that
 * activity itself and hands any result back with receiveResult. Every server answer is awaited
 * with waitUntil on a condition, never read at once.
 */
package com.sellario.hunlian.ui.date;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellario.hunlian.R;
import com.sellario.hunlian.ui.MainActivity;
import com.sellario.hunlian.ui.date.activity.AddDateActivity;
import com.sellario.hunlian.ui.date.activity.DateDetailActivity;
import com.sellario.hunlian.ui.date.activity.DateRuleWebActivity;
import com.sellario.hunlian.ui.date.activity.JoinUserActivity;
import com.sellario.hunlian.ui.date.activity.MyDateActicity;
import com.sellario.hunlian.ui.date.activity.RefuseUserActivity;
import com.sellario.hunlian.ui.date.fragment.DateFragment;

import cn.jpush.im.android.api.JMessageClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Uses the city, publish and list-lookup helpers of DateTestBase; list code "1" means the hot list
 * on the date tab and the own list in MyDateActicity.
 */
public class DateJobsTest extends DateTestBase {

    @Test
    public void d1_datesTabListsTheCitysDatesAndMyDatesListsOnesOwnPaged() throws Exception {
        // Sex "2" is female and "1" male, so anna is the only woman and bo and chen are men.
        JsonObject anna = seedUser("13900000001", "安娜", "2");
        JsonObject bo = seedUser("13900000002", "博文", "1");
        JsonObject chen = seedUser("13900000003", "陈晨", "1");
        // Both dates accept men ("1" and "1,2"), so chen, a man in the same city, should see both
        // of them in the hot list.
        publish(anna, "周末看展", "1", null);
        publish(bo, "一起爬山", "1,2", null);
        loginAs(chen);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_date));
        // list(main, "1") stays null until the hot-list fragment has a view, so the null check
        // must come before counting rows.
        waitUntil("the hot dates", () -> list(main, "1") != null && rows(list(main, "1")) == 2);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DateFragment));
        // Both rows are joined into one string because the list order of the two dates is not
        // fixed. The fee label expected here is how payment method "1" is shown, which publish
        // sends for every seeded date.
        String shown = String.join(" ", texts(row(list(main, "1"), 0))) + String.join(" ", texts(row(list(main, "1"), 1)));
        assertTrue(shown, shown.contains("周末看展") && shown.contains("一起爬山") && shown.contains("安娜")
                && shown.contains("约会费用：我请"));

        // another user's date offers only a report from the more popup; each report names that
        // date's author
        for (int i = 0; i < 2; i++) {
            // On a date that belongs to another user the more popup must hide the delete entry;
            // only the report entry is used.
            click(row(list(main, "1"), i).findViewById(R.id.btn_more));
            PopupWindow more = shadowOf(app).getLatestPopupWindow();
            assertEquals(View.GONE, more.getContentView().findViewById(R.id.tv_appoint_del).getVisibility());
            click(more.getContentView().findViewById(R.id.tv_report));
            waitUntil("the report reasons", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null);
            Dialog report = ShadowDialog.getLatestDialog();
            click(row(report.findViewById(R.id.recyclerView), 0));
            click(report.findViewById(R.id.tv_submit));
            // The lambda below needs an effectively final copy of the loop counter: after the
            // first pass one complaint is expected, after the second two.
            int reports = i + 1;
            waitUntil("the report", () -> server.store.complaints.size() == reports && "提交成功".equals(lastToast()));
            // The row order is not fixed, so the expected author is taken from whatever name row i
            // shows, for example anna's id when the row holds her name.
            String author = texts(row(list(main, "1"), i)).contains("安娜") ? id(anna) : id(bo);
            assertEquals(author, server.store.complaints.get(i).get("u_id").getAsString());
        }

        // With the earlier one, anna now owns 12 dates; the own list should show only its first
        // page of 10.
        for (int i = 0; i < 11; i++) {
            publish(anna, "约会" + i, "1", null);
        }
        // The own-dates screen lists the logged-in user's dates, so the session switches to anna
        // before it is built.
        loginAs(anna);
        MyDateActicity mine = Robolectric.buildActivity(MyDateActicity.class).setup().get();
        waitUntil("the first page of my dates", () -> list(mine, "1") != null && rows(list(mine, "1")) == 10);
    }

    @Test
    public void d2_publishingADateWithTimePicturesAndHiddenUsers() throws Exception {
        JsonObject anna = seedUser("13900000001", "安娜", "2");
        JsonObject bo = seedUser("13900000002", "博文", "1");
        seedUser("13900000003", "陈晨", "1");
        loginAs(anna);
        AddDateActivity add = Robolectric.buildActivity(AddDateActivity.class).setup().get();

        // tv_boy sets the asked sex to "1", which the stored date must carry.
        click(add.findViewById(R.id.tv_boy));
        click(add.findViewById(R.id.rb_dinner));
        click(add.findViewById(R.id.rb_aa));
        // The amount 50 is typed while the own-travel option is on, then travel is switched to
        // none. The published record must show subsidy_amount "0", so the typed amount must not
        // survive the switch.
        click(add.findViewById(R.id.rb_trans_mine));
        type(add, R.id.et_money, "50");
        click(add.findViewById(R.id.rb_trans_no));
        // Title, description and time are still empty, so publishing is refused with the
        // fill-in-the-information toast and nothing is sent.
        click(add.findViewById(R.id.tv_right_bar));
        waitUntil("the missing information", () -> "请完善信息".equals(lastToast()));

        type(add, R.id.et_title, "湖边喝咖啡");
        type(add, R.id.et_desc, "周六下午");
        // Confirming the time picker without moving it keeps its default. The resulting text must
        // have a whole hour, in the form yyyy-MM-dd HH:00.
        click(add.findViewById(R.id.tv_date_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.tv_confirm));
        String time = textOf(add, R.id.tv_date_time);
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:00"));

        click(add.findViewById(R.id.tv_hide));
        // The hide-from screen is only requested, so the test builds RefuseUserActivity from the
        // captured intent itself.
        Intent hideIntent = nextStarted();
        RefuseUserActivity refuse = Robolectric.buildActivity(RefuseUserActivity.class, hideIntent).setup().get();
        RecyclerView users = refuse.findViewById(R.id.recyclerView);
        // Two rows are expected, bo and chen, because the list leaves out anna, who owns the date.
        waitUntil("the users to hide from", () -> rows(users) == 2);
        for (int i = 0; i < 2; i++) {
            if (texts(row(users, i)).contains("博文")) {
                click(row(users, i));
            }
        }
        click(refuse.findViewById(R.id.tv_right_bar));
        // With one user ticked, the "str" result extra is exactly that user's id. The same intent
        // is then handed back to the add screen as if the platform had returned it.
        assertEquals(id(bo), shadowOf(refuse).getResultIntent().getStringExtra("str"));
        shadowOf(add).receiveResult(hideIntent, Activity.RESULT_OK, shadowOf(refuse).getResultIntent());

        RecyclerView pictures = add.findViewById(R.id.recycler);
        // Tapping the picture in the first grid cell asks for the gallery, whose intent is
        // captured next.
        click(row(pictures, 0).findViewById(R.id.iv_pic));
        Intent gallery = nextStarted();
        // The file only has to exist with some content; the test checks that an upload was stored,
        // not what the picture shows.
        File picture = new File(app.getCacheDir(), "date.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        // Both the plain path and the Android Q path point at the same file, so whichever path the
        // screen reads finds it.
        media.setAndroidQToPath(picture.getAbsolutePath());
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        click(add.findViewById(R.id.tv_right_bar));
        waitUntil("the date to be published", () -> "发布成功".equals(lastToast()));
        assertTrue(add.isFinishing());

        JsonObject page = new JsonObject();
        page.addProperty("type", "1");
        // The date is read back as anna through the same own-list endpoint, type "1", that the
        // screen uses.
        JsonArray mine = post(anna, "user/myappointment/list", page).getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, mine.size());
        JsonObject date = mine.get(0).getAsJsonObject();
        assertEquals("湖边喝咖啡", date.get("expect").getAsString());
        assertEquals("1", date.get("obj_sex").getAsString());
        assertEquals(time, date.get("date_time").getAsString());
        assertEquals("0", date.get("subsidy_amount").getAsString());
        // Picture keys are stored under the images host prefix in server.store.files, so the key
        // alone is not enough to look the file up.
        String key = date.getAsJsonArray("pictures").get(0).getAsString();
        assertNotNull(server.store.files.get("images.example/" + key));
        JsonObject detail = new JsonObject();
        detail.addProperty("appointment_id", date.get("id").getAsString());
        // bo was hidden from this date, so his detail request is expected to be refused with code
        // -1.
        assertEquals(-1, post(bo, "appointment/detail", detail).get("code").getAsInt());
    }

    @Test
    public void d3_dateDetailJoinCommentAndReply() throws Exception {
        JsonObject anna = seedUser("13900000001", "安娜", "2");
        JsonObject chen = seedUser("13900000003", "陈晨", "1");
        String dateId = publish(anna, "周末看展", "1", null);
        loginAs(chen);
        // DateDetailActivity reads the date id from the "id" extra.
        Intent intent = new Intent(app, DateDetailActivity.class).putExtra("id", dateId);
        DateDetailActivity detail = Robolectric.buildActivity(DateDetailActivity.class, intent).setup().get();
        waitUntil("the date", () -> textOf(detail, R.id.tv_date_title).equals("周末看展"));
        // chen has not signed up yet, so the button shows the plain sign-up label.
        assertEquals("报名", textOf(detail, R.id.tv_signup));

        click(detail.findViewById(R.id.tv_signup));
        waitUntil("the sign-up", () -> "报名成功".equals(lastToast()));
        assertEquals("已报名", textOf(detail, R.id.tv_signup));

        // The comment button opens an input dialog; the text is set straight on its EditText
        // before sending.
        click(detail.findViewById(R.id.tv_discuss));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_discuss)).setText("几点集合？");
        click(dialog.findViewById(R.id.tv_send));
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        waitUntil("the comment", () -> rows(comments) == 1);
        assertTrue(texts(row(comments, 0)).contains("几点集合？"));

        // tv_apply on a comment row opens the same input dialog, but this time as a reply to that
        // comment.
        click(row(comments, 0).findViewById(R.id.tv_apply));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_discuss)).setText("下午两点");
        click(dialog.findViewById(R.id.tv_send));
        RecyclerView replies = row(comments, 0).findViewById(R.id.apply_recyclerView);
        // The row and its inner reply list are looked up again on each check, so the condition
        // follows whatever view the comment row holds once the reply has loaded.
        waitUntil("the reply", () -> rows((RecyclerView) row(comments, 0).findViewById(R.id.apply_recyclerView)) == 1);

        JsonObject join = new JsonObject();
        join.addProperty("appointment_id", dateId);
        JsonArray enrolled = post(anna, "appointment/enroll/list", join).getAsJsonObject("data").getAsJsonArray("list");
        // Only chen signed up, so the first enrolment belongs to him.
        assertEquals(id(chen), enrolled.get(0).getAsJsonObject().get("u_id").getAsString());
        JsonArray stored = post(anna, "appointment/comment/list", join).getAsJsonObject("data").getAsJsonArray("list");
        // Replies are nested under their comment's "reply" array. to_username is chen because he
        // answered his own comment.
        JsonObject reply = stored.get(0).getAsJsonObject().getAsJsonArray("reply").get(0).getAsJsonObject();
        assertEquals("下午两点", reply.get("content").getAsString());
        assertEquals("陈晨", reply.get("to_username").getAsString());
        assertNotNull(replies);
    }

    @Test
    public void d4_confirmingAParticipantAndFinishingAndDeletingFromTheMorePopup() throws Exception {
        JsonObject anna = seedUser("13900000001", "安娜", "2");
        JsonObject bo = seedUser("13900000002", "博文", "1");
        JsonObject chen = seedUser("13900000003", "陈晨", "1");
        String dateId = publish(anna, "周末看展", "1", null);
        String other = publish(anna, "一起爬山", "1", null);
        JsonObject join = new JsonObject();
        join.addProperty("appointment_id", dateId);
        // Two pending sign-ups, from bo and chen, are made through the API so the owner's screen
        // has two rows to choose from.
        post(bo, "appointment/enroll/add", join);
        post(chen, "appointment/enroll/add", join);
        // Only anna and chen get JMessageClient accounts, and anna is logged in to it before the
        // confirmation is run.
        for (JsonObject user : new JsonObject[]{anna, chen}) {
            JMessageClient.register(id(user), "pw", null);
        }
        JMessageClient.login(id(anna), "pw", null);
        loginAs(anna);

        JoinUserActivity joined = Robolectric.buildActivity(JoinUserActivity.class,
                new Intent(app, JoinUserActivity.class).putExtra("id", dateId)).setup().get();
        RecyclerView users = joined.findViewById(R.id.recyclerView);
        waitUntil("the sign-ups", () -> rows(users) == 2);
        for (int i = 0; i < 2; i++) {
            // The row order is not fixed, so chen's row is found by its text and only that row is
            // ticked.
            if (texts(row(users, i)).contains("陈晨")) {
                click(row(users, i));
            }
        }
        click(joined.findViewById(R.id.tv_right_bar));
        waitUntil("the confirmation", () -> "确认成功".equals(lastToast()));
        assertTrue(joined.isFinishing());
        JsonArray enrolled = post(anna, "appointment/enroll/list", join).getAsJsonObject("data").getAsJsonArray("list");
        // enrolment_status is 2 for the confirmed chen and stays 1 for bo, who is still pending.
        for (int i = 0; i < 2; i++) {
            JsonObject e = enrolled.get(i).getAsJsonObject();
            assertEquals(id(chen).equals(e.get("u_id").getAsString()) ? 2 : 1, e.get("enrolment_status").getAsInt());
        }

        MyDateActicity mine = Robolectric.buildActivity(MyDateActicity.class).setup().get();
        waitUntil("my dates", () -> list(mine, "1") != null && rows(list(mine, "1")) == 2);
        RecyclerView list = list(mine, "1");
        // finishRow is the row holding dateId, 0 or 1. The other date sits at 1 - finishRow: for
        // example 0 gives 1.
        int finishRow = texts(row(list, 0)).contains("周末看展") ? 0 : 1;
        click(row(list, finishRow).findViewById(R.id.btn_more));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // On one's own date the more popup hides report and offers finish and delete.
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.tv_report).getVisibility());
        click(popup.getContentView().findViewById(R.id.tv_appoint_end));
        waitUntil("the date to finish", () -> "约会已结束".equals(lastToast()));
        JsonObject ask = new JsonObject();
        ask.addProperty("appointment_id", dateId);
        // Finishing is expected to set the date's status to 3.
        assertEquals(3, post(anna, "appointment/detail", ask).getAsJsonObject("data").get("status").getAsInt());

        click(row(list, 1 - finishRow).findViewById(R.id.btn_more));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_appoint_del));
        // Deleting should drop the row from the open list without reloading the screen.
        waitUntil("the date to be deleted", () -> rows(list) == 1);
        // addProperty replaces the existing appointment_id, so the same body now asks about the
        // deleted date.
        ask.addProperty("appointment_id", other);
        assertEquals("约会不存在或已删除", post(anna, "appointment/detail", ask).get("message").getAsString());
    }

    @Test
    public void d5_dateRulesShowTheServersText() throws Exception {
        loginAs(seedUser("13900000001", "安娜", "2"));
        // The rule text is stored as HTML; the screen must show its words without the markup.
        server.store.texts.put("dating_instructions", "<p>约会须知：见面选在公共场所。</p>");
        DateRuleWebActivity rules = Robolectric.buildActivity(DateRuleWebActivity.class).setup().get();
        // textOf is read from the root layout so the text counts wherever inside the screen it is
        // shown.
        waitUntil("the rules", () -> textOf(rules, R.id.rl_root).contains("见面选在公共场所"));
        assertFalse(textOf(rules, R.id.rl_root).contains("<p>"));
    }
}
