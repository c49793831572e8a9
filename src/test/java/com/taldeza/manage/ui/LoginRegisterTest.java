/*
 * Robolectric tests of login and registration against a fresh StandInServer. They check that a
 * session lands both in static AppConfig fields and in the p2pmanage shared preferences under an
 * MD5-hashed key. The class also holds helpers used across the test classes. await polls a
 * condition while idling the main looper; started drains an activity's started intents until one
 * matches; savedToken reads the stored token; register fills and submits the registration form
 * without waiting for the reply. Changes to their timing or draining affect every class that calls
 * them.
 */
package com.taldeza.manage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.Md5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// 登录、注册走替身服务器，会话写入 AppConfig 与本地存储（重启后由 AppContext 恢复）
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {
    /**
     * Replaced in every setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        // tokenLogin is static. Clearing it lets the failure tests assert it stays empty.
        AppConfig.tokenLogin = "";
    }

    @After
    public void tearDown() {
        System.clearProperty("taldeza.server");
        server.stop();
    }

    /** waits up to 20 s for a background reply to reach the main thread; fails if it never does */
    public static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Up to 800 rounds of 25 ms, 20 s in all. Each round sleeps so the server thread can
        // answer, then idles the main looper so posted callbacks run. The condition is called once
        // more for the final assert, so a condition with side effects, like the share test's
        // click, runs one extra time.
        for (int i = 0; i < 800 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    static String savedToken() {
        // Returns "" when no token is stored. The key is the MD5 of "token".
        return RuntimeEnvironment.getApplication().getSharedPreferences("p2pmanage", Context.MODE_PRIVATE)
                .getString(Md5Utils.getStringMd5("token"), "");
    }

    @Test
    public void loginWithPhoneAndPassword() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The password field must mask input.
        assertTrue(login.etPassword.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        // 滑动返回的页面窗口背景透明，页面要有自己的底色
        android.view.ViewGroup swipe = (android.view.ViewGroup) ((android.view.ViewGroup) login.getWindow().getDecorView()).getChildAt(0);
        // The window's first decor child wraps the page, and the page itself must have a
        // background.
        assertNotNull(swipe.getChildAt(0).getBackground());
        login.etUserName.setText("13800000002");
        login.etPassword.setText("wrong1");
        login.findViewById(R.id.rl_login).performClick();
        await(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password must leave no session behind.
        assertEquals("", AppConfig.tokenLogin);

        login.etPassword.setText("abc123");
        login.findViewById(R.id.rl_login).performClick();
        // Finishing is the signal that login succeeded. For user 2, the server's answer must fill
        // userId and account, store the same token, and write hTime, which
        // MainActivityTest.awayFor later rewinds.
        await(login::isFinishing);
        assertTrue(login.isFinishing());
        assertFalse(AppConfig.tokenLogin.isEmpty());
        assertEquals("2", AppConfig.userId);
        assertEquals("6212138000000020001", AppConfig.account);
        assertEquals(AppConfig.tokenLogin, savedToken());
        assertFalse(login.prefs.getString("hTime", "").isEmpty());
    }

    // 连续输错三次密码后要输入图片验证码
    @Test
    public void loginAfterThreeWrongPasswordsNeedsCaptcha() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etUserName.setText("13800000003");
        login.etPassword.setText("wrong1");
        // Each round resets the toast so its await needs a fresh "密码错误", not the previous round's
        // toast.
        for (int i = 0; i < 3; i++) {
            ShadowToast.reset();
            login.findViewById(R.id.rl_login).performClick();
            await(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        }
        // The fourth attempt makes the server issue a captcha for this number and shows the code
        // row. The server's code plus the right password then logs in user 3.
        login.findViewById(R.id.rl_login).performClick();
        await(() -> server.captchaCode("13800000003") != null);
        assertEquals(android.view.View.VISIBLE, login.login_code_lyt.getVisibility());
        login.etPassword.setText("abc123");
        login.code_edt.setText(server.captchaCode("13800000003"));
        login.findViewById(R.id.rl_login).performClick();
        await(login::isFinishing);
        assertEquals("3", AppConfig.userId);
    }

    /** waits for the activity to start cls (skipping the other screens it starts) and returns that intent */
    public static Intent started(android.app.Activity activity, Class<?> cls) throws Exception {
        // Intents without a component, such as implicit ones, never match the class.
        return started(activity, i -> i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()));
    }

    public static Intent started(android.app.Activity activity, java.util.function.Predicate<Intent> wanted) throws Exception {
        // The one-element array lets the lambda pass the match out. Every intent read before the
        // match is consumed and lost, so a later call cannot see it.
        final Intent[] found = {null};
        await(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (wanted.test(i)) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * A null code means the SMS code the server issued for this number is used; any other value is
     * typed as given. The password is always pass123, which the forum-name test logs in with. The
     * method returns right after submitting.
     */
    static RegisterActivity register(StandInServer server, String mobile, String code, String name) throws Exception {
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_regist_phoneNum)).setText(mobile);
        register.findViewById(R.id.tv_getCode).performClick();
        await(() -> server.smsCode(mobile) != null);
        ((EditText) register.findViewById(R.id.ed_validate_code)).setText(code == null ? server.smsCode(mobile) : code);
        ((EditText) register.findViewById(R.id.ed_regist_pwd)).setText("pass123");
        ((EditText) register.findViewById(R.id.et_regist_username)).setText(name);
        register.findViewById(R.id.rl_regist_submit).performClick();
        return register;
    }

    // 注册；点协议文字打开服务协议页
    @Test
    public void registerWithSmsCode() throws Exception {
        final RegisterActivity register = register(server, "13912345678", null, "新用户");
        assertTrue(((EditText) register.findViewById(R.id.ed_regist_pwd)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        TextView agreement = (TextView) register.findViewById(R.id.tv_protocal);
        // The touch point is the first character of "服务协议": its x offset plus the left padding,
        // and 2 px above its line's baseline plus the top padding, so it falls inside the line. A
        // down and an up at that point act as a tap on that text.
        int at = agreement.getText().toString().indexOf("服务协议");
        float x = agreement.getTotalPaddingLeft() + agreement.getLayout().getPrimaryHorizontal(at);
        float y = agreement.getTotalPaddingTop() + agreement.getLayout().getLineBaseline(agreement.getLayout().getLineForOffset(at)) - 2;
        agreement.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        agreement.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // The agreement page must get its URL and title as the path and webtitle extras.
        Intent page = started(register, ActivityInfoWebActivity.class);
        assertEquals("https://www.service.example/agreement/service_agreement?terminal=mobile", page.getStringExtra("path"));
        assertEquals("P2P理财服务协议", page.getStringExtra("webtitle"));
        await(register::isFinishing);
        // 注册成功关掉各页（首页也在其中）后回到首页
        started(register, MainActivity.class);
        assertEquals("13912345678", AppConfig.mobile);
        assertEquals("13912345678", AppConfig.phoneNumber);
        assertFalse(AppConfig.tokenLogin.isEmpty());
        assertEquals(AppConfig.tokenLogin, savedToken());
    }

    @Test
    public void registerWithWrongSmsCodeIsRefused() throws Exception {
        // The code 000000x differs from any issued code, and the name is left empty. The server
        // refuses, the form stays open and no token is set.
        final RegisterActivity register = register(server, "13912345679", "000000x", "");
        await(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(register.isFinishing());
        assertEquals("", AppConfig.tokenLogin);
    }

    // 注册时没填用户名，登录后补全论坛用户名（中文名）
    @Test
    public void loginWithoutForumNameCompletesIt() throws Exception {
        // Registering with an empty name leaves the forum name unset. Clearing tyToken makes the
        // next login act as one without a forum session.
        await(register(server, "13912345670", null, "")::isFinishing);
        AppConfig.tyToken = "";
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etUserName.setText("13912345670");
        login.etPassword.setText("pass123");
        // The login must lead to CompleInforActivity with key namebind.
        CoreJobsTest.tap(login.findViewById(R.id.rl_login));
        final Intent next = started(login, CompleInforActivity.class);
        assertEquals("namebind", next.getStringExtra("key"));

        final CompleInforActivity infor = Robolectric.buildActivity(CompleInforActivity.class, next).setup().get();
        ((EditText) infor.findViewById(R.id.et_content)).setText("ab");
        // A two-character name is rejected by the 3-15 character rule. A valid name finishes the
        // screen and fills tyToken.
        CoreJobsTest.tap(infor.findViewById(R.id.tv_click));
        await(() -> "用户名为3-15个字符".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((EditText) infor.findViewById(R.id.et_content)).setText("理财新人");
        CoreJobsTest.tap(infor.findViewById(R.id.tv_click));
        await(infor::isFinishing);
        assertFalse(AppConfig.tyToken.isEmpty());
    }

    // 手机号已有P2P账户，注册后去绑定
    @Test
    public void registerWithP2pAccountBindsIt() throws Exception {
        // This number already has a P2P account, so registration leads to BindWdtyUserActivity
        // with the phone filled in.
        final RegisterActivity register = register(server, "13900000009", null, "老用户");
        await(register::isFinishing);
        Intent next = started(register, BindWdtyUserActivity.class);
        final BindWdtyUserActivity bind = Robolectric.buildActivity(BindWdtyUserActivity.class, next).setup().get();
        assertEquals("13900000009", bind.bindPhone.getText().toString());
        assertTrue(bind.bindP2ppwd.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        // The app password is refused as the P2P password. The P2P password is accepted, finishes
        // the screen and shows the bind-success toast.
        bind.bindP2ppwd.setText("pass123");
        bind.bindSubmit.performClick();
        await(() -> "P2P账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        bind.bindP2ppwd.setText("p2p888");
        bind.bindSubmit.performClick();
        await(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }
}
