package com.taldeza.manage.ui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.InterPriceData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.CoreJobsTest;
import com.taldeza.manage.ui.LoginActivity;
import com.taldeza.manage.ui.LoginRegisterTest;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.ui.ScreensTest;
import com.taldeza.manage.ui.myacount.ReceiveRewardActivity;
import com.taldeza.manage.ui.platform.JumpGotoActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** 理财直投：标的列表与筛选、标的详情、卡券、奖励订单、绑定平台，走替身服务器。 */
@RunWith(RobolectricTestRunner.class)
public class ManageTest {

    /**
     * Reassigned inside retryAfterAFailedLoadMoreListsNoLoanTwice, so tearDown stops whichever
     * server is current at the end of the test.
     */
    StandInServer server;

    @Before
    public void setUp() {
        // Port 0 lets the system choose a free port, so the real address is only known afterwards
        // through getBaseUrl.
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
    }

    @After
    public void tearDown() {
        // Drops any token left by ScreensTest.signIn, so a following test that expects to be
        // signed out, such as buyingSignedOutOpensLogin, starts without one.
        AppConfig.tokenLogin = "";
        System.clearProperty("taldeza.server");
        server.stop();
    }

    /**
     * Consumes the next started-activity intent, or returns null if none is queued; because it is
     * consumed, a second call returns the one after it.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A row only gets a view holder after the asynchronous load and a layout pass, so this waits
     * for the holder before returning its item view.
     */
    static View row(RecyclerView list, int position) throws Exception {
        LoginRegisterTest.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** taps until a screen opens: the first tap lands; these taps ignore a second tap within 800 ms of any other, as a user would tap again */
    static Intent tap(Activity activity, View view) throws Exception {
        // Clears the shared double-tap guard first, so a tap from an earlier step is not counted
        // inside the window.
        CoreJobsTest.allowTap();
        // Each poll clicks again and then only peeks, which leaves the intent queued, so the click
        // that finally opens a screen is still there for next to consume.
        LoginRegisterTest.await(() -> {
            view.performClick();
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return next(activity);
    }

    /**
     * setup() runs create, start, resume and makes the activity visible, so its views exist and
     * its loads have begun when the instance is returned.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    // 理财直投标签：标的列表与总数，点标的进详情；平台筛选默认“不限”，选一个平台只列它的标，点“默认”清除筛选
    @Test
    public void loanListFiltersByPlatformAndResets() throws Exception {
        // Tab 1 of MainActivity hosts the direct-investment fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabHost.setCurrentTab(1);
        // Idling the main looper runs the pending tab switch, so the fragment is attached and can
        // be found by the current tab tag.
        shadowOf(Looper.getMainLooper()).idle();
        ManageFragment manage = (ManageFragment) main.getSupportFragmentManager().findFragmentByTag(main.mTabHost.getCurrentTabTag());
        // The stub data has three loans on two platforms; the header text is checked only after
        // both lists have loaded.
        LoginRegisterTest.await(() -> manage.interPriceList.size() == 3);
        LoginRegisterTest.await(() -> manage.selectedPlatTerms.size() == 3);
        assertEquals("共计2家平台，3个标的", manage.platNumText.getText().toString());
        // The first row opens the detail screen and passes the loan id as the key extra.
        Intent detail = tap(main, row(manage.listRecycler, 0));
        assertEquals(ManageDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("201", detail.getStringExtra("key"));

        // Child 6 of the dropdown's tab strip opens the platform filter, and child 0 later resets
        // it; these are child-view positions, so they shift if the menu layout changes.
        manage.mDropDownMenu.getTabMenuView().getChildAt(6).performClick();
        // Three chips: the unrestricted option plus the two platforms in the stub data.
        LoginRegisterTest.await(() -> manage.platGrid.getChildCount() == 3);
        assertTrue(ScreensTest.find(manage.platGrid, "不限").isSelected());
        View chip = ScreensTest.find(manage.platGrid, "安心投");
        // Checks that the chip is really on screen, because performClick alone would also succeed
        // on an off-screen view.
        CoreJobsTest.assertInWindow(chip);
        chip.performClick();
        // Picking one platform reloads the list with only that platform's single loan.
        LoginRegisterTest.await(() -> manage.interPriceList.size() == 1);
        assertEquals("安心投", manage.interPriceList.get(0).getCompany_name());
        // Resetting brings back all three loans and must also close the menu.
        manage.mDropDownMenu.getTabMenuView().getChildAt(0).performClick();
        LoginRegisterTest.await(() -> manage.interPriceList.size() == 3);
        assertTrue(!manage.mDropDownMenu.isMenuOpen());
    }

    // 标的详情：利率、加息、期限、还款方式，我的可用卡券数；点卡券列出可用卡券
    @Test
    public void loanDetailShowsTermsAndUsableCoupons() throws Exception {
        // Signs in the stub user who holds one coupon usable on loan 201.
        ScreensTest.signIn(server, "13800000002");
        ManageDetailsActivity details = open(ManageDetailsActivity.class, new Intent().putExtra("key", "201")
                .putExtra("loan_info", "http://www.wealthapp.example/loans/help?id=201"));
        // Waits until the coupon count, platform type and type id are all filled, so the text
        // checks below do not race the loads.
        LoginRegisterTest.await(() -> details.cardCouponCount == 1 && details.platformType != null && details.typeId.length() > 0);
        assertEquals("【稳盈贷】-个人消费贷201", details.tv_manager_details_platform.getText().toString());
        assertEquals("+1.00%", details.tv_zhitoujiaxi.getText().toString());
        // 加息、可用卡券的标签有字，跟在利率后
        assertEquals("加息", details.manage_ty_jx.getText().toString());
        assertEquals("卡券", details.manage_ty_kq.getText().toString());
        CoreJobsTest.assertInWindow(details.manage_ty_kq);
        assertEquals("6个月", details.tv_manage_details_tou_zi_date_num.getText().toString());
        assertEquals("先息后本", details.tv1_manage_details_huan_kuan_mode.getText().toString());
        assertEquals("我的可用卡劵：  1 张", details.tv_my_card_coupons.getText().toString());
        assertEquals("前往平台投标", details.tv_panic_manage_buying.getText().toString());
        // Tapping the coupon line starts the available-coupon screen, and its intent is handed
        // straight to open.
        MyCardAvailableActivity cards = open(MyCardAvailableActivity.class, tap(details, details.tv_my_card_coupons));
        RecyclerView list = (RecyclerView) cards.findViewById(R.id.recycler_view);
        LoginRegisterTest.await(() -> list.getChildCount() == 1);
        assertNotNull(ScreensTest.find(list, "0.5%加息券"));
        assertNotNull(ScreensTest.find(list, "投资满1000元可用"));
        // 编号不存在的标的：错误页盖住整页标的信息，不留空的说明和“加息”“卡券”标签
        ManageDetailsActivity none = open(ManageDetailsActivity.class, new Intent().putExtra("key", "999"));
        int[] error = new int[2], tag = new int[2];
        // Also waits for a nonzero height, so the positions below are read after a layout pass.
        LoginRegisterTest.await(() -> none.manage_details_error.getVisibility() == View.VISIBLE && none.manage_details_error.getHeight() > 0);
        none.manage_details_error.getLocationInWindow(error);
        none.manage_ty_kq.getLocationInWindow(tag);
        // Compares window y positions: the error view's top must be at or above the coupon tag, so
        // it covers the loan info and does not start below it.
        assertTrue(error[1] <= tag[1]);
    }

    // 未绑定的平台：确认跳转后绑定该平台并打开跳转页；已投过的平台先提示已首投返利
    @Test
    public void buyingBindsThePlatformAndJumps() throws Exception {
        ScreensTest.signIn(server, "13800000002");
        // Loan 203 belongs to a platform this user has not bound, so the buy button shows the bind
        // prompt.
        ManageDetailsActivity details = open(ManageDetailsActivity.class, new Intent().putExtra("key", "203"));
        LoginRegisterTest.await(() -> "绑定平台去投资".equals(details.tv_panic_manage_buying.getText().toString()) && details.typeId.length() > 0);
        // 203 不用卡券，只限稳盈贷的加息券不算它的可用卡券
        LoginRegisterTest.await(() -> details.tv_my_card_coupons.getText().toString().startsWith("我的可用卡劵"));
        // Zero coupons, because the user's only coupon is limited to another platform.
        assertEquals("我的可用卡劵：  0 张", details.tv_my_card_coupons.getText().toString());
        // A single tap, with no retry loop, because the confirmation dialog must be answered
        // before any screen starts.
        CoreJobsTest.tap(details.tv_panic_manage_buying);
        ScreensTest.clickInDialog("确定跳转");
        LoginRegisterTest.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent jump = next(details);
        assertEquals(JumpGotoActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals("http://www.wealthapp.example/loans/help?id=203", jump.getStringExtra("id"));
        assertEquals("安心投", jump.getStringExtra("name"));
        // Queries the stub server's bind list directly with the user's token, which shows the
        // binding was recorded on the server as pid 102.
        assertTrue(ScreensTest.post(server, "/cpas/bind_list", "app_name=p2plicai", AppConfig.tokenLogin).toString().contains("\"pid\":\"102\""));

        ManageDetailsActivity bound = open(ManageDetailsActivity.class, new Intent().putExtra("key", "201"));
        // Platform type 1 for loan 201 leads to the other dialog, whose button is labelled
        // continue jump instead of confirm jump.
        LoginRegisterTest.await(() -> "1".equals(bound.platformType) && bound.typeId.length() > 0);
        assertEquals("前往平台投标", bound.tv_panic_manage_buying.getText().toString());
        CoreJobsTest.tap(bound.tv_panic_manage_buying);
        ScreensTest.clickInDialog("继续跳转");
        assertEquals("稳盈贷", next(bound).getStringExtra("name"));
    }

    // 未登录点投标先去登录
    @Test
    public void buyingSignedOutOpensLogin() throws Exception {
        ManageDetailsActivity details = open(ManageDetailsActivity.class, new Intent().putExtra("key", "201"));
        // Waits for the buy flag, so the tap reaches a button whose state has loaded.
        LoginRegisterTest.await(() -> details.panicBuyingFlag.length() > 0);
        // No user is signed in here, so the buy button starts LoginActivity instead of opening a
        // dialog.
        CoreJobsTest.tap(details.tv_panic_manage_buying);
        assertEquals(LoginActivity.class.getName(), next(details).getComponent().getClassName());
    }

    // 网页活动带来的筛选条件（平台 101）：只列该平台的标，点标的进详情
    @Test
    public void campaignListShowsThePassedPlatformsLoans() throws Exception {
        Intent intent = new Intent();
        // Passes every campaign filter key, each empty except pid and the page number, so only the
        // platform filter narrows the list.
        for (String[] kv : new String[][]{{"background", ""}, {"period", ""}, {"pid", "101"}, {"pn", "1"}, {"profit", ""}}) intent.putExtra(kv[0], kv[1]);
        ManageListActivity list = open(ManageListActivity.class, intent);
        // Platform 101 has two loans in the stub data.
        LoginRegisterTest.await(() -> list.interPriceList.size() == 2);
        // The second row, position 1, is loan 202.
        assertEquals("202", tap(list, row(list.recyclerView, 1)).getStringExtra("key"));
    }

    // 上拉加载第 3 页时断网，点错误页重试：列表从第 1 页重新加载，没有标列出两次
    @Test
    public void retryAfterAFailedLoadMoreListsNoLoanTwice() throws Exception {
        // 替身服务器多 20 个标，共 3 页
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8"), Feature.OrderedField);
        // Clones the first loan 20 times with ids "30" to "39" and "310" to "319". With the three
        // original loans that makes 23, which fills pages of 10 as 10, 10 and 3.
        for (int i = 0; i < 20; i++) data.getJSONArray("loans").add(((JSONObject) data.getJSONArray("loans").getJSONObject(0).clone()).fluentPut("id", "3" + i));
        // The enlarged data goes to a temporary file that is removed when the JVM exits.
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toJSONString().getBytes("UTF-8"));
        // The override is only used through a restart: stop, set the data property, start again,
        // then clear the property so later tests get the default data.
        server.stop();
        System.setProperty("taldeza.server.data", file.getPath());
        server = StandInServer.start(0);
        System.clearProperty("taldeza.server.data");
        // The restarted server has a new port, so its URL is published again before any screen is
        // opened.
        System.setProperty("taldeza.server", server.getBaseUrl());
        ManageListActivity list = open(ManageListActivity.class, new Intent().putExtra("pn", "1"));
        // The first page holds 10 loans.
        LoginRegisterTest.await(() -> list.interPriceList.size() == 10);
        // 滚到底再往上拉，加载下一页
        list.recyclerView.scrollToPosition(list.interPriceList.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // A down event at y=300 and a move to y=100 10 ms later make an upward drag of 200 px,
        // which the refresh layout takes as pull-to-load-more at the bottom of the list.
        list.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        // Page 2 is appended, giving 20 loans.
        LoginRegisterTest.await(() -> list.interPriceList.size() == 20);
        // 断网再拉第 3 页：错误页盖住列表
        ConnectivityManager network = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored before the retry.
        NetworkInfo connected = network.getActiveNetworkInfo();
        // With no active network the device counts as offline, so loading page 3 fails.
        shadowOf(network).setActiveNetworkInfo(null);
        list.recyclerView.scrollToPosition(list.interPriceList.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        // Checked without waiting: the offline failure shows the error view straight away.
        assertEquals(View.VISIBLE, list.errorLayout.getVisibility());
        shadowOf(network).setActiveNetworkInfo(connected);
        // Clicking the error view retries after the network is back; the list loads again from
        // page 1.
        list.errorLayout.performClick();
        LoginRegisterTest.await(() -> list.errorLayout.getVisibility() == View.GONE);
        // Counting distinct ids against the list size catches any loan that is listed twice.
        assertEquals(list.interPriceList.size(), list.interPriceList.stream().map(InterPriceData::getId).distinct().count());
    }

    // 卡券详情：名称、最高返现、可用；“查看理财列表”回到理财直投标签
    @Test
    public void couponDetailShowsTheCardAndOpensTheLoanList() throws Exception {
        // Coupon 501 exists in the stub data; the page is opened without signing in.
        CardVoucherDetailActivity card = open(CardVoucherDetailActivity.class, new Intent().putExtra("card_no", "501"));
        LoginRegisterTest.await(() -> card.cardData != null);
        assertEquals("0.5%加息券", card.cardName.getText().toString());
        assertEquals("最高返现：100元", card.cardHighest.getText().toString());
        assertEquals("卡券可用，立即使用", card.cardUse.getText().toString());
        // The view-the-loan-list button starts MainActivity with key "privilege".
        card.cardIntentInterList.performClick();
        Intent tab = next(card);
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("privilege", tab.getStringExtra("key"));
    }

    // 不存在的卡券：提示服务器的错误信息
    @Test
    public void unknownCouponShowsTheServerMessage() throws Exception {
        open(CardVoucherDetailActivity.class, new Intent().putExtra("card_no", "999"));
        // The toast text is the server's error message, so the wait only ends if the reply was
        // shown as it came.
        LoginRegisterTest.await(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    // 奖励订单：订单信息与所选卡券在本单可得的奖励；领取后打开领奖页，订单记为已用卡券
    @Test
    public void rewardOrderClaimsThePickedCoupon() throws Exception {
        ScreensTest.signIn(server, "13800000002");
        // Order 801 belongs to the signed-in stub user.
        RewardOrderDetailActivity order = open(RewardOrderDetailActivity.class, new Intent().putExtra("id", "801"));
        LoginRegisterTest.await(() -> order.rewardOrder != null);
        assertEquals("个人消费贷201", order.reward_title.getText().toString());
        assertEquals("投资期限：6个月，投资金额：￥10000", order.reward_time.getText().toString());
        // The reward is worked out for the coupon picked on this order: 25.00 for this order's
        // 10000 over 6 months.
        assertEquals("可获奖励：￥25.00", order.reward_card_time.getText().toString());
        // 点卡券名弹出的选卡底框（窗口透明、背后压暗）有白底，行上的灰字看得清
        assertTrue(order.cardAnchor.getBackground() != null);
        // Claiming posts the order with the picked coupon and, on success, starts the claim screen
        // with the amount.
        order.reward_card_btn.performClick();
        LoginRegisterTest.await(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent reward = next(order);
        assertEquals(ReceiveRewardActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals("25.00", reward.getStringExtra("amount"));
        // usercard_status "1" in the server's order list shows that the order is now recorded as
        // having used a coupon.
        assertTrue(ScreensTest.post(server, "/p2plicai/getOrderList", "page=1", AppConfig.tokenLogin).toString().contains("\"usercard_status\":\"1\""));
        // 再打开已领奖的订单：显示用过的卡券和所得奖励
        RewardOrderDetailActivity again = open(RewardOrderDetailActivity.class, new Intent().putExtra("id", "801"));
        LoginRegisterTest.await(() -> "可获奖励：￥25.00".equals(again.reward_card_time.getText().toString()));
        // 用过的卡券详情不再提示“卡券可用，立即使用”
        CardVoucherDetailActivity card = open(CardVoucherDetailActivity.class, new Intent().putExtra("card_no", "501"));
        LoginRegisterTest.await(() -> card.cardData != null);
        // After the claim the coupon counts as used, so its use button is hidden.
        assertEquals(View.GONE, card.cardUse.getVisibility());
    }

    // 不存在的订单：提示服务器的错误信息
    @Test
    public void unknownRewardOrderShowsTheServerMessage() throws Exception {
        ScreensTest.signIn(server, "13800000002");
        // Order 999 is not in the stub data.
        open(RewardOrderDetailActivity.class, new Intent().putExtra("id", "999"));
        LoginRegisterTest.await(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    // 绑定后跳转页（程序里无入口，按它读的 Intent 打开）：绑定标的所在平台，结果页显示绑定成功
    @Test
    public void bindJumpPageBindsAndShowsTheResult() throws Exception {
        ScreensTest.signIn(server, "13800000002");
        // The jump page binds the loan's platform by itself and then starts the result page; no
        // tap is needed.
        DirectBindJumpActivity jump = open(DirectBindJumpActivity.class, new Intent().putExtra("key", "203"));
        LoginRegisterTest.await(() -> shadowOf(jump).peekNextStartedActivity() != null);
        // The result page shows the outcome carried by the intent that the jump page started.
        DirectBindActivity result = open(DirectBindActivity.class, next(jump));
        assertEquals("绑定成功", result.direct_card_result.getText().toString());
        assertTrue(ScreensTest.post(server, "/cpas/bind_list", "app_name=p2plicai", AppConfig.tokenLogin).toString().contains("\"pid\":\"102\""));
    }

    // 未登录时服务器拒绝绑定，结果页显示未完成绑定
    @Test
    public void bindJumpPageSignedOutShowsUnfinished() throws Exception {
        // Nobody is signed in, so the server refuses the bind and the result page reports it as
        // unfinished.
        DirectBindJumpActivity jump = open(DirectBindJumpActivity.class, new Intent().putExtra("key", "203"));
        LoginRegisterTest.await(() -> shadowOf(jump).peekNextStartedActivity() != null);
        assertEquals("未完成绑定", open(DirectBindActivity.class, next(jump)).direct_card_result.getText().toString());
    }
}
