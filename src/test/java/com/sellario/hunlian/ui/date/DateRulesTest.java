/*
 * Robolectric checks of the rules the server and screens enforce for dates: who may see a date,
 * who may sign up and when sign-up closes, and the earliest time the two pickers offer. State is
 * set up through API calls as the seeded users, then checked both on the screens and in the API's
 * refusal messages. The picker test runs its dialogs on a bare FragmentActivity and collects each
 * chosen time through the dialog's callback.
 */
package com.sellario.hunlian.ui.date;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sellario.hunlian.R;
import com.sellario.hunlian.ui.MainActivity;
import com.sellario.hunlian.ui.date.activity.DateDetailActivity;
import com.sellario.hunlian.ui.date.activity.JoinUserActivity;
import com.sellario.hunlian.widget.dialog.DateApplyChooseDialog;
import com.sellario.hunlian.widget.dialog.DateTimeChooseDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DateRulesTest extends DateTestBase {

    /**
     * Only builds the screen; callers must wait for the date to load before reading it.
     */
    private DateDetailActivity openDetail(String dateId) {
        return Robolectric.buildActivity(DateDetailActivity.class,
                new Intent(app, DateDetailActivity.class).putExtra("id", dateId)).setup().get();
    }

    @Test
    public void aDateIsHiddenFromTheUsersItsOwnerChoseAndLeavesTheListWhenFinished() throws Exception {
        JsonObject anna = seedUser("13900000001", "安娜", "2");
        JsonObject bo = seedUser("13900000002", "博文", "1");
        JsonObject chen = seedUser("13900000003", "陈晨", "1");
        // The date is hidden from bo through not_allowed_to_see_uid; whether chen may see it
        // depends only on that field.
        String hidden = publish(anna, "只给陈晨看", "1", id(bo));
        String finished = publish(anna, "已经结束", "1", null);
        JsonObject ask = new JsonObject();
        ask.addProperty("appointment_id", finished);
        // The second date is finished before anyone looks, so it must not appear in any list.
        post(anna, "appointment/finish", ask);

        loginAs(bo);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_date));
        // Zero rows cannot be told apart from a list that has not loaded yet, so the wait is on
        // the empty view becoming visible.
        waitUntil("bo's empty list", () -> page(main, "1") != null
                && page(main, "1").findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list(main, "1")));
        // Opening the hidden date directly by id is refused with a toast, not just left out of the
        // list.
        openDetail(hidden);
        waitUntil("the refusal", () -> "发起人设置了不让你看见该约会".equals(lastToast()));

        loginAs(chen);
        MainActivity chensMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(chensMain.findViewById(R.id.tv_tab_date));
        // chen sees exactly one date: the hidden one, since the finished one is gone for everyone.
        waitUntil("chen's list", () -> list(chensMain, "1") != null && rows(list(chensMain, "1")) == 1);
        assertTrue(texts(row(list(chensMain, "1"), 0)).contains("只给陈晨看"));
    }

    @Test
    public void joiningFollowsTheAskedSexAndStopsOnceAParticipantIsConfirmed() throws Exception {
        JsonObject anna = seedUser("13900000001", "安娜", "2");
        JsonObject bo = seedUser("13900000002", "博文", "1");
        JsonObject chen = seedUser("13900000003", "陈晨", "1");
        String girlsOnly = publish(anna, "闺蜜下午茶", "2", null);
        String dateId = publish(anna, "周末看展", "1", null);

        loginAs(anna);
        DateDetailActivity own = openDetail(dateId);
        // For the owner the sign-up button turns into the management entry with the count of
        // sign-ups, here 0.
        waitUntil("the owner's view", () -> textOf(own, R.id.tv_signup).equals("报名管理(0)"));
        click(own.findViewById(R.id.tv_signup));
        Intent manage = nextStarted();
        assertEquals(JoinUserActivity.class.getName(), manage.getComponent().getClassName());

        loginAs(bo);
        // bo is a man, and this date asks for sex "2", so his sign-up must be refused and the
        // label must stay unchanged.
        DateDetailActivity wrongSex = openDetail(girlsOnly);
        waitUntil("the date", () -> textOf(wrongSex, R.id.tv_date_title).equals("闺蜜下午茶"));
        click(wrongSex.findViewById(R.id.tv_signup));
        waitUntil("the refusal", () -> "该约会不接受你的性别报名".equals(lastToast()));
        assertEquals("报名", textOf(wrongSex, R.id.tv_signup));

        JsonObject join = new JsonObject();
        join.addProperty("appointment_id", dateId);
        post(chen, "appointment/enroll/add", join);
        // chen's is the only enrolment, so the first list entry is his.
        String enrolment = post(anna, "appointment/enroll/list", join).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject confirm = new JsonObject();
        confirm.addProperty("enrolment_id", enrolment);
        // Only the owner may confirm: chen's attempt gets the owner-only message, while anna's
        // gets code 1.
        assertEquals("只有发起人可以确认报名", post(chen, "appointment/enroll/confirm", confirm).get("message").getAsString());
        assertEquals(1, post(anna, "appointment/enroll/confirm", confirm).get("code").getAsInt());

        DateDetailActivity late = openDetail(dateId);
        // Once a participant is confirmed, the detail shows sign-up as closed and the API refuses
        // new sign-ups.
        waitUntil("the closed date", () -> textOf(late, R.id.tv_signup).equals("报名已截止"));
        assertEquals("该约会已停止报名", post(bo, "appointment/enroll/add", join).get("message").getAsString());

        loginAs(anna);
        JoinUserActivity locked = Robolectric.buildActivity(JoinUserActivity.class,
                new Intent(app, JoinUserActivity.class).putExtra("id", dateId)).setup().get();
        RecyclerView users = locked.findViewById(R.id.recyclerView);
        waitUntil("the locked list", () -> rows(users) == 1);
        // After the confirmation the management screen hides its confirm button and marks the
        // confirmed row with v_confirm.
        assertEquals(View.GONE, locked.findViewById(R.id.tv_right_bar).getVisibility());
        assertEquals(View.VISIBLE, row(users, 0).findViewById(R.id.v_confirm).getVisibility());
    }

    @Test
    public void thePickersStartAtTheEarliestAllowedTime() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DateTimeFormatter hourly = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00");
        List<String> allowed = new ArrayList<>();
        // The allowed times are taken from now and from two seconds later, so a minute or hour
        // that turns over while the dialog is being built still passes. For example, at 10:00:59
        // the first gives 11:00 and the second, at 10:01:01, gives 12:00.
        for (LocalDateTime now : new LocalDateTime[]{LocalDateTime.now(), LocalDateTime.now().plusSeconds(2)}) {
            // a whole hour counts one hour ahead, any other minute two, then the minutes drop
            allowed.add(now.plusHours(now.getMinute() == 0 ? 1 : 2).format(hourly));
        }
        List<String> chosen = new ArrayList<>();
        // Each confirmed time is appended to chosen: index 0 is the apply dialog's time, index 1
        // the full picker's.
        DateApplyChooseDialog apply = new DateApplyChooseDialog(activity, chosen::add);
        apply.setDate();
        apply.show();
        // The click must come back within one second.
        long tapped = System.nanoTime();
        click(apply.findViewById(R.id.tv_confirm));
        // the confirmation does not hold up the screen
        assertTrue(System.nanoTime() - tapped < 1_000_000_000L);
        assertTrue(chosen + " in " + allowed, allowed.contains(chosen.get(0)));

        DateTimeFormatter minutes = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        // before and after surround the creation of the dialog, both truncated to minutes. For
        // example, a dialog built at 10:15:30 must pick 10:15.
        LocalDateTime before = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        DateTimeChooseDialog full = new DateTimeChooseDialog(activity, chosen::add);
        LocalDateTime after = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        full.show();
        click(full.findViewById(R.id.tv_confirm));
        LocalDateTime picked = LocalDateTime.parse(chosen.get(1), minutes);
        assertTrue(chosen.get(1), !picked.isBefore(before) && !picked.isAfter(after));
        // The confirm button must keep a non-empty label after the click.
        assertTrue(((TextView) full.findViewById(R.id.tv_confirm)).getText().length() > 0);
    }
}
