/*
 * Robolectric tests that drive the account screens (fans, viewers, wallet, withdrawal, payment,
 * invitations, feedback and gifts) against the in-process server held by the inherited server
 * field. Each test seeds records through Mine2Api or the user store, opens an activity with open,
 * taps views, then waits on screen text or toasts and checks what the server recorded. seed runs
 * before every test, creating two users and logging in as the first, so each screen request is
 * made as me. rows and texts flatten a list's visible text into strings for comparison, while
 * order and pay build unpaid orders and the intents that open their payment.
 */
package com.sellario.hunlian.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sellario.hunlian.R;
import com.sellario.hunlian.server.AppHost;
import com.sellario.hunlian.server.Mine2Api;
import com.sellario.hunlian.testing.AppTest;
import com.sellario.hunlian.ui.home.activity.UserDetailActivity;
import com.sellario.hunlian.ui.mine.activity.FansActivity;
import com.sellario.hunlian.ui.mine.activity.FeedBackActivity;
import com.sellario.hunlian.ui.mine.activity.GiftsReceiveActivity;
import com.sellario.hunlian.ui.mine.activity.InviteListActivity;
import com.sellario.hunlian.ui.mine.activity.MyWalletActivity;
import com.sellario.hunlian.ui.mine.activity.PayActivity;
import com.sellario.hunlian.ui.mine.activity.ReadMeActivity;
import com.sellario.hunlian.ui.mine.activity.SettingActivity;
import com.sellario.hunlian.ui.mine.activity.TransactionRecordActivity;
import com.sellario.hunlian.ui.mine.activity.WalletSetActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineJobsTwoTest extends AppTest {

    /**
     * Shortcut to server.mine2, set again before each test so tests can seed follows, views,
     * wallets, orders and feedback and read them back.
     */
    private Mine2Api mine;
    /**
     * The logged-in user's record; order reads its "id" as the owner of each new order.
     */
    private JsonObject me;

    @Before
    public void seed() {
        mine = server.mine2;
        me = user("13800000001", "小明");
        // Only created, not kept: tests that need this user fetch it again with
        // userByPhone("13800000002").
        user("13800000002", "小红");
        // Must follow the user's creation, since it logs in with the record it is given.
        loginAs(me);
    }

    /**
     * Every user gets the same password, and its username is set on the returned object;
     * inviteListShowsInvitees edits that object afterwards and expects the screen to reflect the
     * edit.
     */
    private JsonObject user(String phone, String name) {
        JsonObject user = server.store.addUser(phone, "123456");
        user.addProperty("username", name);
        return user;
    }

    /**
     * Looks the view up by id and hands it to the inherited click(View).
     */
    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The texts of the list's rows, each row's texts joined by spaces. */
    private static List<String> rows(Activity activity) {
        // Only children currently laid out by the RecyclerView are read, not every item in its
        // adapter, so a long list yields just the rows on screen.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            // Rows with no visible text are dropped; trim removes the trailing space texts leaves,
            // so a row with TextViews "小红" and "关注" gives "小红 关注".
            if (row.length() > 0) {
                rows.add(row.toString().trim());
            }
        }
        return rows;
    }

    private static void texts(View view, StringBuilder out) {
        // Any visible TextView, including subclasses such as EditText and Button, adds its text;
        // the branch below recurses without checking the group's own visibility, so a VISIBLE
        // child inside a hidden group still counts.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and visible, so its views exist
        // and its first requests are under way when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** What the settings screen starts when its row is tapped. */
    private Intent fromSettings(int row) throws InterruptedException {
        // Tapping the settings row makes the navigation part of the test: callers open the
        // returned intent rather than building their own.
        click(open(SettingActivity.class, new Intent(app, SettingActivity.class)), row);
        return nextStarted();
    }

    /**
     * Both extras are strings; orderWithNoIdIsNotPaid passes a null orderId.
     */
    private Intent pay(String orderId, String amount) {
        Intent intent = new Intent(app, PayActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("amount", amount);
        return intent;
    }

    /**
     * Adds an unpaid order owned by me straight into mine.orders, keyed by an id of "CR" plus the
     * store's next id, and returns that id for pay or a pay/balance request.
     */
    private String order(String total) throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("id", "CR" + server.store.nextId());
        order.addProperty("user_id", me.get("id").getAsString());
        order.addProperty("total", new BigDecimal(total));
        order.addProperty("paid", false);
        mine.orders.put(order.get("id").getAsString(), order);
        return order.get("id").getAsString();
    }

    // ---- M5 fans and follows --------------------------------------------------------------

    @Test
    public void fansAreListedAndFollowedBack() throws Exception {
        JsonObject hong = server.store.userByPhone("13800000002");
        JsonObject li = user("13800000003", "小李");
        mine.follow(hong, me);
        mine.follow(li, me);
        mine.follow(me, li);
        FansActivity fans = open(FansActivity.class, new Intent(app, FansActivity.class).putExtra("type", "fans"));
        // The list loads asynchronously, so the test waits for both rows before comparing them.
        waitUntil("the fans", () -> rows(fans).size() == 2);
        assertEquals("[小红 关注, 小李 互相关注]", rows(fans).toString());

        RecyclerView list = fans.findViewById(R.id.recyclerView);
        // Tapping the follow button on Hong's row follows her back, which turns its label to
        // mutual.
        list.getChildAt(0).findViewById(R.id.tv_follow).performClick();
        waitUntil("the follow back", () -> rows(fans).get(0).equals("小红 互相关注"));

        // Tapping the row itself opens Hong's profile, with her id as the "id" extra.
        list.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(hong.get("id").getAsString(), detail.getStringExtra("id"));
    }

    // ---- M6 who saw me --------------------------------------------------------------------

    @Test
    public void viewersAreListedNewestFirst() throws Exception {
        JsonObject hong = server.store.userByPhone("13800000002");
        JsonObject li = user("13800000003", "小李");
        mine.saw(hong, me);
        // Li is seen after Hong, so newest-first order puts Li in the first row.
        mine.saw(li, me);
        ReadMeActivity seen = open(ReadMeActivity.class, new Intent(app, ReadMeActivity.class));
        waitUntil("the viewers", () -> rows(seen).size() == 2);
        assertTrue(rows(seen).toString(), rows(seen).get(0).startsWith("小李 "));
        assertTrue(rows(seen).get(1).startsWith("小红 "));
    }

    // ---- M8 wallet ------------------------------------------------------------------------

    @Test
    public void walletRechargeOpensThePaymentOfTheNewOrder() throws Exception {
        MyWalletActivity wallet = open(MyWalletActivity.class, fromSettings(R.id.tv_deposit));
        waitUntil("the credit", () -> textOf(wallet, R.id.tv_total_amount).equals("¥0.00"));
        waitUntil("the empty records", () -> wallet.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        click(wallet, R.id.tv_rechange);
        // The recharge dialog is read through Robolectric's latest-dialog record; the amount is
        // typed into it before confirming.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_money)).setText("50");
        dialog.findViewById(R.id.tv_sure).performClick();

        Intent next = nextStarted();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("50", next.getStringExtra("amount"));
        // Confirming creates a server order, and its id is the one passed to the payment screen.
        assertTrue(mine.orders.containsKey(next.getStringExtra("orderId")));
        PayActivity pay = open(PayActivity.class, next);
        assertEquals("¥ 50", textOf(pay, R.id.tv_total_amount));
        // The payment opened from a recharge hides the wallet button, whereas an intent built by
        // pay shows it.
        assertEquals(View.GONE, pay.findViewById(R.id.tv_wallet_pay).getVisibility());
    }

    @Test
    public void rechargeOfNoAmountIsRefused() throws Exception {
        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent(app, MyWalletActivity.class));
        click(wallet, R.id.tv_rechange);
        // Confirming with the amount field left empty must raise the toast and create no order.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil("the refusal", () -> "请输入正确的充值金额".equals(lastToast()));
        assertTrue(mine.orders.isEmpty());
    }

    @Test
    public void transactionRecordsWithdrawTheWalletToAlipay() throws Exception {
        // a deposit of 50, paid from the wallet
        JsonObject deposit = new JsonObject();
        deposit.addProperty("order_id", order("50"));
        // The wallet must hold 50 for the balance payment to go through; it is then set to 30 so
        // the withdrawal below moves a different amount from the deposit.
        mine.setWallet(me, "50");
        post(server.store.login(me), "pay/balance", deposit);
        mine.setWallet(me, "30");
        TransactionRecordActivity records = open(TransactionRecordActivity.class, new Intent(app, TransactionRecordActivity.class));
        waitUntil("the wallet total", () -> textOf(records, R.id.tv_total_amount).equals("¥30.00"));

        click(records, R.id.tv_withdrawal);
        Intent next = nextStarted();
        assertEquals(WalletSetActivity.class.getName(), next.getComponent().getClassName());
        WalletSetActivity form = open(WalletSetActivity.class, next);
        type(form, R.id.et_name, "王小明");
        type(form, R.id.et_phone, "13800000001");
        type(form, R.id.et_account, "wxm@example.com");
        // All three fields are filled, so the next button is enabled.
        assertTrue(form.findViewById(R.id.tv_next).isEnabled());
        click(form, R.id.tv_next);
        waitUntil("the success", () -> form.findViewById(R.id.tv_success).getVisibility() == View.VISIBLE);
        // Withdrawing empties the wallet: 30 becomes 0.
        assertEquals(BigDecimal.ZERO, mine.wallet(me));

        TransactionRecordActivity again = open(TransactionRecordActivity.class, new Intent(app, TransactionRecordActivity.class));
        waitUntil("the withdrawal record", () -> rows(again).size() == 1);
        // The reopened records screen lists the single withdrawal of 30.
        assertTrue(rows(again).get(0), rows(again).get(0).contains("30"));

        // the deposit went with it, into the deposit's own records
        assertEquals(BigDecimal.ZERO, mine.credit(me));
        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent(app, MyWalletActivity.class));
        // The deposit's credit of 50 is withdrawn as well, so the wallet screen lists two records
        // with that withdrawal of 50 first.
        waitUntil("the deposit's withdrawal record", () -> rows(wallet).size() == 2);
        assertTrue(rows(wallet).get(0), rows(wallet).get(0).matches("提现 .* ¥ 50"));
    }

    @Test
    public void withdrawalFormWithAnEmptyFieldIsNotSent() throws Exception {
        mine.setWallet(me, "30");
        // The amount extra is given in the displayed form "¥30.00".
        Intent intent = new Intent(app, WalletSetActivity.class).putExtra("amount", "¥30.00");
        WalletSetActivity form = open(WalletSetActivity.class, intent);
        type(form, R.id.et_name, "王小明");
        type(form, R.id.et_account, "wxm@example.com");
        // With the phone left empty the next button stays disabled.
        assertFalse(form.findViewById(R.id.tv_next).isEnabled());
        // had the tap gone through anyway, the server checks the fields too
        click(form, R.id.tv_next);
        waitUntil("the refusal", () -> "请输入正确的手机号".equals(lastToast()));
        // The refused request leaves the wallet at 30.
        assertEquals(new BigDecimal("30"), mine.wallet(me));
    }

    @Test
    public void emptyWalletHasNothingToWithdraw() throws Exception {
        TransactionRecordActivity records = open(TransactionRecordActivity.class, new Intent(app, TransactionRecordActivity.class));
        waitUntil("the wallet total", () -> textOf(records, R.id.tv_total_amount).equals("¥0.00"));
        click(records, R.id.tv_withdrawal);
        // No waiting is needed: with a zero total the tap only shows the toast and starts nothing.
        assertEquals("您没有提现金额", lastToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    // ---- M9 paying ------------------------------------------------------------------------

    @Test
    public void walletPaysAnOrderFromTheBalanceOnlyWhenItCovers() throws Exception {
        String id = order("50");
        mine.setWallet(me, "20");
        PayActivity pay = open(PayActivity.class, pay(id, "50"));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_wallet_pay).getVisibility());

        // A balance of 20 does not cover 50, so the payment is refused and the screen stays open.
        click(pay, R.id.tv_wallet_pay);
        waitUntil("the refusal", () -> "余额不足".equals(lastToast()));
        assertFalse(pay.isFinishing());

        // The balance is changed while the screen is open; the second tap succeeds, so it is
        // checked at payment time, not when the screen opened.
        mine.setWallet(me, "80");
        click(pay, R.id.tv_wallet_pay);
        waitUntil("the payment", pay::isFinishing);
        assertEquals("支付成功", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // The wallet drops from 80 to 30 and the credit rises by the order's 50.
        assertEquals(new BigDecimal("30"), mine.wallet(me));
        assertEquals(new BigDecimal("50"), mine.credit(me));
        assertTrue(mine.orders.get(id).get("paid").getAsBoolean());
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() throws Exception {
        String id = order("50");
        PayActivity pay = open(PayActivity.class, pay(id, "50"));
        click(pay, R.id.tv_wechat_pay);
        // server.received records the URL of each request, so the test can see both payment orders
        // were placed.
        waitUntil("the WeChat order", () -> server.received.contains("api.app.example/pay/wechat_pay"));
        click(pay, R.id.tv_ali_pay);
        waitUntil("the Alipay order", () -> server.received.contains("api.app.example/pay/alipay"));
        // the Alipay SDK answers without the paid status: its result is shown and the screen stays
        waitUntil("the Alipay result", () -> lastToast() != null);
        assertFalse(pay.isFinishing());
        assertFalse(mine.orders.get(id).get("paid").getAsBoolean());
    }

    @Test
    public void orderWithNoIdIsNotPaid() throws Exception {
        PayActivity pay = open(PayActivity.class, pay(null, "50"));
        click(pay, R.id.tv_wallet_pay);
        assertEquals("订单数据异常", lastToast());
        // Time is let pass so a late request would show up before the check that none arrived.
        AppHost.pump(Duration.ofMillis(300));
        assertTrue(server.received.isEmpty());
    }

    @Test
    public void payCountdownClosesThePaymentWhenTimeIsUp() {
        // Order "CR1" is never stored; the countdown runs from the intent alone.
        PayActivity pay = open(PayActivity.class, pay("CR1", "50"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 2 s the text reads four minutes and fifty-odd seconds left, so the countdown
        // starts near five minutes.
        assertTrue(textOf(pay, R.id.tv_less_time), textOf(pay, R.id.tv_less_time).startsWith("请在00小时4分5"));
        // By now 4 min 52 s have passed: the screen is still open and shows the remaining seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4).plusSeconds(50));
        assertFalse(pay.isFinishing());
        assertTrue(textOf(pay, R.id.tv_less_time).endsWith("秒内完成支付"));
        // At 5 min 2 s in total the countdown has run out and the payment screen is closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(pay.isFinishing());
    }

    // ---- M10 invitations ------------------------------------------------------------------

    @Test
    public void inviteListShowsInvitees() throws Exception {
        JsonObject friend = user("13800000003", "");
        // With no username, the row is expected to show a name built from the phone's last four
        // digits, then the phone masked in the middle.
        friend.remove("username");
        mine.invited(me, friend);
        InviteListActivity list = open(InviteListActivity.class, new Intent(app, InviteListActivity.class));
        waitUntil("the invitee", () -> rows(list).size() == 1);
        assertTrue(rows(list).get(0), rows(list).get(0).startsWith("用户0003 138****0003"));
    }

    // ---- M11 feedback ---------------------------------------------------------------------

    @Test
    public void feedbackIsSentAndTheServiceContactShown() throws Exception {
        FeedBackActivity feedback = open(FeedBackActivity.class, fromSettings(R.id.tv_feedback));
        waitUntil("the contact", () -> textOf(feedback, R.id.tv_service_mobile).equals("客服电话：400-000-0000"));
        // The submit button is disabled until the text field has content.
        assertFalse(feedback.findViewById(R.id.tv_next).isEnabled());
        type(feedback, R.id.et_text, "希望增加更多城市");
        assertTrue(feedback.findViewById(R.id.tv_next).isEnabled());
        click(feedback, R.id.tv_next);
        waitUntil("the thanks", () -> "提交成功".equals(lastToast()));
        // After a successful submit the field is cleared and the server holds the content.
        assertEquals("", textOf(feedback, R.id.et_text));
        assertEquals("希望增加更多城市", mine.feedback.get(0).get("content").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        FeedBackActivity feedback = open(FeedBackActivity.class, new Intent(app, FeedBackActivity.class));
        // Whitespace only counts as empty, so the button stays disabled.
        type(feedback, R.id.et_text, "   ");
        assertFalse(feedback.findViewById(R.id.tv_next).isEnabled());
        // The tap is made anyway; the refusal toast and the empty feedback list show nothing was
        // stored.
        click(feedback, R.id.tv_next);
        waitUntil("the refusal", () -> "请输入反馈内容".equals(lastToast()));
        assertTrue(mine.feedback.isEmpty());
    }

    // ---- M13 gifts ------------------------------------------------------------------------

    @Test
    public void giftsReceivedOpensWithItsTitles() throws Exception {
        GiftsReceiveActivity gifts = open(GiftsReceiveActivity.class, new Intent(app, GiftsReceiveActivity.class));
        assertEquals("收到的礼物", textOf(gifts, R.id.tv_title));
        assertEquals("兑换", textOf(gifts, R.id.tv_right_bar));
        // No gifts are seeded, so the list has no rows.
        assertTrue(rows(gifts).isEmpty());
    }
}
