/*
 * Drives the message-centre, sign-in, invitation, other-user investment and reward-share screens
 * under Robolectric, against a local HTTP server started fresh for each test. setUp points the app
 * at that server through a system property and signs a user in, and tearDown signs out, clears the
 * property and stops the server. Each test builds an activity and waits with await until its
 * asynchronous request has filled the list or views. It then asserts on what is shown, or reads
 * the server's state back over http.
 */
package com.taldeza.manage.ui.myacount;

import static com.taldeza.manage.ui.LoginRegisterTest.await;
import static com.taldeza.manage.ui.myacount.MyAccountTest.http;
import static com.taldeza.manage.ui.myacount.MyAccountTest.next;
import static com.taldeza.manage.ui.myacount.RecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.AppConstants;
import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.CoreJobsTest;
import com.taldeza.manage.views.ShareDialog;
import com.umeng.socialize.ShareAction;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Message centre and its lists, sign-in, invitations, another user's investments, reward share. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, and the base URL it reports is what the app
        // reads from the system property.
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        // Signs in through MyAccountTest's helper, so later requests made with
        // AppConfig.tokenLogin act as this user.
        MyAccountTest.signIn("13800000002", "abc123");
    }

    @After
    public void tearDown() {
        MyAccountTest.signOut();
        System.clearProperty("taldeza.server");
        server.stop();
    }

    /** another user's login token, as that user's app holds it */
    String tokenOf(String mobile) throws Exception {
        // Logs in over plain HTTP without touching the app's own session, so the app stays signed
        // in as the setUp user while the returned token acts as another account; the token is read
        // from data.token of the JSON reply.
        String reply = http(server, "/member.php?mod=applicai&action=applicailogin", "mobile=" + mobile + "&password=abc123", null);
        return JSON.parseObject(reply).getJSONObject("data").getString("token");
    }

    /** a loan the user keeps in the account book, due monthly from today */
    void addLoan(String token) throws Exception {
        // begin_date is today's date as yyyy-MM-dd, so the monthly due dates move with the day the
        // test runs.
        http(server, "/invests/addLoan", "pid=101&title=A&amount=10000&rate=12&period=3&begin_date="
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date()), token);
    }

    @Test
    public void messageCentreOpensTradeRemindersAndClearsTheirBadge() throws Exception {
        AppConstants.tradeMsgCount = 1; // as the notice count at start leaves it
        // setup() runs create, start and resume, so the badge is already filled from tradeMsgCount
        // when the activity is returned.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View badge = messages.findViewById(R.id.tv_trade_show);
        assertEquals("1", text(messages.getWindow().getDecorView(), R.id.tv_trade_show));
        CoreJobsTest.assertInWindow(messages.findViewById(R.id.ll_trade_msg));
        // The click must hide the badge and start TradeActivity; next reads the started intent so
        // it can be replayed into a real TradeActivity below.
        messages.findViewById(R.id.ll_trade_msg).performClick();
        Intent trades = next(messages);
        assertEquals(View.GONE, badge.getVisibility());
        TradeActivity trade = Robolectric.buildActivity(TradeActivity.class, trades).setup().get();
        // Waits until exactly one reminder is loaded and the rendered row contains the expected
        // product name.
        await(() -> trade.tradeWarnList.size() == 1 && text(trade.recyclerView, R.id.tv_content).contains("个人消费贷201"));
        // 加载下一页时断网：页码退回，已列出的提醒不被错误页盖住
        System.setProperty("taldeza.server", "http://127.0.0.1:1");
        // Port 1 on the loopback address refuses connections, so the load-more request fails;
        // calling the listener directly avoids having to scroll the list.
        new TradeRefreshListener(trade).onBGARefreshLayoutBeginLoadingMore(trade.bgaRefreshLayout);
        // The listener raises page for the next request; after that request fails it must fall
        // back to 1, and the empty layout must stay hidden over the rows already listed.
        await(() -> trade.page == 1);
        assertEquals(View.GONE, trade.emptyLayout.getVisibility());
    }

    @Test
    public void commentAndPraiseFromAnotherUserAreListed() throws Exception {
        // The comment and praise come from a second account, so they appear in the signed-in
        // user's lists under that account's nickname.
        String other = tokenOf("13800000003");
        // The Chinese text is URL-encoded as UTF-8 so it survives the form-encoded body.
        http(server, "/invest/addComment", "main_id=11&context=" + java.net.URLEncoder.encode("回款真准时", "UTF-8"), other);
        http(server, "/invest/setFeedPraise", "id=11", other);
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class).setup().get();
        // trim() makes the nickname match ignore surrounding whitespace in the name view.
        await(() -> comments.praises.size() == 1 && text(comments.recyclerView, R.id.tv_name).trim().equals("稳健小王"));
        assertTrue(text(comments.recyclerView, R.id.tv_content).contains("回款真准时"));
        PraiseActivity praises = Robolectric.buildActivity(PraiseActivity.class).setup().get();
        await(() -> praises.praiseList.size() == 1 && text(praises.recyclerView, R.id.tv_name).trim().equals("稳健小王"));
    }

    @Test
    public void financeAnnouncementsAreListed() throws Exception {
        // The screen loads the list for the id extra it is given; with 14, exactly one entry
        // titled as a maintenance notice is expected.
        SystemWarnActivity system = Robolectric.buildActivity(SystemWarnActivity.class, new Intent().putExtra("id", 14)).setup().get();
        await(() -> system.warnList.size() == 1 && text(system.recyclerView, R.id.tv_title).equals("系统维护公告"));
    }

    @Test
    public void redPacketRemindersAreListed() throws Exception {
        RedPackWarnActivity warn = Robolectric.buildActivity(RedPackWarnActivity.class).setup().get();
        // Only checks that some title was rendered, not what it says.
        await(() -> warn.warnList.size() == 1 && text(warn.recyclerView, R.id.tv_title).length() > 0);
    }

    @Test
    public void dailySignInIsRecorded() throws Exception {
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        // The tap is made only after the status request has returned, which shows as a positive
        // totalDays and an enabled button with the unsigned label.
        await(() -> sign.totalDays > 0 && sign.signButton.getText().toString().equals("签到") && sign.signButton.isEnabled());
        CoreJobsTest.tap(sign.signButton);
        // Idling the main looper for a second lets any delayed main-thread work posted by the tap
        // run before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> sign.signButton.getText().toString().equals("已签到") && ShadowDialog.getLatestDialog().isShowing());
        // 弹窗窗口透明、背后压暗，提示语的灰字要有自己的白底
        assertTrue(((View) ShadowDialog.getLatestDialog().findViewById(R.id.rl_dialog_sign_success).getParent()).getBackground() != null);
        // 有礼包的一天：礼包行显示，未用卡券的提示和它的按钮随提示区隐藏
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rl_cash_red).isShown());
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).isShown());
        // 礼包里的加息券在直投卡券里
        assertEquals(2, JSON.parseObject(http(server, "/auth/myCardCoupons", "page=1&status=2", AppConfig.tokenLogin)).getJSONObject("data").getJSONArray("cards").size());
        // A fresh activity reloads the status from the server, so the signed label on a disabled
        // button shows that the sign-in was stored and a second one is blocked.
        SignActivity again = Robolectric.buildActivity(SignActivity.class).setup().get();
        await(() -> again.signButton.getText().toString().equals("已签到"));
        assertFalse(again.signButton.isEnabled());
    }

    @Test
    public void invitationsCountTheInvitedUsers() throws Exception {
        MyInvitedActivity invited = Robolectric.buildActivity(MyInvitedActivity.class).setup().get();
        // Waits for both the header count and the first row so that every text asserted below has
        // been loaded.
        await(() -> invited.inviteTotal.getText().toString().equals("邀请人数\n\n1人") && text(invited.recyclerView, R.id.tv_red).length() > 0);
        // 13800000004's trade of 5000 before the new rules: 1% plus the old rules' 1%, and one card
        assertEquals("现金红包奖励\n\n100.00元", invited.inviteIncome.getText().toString());
        // The old-rules extra is shown on its own line: 1% of 5000 is 50.00, and it is already
        // part of the 100.00 total above (50.00 plus 50.00).
        assertEquals("包含旧版邀请有礼额外奖励50.00元", invited.inviteBeforeIncome.getText().toString());
        assertEquals("直投卡券奖励\n\n1张", invited.inviteCardTotal.getText().toString());
        assertEquals("￥100.00", text(invited.recyclerView, R.id.tv_red));
    }

    @Test // DynamicDetailActivity opens it with the author's uid as key
    public void anotherUsersInvestmentListShowsTheirPlatforms() throws Exception {
        addLoan(tokenOf("13800000003"));
        InvestListActivity list = Robolectric.buildActivity(InvestListActivity.class, new Intent().putExtra("key", "3")).setup().get();
        // getChildCount confirms that a row was actually laid out, not only that the data list
        // holds one item.
        await(() -> list.investList.size() == 1 && list.recyclerView.getChildCount() > 0);
    }

    @Test
    public void rewardGiftPackIsShared() throws Exception {
        // amount and orderid are the extras the screen reads; orderid must reappear in the shared
        // link.
        Bundle extras = new Bundle();
        extras.putString("amount", "25.00");
        extras.putString("orderid", "801");
        ReceiveRewardActivity receive = Robolectric.buildActivity(ReceiveRewardActivity.class, new Intent().putExtras(extras)).setup().get();
        receive.share.performClick();
        // The share sheet is shown asynchronously, so the wait is for a visible ShareDialog among
        // the shown dialogs before that dialog is picked.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ShareDialog && d.isShowing()));
        Dialog sheet = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ShareDialog).findFirst().get();
        // The sheet's option is found by its label; click returns false if no view shows that
        // text, which fails the assertion.
        assertTrue(SecurityTest.click(sheet.getWindow().getDecorView(), "微信好友"));
        // ShareAction.lastShare holds the last share that was built, and its target URL must end
        // with the invitation page for order 801.
        assertTrue(ShareAction.lastShare.targetUrl.endsWith("/member/invitationh5?orderid=801"));
    }
}
