/*
 * Tests of MainActivity when a logged-in user comes back. It must renew the login token, fetch
 * unread message counts, show the sign-in reminder and the open-account prompt, and log the user
 * out after seven days away. Each test logs in through the real login screen via logIn. awayFor
 * rewinds the hTime preference that login writes, and sweet finds parts of a SweetAlertDialog;
 * CoreJobsTest uses both logIn and sweet too. setUp clears bindMobile as well as the token,
 * because the first test waits for bindMobile to be filled again.
 */
package com.taldeza.manage.ui;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.taldeza.manage.AppConstants;
import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.PreferenceUtils;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// 已登录回到首页：续期登录令牌、取未读消息数、弹签到提醒；离开超过 7 天则身份过期、重启首页
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        AppConfig.tokenLogin = "";
        AppConfig.bindMobile = "";
    }

    @After
    public void tearDown() {
        System.clearProperty("taldeza.server");
        server.stop();
    }

    /**
     * Returns once the login screen finishes, by which point the session fields in AppConfig are
     * set.
     */
    static void logIn(String mobile, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etUserName.setText(mobile);
        login.etPassword.setText(password);
        login.findViewById(R.id.rl_login).performClick();
        LoginRegisterTest.await(login::isFinishing);
    }

    /** child i of a SweetAlertDialog: 0 title, 1 content, 3 the buttons (cancel, confirm) */
    public static android.view.View sweet(android.app.Dialog dialog, int i) {
        // Child 0 of the dialog's content frame is the layout root, and i indexes that root's
        // children.
        return ((android.view.ViewGroup) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(i);
    }

    static void awayFor(int days) {
        // days * 86400000L is computed as a long. With int math, 25 days would be 2,160,000,000 ms
        // and overflow.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "hTime",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L)));
    }

    @Test
    public void resumeRefreshesTokenCountsAndSignReminder() throws Exception {
        logIn("13800000002", "abc123");
        awayFor(3);
        // 重启应用后回到首页
        com.alibaba.apmplus.agent.android.BootstrapApplicationTest.launch(RuntimeEnvironment.getApplication());
        // The token is captured after the relaunch, so the wait detects the renewal MainActivity
        // makes.
        final String old = AppConfig.tokenLogin;
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A single wait covers all the replies, since they arrive in no fixed order.
        LoginRegisterTest.await(() -> !old.equals(AppConfig.tokenLogin) && AppConstants.unreadMsgCount == 3
                && ShadowDialog.getLatestDialog() != null && !AppConfig.bindMobile.isEmpty()
                && main.alreadyPastView.getText().length() > 0);
        assertEquals("13800000002", AppConfig.bindMobile);
        // 查到的存管账户也是领红包、购买时判断的那个
        assertEquals("6212138000000020001", AppConfig.bankAccount);
        assertEquals("6212138000000020001", AppConfig.electronicAccount);
        assertEquals(AppConfig.tokenLogin, LoginRegisterTest.savedToken());
        assertEquals(3, AppConstants.unreadMsgCount);
        assertEquals(1, AppConstants.tradeMsgCount);
        assertEquals(1, AppConstants.redPackMsgCount);
        assertEquals(1, AppConstants.postMsgCount);
        assertEquals(0, AppConstants.commentMsgCount);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已经签到0天，还差1天可以领礼包", main.alreadyPastView.getText().toString());
        // 弹窗透明且不压暗首页，这行灰字要有自己的白底
        assertTrue(((android.view.View) main.alreadyPastView.getParent()).getBackground() != null);
        // Tapping the reminder's switch-off text must store signSwitch as false.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_red_remind).performClick();
        assertFalse(main.getBoolPref("signSwitch", true));

        // 退出登录后，消息按钮不再亮上一位用户的未读红点
        com.taldeza.manage.utils.ActivityStack.getInstance().logout(main);
        assertEquals(0, AppConstants.unreadCount);
        assertEquals("", AppConfig.cookieArray);
    }

    // 没开存管账户的用户回到首页，提示去开户
    @Test
    public void resumeWithoutBankAccountAsksToOpenOne() throws Exception {
        logIn("13800000003", "abc123");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every shown dialog is scanned, not just the latest, because another dialog may come
        // after the prompt.
        LoginRegisterTest.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SweetAlertDialog
                && main.getString(R.string.open_bank_text).equals(((TextView) sweet(d, 1)).getText().toString())));
    }

    @Test
    public void resumeAfterAWeekAwayLogsOut() throws Exception {
        logIn("13800000002", "abc123");
        // Seven days back is enough to expire the session as soon as MainActivity is set up.
        awayFor(7);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("身份认证过期", ShadowToast.getTextOfLatestToast());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Started intents are skipped until one has FLAG_ACTIVITY_CLEAR_TASK, and that one must
        // open MainActivity. If the queue runs out, intent is null and the test fails.
        while (intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }
}
