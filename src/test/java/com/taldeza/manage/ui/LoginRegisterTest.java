package com.taldeza.manage.ui;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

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
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        AppConfig.tokenLogin = "";
    }

    @After
    public void tearDown() {
        System.clearProperty("taldeza.server");
        server.stop();
    }

    /** waits up to 20 s for a background reply to reach the main thread; fails if it never does */
    public static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 800 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    static String savedToken() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("p2pmanage", Context.MODE_PRIVATE)
                .getString(Md5Utils.getStringMd5("token"), "");
    }

    @Test
    public void loginWithPhoneAndPassword() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etUserName.setText("13800000002");
        login.etPassword.setText("wrong1");
        login.findViewById(R.id.rl_login).performClick();
        await(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppConfig.tokenLogin);

        login.etPassword.setText("abc123");
        login.findViewById(R.id.rl_login).performClick();
        await(login::isFinishing);
        assertTrue(login.isFinishing());
        assertFalse(AppConfig.tokenLogin.isEmpty());
        assertEquals("2", AppConfig.userId);
        assertEquals("6212138000000020001", AppConfig.account);
        assertEquals(AppConfig.tokenLogin, savedToken());
        assertFalse(login.prefs.getString("hTime", "").isEmpty());
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_regist_phoneNum)).setText("13912345678");
        register.findViewById(R.id.tv_getCode).performClick();
        await(() -> server.smsCode("13912345678") != null);
        assertNotNull(server.smsCode("13912345678"));

        ((EditText) register.findViewById(R.id.ed_validate_code)).setText(server.smsCode("13912345678"));
        ((EditText) register.findViewById(R.id.ed_regist_pwd)).setText("pass123");
        ((EditText) register.findViewById(R.id.et_regist_username)).setText("新用户");
        register.findViewById(R.id.rl_regist_submit).performClick();
        await(register::isFinishing);
        assertTrue(register.isFinishing());
        assertEquals("13912345678", AppConfig.mobile);
        assertFalse(AppConfig.tokenLogin.isEmpty());
        assertEquals(AppConfig.tokenLogin, savedToken());
    }
}
