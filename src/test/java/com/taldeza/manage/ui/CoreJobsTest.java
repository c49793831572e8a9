/*
 * Robolectric tests that drive the app's settings, board list, post detail, bank-account gates,
 * bank card info and gesture lock against a StandInServer that each test starts fresh. setUp
 * passes the server's base URL to the app through the taldeza.server system property and clears
 * static session fields in AppConfig and ShareAction.lastShare, so earlier tests leave nothing
 * behind; tearDown undoes both. Screens are built by hand from intents the tests capture, since
 * Robolectric records started activities rather than launching them. The static helpers tap,
 * allowTap, assertInWindow, shareToWeixin and confirm are also called from the other test classes.
 * Waits on background replies go through LoginRegisterTest.await.
 */
package com.taldeza.manage.ui;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.interflow.DynamicDetailActivity;
import com.taldeza.manage.ui.interflow.ManageDynamicActivity;
import com.taldeza.manage.ui.myacount.BindBankActivity;
import com.taldeza.manage.ui.myacount.SettingActivity;
import com.taldeza.manage.ui.myacount.UnlockGesturePasswordActivity;
import com.taldeza.manage.service.LockPatternService;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.views.ShareDialog;
import com.taldeza.manage.views.updatefun.UpdateDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// 公共功能：设置页的检查更新、分享、客服电话、清缓存；全部版块；帖子收藏、点赞与分享；银行卡信息与解绑；登录/开户/绑卡关卡
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    /**
     * Replaced in every setUp and stopped in tearDown, so each test talks only to its own server.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // The base URL must be in the system property before any screen is built, and every screen
        // here is built inside the test body, after this runs.
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        // AppConfig fields are static and outlive a test in the same JVM. Clearing tokenLogin and
        // cardNo makes each test start logged out and without a card, which the gate test needs
        // for its first check. lastShare is cleared so shareToWeixin can only see a share made in
        // the current test.
        AppConfig.tokenLogin = AppConfig.cardNo = "";
        ShareAction.lastShare = null;
    }

    @After
    public void tearDown() {
        // Undoes setUp in reverse order: the property goes first, then the server stops.
        System.clearProperty("taldeza.server");
        server.stop();
    }

    /** taps a view of a screen that drops a second tap within 800 ms */
    public static void tap(View view) throws Exception {
        // Clearing the debounce state first keeps two taps made close together in a test from
        // being dropped as a double tap. Idling afterwards runs the work the click posted to the
        // main looper before the caller asserts anything.
        allowTap();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** forgets the last tap, so that the next one is not dropped as a double tap */
    public static void allowTap() throws Exception {
        // lastClickTime is a static field (hence the null target). Setting it to 0 makes the 800
        // ms guard see the previous tap as long past.
        Field last = AppUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // nor by a ButterKnife tap whose re-enabling post was dropped with an earlier test's main looper
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // enabled is also static, so a true value here lets the next ButterKnife click through
        // even if an earlier click left it false.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** the view shows whole inside the window (scrolled to, as a user would), and no later-drawn sibling covers it */
    public static void assertInWindow(View view) {
        // The first idle settles layout. requestRectangleOnScreen with immediate true asks
        // scrolling ancestors to bring the whole view into sight, and the second idle applies that
        // scroll before anything is measured.
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        // Failure messages use the resource entry name when the view has an id, and toString
        // otherwise.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        Rect shown = new Rect();
        assertTrue(name + " is not shown", view.isShown() && view.getGlobalVisibleRect(shown));
        // Comparing sizes as "WxH" strings catches a view that is only partly visible: for
        // example, a visible rect of 480x40 for a 480x96 view fails with both sizes printed.
        assertEquals(name + " is cut", view.getWidth() + "x" + view.getHeight(), shown.width() + "x" + shown.height());
        // Walks from the view up through each ViewGroup ancestor. At every level, only siblings
        // with a higher index than the branch being walked are checked, because those are drawn
        // later and so on top.
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                Rect over = new Rect();
                View sibling = parent.getChildAt(i);
                // A sibling counts only if it is shown and its visible rect overlaps the view's
                // visible rect.
                assertFalse(name + " lies under " + sibling, sibling.isShown() && sibling.getGlobalVisibleRect(over) && Rect.intersects(over, shown));
            }
        }
    }

    static boolean toast(String text) {
        // String.valueOf turns a missing toast into "null" rather than throwing, so the check is
        // simply false until a toast with this text appears.
        return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** picks 微信好友 on the share panel now showing */
    public static void shareToWeixin() {
        // Idling first lets the panel that the caller's tap opened reach the dialog list before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // The panel's layout root is the first child of the dialog's content frame. The first item
        // of its first row is picked and clicked, which must record a WEIXIN share in
        // ShareAction.lastShare.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShare.platform);
    }

    /**
     * Per sweet's layout, child 3 of the dialog holds the buttons and its child 1 is confirm. The
     * idle runs whatever the confirm click posted.
     */
    static void confirm() {
        ((ViewGroup) MainActivityTest.sweet(ShadowDialog.getLatestDialog(), 3)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // 已是最新版提示；旧版本弹更新窗，点更新交给下载服务
    @Test
    public void settingsChecksForUpdate() throws Exception {
        // The first tap uses the installed version, and the server reports it as current.
        final SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertInWindow(setting.findViewById(R.id.update_version));
        tap(setting.findViewById(R.id.update_version));
        LoginRegisterTest.await(() -> toast("版本已是最新"));

        Application app = RuntimeEnvironment.getApplication();
        // The pair 3.0.10 and 3.0.1 pins the version comparison: the first must still get the
        // latest-version toast, while the second must open UpdateDialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.0.10";
        // Without this reset, the await below could pass on the toast left over from the first
        // tap.
        ShadowToast.reset();
        tap(setting.findViewById(R.id.update_version));
        LoginRegisterTest.await(() -> toast("版本已是最新"));
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.0.1";
        tap(setting.findViewById(R.id.update_version));
        // UpdateDialog is an activity. It is built by hand from the captured intent so its
        // changelog and yes button can be checked.
        Intent update = LoginRegisterTest.started(setting, UpdateDialog.class);
        UpdateDialog dialog = Robolectric.buildActivity(UpdateDialog.class, update).setup().get();
        assertTrue(((TextView) dialog.findViewById(R.id.updatedialog_text_changelog)).getText().toString().startsWith("1. 新增签到礼包"));
        dialog.findViewById(R.id.updatedialog_yes).performClick();
        // Pressing yes must start DownFileService with the apk URL as the apkUrl extra, and must
        // finish the dialog.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals("com.taldeza.manage.services.DownFileService", service.getComponent().getClassName());
        assertEquals("http://www.wealthapp.example/static/app/android/p2plicai.apk", service.getStringExtra("apkUrl"));
        assertTrue(dialog.isFinishing());
        // the system restarts the sticky download service without an intent: no crash
        Robolectric.buildService(com.taldeza.manage.services.DownFileService.class).create().get().onStartCommand(null, 0, 1);
    }

    // 设置页分享（链接和文字各归其位）、拨打客服、清除缓存
    @Test
    public void settingsShareCallAndClearCache() throws Exception {
        // The share goes through the same panel helper, and the title, link and text must each
        // land in their own field of the recorded share.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.about_share));
        shareToWeixin();
        assertEquals("P2P理财", ShareAction.lastShare.title);
        assertEquals("https://www.lending-app.example/Notifybackmobile/terminal_download_p2plicai", ShareAction.lastShare.targetUrl);
        assertEquals("来这里，一网打尽P2P理财稳定安全高收益。", ShareAction.lastShare.text);

        // CALL_PHONE is granted before the tap because the call is started as ACTION_CALL. That
        // intent has no component, so it is found by its action, not by class.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(setting.findViewById(R.id.about_call_phone));
        confirm();
        Intent call = LoginRegisterTest.started(setting, i -> Intent.ACTION_CALL.equals(i.getAction()));
        assertEquals("tel:4000000000", call.getDataString());

        // The clear-cache row is checked to be fully visible first, then tapped, and its confirm
        // dialog is accepted.
        assertInWindow(setting.findViewById(R.id.rela_setting_cleancache));
        tap(setting.findViewById(R.id.rela_setting_cleancache));
        confirm();
        LoginRegisterTest.await(() -> toast("清除成功"));
    }

    // 全部版块，点一个版块打开它的动态列表
    @Test
    public void plateListOpensABoard() throws Exception {
        // The adapter must list exactly one item per entry of the InterFlowModuleStr array.
        PlateActivity plate = Robolectric.buildActivity(PlateActivity.class).setup().get();
        String[] names = plate.getResources().getStringArray(R.array.InterFlowModuleStr);
        assertEquals(names.length, plate.moduleAdapter.getItemCount());
        // The RecyclerView is measured and laid out by hand at 480x2000 so its children exist.
        // Tapping child 2 must open ManageDynamicActivity with names[2] as the key extra.
        plate.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        plate.recyclerView.layout(0, 0, 480, 2000);
        tap(plate.recyclerView.getChildAt(2));
        Intent board = LoginRegisterTest.started(plate, ManageDynamicActivity.class);
        assertEquals(names[2], board.getStringExtra("key"));
    }

    // 帖子详情点赞、收藏；没有图片的分享帖用默认图分享，链接和文字各归其位
    @Test
    public void postDetailLikeFavouriteAndShare() throws Exception {
        // Setting all three tokens to the same value stands in for a logged-in session without
        // going through the login screen. The extras type 4 and tid 12 pick the post; the share
        // link must contain that tid.
        AppConfig.token = AppConfig.tokenLogin = AppConfig.tyToken = "ty0002";
        final DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent().putExtra("type", 4).putExtra("tid", "12")).setup().get();
        final View share = detail.findViewById(R.id.bottom_comment_share);
        assertInWindow(share);
        // The click is repeated on every poll until a ShareDialog is the latest dialog, so a click
        // made before the post's reply arrives is simply tried again.
        LoginRegisterTest.await(() -> {
            share.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() instanceof ShareDialog;
        });
        shareToWeixin();
        assertEquals("http://licai.portal.example/investshare/12.html", ShareAction.lastShare.targetUrl);
        assertEquals("新手第一次投资，选了三个月的标。", ShareAction.lastShare.text);
        // The post has no image, so the share must still carry a bitmap.
        assertNotNull(ShareAction.lastShare.media.asBitmap());

        // Like and collect are each checked to be fully visible before their tap, and each waits
        // for its own success toast.
        assertInWindow(detail.findViewById(R.id.bottom_comment_like));
        tap(detail.findViewById(R.id.bottom_comment_like));
        LoginRegisterTest.await(() -> toast("点赞成功"));
        assertInWindow(detail.findViewById(R.id.bottom_comment_collect));
        tap(detail.findViewById(R.id.bottom_comment_collect));
        LoginRegisterTest.await(() -> toast("收藏成功"));
    }

    // 未登录去登录；没开户提示开户；没绑卡提示绑卡
    @Test
    public void gatesAskForLoginBankAccountAndCard() throws Exception {
        // Building PlateActivity may start screens of its own. The first getNextStartedActivity
        // drains one such intent, so the next one read is the intent that checkBankBound starts.
        PlateActivity host = Robolectric.buildActivity(PlateActivity.class).setup().get();
        shadowOf(host).getNextStartedActivity();
        assertFalse(AppUtils.checkBankBound(host));
        // Logged out, checkBankBound returns false and sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // User 3 has no bank account, so the gate shows a dialog whose content is the
        // open_bank_text string.
        MainActivityTest.logIn("13800000003", "abc123");
        assertFalse(AppUtils.checkBankBound(host));
        assertEquals(host.getString(R.string.open_bank_text), ((TextView) MainActivityTest.sweet(ShadowDialog.getLatestDialog(), 1)).getText().toString());

        MainActivityTest.logIn("13800000002", "abc123");
        // cardNo is cleared after logging in as user 2, so the check fails on the missing card.
        // Confirming the dialog must then open BindBankActivity.
        AppConfig.cardNo = "";
        assertFalse(AppUtils.checkBankBound(host));
        confirm();
        assertEquals(BindBankActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // 退出登录、重启后换 13800000003 登录：不带上一位用户的存管账户
        com.taldeza.manage.utils.ActivityStack.getInstance().logout(host);
        com.alibaba.apmplus.agent.android.BootstrapApplicationTest.launch(RuntimeEnvironment.getApplication());
        MainActivityTest.logIn("13800000003", "abc123");
        assertFalse(AppUtils.checkBankOpened(host));
    }

    // 刷新银行卡信息；账户有余额时解绑被拒
    @Test
    public void bankInfoRefreshAndUnbindRefusedWithBalance() throws Exception {
        MainActivityTest.logIn("13800000002", "abc123");
        PlateActivity host = Robolectric.buildActivity(PlateActivity.class).setup().get();
        // fetchUserInfo answers in the background, and the wait ends once cardNo is filled.
        AppUtils.fetchUserInfo(host);
        LoginRegisterTest.await(() -> !AppConfig.cardNo.isEmpty());
        assertEquals("6222020200112233445", AppConfig.cardNo);
        assertEquals("张三", AppConfig.realName);

        AppUtils.showUnbindDialog(host, AppConfig.cardNo);
        // The masked number keeps the first three and last seven digits with six asterisks between
        // them. For the 19-digit card, that hides nine digits behind six stars.
        assertEquals("银行卡号：622******2233445", ((TextView) MainActivityTest.sweet(ShadowDialog.getLatestDialog(), 1)).getText().toString());
        confirm();
        // After confirming, the server refuses the unbind, and the toast joins its reason with the
        // app's contact-support suffix.
        LoginRegisterTest.await(() -> toast("解绑失败,您的账户总资产不为零，请提现后再解绑。,请联系客服人员"));
    }

    // 设了手势密码且已上锁，回到本应用时弹出手势解锁页
    @Test
    public void lockedAppOnTopOpensGestureUnlock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both preference keys and values are MD5 hashes made with Md5Utils. The two entries mark
        // a gesture password as set and the app as protected.
        app.getSharedPreferences("p2pmanage", 0).edit().putString(Md5Utils.getStringMd5("isSetting"), Md5Utils.getStringMd5("setting"))
                .putString(Md5Utils.getStringMd5("protected"), Md5Utils.getStringMd5("yes")).commit();
        // A home activity in another package is registered, and the top running task is set to
        // MainActivity, so the service sees this app in the foreground rather than the launcher.
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "launcher.example";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(top));
        // Creating the service starts its checks. The test waits for any started activity, which
        // must be UnlockGesturePasswordActivity carrying this package's name as packname.
        ServiceController<LockPatternService> service = Robolectric.buildService(LockPatternService.class).create();
        try {
            LoginRegisterTest.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent unlock = shadowOf(app).getNextStartedActivity();
            assertEquals(UnlockGesturePasswordActivity.class.getName(), unlock.getComponent().getClassName());
            assertEquals(app.getPackageName(), unlock.getStringExtra("packname"));
        } finally {
            // Destroyed in finally so the service stops even when an assertion fails.
            service.destroy();
        }
    }
}
