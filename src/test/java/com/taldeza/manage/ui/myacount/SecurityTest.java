/*
 * Exercises the security centre, the login and trade passwords, bank-card binding and unbinding,
 * deposit-account opening, contract signing and the settings screens against a local HTTP server
 * started for each test. setUp signs a user in and copies AppConfig.account into electronicAccount
 * and bankAccount, so the screens behave as if the account tab had already fetched them. Bank
 * pages are never loaded: the PostedWebView shadow captures the URL and form a screen posts,
 * bank() replays that form to the server and returns the redirect target, and the test passes that
 * target to the screen's WebViewClient to check that the screen closes. toast and click read the
 * latest toast and tap views by their visible text.
 */
package com.taldeza.manage.ui.myacount;

import static com.taldeza.manage.ui.LoginRegisterTest.await;
import static com.taldeza.manage.ui.myacount.MyAccountTest.http;
import static com.taldeza.manage.ui.myacount.MyAccountTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.CoreJobsTest;
import com.taldeza.manage.ui.MainActivityTest;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.StandInServer;

/** Security centre, passwords, bank card and deposit account, contracts and settings. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        MyAccountTest.signIn("13800000002", "abc123");
        // the my-account tab has asked the bank for the deposit account (MyFragmentBankCallback)
        AppConfig.electronicAccount = AppConfig.bankAccount = AppConfig.account;
    }

    @After
    public void tearDown() {
        MyAccountTest.signOut();
        System.clearProperty("taldeza.server");
        server.stop();
    }

    static boolean toast(String text) {
        // String.valueOf turns a missing toast (null) into the text "null", so the check returns
        // false instead of throwing; only the latest toast is compared.
        return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** taps the view showing the text (dialog buttons have no id) */
    static boolean click(View v, String text) {
        // Searches depth-first: a TextView with exactly this text is clicked and its performClick
        // result returned; otherwise each child of a ViewGroup is searched in order and the first
        // successful click stops the search. Returns false when nothing matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** the bank page receiving the form the app posted; answers where it sends the browser back */
    String bank(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read instead of
        // the loaded return page.
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        // The form is sent as UTF-8 bytes and the stream is closed before the response code is
        // read.
        out.write(form.getBytes("UTF-8"));
        out.close();
        // Any reply other than 302 fails the test here rather than returning a null location.
        assertEquals(302, c.getResponseCode());
        return c.getHeaderField("Location");
    }

    /** the WebView keeps the form the app posts to the bank page */
    @Implements(WebView.class)
    public static class PostedWebView extends ShadowWebView {
        /**
         * Both stay null until the screen posts, which is why tests wait for url to become
         * non-null.
         */
        String url, form;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            this.url = url;
            form = new String(postData);
        }
    }

    @Test
    public void securityCentreShowsTheTradePasswordIsSet() throws Exception {
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // The trade-password row reads as a change option once the server reports a PIN as set,
        // and AppConfig.pinStatus is then "1".
        await(() -> security.moreUserUpdTraPswTv.getText().toString().equals("修改交易密码"));
        assertEquals("1", AppConfig.pinStatus);
        // 退出后登录没开存管的 13800000003：不再带着上一个用户的“修改交易密码”
        com.taldeza.manage.utils.ActivityStack.getInstance().logout(security);
        // 登录页的忘记密码不再带着上一个用户的手机号
        assertEquals("", Robolectric.buildActivity(SetLoginPwdSecondActivity.class).setup().get().edMobilePhone.getText().toString());
        MyAccountTest.signIn("13800000003", "abc123");
        // Signing in as an account without a deposit account must hide the change-trade-password
        // row entirely, not just relabel it.
        SecurityActivity other = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        assertEquals(View.GONE, other.moreUserUpdTraPsw.getVisibility());
    }

    @Test // the balance check before an unbind, and the unbind at a zero balance
    public void cardIsUnboundOnlyAtAZeroBalance() throws Exception {
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // fetchUserInfo fills AppConfig.cardNo from the server; waiting for a non-empty card
        // number means the unbind tap sees the bound card.
        AppUtils.fetchUserInfo(security);
        await(() -> !AppConfig.cardNo.isEmpty());
        security.findViewById(R.id.bank_bind).performClick();
        // The setUp user's balance is not zero, so the tap must stop at the balance check with
        // this toast.
        await(() -> toast("您的的账户总资产不为零，请提现后再解绑。"));

        // 13800000003: balance 0.00; opening the deposit account binds its card
        OpenBankDepositActivity open = fillDepositForm();
        ((CheckBox) open.findViewById(R.id.bank_agree_image)).setChecked(true);
        // With the agreement ticked the submit goes through, and AppConfig.account becomes
        // non-empty once the account is opened.
        open.findViewById(R.id.bank_re_true).performClick();
        await(() -> !AppConfig.account.isEmpty());
        SecurityActivity mine = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        AppUtils.fetchUserInfo(mine);
        // The card number entered on the open-account form is now the bound card.
        await(() -> "6222020200155556666".equals(AppConfig.cardNo));
        CoreJobsTest.tap(mine.findViewById(R.id.bank_bind));
        // The confirm dialog's second text view shows the card masked: the first three digits, six
        // asterisks, then the last seven, so 6222020200155556666 becomes 622******5556666.
        await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && "银行卡号：622******5556666".equals(((TextView) MainActivityTest.sweet(ShadowDialog.getLatestDialog(), 1)).getText().toString()));
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // After the server accepts the unbind, cardNo is cleared locally, and the member info read
        // next shows an empty card_no on the server too.
        await(() -> toast("解绑成功") && AppConfig.cardNo.isEmpty());
        assertEquals("", JSON.parseObject(http(server, "/member/info", "terminal_type=4", AppConfig.tokenLogin)).getJSONObject("data").getString("card_no"));
        CoreJobsTest.tap(mine.findViewById(R.id.bank_bind));
        // With no card, the same button now shows the bind prompt string instead of a masked
        // number.
        assertEquals(mine.getString(R.string.bind_bank_number), ((TextView) MainActivityTest.sweet(ShadowDialog.getLatestDialog(), 1)).getText().toString());
    }

    @Test
    public void loginPasswordIsChangedWithTheSmsCode() throws Exception {
        SetLoginPwdSecondActivity set = Robolectric.buildActivity(SetLoginPwdSecondActivity.class).setup().get();
        set.edMobilePhone.setText("13800000002");
        set.tvGetCode.performClick();
        // server.smsCode returns the code sent to that mobile, or null until one has been sent, so
        // the wait covers the asynchronous send.
        await(() -> server.smsCode("13800000002") != null);
        set.edMobilePwd.setText(server.smsCode("13800000002"));
        set.etSetLoginPwd.setText("new456");
        set.etSetLoginPwdConfirm.setText("new456");
        set.rlSetLoginPwdSubmit.performClick();
        await(() -> toast("新密码修改成功"));
        // A login with the new password that returns code 200 shows the change reached the server.
        String reply = http(server, "/member.php?mod=applicai&action=applicailogin", "mobile=13800000002&password=new456", null);
        assertEquals("200", JSON.parseObject(reply).getString("code"));
    }

    @Test // error paths
    public void passwordChangeChecksTheInputAndTheCode() throws Exception {
        SetLoginPwdSecondActivity set = Robolectric.buildActivity(SetLoginPwdSecondActivity.class).setup().get();
        set.edMobilePhone.setText("13800000002");
        set.edMobilePwd.setText("000000");
        set.etSetLoginPwd.setText("new456");
        set.etSetLoginPwdConfirm.setText("new457");
        set.rlSetLoginPwdSubmit.performClick();
        // The mismatch is caught locally: the toast is already there after the click, without any
        // wait.
        assertTrue(toast("两次输入的密码不一致"));
        set.etSetLoginPwdConfirm.setText("new456");
        set.rlSetLoginPwdSubmit.performClick();
        // With matching passwords the request reaches the server, which rejects 000000 because no
        // code was requested for it.
        await(() -> toast("验证码错误"));
        // The old password still logs in, so a rejected code changes nothing.
        assertEquals("200", JSON.parseObject(http(server, "/member.php?mod=applicai&action=applicailogin",
                "mobile=13800000002&password=abc123", null)).getString("code"));
        // 找回密码：验证码对，手机号未注册
        MyAccountTest.signOut();
        // The password fields still hold new456 from above, so only the mobile and the code change
        // here.
        set.edMobilePhone.setText("13811112222");
        set.tvGetCode.performClick();
        await(() -> server.smsCode("13811112222") != null);
        set.edMobilePwd.setText(server.smsCode("13811112222"));
        set.rlSetLoginPwdSubmit.performClick();
        await(() -> toast("该手机号未注册"));
    }

    @Test
    @Config(shadows = PostedWebView.class)
    public void tradePasswordBankPageIsSignedAndClosesOnReturn() throws Exception {
        AppConfig.pinStatus = "0"; // 安全中心之前问到的：未设置
        SetMarketPwdActivity set = Robolectric.buildActivity(SetMarketPwdActivity.class).setup().get();
        // Shadow.extract returns the PostedWebView shadow of the activity's WebView, so the posted
        // URL and form can be read.
        PostedWebView web = Shadow.extract(set.webView);
        await(() -> web.url != null);
        assertEquals("https://finance.credit2go.cn/fes/p2p/pinset", web.url);
        // The trailing & pins the whole value, so a longer card number would not match.
        assertTrue(web.form.contains("CARDNBR=6212138000000020001&"));
        String back = bank("/fes/p2p/pinset", web.form);
        // bank() replays the form and returns the redirect target; passing that target to
        // onPageStarted, as the browser would, lets the screen recognise its return URL and
        // finish.
        set.new PageWebViewClient().onPageStarted(set.webView, back, null);
        assertTrue(set.isFinishing());
        // A fresh security screen must then show the PIN as set.
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        await(() -> security.moreUserUpdTraPswTv.getText().toString().equals("修改交易密码"));
    }

    @Test
    @Config(shadows = PostedWebView.class)
    public void creditTransferContractIsSignedAtTheBankAndShownSigned() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Waits until both contract rows are filled: the first status row is already signed, and
        // the credit-transfer row is not signed yet.
        await(() -> setting.authorStatusText.getText().toString().equals("已签约") && setting.creditInvestAuthText.getText().length() > 0);
        assertEquals("未签约", setting.creditInvestAuthText.getText().toString());
        CoreJobsTest.assertInWindow(setting.findViewById(R.id.more_user_CreditInvestAuth));
        setting.findViewById(R.id.more_user_CreditInvestAuth).performClick();
        Intent signIntent = next(setting);
        // The row opens the sign screen with id 1, and that intent is replayed unchanged to build
        // it.
        assertEquals(1, signIntent.getIntExtra("id", 0));
        AutoBidSignActivity sign = Robolectric.buildActivity(AutoBidSignActivity.class, signIntent).setup().get();
        PostedWebView web = Shadow.extract(sign.webView);
        await(() -> web.url != null);
        // The posted form must carry the signed-in mobile, and the trailing & pins the whole
        // value.
        assertTrue(web.form.contains("mobile=13800000002&"));
        String back = bank("/fes/p2p/page/mobile", web.form);
        sign.new SignWebViewClient().onPageStarted(sign.webView, back, null);
        assertTrue(sign.isFinishing());
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // After the bank signing, a fresh settings screen reads the credit-transfer contract as
        // signed.
        await(() -> again.creditInvestAuthText.getText().toString().equals("已签约"));
    }

    @Test
    public void settingsOpenAboutAndClearTheCache() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CoreJobsTest.tap(setting.findViewById(R.id.more_user_about));
        // next reads the intent started by the tap; only its target class is checked.
        assertEquals(AboutBriefActivity.class.getName(), next(setting).getComponent().getClassName());
        // Writes a 4096-byte file into the cache directory so there is something to clear; after
        // the confirmation the size label must drop to 0KB.
        java.nio.file.Files.write(new java.io.File(setting.getCacheDir(), "img").toPath(), new byte[4096]);
        CoreJobsTest.assertInWindow(setting.findViewById(R.id.rela_setting_cleancache));
        CoreJobsTest.tap(setting.findViewById(R.id.rela_setting_cleancache));
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> setting.mTvCacheSize.getText().toString().equals("0KB"));
    }

    @Test
    public void bankCardIsBoundWithTheSmsCode() throws Exception {
        BindBankActivity bind = Robolectric.buildActivity(BindBankActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.bank_ed_num)).setText("6222020200199887766");
        ((EditText) bind.findViewById(R.id.bank_ed_phone)).setText("13800000002");
        CoreJobsTest.assertInWindow(bind.findViewById(R.id.bank_get_code));
        // Requesting the code first makes the server hold a code for this mobile, and that value
        // is then typed into the code field.
        bind.findViewById(R.id.bank_get_code).performClick();
        await(() -> server.smsCode("13800000002") != null);
        ((EditText) bind.findViewById(R.id.bank_ed_code)).setText(server.smsCode("13800000002"));
        CoreJobsTest.assertInWindow(bind.findViewById(R.id.bank_submit_btn));
        bind.findViewById(R.id.bank_submit_btn).performClick();
        await(() -> toast("绑定成功"));
        // Member info read with the login token must show the newly bound card number.
        String info = http(server, "/member/info", "terminal_type=4", AppConfig.tokenLogin);
        assertEquals("6222020200199887766", JSON.parseObject(info).getJSONObject("data").getString("card_no"));
    }

    @Test // error path
    public void bankCardBindingRefusesAWrongCode() throws Exception {
        BindBankActivity bind = Robolectric.buildActivity(BindBankActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.bank_ed_num)).setText("6222020200199887766");
        ((EditText) bind.findViewById(R.id.bank_ed_phone)).setText("13800000002");
        ((EditText) bind.findViewById(R.id.bank_ed_code)).setText("000000");
        // No code was requested, so 000000 is refused.
        bind.findViewById(R.id.bank_submit_btn).performClick();
        await(() -> toast("验证码错误"));
        // The card already bound on the server stays unchanged after the refusal.
        String info = http(server, "/member/info", "terminal_type=4", AppConfig.tokenLogin);
        assertEquals("6222020200112233445", JSON.parseObject(info).getJSONObject("data").getString("card_no"));
    }

    /** 13800000003, who has no deposit account yet, fills in the open-account form (the agreement not yet ticked) */
    private static OpenBankDepositActivity fillDepositForm() throws Exception {
        // Signs out the setUp user first, so the form is filled for an account that has no deposit
        // account.
        MyAccountTest.signOut();
        MyAccountTest.signIn("13800000003", "abc123");
        OpenBankDepositActivity open = Robolectric.buildActivity(OpenBankDepositActivity.class).setup().get();
        open.nameEdit.setText("王小明");
        open.idCardEdit.setText("110101199202021234");
        ((EditText) open.findViewById(R.id.bank_ed_phone)).setText("13800000003");
        ((EditText) open.findViewById(R.id.bank_ed_bank)).setText("6222020200155556666");
        return open;
    }

    @Test // nothing starts this screen: opened as its code reads, no extras
    public void depositAccountIsOpenedForANewUser() throws Exception {
        OpenBankDepositActivity open = fillDepositForm();
        open.findViewById(R.id.bank_re_true).performClick();
        // Submitting before the agreement is ticked is refused locally; the toast is there at
        // once, without a wait.
        assertTrue(toast("请选择同意协议"));
        ((CheckBox) open.findViewById(R.id.bank_agree_image)).setChecked(true);
        open.findViewById(R.id.bank_re_true).performClick();
        // AppConfig.account is set to the opened account number once the reply arrives.
        await(() -> "62121380000000301".equals(AppConfig.account));
        // The server's account check returns the same number, which shows the account was stored
        // on the server.
        String kh = http(server, "/P2plicai/checkkh", "app_name=p2plicai", AppConfig.tokenLogin);
        assertEquals(AppConfig.account, JSON.parseObject(kh).getJSONObject("data").getString("account"));
    }
}
