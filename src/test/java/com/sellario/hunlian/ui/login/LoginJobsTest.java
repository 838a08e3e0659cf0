/*
 * Drives the entry screens against an in-process test server: the deep link, password and SMS-code
 * login, the registration chain of question screens ending in the profile form, password reset,
 * and the user agreement. Each test builds its first screen with Robolectric, types into views and
 * clicks. It then follows the chain through open, which takes the next started intent, checks its
 * target class and builds that activity from it. Server state, meaning users, SMS codes, passwords
 * and received request paths, is read back directly to prove what each step sent. Tests that log
 * in store the agreement flag and tick the checkbox through loginScreen.
 */
package com.sellario.hunlian.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sellario.hunlian.R;
import com.sellario.hunlian.bean.ConfigBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.cache.DataConfigCache;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.testing.AppTest;
import com.sellario.hunlian.ui.MainActivity;
import com.sellario.hunlian.ui.login.activity.BirthChooseActivity;
import com.sellario.hunlian.ui.login.activity.CityChooseActivity;
import com.sellario.hunlian.ui.login.activity.ConstellaChooseActivity;
import com.sellario.hunlian.ui.login.activity.EducationChooseActivity;
import com.sellario.hunlian.ui.login.activity.ForgetPasswordActivity;
import com.sellario.hunlian.ui.login.activity.GenderChooseActivity;
import com.sellario.hunlian.ui.login.activity.HeightInputActivity;
import com.sellario.hunlian.ui.login.activity.HtmlActivity;
import com.sellario.hunlian.ui.login.activity.IncomeChooseActivity;
import com.sellario.hunlian.ui.login.activity.LoginActivity;
import com.sellario.hunlian.ui.login.activity.MaritalStatusActivity;
import com.sellario.hunlian.ui.login.activity.MaritalStatusTwiceActivity;
import com.sellario.hunlian.ui.login.activity.PerfectUserInfoActivity;
import com.sellario.hunlian.ui.login.activity.RegisterActivity;
import com.sellario.hunlian.ui.login.activity.SchemeActivity;
import com.sellario.hunlian.ui.login.fragment.CodeLoginFragment;
import com.sellario.hunlian.ui.login.fragment.LoginFragment;
import com.sellario.hunlian.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobsTest extends AppTest {

    /**
     * One phone shared by every test, so seeded users, sent codes and store lookups all meet on
     * the same key.
     */
    private static final String PHONE = "13912345678";

    // ---- helpers -------------------------------------------------------------------------

    private JsonObject seedUser(String password, boolean profile) {
        // With profile true the user also gets a name, avatar and user_info.sex, and logging in
        // leads to MainActivity; without them, login leads into the GenderChooseActivity chain
        // instead.
        JsonObject user = server.store.addUser(PHONE, password);
        if (profile) {
            user.addProperty("username", "小红");
            user.addProperty("avatar", "Avatar/a.png");
            JsonObject info = new JsonObject();
            info.addProperty("sex", "2");
            user.add("user_info", info);
        }
        return user;
    }

    /**
     * Works for any TextView, EditText included; an id missing under root makes setText throw a
     * NullPointerException.
     */
    private static void type(View root, int id, String text) {
        ((android.widget.TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Building from the same intent carries its extras, such as userBean, into the new activity.
     */
    private <T extends Activity> T open(Class<T> type) throws InterruptedException {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The looper is idled and the list laid out because findViewHolderForAdapterPosition returns
     * null for an item not laid out, which would make the click throw.
     */
    private static void clickItem(Activity activity, int recyclerId, int position) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        shadowOf(Looper.getMainLooper()).idle();
        layout(recycler);
        click(recycler.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The login screen; ticking the agreement box, as a returning user does, when asked. */
    private LoginActivity loginScreen(boolean tickAgreement) {
        // With agreement stored as read before the screen is built, no agreement dialog opens, as
        // the second launch in the agreement test shows.
        if (tickAgreement) {
            SPUtils.put("agreement", "read");
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (tickAgreement) {
            // A click toggles the box, so this assumes it starts unticked.
            click(login.findViewById(R.id.cb_rule));
        }
        return login;
    }

    private void useServerConfig() {
        // Parses the server's config JSON into ConfigBean and caches it, so the registration
        // screens run with the same config the server serves; the expected answers in that test
        // depend on it.
        DataConfigCache.putConfigData(server.gson.fromJson(server.store.config, ConfigBean.class));
    }

    // ---- S3 ------------------------------------------------------------------------------

    @Test
    public void deepLinkDoesTheSplashWorkAndOpensTheNextScreen() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hunlian://open"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(SchemeActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        link.setClassName(app, SchemeActivity.class.getName());

        Robolectric.buildActivity(SchemeActivity.class, link).setup();

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The config and version requests are the same ones the splash test expects at launch.
        assertTrue(server.received.contains("api.example/user/info/config"));
        assertTrue(server.received.contains("api.example/app_version_info"));
    }

    // ---- L1 ------------------------------------------------------------------------------

    @Test
    public void passwordLoginShowsTheServersMessageThenOpensMain() throws Exception {
        seedUser("secret1", true);
        View page = page(loginScreen(true), LoginFragment.class);

        type(page, R.id.et_phone, PHONE);
        type(page, R.id.et_password, "wrong");
        // The refusal must show the server's own message text.
        click(page.findViewById(R.id.tv_login));
        waitUntil("the refusal", () -> "手机号或密码错误".equals(lastToast()));

        type(page, R.id.et_password, "secret1");
        click(page.findViewById(R.id.tv_login));

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(PHONE, UserCache.getUser().getPhone());
        assertNotNull(UserCache.getUser().getToken());
    }

    @Test
    public void loginWithoutAProfileOpensTheProfileChainWithTheUser() throws Exception {
        seedUser("secret1", false);
        View page = page(loginScreen(true), LoginFragment.class);
        type(page, R.id.et_phone, PHONE);
        type(page, R.id.et_password, "secret1");
        click(page.findViewById(R.id.tv_login));

        Intent next = nextStarted();
        assertEquals(GenderChooseActivity.class.getName(), next.getComponent().getClassName());
        // The user travels down the chain as a Parcelable userBean extra carrying the logged-in
        // phone.
        assertEquals(PHONE, ((UserBean) next.getParcelableExtra("userBean")).getPhone());
    }

    // ---- L2 ------------------------------------------------------------------------------

    @Test
    public void codeLoginChecksThePhoneAndTheCode() throws Exception {
        seedUser("secret1", true);
        View page = page(loginScreen(true), CodeLoginFragment.class);

        click(page.findViewById(R.id.tv_get_code));
        // With no phone entered, the screen refuses with 请输入手机号.
        assertEquals("请输入手机号", lastToast());

        type(page, R.id.et_phone, PHONE);
        click(page.findViewById(R.id.tv_get_code));
        waitUntil("the code to be sent", () -> "验证码已发送".equals(lastToast()));
        String code = server.store.smsCodes.get(PHONE);

        // Whichever of two six-digit codes differs from the real one is typed, so the wrong-code
        // branch runs whatever code the server generated.
        type(page, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        click(page.findViewById(R.id.tv_login));
        waitUntil("the refusal", () -> "验证码错误".equals(lastToast()));

        type(page, R.id.et_code, code);
        click(page.findViewById(R.id.tv_login));

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(PHONE, UserCache.getUser().getPhone());
    }

    // ---- L3 ------------------------------------------------------------------------------

    @Test
    public void registrationCarriesTheChainsAnswersToTheServer() throws Exception {
        useServerConfig();
        click(page(loginScreen(true), LoginFragment.class).findViewById(R.id.tv_register));

        GenderChooseActivity gender = open(GenderChooseActivity.class);
        // v_girl is later stored as sex 2.
        click(gender.findViewById(R.id.v_girl));
        click(gender.findViewById(R.id.tv_next));

        MaritalStatusActivity marital = open(MaritalStatusActivity.class);
        // List item 1 is later stored as 离异; the repeat screen must choose it again.
        clickItem(marital, R.id.recycler, 1);
        click(marital.findViewById(R.id.tv_next));

        CityChooseActivity city = open(CityChooseActivity.class);
        // The spinner gets its adapter only once the cities are loaded; position 1 is later stored
        // as 上海市.
        waitUntil("the cities", () -> ((Spinner) city.findViewById(R.id.sp_city)).getAdapter() != null);
        ((Spinner) city.findViewById(R.id.sp_city)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(city.findViewById(R.id.tv_next));

        BirthChooseActivity birth = open(BirthChooseActivity.class);
        ((Spinner) birth.findViewById(R.id.sp_year)).setSelection(10);
        ((Spinner) birth.findViewById(R.id.sp_month)).setSelection(4);
        // Idling lets the spinners' selection callbacks run before next is tapped; year position
        // 10 is stored as birth_year 1990, and month position 4 (counting from 0) as month 5.
        shadowOf(Looper.getMainLooper()).idle();
        click(birth.findViewById(R.id.tv_next));

        ConstellaChooseActivity constella = open(ConstellaChooseActivity.class);
        // Item 2 is later stored as 双子座.
        clickItem(constella, R.id.recyclerView, 2);
        click(constella.findViewById(R.id.tv_next));

        HeightInputActivity height = open(HeightInputActivity.class);
        // Height is left at its preset, which is stored as 170.
        click(height.findViewById(R.id.tv_next));

        EducationChooseActivity education = open(EducationChooseActivity.class);
        // tv_master is stored as 硕士, and income item 3 as 20001-30000元.
        click(education.findViewById(R.id.tv_master));
        click(education.findViewById(R.id.tv_next));

        IncomeChooseActivity income = open(IncomeChooseActivity.class);
        clickItem(income, R.id.recyclerView, 3);
        click(income.findViewById(R.id.tv_next));

        MaritalStatusTwiceActivity again = open(MaritalStatusTwiceActivity.class);
        click(again.findViewById(R.id.cb_agreement));
        // Item 0 differs from the earlier choice of item 1, so the screen refuses it with a
        // mismatch toast; re-choosing item 1 lets the chain continue.
        clickItem(again, R.id.recycler, 0);
        click(again.findViewById(R.id.tv_next));
        assertEquals("与上次选择不一致，请确认", lastToast());
        clickItem(again, R.id.recycler, 1);
        click(again.findViewById(R.id.tv_next));

        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_phone, PHONE);
        click(register.findViewById(R.id.tv_get_code));
        // The code is taken from the server's store, not read from the screen.
        waitUntil("the code to be sent", () -> server.store.smsCodes.containsKey(PHONE));
        type(register, R.id.et_code, server.store.smsCodes.get(PHONE));
        type(register, R.id.et_password, "secret1");
        click(register.findViewById(R.id.tv_register));

        PerfectUserInfoActivity perfect = open(PerfectUserInfoActivity.class);
        // The answers reach the server with registration, so user_info holds every choice before
        // the profile form is submitted.
        JsonObject info = server.store.userByPhone(PHONE).getAsJsonObject("user_info");
        assertEquals("2", info.get("sex").getAsString());
        assertEquals("离异", info.get("marital_status").getAsString());
        assertEquals("上海市", info.get("residential_city").getAsString());
        assertEquals("1990", info.get("birth_year").getAsString());
        assertEquals("5", info.get("birth_month").getAsString());
        assertEquals("双子座", info.get("constellation").getAsString());
        assertEquals("170", info.get("height").getAsString());
        assertEquals("硕士", info.get("education").getAsString());
        assertEquals("20001-30000元", info.get("income").getAsString());

        click(perfect.findViewById(R.id.tv_submit));
        // An empty nickname is refused with a toast.
        assertEquals("请输入昵称", lastToast());
        type(perfect, R.id.et_nickname, "小红");
        click(perfect.findViewById(R.id.tv_submit));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("小红", server.store.userByPhone(PHONE).get("username").getAsString());
        assertEquals("小红", UserCache.getUser().getUsername());
    }

    @Test
    public void registrationRefusesAWrongCode() throws Exception {
        // Built directly without the chain's extras, since only the code check is exercised.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, PHONE);
        click(register.findViewById(R.id.tv_get_code));
        waitUntil("the code to be sent", () -> server.store.smsCodes.containsKey(PHONE));
        type(register, R.id.et_code, server.store.smsCodes.get(PHONE).equals("111111") ? "222222" : "111111");
        type(register, R.id.et_password, "secret1");
        click(register.findViewById(R.id.tv_register));

        waitUntil("the refusal", () -> "验证码错误".equals(lastToast()));
        // A refused code must create no account for the phone.
        assertNull(server.store.userByPhone(PHONE));
    }

    // ---- L4 ------------------------------------------------------------------------------

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        seedUser("old-pass", true);
        click(page(loginScreen(true), LoginFragment.class).findViewById(R.id.tv_forget_pwd));
        ForgetPasswordActivity reset = open(ForgetPasswordActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        type(reset, R.id.et_phone, PHONE);
        // The test relies on 0 not matching the shown image code.
        type(reset, R.id.et_image_code, "0");
        click(reset.findViewById(R.id.tv_next));
        assertEquals("图形验证码错误", lastToast());
        // tv_image_code shows the image code as text, so copying it gives the right answer.
        type(reset, R.id.et_image_code, ((android.widget.TextView) reset.findViewById(R.id.tv_image_code)).getText().toString());
        click(reset.findViewById(R.id.tv_next));
        androidx.viewpager.widget.ViewPager pager = reset.findViewById(R.id.vp);
        // A correct image code moves the pager to page 1, the SMS step.
        assertEquals(1, pager.getCurrentItem());

        View second = page(reset, com.sellario.hunlian.ui.login.fragment.RegisterFragment.class);
        // The phone typed on page 0 carries over to page 1's label.
        assertEquals(PHONE, ((android.widget.TextView) second.findViewById(R.id.tv_phone)).getText().toString());
        click(second.findViewById(R.id.tv_get_code));
        waitUntil("the code to be sent", () -> "验证码已发送".equals(lastToast()));
        type(second, R.id.et_code, server.store.smsCodes.get(PHONE));
        type(second, R.id.et_password, "new-pass");
        // The confirmation differs by one letter to trigger the mismatch toast.
        type(second, R.id.et_password_again, "new-pasz");
        click(second.findViewById(R.id.tv_next));
        assertEquals("两次输入的密码不一致", lastToast());
        type(second, R.id.et_password_again, "new-pass");
        click(second.findViewById(R.id.tv_next));
        // Page 2 follows the server's answer to the reset, so it is waited for rather than checked
        // at once.
        waitUntil("the third page", () -> pager.getCurrentItem() == 2);

        View third = page(reset, com.sellario.hunlian.ui.login.fragment.LoginTwiceFragment.class);
        type(third, R.id.et_phone, PHONE);
        type(third, R.id.et_password, "new-pass");
        click(third.findViewById(R.id.tv_login));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The store keeps passwords by user id, so the new one is compared directly.
        assertEquals("new-pass", server.store.passwords.get(server.store.userByPhone(PHONE).get("id").getAsString()));
    }

    // ---- L5 ------------------------------------------------------------------------------

    @Test
    public void agreementIsShownFromTheServerAndAcceptanceIsRemembered() throws Exception {
        seedUser("secret1", true);
        // Without the stored flag, the agreement dialog opens when the login screen starts.
        LoginActivity login = loginScreen(false);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.tv_service_agreement));
        HtmlActivity html = open(HtmlActivity.class);
        WebView web = html.findViewById(R.id.webView);
        waitUntil("the agreement text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The web view must receive exactly the server's user_agreement text.
        assertEquals(server.store.texts.get("user_agreement"), shadowOf(web).getLastLoadDataWithBaseURL().data);

        View page = page(login, LoginFragment.class);
        // Credentials are typed first because tapping agree goes on to log in, which is why
        // MainActivity starts next.
        type(page, R.id.et_phone, PHONE);
        type(page, R.id.et_password, "secret1");
        click(dialog.findViewById(R.id.tv_agree));
        assertEquals("read", SPUtils.get("agreement", ""));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // ShadowDialog.reset clears the remembered latest dialog, so a null afterwards proves the
        // second launch opened none.
        ShadowDialog.reset();
        loginScreen(false);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loginBeforeReadingTheAgreementAsksForItAgain() throws Exception {
        LoginActivity login = loginScreen(false);
        ShadowDialog.getLatestDialog().dismiss();
        View page = page(login, LoginFragment.class);
        type(page, R.id.et_phone, PHONE);
        type(page, R.id.et_password, "secret1");
        click(page.findViewById(R.id.tv_login));

        // Logging in with the flag unset reopens the dialog, and no login request reaches the
        // server.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!server.received.contains("api.example/login"));
    }
}
