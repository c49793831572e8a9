package com.taldeza.manage.ui.myacount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.LockPatternHelper;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.PreferenceUtils;
import com.taldeza.manage.utils.permisson.PermissionsActivity;
import com.taldeza.manage.views.LockPatternView.Cell;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import cn.udesk.UdeskSDKManager;
import com.taldeza.manage.ui.CoreJobsTest;
import com.taldeza.manage.ui.LoginActivity;
import com.taldeza.manage.ui.LoginRegisterTest;
import com.taldeza.manage.ui.PersonHomePageActivity;
import com.taldeza.manage.ui.findactivity.WebActivity;
import com.taldeza.manage.ui.interflow.DynamicDetailActivity;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.HttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.StandInServer;

/** The "my account" tab and the screens it opens, logged in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The address must be published before signIn, because signing in sends a request to this
        // server.
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        signIn("13800000002", "abc123");
    }

    @After
    public void tearDown() {
        signOut();
        System.clearProperty("taldeza.server");
        server.stop();
    }

    /** signs in through the login screen, as the user does */
    public static void signIn(String mobile, String password) throws Exception {
        // a tap of the test before must not count as a double tap of this one
        CoreJobsTest.allowTap();
        // The real login screen is built and filled in, so sign-in goes through the same path as a
        // user.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.rl_login).performClick();
        // A successful login finishes the login screen, so the wait ends; a wrong password would
        // leave it open and the wait unmet.
        LoginRegisterTest.await(login::isFinishing);
    }

    public static void signOut() {
        // Logout uses the application context, so it works even when no activity of the test is
        // still alive.
        ActivityStack.getInstance().logout(RuntimeEnvironment.getApplication());
        // logout clears the member's account fields; the name and signature stay in the app
        AppConfig.userName = AppConfig.sightml = "";
    }

    /** a request to the stand-in server as another client would send it; returns the reply */
    public static String http(StandInServer server, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        // With a null token no tokenlogin header is sent, the same as a signed-out client.
        if (token != null) c.setRequestProperty("tokenlogin", token);
        // A non-null form makes the request a POST with the form as its UTF-8 body (setDoOutput
        // then writing); a null form leaves it a GET.
        if (form != null) {
            c.setDoOutput(true);
            OutputStream out = c.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
        }
        // The \A delimiter makes next() return the whole body as one token; an empty body would
        // make next() throw NoSuchElementException.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** waits for the next screen the activity starts */
    public static Intent next(final Activity from) throws Exception {
        // Peeks while waiting, so nothing is consumed, then consumes once; repeated calls return
        // the started screens in order.
        LoginRegisterTest.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static MyFragment accountTab() throws Exception {
        // MyFragment is tab 4 of MainActivity; any BaseActivity can host it
        PersonCenterActivity host = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        final MyFragment my = new MyFragment();
        // commitNow attaches the fragment at once, so its views exist before the wait below
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        // A total of 26800.00 from the stub account shows that the asset load has finished; every
        // caller starts from that state.
        LoginRegisterTest.await(() -> my.tvTotalNum.getText().toString().equals("26800.00"));
        return my;
    }

    @Test
    public void accountTabShowsAssetsNameAndSignatureAfterLogin() throws Exception {
        MyFragment my = accountTab();
        assertEquals("1200.00", my.tvKeyongNum.getText().toString());
        assertEquals("1860.35", my.tvAvailableNum.getText().toString());
        LoginRegisterTest.await(() -> my.tv_login_name.getText().toString().equals("投资达人"));
        assertEquals("稳健投资", AppConfig.sightml);
        // 退出后不留这个用户的实名信息给下一个用户绑卡
        LoginRegisterTest.await(() -> !AppConfig.scureId.isEmpty());
        ActivityStack.getInstance().logout(my.activity);
        assertEquals("", AppConfig.realName + AppConfig.scureId);
    }

    @Test
    public void rechargeOpensTheChargePage() throws Exception {
        MyFragment my = accountTab();
        // Waits for the card number before tapping, so the click is handled with the account data
        // in place.
        LoginRegisterTest.await(() -> !AppConfig.cardNo.isEmpty());
        CoreJobsTest.assertInWindow(my.myTyqGirdview);
        // Grid position 1 is recharge; the view argument may be null because only the position and
        // id are used here.
        my.myTyqGirdview.performItemClick(null, 1, 0);
        Intent page = next(my.activity);
        assertEquals(HomeRegularWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.wealth-portal.example/account/charge?terminalType=4", page.getStringExtra("path"));
        assertEquals("充值", page.getStringExtra("webtitle"));
    }

    @Test
    public void accountBookGuideAndCustomerServiceCarryTheSignedInUser() throws Exception {
        MyFragment my = accountTab();
        CoreJobsTest.assertInWindow(my.myToolGirdview);
        // allowTap before each grid click, so consecutive clicks are not rejected as double taps.
        CoreJobsTest.allowTap();
        // With the account-book app not installed, position 0 opens the guide web page.
        my.myToolGirdview.performItemClick(null, 0, 0);
        Intent guide = next(my.activity);
        assertEquals(WebActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("https://www.investcircle.example/appguide/invest", guide.getStringExtra("path"));
        // 装了记账本：打开它，带上登录用户的 uid 和 token
        PackageInfo book = new PackageInfo();
        book.packageName = "com.taldeza.remember";
        // Registers that package with the shadow package manager, so the same grid item now
        // launches it instead of the guide.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(book);
        CoreJobsTest.allowTap();
        my.myToolGirdview.performItemClick(null, 0, 0);
        Uri open = next(my.activity).getData();
        // uid 2 is the stub user's id, and the token must be the current non-empty login token.
        assertEquals("2", open.getQueryParameter("uid"));
        assertFalse(AppConfig.tokenLogin.isEmpty());
        assertEquals(AppConfig.tokenLogin, open.getQueryParameter("token"));
        CoreJobsTest.allowTap();
        // Position 2 is customer service; it passes the user's id, nickname and phone to the
        // customer-service SDK.
        my.myToolGirdview.performItemClick(null, 2, 0);
        assertEquals("2", UdeskSDKManager.getInstance().customerId);
        assertEquals(AppConfig.userName, UdeskSDKManager.getInstance().userInfo.get("nick_name"));
        assertEquals("13800000002", UdeskSDKManager.getInstance().userInfo.get("cellphone"));
    }

    @Test
    public void titleBarOpensMessagesAndPersonCentreShowsSignature() throws Exception {
        MyFragment my = accountTab();
        my.rightPointImage.performClick();
        assertEquals(MessageActivity.class.getName(), next(my.activity).getComponent().getClassName());
        // Waits for the signature so the person centre is opened with it already loaded.
        LoginRegisterTest.await(() -> !AppConfig.sightml.isEmpty());
        CoreJobsTest.assertInWindow(my.rootView.findViewById(R.id.rl_infor_layout));
        CoreJobsTest.tap(my.rootView.findViewById(R.id.rl_infor_layout));
        // The intent from the tap is used to build the person centre, whose name and signature
        // come from the loaded account.
        PersonCenterActivity centre = Robolectric.buildActivity(PersonCenterActivity.class, next(my.activity)).setup().get();
        assertEquals("投资达人", centre.tvLoginName.getText().toString());
        assertEquals("稳健投资", centre.tvLoginContent.getText().toString());
        centre.findViewById(R.id.person_center_collect).performClick();
        assertEquals(MyCollectionActivity.class.getName(), next(centre).getComponent().getClassName());
    }

    @Test
    public void personalInfoShowsMaskedAccountDataAndCopiesTheAccount() throws Exception {
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        LoginRegisterTest.await(() -> info.nameView.getText().length() > 0);
        // The phone keeps its first three and last four digits: 13800000002 becomes 138****0002.
        assertEquals("138****0002", info.userView.getText().toString());
        assertEquals("*三", info.nameView.getText().toString());
        assertEquals("1101**** ****1234", info.cardNumView.getText().toString());
        assertEquals("62220**** ****3445", info.bankCardNumView.getText().toString());
        // The depository account is shown after a copy prompt, but clicking copies only the
        // number.
        assertEquals("点击复制     6212138000000020001", info.cunguanView.getText().toString());
        info.cunguanView.performClick();
        ClipboardManager clip = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("6212138000000020001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void signatureIsEditedAndSaved() throws Exception {
        // The edit page receives the uid and the current signature and shows that signature for
        // editing.
        EditInforActivity edit = Robolectric.buildActivity(EditInforActivity.class,
                new Intent().putExtra("uid", "2").putExtra("sightml", "稳健投资")).setup().get();
        assertEquals("稳健投资", edit.et_content.getText().toString());
        edit.et_content.setText("长期持有");
        // SecurityTest.click finds the toolbar item labelled 完成 and reports whether it found one.
        assertTrue(SecurityTest.click(edit.toolbar, "完成"));
        LoginRegisterTest.await(edit::isFinishing);
        assertEquals("长期持有", AppConfig.sightml);
        // Reads the signature back from the server, which shows the save reached it and not just
        // AppConfig.
        String sig = http(server, "/auth/getUserSigHtml", "a=a", AppConfig.tokenLogin);
        assertEquals("长期持有", JSON.parseObject(sig).getJSONObject("data").getString("sightml"));
    }

    @Test
    public void homePageShowsTheSavedSignature() throws Exception {
        // The controller is kept so that the page can be destroyed at the end of the test.
        ActivityController<PersonHomePageActivity> page = Robolectric.buildActivity(PersonHomePageActivity.class, new Intent().putExtra("uid", "2")).setup();
        PersonHomePageActivity home = page.get();
        TextView signature = (TextView) home.findViewById(R.id.txt_describe);
        // Also waits for the progress HUD to close, so the later check of the HUD is not confused
        // with the first load.
        LoginRegisterTest.await(() -> "稳健投资".equals(signature.getText().toString()) && !home.progressHud.isShowing());
        // Tapping the avatar opens the edit page with an intent the test builds into
        // EditInforActivity.
        home.findViewById(R.id.img_head).performClick();
        EditInforActivity edit = Robolectric.buildActivity(EditInforActivity.class, next(home)).setup().get();
        edit.et_content.setText("长期持有");
        assertTrue(SecurityTest.click(edit.toolbar, "完成"));
        // 保存的答复到来前主页不重新加载，否则取回的还是旧签名
        assertFalse(home.progressHud.isShowing());
        LoginRegisterTest.await(() -> "长期持有".equals(signature.getText().toString()));
        page.destroy();
    }

    @Test
    public void avatarIsCroppedAndUploaded() throws Exception {
        // External storage is mounted, so the avatar paths on it can be used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EditInforActivity edit = Robolectric.buildActivity(EditInforActivity.class,
                new Intent().putExtra("uid", "2").putExtra("sightml", "")).setup().get();
        // 更换头像 without the camera permission asks for it first; the grant is no crop's answer
        CoreJobsTest.tap(edit.findViewById(R.id.rl_change_photo));
        // The permission request is started for a result, so its intent is taken from the
        // for-result queue.
        Intent ask = shadowOf(edit).getNextStartedActivityForResult().intent;
        PermissionsActivity permission = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        // The grant is applied in the shadow application before the permission screen is told
        // about it; 0 is PackageManager.PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(edit.permissions);
        permission.onRequestPermissionsResult(0, edit.permissions, new int[]{0, 0});
        // Feeds the permission screen's result back to the edit page with the same request intent.
        shadowOf(edit).receiveResult(ask, shadowOf(permission).getResultCode(), shadowOf(permission).getResultIntent());
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("上传失败"));
        CoreJobsTest.tap(edit.findViewById(R.id.rl_change_photo));
        // Once permission is held, tapping again opens the photo source dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        File picked = new File(edit.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // Delivers a picked image under request code 2, which the edit page answers by starting
        // the system crop.
        edit.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // the system crop screen writes the cropped picture where it was asked to
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Arbitrary bytes after a PNG-style header; the test only compares them byte for byte
        // after the upload.
        byte[] cropped = {(byte) 0x89, 'P', 'N', 'G', 7, 7};
        // Writes the crop output where the edit page asked for it, creating the folders first.
        new File(edit.cropPath).getParentFile().mkdirs();
        Files.write(new File(edit.cropPath).toPath(), cropped);
        // Request code 0 is the crop result; it makes the edit page upload the file at cropPath.
        edit.onActivityResult(0, Activity.RESULT_OK, null);
        LoginRegisterTest.await(() -> "修改头像成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        InputStream avatar = new URL(HttpClient.serverUrl(AppUtils.getAvatarUrl("2"))).openStream();
        // ISO-8859-1 maps each byte to exactly one char and back, so the response body turns back
        // into the exact bytes uploaded.
        assertTrue(Arrays.equals(cropped, new Scanner(avatar, "ISO-8859-1").useDelimiter("\\A").next().getBytes("ISO-8859-1")));
    }

    @Test
    public void collectedSharesAreListedAndOpenTheirDetail() throws Exception {
        // Two feeds are collected directly on the server with the user's token before the
        // collection page loads.
        http(server, "/invest/setFeedCollect", "id=11", AppConfig.tokenLogin);
        http(server, "/invest/setFeedCollect", "id=12", AppConfig.tokenLogin);
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView shares = (RecyclerView) collection.firstPostsFragment.getView().findViewById(R.id.recycler_view);
        // Waits for both the item count and a bound first row, since the click needs its view.
        LoginRegisterTest.await(() -> shares.getAdapter().getItemCount() == 2 && shares.findViewHolderForAdapterPosition(0) != null);
        shares.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = next(collection);
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void chargePageCarriesTheLoginAndReturnsToMyAccount() throws Exception {
        HomeRegularWebActivity web = Robolectric.buildActivity(HomeRegularWebActivity.class, new Intent()
                .putExtra("path", "https://www.wealth-portal.example/account/charge?terminalType=4").putExtra("webtitle", "充值")).setup().get();
        ShadowWebView page = shadowOf(web.webView);
        assertEquals("https://www.wealth-portal.example/account/charge?terminalType=4", page.getLastLoadedUrl());
        // The page is loaded with the login token as a tokenlogin header.
        assertEquals(AppConfig.tokenLogin, page.getLastAdditionalHttpHeaders().get("tokenlogin"));
        // A page start on the site's member page makes the screen send the user back to the
        // account tab and finish itself.
        page.getWebViewClient().onPageStarted(web.webView, "https://www.invest-site.example/member/index", null);
        Intent back = next(web);
        assertEquals("myaccount", back.getStringExtra("key"));
        assertTrue(web.isFinishing());
    }

    @Test // error path
    public void gestureLockRefusesAWrongPassword() throws Exception {
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        security.submitGesturePassword("wrong1");
        LoginRegisterTest.await(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A wrong password starts no screen.
        assertEquals(null, shadowOf(security).getNextStartedActivity());
    }

    @Test
    public void gestureLockIsSetAfterThePasswordCheckAndClearedByTheSamePattern() throws Exception {
        final SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // The correct login password opens the gesture creation screen.
        security.submitGesturePassword("abc123");
        LoginRegisterTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(security).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(CreateGesturePasswordActivity.class.getName(), next.getComponent().getClassName());

        // A four-cell pattern: the top row and then the centre.
        List<Cell> pattern = Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 1));
        CreateGesturePasswordActivity create = Robolectric.buildActivity(CreateGesturePasswordActivity.class, next).setup().get();
        CreatePatternListener drawing = new CreatePatternListener(create);
        // The same pattern is given to the listener twice, and after that the lock reports
        // enabled.
        drawing.onPatternDetected(pattern);
        drawing.onPatternDetected(pattern);
        LockPatternHelper lock = new LockPatternHelper(create);
        assertTrue(lock.isLockEnabled());

        UnlockGesturePasswordActivity unlock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class).setup().get();
        // A different pattern is rejected and the header shows 4 tries left.
        unlock.patternListener.onPatternDetected(Arrays.asList(Cell.of(2, 0), Cell.of(2, 1), Cell.of(2, 2), Cell.of(1, 1)));
        assertEquals("密码错误，还可以再输入4次", unlock.headerText.getText().toString());
        CoreJobsTest.assertInWindow(unlock.headerText);
        // Sets a hashed preference entry before the correct pattern is drawn; after that the
        // unlock screen finishes and the lock is off.
        PreferenceUtils.putString(unlock, Md5Utils.getStringMd5("protected"), Md5Utils.getStringMd5("no"));
        unlock.patternListener.onPatternDetected(pattern);
        assertTrue(unlock.isFinishing());
        assertFalse(lock.isLockEnabled());
    }

    @Test
    public void cashRedPacketIsClaimedWhenTheDepositAccountIsOpen() throws Exception {
        // Fills both deposit-account fields with the account number, the state the test title
        // calls an open deposit account.
        AppConfig.electronicAccount = AppConfig.bankAccount = AppConfig.account;
        final RedPacketActivity packets = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        LoginRegisterTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return packets.redPacketList.size() == 1;
            }
        });
        // Status 1 is a packet waiting to be claimed, which shows the claim button.
        assertEquals(1, packets.redPacketList.get(0).getStatus());
        // 待领取的现金红包行带“立即领取”按钮
        LoginRegisterTest.await(() -> "立即领取".equals(RecordsTest.text(packets.getWindow().getDecorView(), R.id.tv_lingqu)));
        // Calls the row's click listener directly, with a null view.
        new RedPackClickListener((RedPackAdapter) packets.redPacketAdapter, packets.redPacketList.get(0)).onClick(null);
        LoginRegisterTest.await(new Callable<Boolean>() {
            public Boolean call() {
                // After the claim the status becomes 2.
                return packets.redPacketList.get(0).getStatus() == 2;
            }
        });
        // 领过的红包行的“已领取”不再领取
        LoginRegisterTest.await(() -> "已领取".equals(RecordsTest.text(packets.getWindow().getDecorView(), R.id.tv_lingqu)));
        // A claimed row's label has no click listener, so it cannot be claimed twice.
        assertFalse(packets.getWindow().getDecorView().findViewById(R.id.tv_lingqu).hasOnClickListeners());
        // 我的账户：5元进了可用余额，总资产也只多 5元
        final MyFragment my = new MyFragment();
        packets.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        // The 5 goes to the available balance, 1200.00 to 1205.00, and the total rises by the same
        // 5, 26800.00 to 26805.00.
        LoginRegisterTest.await(() -> my.tvKeyongNum.getText().toString().equals("1205.00"));
        assertEquals("26805.00", my.tvTotalNum.getText().toString());
        // 交易记录（账户）也记下这 5元
        assertTrue(http(server, "/Generalsituationnewmobile/tradelist", "a=a", AppConfig.tokenLogin).contains("\"DESLINE\":\"注册红包\""));
    }

    @Test
    public void pullingTheCalendarShowsTheSixMonthsBeforeNow() throws Exception {
        final CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        LoginRegisterTest.await(new Callable<Boolean>() {
            public Boolean call() {
                // The first forward page has loaded once forwardPage reaches 1.
                return calendar.forwardPage == 1;
            }
        });
        // Loading the earlier period moves backwardPage to -2.
        calendar.loadPreviousPeriod();
        LoginRegisterTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return calendar.backwardPage == -2;
            }
        });
        ListAdapter months = ((ListView) calendar.findViewById(R.id.calendar_view)).getAdapter();
        assertEquals(6, months.getCount());
        Calendar first = (Calendar) months.getItem(0);
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.MONTH, -6);
        // Compares year*12+month, so only the month counts, not the day or time; December of one
        // year and January of the next differ by exactly one.
        assertEquals(expected.get(Calendar.YEAR) * 12 + expected.get(Calendar.MONTH), first.get(Calendar.YEAR) * 12 + first.get(Calendar.MONTH));
    }
}
