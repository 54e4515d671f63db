package com.priroto.ldpt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priroto.ldpt.R;
import com.priroto.ldpt.Ui;
import com.priroto.ldpt.activity.main.MainActivity;
import com.priroto.ldpt.activity.personal.AskedQuestionActivity;
import com.priroto.ldpt.activity.personal.ChangeMobileNumberActivity;
import com.priroto.ldpt.activity.personal.ChangePassWordActivity;
import com.priroto.ldpt.activity.personal.PassengerListActivity;
import com.priroto.ldpt.activity.personal.PolicyActivity;
import com.priroto.ldpt.activity.personal.SuggestionsActivity;
import com.priroto.ldpt.activity.user.BindPhoneActivity;
import com.priroto.ldpt.activity.user.ForgetPwdActivity;
import com.priroto.ldpt.activity.user.LoginActivity;
import com.priroto.ldpt.activity.user.MobileCodeActivity;
import com.priroto.ldpt.activity.user.UserRegisterActivity;
import com.priroto.ldpt.activity.user.UserRegistrationTermsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import ldptserver.ReplacementServer;

/** The account jobs, from the launcher through the screens, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = Ui.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The 我的 tab of the main screen. */
    private static void personal(MainActivity main) {
        Ui.tap(Ui.screen(main), "我的");
    }

    /** Taps the view of the given id on activity's window. */
    private static void tap(Activity activity, int id) {
        Ui.tap(activity.findViewById(id));
    }

    /** Opens the password login the only way the app offers: 我的 → 注册 → 已有账号，去登录 (the register screen closes). */
    private static LoginActivity passwordLogin(MainActivity main) {
        personal(main);
        Ui.tap(Ui.screen(main), "注册");
        Activity register = Ui.next(main);
        tap(register, R.id.tv_user_login);
        assertTrue(register.isFinishing());
        return Ui.next(register);
    }

    /** The main screen checks the version by itself (the server's is not newer: no dialog); 检查更新 says it is the latest. */
    @Test
    public void j2VersionCheck() {
        MainActivity main = Ui.home();
        assertFalse(Ui.shown(main).contains("更新提示"));
        personal(main);
        Ui.tap(Ui.screen(main), "检查更新(V1.2.2_UAT)");
        assertEquals("已是最新版本！", Ui.toast());
    }

    /** Restarts the server on its port knowing a newer version, 1.3.0, of the given updateType ("0": forced). */
    private void newerVersion(String updateType) throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject();
        data.getAsJsonObject("app").addProperty("versionNo", "1.3.0");
        data.getAsJsonObject("app").addProperty("updateType", updateType);
        Path file = Files.createTempFile("ldpt-data", ".json");
        file.toFile().deleteOnExit();
        Files.writeString(file, data.toString());
        int port = server.port();
        server.stop();
        server = ReplacementServer.start(port, file.toString());
    }

    /** When the server knows a newer version with a forced update, the main screen offers it without 取消; 更新 opens the market page. */
    @Test
    public void j2NewerVersionOffersForcedUpdate() throws Exception {
        newerVersion("0");
        MainActivity main = Ui.home();
        List<String> texts = Ui.shown(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("更新提示", "优化购票流程，修复已知问题", "更新")));
        assertFalse(texts.contains("取消"));
        Ui.tap(Ui.screen(main), "更新");
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.priroto.ldpt", market.getDataString());
        assertTrue(main.isFinishing());
    }

    /** With a newer version, 我的 → 检查更新 → 更新 opens this app's market page. */
    @Test
    public void j2CheckUpdateOpensThisAppsPage() throws Exception {
        newerVersion("1");
        MainActivity main = Ui.home();
        Ui.tap(Ui.screen(main), "取消");
        personal(main);
        Ui.tap(Ui.screen(main), "检查更新(V1.2.2_UAT)");
        Ui.tap(Ui.screen(main), "更新");
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.priroto.ldpt", shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** 我的 → 注册: a taken phone is refused on leaving the field; a code by SMS, a password, 注册 → the SMS login opens for a re-login. */
    @Test
    public void j3Register() {
        MainActivity main = Ui.home();
        personal(main);
        Ui.tap(Ui.screen(main), "注册");
        UserRegisterActivity register = Ui.next(main);
        register.findViewById(R.id.user_register_username_ed).requestFocus();
        Ui.type(register, R.id.user_register_username_ed, "13800138000");
        register.findViewById(R.id.user_code_ed).requestFocus();
        Ui.idle();
        assertEquals("该手机号已注册", Ui.toast());
        Ui.type(register, R.id.user_register_username_ed, "13700000003");
        tap(register, R.id.user_code_tv);
        assertEquals("发送成功", Ui.toast());
        assertTrue(((TextView) register.findViewById(R.id.user_code_tv)).getText().toString().endsWith("秒后可重发"));
        Ui.type(register, R.id.user_code_ed, server.lastSmsCode("13700000003"));
        Ui.type(register, R.id.user_register_password_ed, "pass1234");
        tap(register, R.id.btn_user_register);
        assertTrue(register.isFinishing());
        MobileCodeActivity relogin = Ui.next(register);
        assertTrue(relogin.getIntent().getBooleanExtra("relogin", false));
    }

    /** 我的 → 登录 with an SMS code: the tab shows the user, the account rows and 退出登录. */
    @Test
    public void j4SmsLogin() {
        MainActivity main = Ui.home();
        Ui.login(server, main, "13800138000");
        List<String> texts = Ui.shown(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("13800138000", "常用乘客", "退出登录")));
        assertFalse(texts.contains("登录"));
    }

    /** Password login (reached from 注册): the screen closes and 我的 shows the user. */
    @Test
    public void j5PasswordLogin() {
        MainActivity main = Ui.home();
        LoginActivity login = passwordLogin(main);
        Ui.type(login, R.id.user_login_username_ed, "13911112222");
        Ui.type(login, R.id.user_login_password_ed, "test1234");
        tap(login, R.id.btn_user_login);
        assertTrue(Ui.toast(), login.isFinishing());
        Ui.back(Ui.back(login));
        assertTrue(Ui.shown(main).containsAll(List.of("13911112222", "退出登录")));
    }

    /** A password login of an account without a phone asks to bind one; binding it by SMS opens the main screen. */
    @Test
    public void j6BindPhone() {
        MainActivity main = Ui.home();
        LoginActivity login = passwordLogin(main);
        Ui.type(login, R.id.user_login_username_ed, "nophone@example.com");
        Ui.type(login, R.id.user_login_password_ed, "abc12345");
        tap(login, R.id.btn_user_login);
        assertTrue(Ui.shown(login).contains("请先绑定手机号"));
        Ui.tap(Ui.screen(login), "去绑定");
        BindPhoneActivity bind = Ui.next(login);
        Ui.type(bind, R.id.user_bindphone_ed, "13700000006");
        tap(bind, R.id.user_bindphone_vertifycode_tv);
        assertEquals("发送成功", Ui.toast());
        Ui.type(bind, R.id.user_bindphone_vertifycode_ed, server.lastSmsCode("13700000006"));
        tap(bind, R.id.btn_user_bindphone_sure);
        assertEquals("绑定成功", Ui.toast());
        assertTrue(bind.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }

    /** Password login → 忘记密码: a new password set by SMS code; the login then takes it. */
    @Test
    public void j7ForgottenPassword() {
        MainActivity main = Ui.home();
        LoginActivity login = passwordLogin(main);
        tap(login, R.id.tv_forget_password);
        ForgetPwdActivity forget = Ui.next(login);
        Ui.type(forget, R.id.user_forgetphone_ed, "13911112222");
        tap(forget, R.id.user_code_tv);
        assertEquals("发送成功", Ui.toast());
        Ui.type(forget, R.id.user_code_ed, server.lastSmsCode("13911112222"));
        Ui.type(forget, R.id.user_login_password_ed, "newpass99");
        tap(forget, R.id.btn_user_complete);
        assertEquals("修改密码成功", Ui.toast());
        Ui.back(forget);
        Ui.type(login, R.id.user_login_username_ed, "13911112222");
        Ui.type(login, R.id.user_login_password_ed, "newpass99");
        tap(login, R.id.btn_user_login);
        assertTrue(Ui.toast(), login.isFinishing());
    }

    /** Logged in, 我的 → 修改密码: old, new and repeat → the server's message and the screen closes. */
    @Test
    public void j8ChangePassword() {
        MainActivity main = Ui.home();
        Ui.login(server, main, "13800138000");
        Ui.tap(Ui.screen(main), "修改密码");
        ChangePassWordActivity change = Ui.next(main);
        Ui.type(change, R.id.user_changepassword_ed, "abc12345");
        Ui.type(change, R.id.user_changepassword_new_ed, "newpass88");
        Ui.type(change, R.id.user_changepassword_again_ed, "newpass88");
        tap(change, R.id.btn_user_changepassword_comfirm);
        assertEquals("修改密码成功", Ui.toast());
        assertTrue(change.isFinishing());
    }

    /** Logged in, 我的 → 更换手机号: the masked number, a code to the new one, 确定 → the SMS login with the new number. */
    @Test
    public void j9ChangeMobile() {
        MainActivity main = Ui.home();
        Ui.login(server, main, "13800138000");
        Ui.tap(Ui.screen(main), "更换手机号");
        ChangeMobileNumberActivity change = Ui.next(main);
        assertTrue(Ui.shown(change).contains("当前手机号：138****8000"));
        Ui.type(change, R.id.user_changephone_newphone_ed, "13700000009");
        tap(change, R.id.user_changephone_vertifycode_tv);
        assertEquals("发送成功", Ui.toast());
        Ui.type(change, R.id.user_changephone_vertifycode_ed, server.lastSmsCode("13700000009"));
        tap(change, R.id.btn_user_changephone_sure);
        assertEquals("手机号修改成功，请重新登录", Ui.toast());
        assertTrue(change.isFinishing());
        MobileCodeActivity login = Ui.next(change);
        assertEquals("13700000009", ((TextView) login.findViewById(R.id.user_mobile_username_ed)).getText().toString());
    }

    /** 退出登录 switches the tab back to 登录 / 注册. */
    @Test
    public void j10Logout() {
        MainActivity main = Ui.home();
        Ui.login(server, main, "13800138000");
        Ui.tap(Ui.screen(main), "退出登录");
        List<String> texts = Ui.shown(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("登录", "注册")));
        assertFalse(texts.contains("13800138000"));
    }

    /** 我的 → 隐私政策 and the SMS login's 《用户协议》 show the bundled pages. */
    @Test
    public void j11AgreementAndPolicy() {
        MainActivity main = Ui.home();
        personal(main);
        Ui.tap(Ui.screen(main), "隐私政策");
        PolicyActivity policy = Ui.next(main);
        assertEquals("file:///android_asset/policy.html",
                shadowOf((WebView) policy.findViewById(R.id.webview_policy)).getLastLoadedUrl());
        Ui.back(policy);
        Ui.tap(Ui.screen(main), "登录");
        MobileCodeActivity login = Ui.next(main);
        Ui.tap(Ui.screen(login), "《用户协议》");
        UserRegistrationTermsActivity terms = Ui.next(login);
        assertEquals("file:///android_asset/agreement.html",
                shadowOf((WebView) terms.findViewById(R.id.webview_user_register)).getLastLoadedUrl());
    }

    /** 我的 → 常见问题 shows the bundled questions. */
    @Test
    public void j12Faq() {
        MainActivity main = Ui.home();
        personal(main);
        Ui.tap(Ui.screen(main), "常见问题");
        AskedQuestionActivity faq = Ui.next(main);
        String text = ((TextView) faq.findViewById(R.id.tx_ask_questions)).getText().toString();
        assertTrue(text, text.startsWith("1. 如何登录？"));
    }

    /** 我的 → 意见反馈: name, phone, mail and text → 提交成功 and the form closes. */
    @Test
    public void j13Suggestion() {
        MainActivity main = Ui.home();
        personal(main);
        Ui.tap(Ui.screen(main), "意见反馈");
        SuggestionsActivity form = Ui.next(main);
        Ui.type(form, R.id.et_name, "张三");
        Ui.type(form, R.id.et_phone, "13800138000");
        Ui.type(form, R.id.et_mail, "zhang@example.com");
        Ui.type(form, R.id.publish_ed_desc, "希望增加夜班车");
        assertTrue(Ui.shown(form).contains("7/400"));
        tap(form, R.id.btn_sumbit_suggestion);
        assertEquals("提交成功", Ui.toast());
        assertTrue(form.isFinishing());
    }

    /** 我的 → 客服电话 opens the dialer on 021-555123. */
    @Test
    public void j14CallService() {
        MainActivity main = Ui.home();
        personal(main);
        Ui.tap(Ui.screen(main), "客服电话");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-555123", dial.getDataString());
    }

    /** 我的 → 清除缓存 empties the cache and shows its new size. */
    @Test
    public void j15ClearCache() throws Exception {
        MainActivity main = Ui.home();
        File cached = new File(main.getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        personal(main);
        Ui.tap(Ui.screen(main), "清除缓存");
        assertFalse(cached.exists());
        assertEquals("0M", ((TextView) main.findViewById(R.id.personal_tv_memory)).getText().toString());
    }

    /** A token the server no longer knows (9105) logs the user out and opens the SMS login for a re-login. */
    @Test
    public void j16ReloginWhenTokenRefused() {
        MainActivity main = Ui.home();
        Ui.login(server, main, "13800138000");
        int port = server.port();
        server.stop();
        server = ReplacementServer.start(port);
        Ui.tap(Ui.screen(main), "常用乘客");
        PassengerListActivity passengers = Ui.next(main);
        MobileCodeActivity login = Ui.next(passengers);
        assertTrue(login.getIntent().getBooleanExtra("relogin", false));
        Ui.tap(login.findViewById(R.id.user_mobile_code_tv));
        Ui.type(login, R.id.user_mobile_code_ed, server.lastSmsCode("13800138000"));
        Ui.tap(login.findViewById(R.id.iv_ischeck_agreement));
        Ui.tap(login.findViewById(R.id.btn_user_mobile_login));
        assertTrue(Ui.toast(), login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Rule: the SMS login's checks, in order: agreement, blank name, blank code, and the send's blank phone. */
    @Test
    public void smsLoginBlankFields() {
        MainActivity main = Ui.home();
        personal(main);
        Ui.tap(Ui.screen(main), "登录");
        MobileCodeActivity login = Ui.next(main);
        tap(login, R.id.user_mobile_code_tv);
        assertEquals("请输入注册手机号", Ui.toast());
        tap(login, R.id.btn_user_mobile_login);
        assertEquals("请阅读并同意用户注册协议和隐私政策", Ui.toast());
        tap(login, R.id.iv_ischeck_agreement);
        tap(login, R.id.btn_user_mobile_login);
        assertEquals("请输入用户名", Ui.toast());
        Ui.type(login, R.id.user_mobile_username_ed, "13800138000");
        tap(login, R.id.btn_user_mobile_login);
        assertEquals("请输入验证码", Ui.toast());
        assertNull(server.lastSmsCode("13800138000"));
    }

    /** Rule: a wrong SMS code is refused with the server's message and leaves the user logged out. */
    @Test
    public void wrongSmsCodeRefused() {
        MainActivity main = Ui.home();
        personal(main);
        Ui.tap(Ui.screen(main), "登录");
        MobileCodeActivity login = Ui.next(main);
        Ui.type(login, R.id.user_mobile_username_ed, "13800138000");
        tap(login, R.id.user_mobile_code_tv);
        String good = server.lastSmsCode("13800138000");
        Ui.type(login, R.id.user_mobile_code_ed, good.equals("000000") ? "111111" : "000000");
        tap(login, R.id.iv_ischeck_agreement);
        tap(login, R.id.btn_user_mobile_login);
        assertEquals("验证码错误", Ui.toast());
        assertFalse(login.isFinishing());
        Ui.back(login);
        assertTrue(Ui.shown(main).containsAll(List.of("登录", "注册")));
    }

    /** Rule: the main screen made again (a configuration change) on 我的 still shows one tab at a time: 订单 hides 我的. */
    @Test
    public void recreatedMainShowsOneTab() {
        MainActivity main = Ui.home();
        personal(main);
        main = Ui.recreate(main);
        Ui.tap(Ui.screen(main), "订单");
        List<String> texts = Ui.shown(main);
        assertTrue(texts.toString(), texts.contains("长途客票订单"));
        assertFalse(texts.toString(), texts.contains("个人中心"));
    }
}
