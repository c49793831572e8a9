/*
 * Robolectric tests for the signed-in user's record pages: cards, rewards, platforms, investments,
 * fund flow, trade details and receivables. Each test builds one activity against a local
 * StandInServer, waits on the rendered views with await, and checks what is shown and the Intent
 * that a tap starts, which next returns. setUp and tearDown share the server field and run in a
 * fixed order: start the server, point the app at its URL through a system property, then sign in,
 * with tearDown undoing those steps in reverse. The static helpers text, tab, list and tap reach
 * into fragments and lists, and the other test class reuses them.
 */
package com.taldeza.manage.ui.myacount;

import static com.taldeza.manage.ui.LoginRegisterTest.await;
import static com.taldeza.manage.ui.myacount.MyAccountTest.http;
import static com.taldeza.manage.ui.myacount.MyAccountTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.NewAccountData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.CoreJobsTest;
import com.taldeza.manage.ui.findactivity.WebActivity;
import com.taldeza.manage.ui.manage.CardVoucherDetailActivity;
import com.taldeza.manage.ui.myacount.fragment.AccountFragment;
import com.taldeza.manage.ui.myacount.fragment.CashCoupenFragment;
import com.taldeza.manage.ui.myacount.fragment.InvalidDirectCardFragment;
import com.taldeza.manage.ui.myacount.fragment.Invest_ListFragment;
import com.taldeza.manage.ui.myacount.fragment.Invest_detailFragment;
import com.taldeza.manage.ui.myacount.fragment.LeAccountFragment;
import com.taldeza.manage.ui.myacount.fragment.LeDingSaveFragment;
import com.taldeza.manage.ui.myacount.fragment.MyDirectFragment;
import com.taldeza.manage.ui.myacount.fragment.MyPlatFromFragment;
import com.taldeza.manage.ui.myacount.fragment.RewardOrderFragment;
import com.taldeza.manage.ui.platform.JumpGotoActivity;
import com.taldeza.manage.utils.DateUtils2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Cards, rewards, platforms, investments, fund flow and receivables of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Reassigned in each setUp and stopped in each tearDown, so no test sees another test's server
     * state.
     */
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Given 0 as the port; the URL the server really serves on is read back from getBaseUrl on
        // the next line.
        server = StandInServer.start(0);
        // Must be set before signIn so that the sign-in request and every page built later in the
        // test go to this server.
        System.setProperty("taldeza.server", server.getBaseUrl());
        // Signs in through MyAccountTest, which sets the login token that the later http calls
        // pass as AppConfig.tokenLogin.
        MyAccountTest.signIn("13800000002", "abc123");
    }

    @After
    public void tearDown() {
        // Signs out while the server is still running, before the property is cleared and the
        // server is stopped.
        MyAccountTest.signOut();
        System.clearProperty("taldeza.server");
        server.stop();
    }

    /**
     * Returns an empty string rather than failing when the id is not inflated yet, so an await
     * condition can be checked repeatedly before the view exists. A view with the id that is not a
     * TextView still throws on the cast.
     */
    static String text(View root, int id) {
        View v = root.findViewById(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) throws Exception {
        // Waits for the fragment first; findFirst().get() on the next line is only reached once a
        // match exists, and then the first match is returned.
        await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return (T) activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    static RecyclerView list(Fragment f) {
        // Precondition: the fragment's view must already be created, as tab and the awaits ensure
        // before this is called.
        return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
    }

    static void tap(RecyclerView list, int position) {
        // The holder exists only for a position that has been laid out, so callers await a bound
        // row before tapping.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void directCardsListAndOpenTheCard() throws Exception {
        DirectCardActivity cards = Robolectric.buildActivity(DirectCardActivity.class).setup().get();
        // The card name is awaited, not the list size, so the list has been loaded and bound
        // before the size and the tap are checked.
        await(() -> text(cards.recyclerView, R.id.tv_red_name).equals("0.5%加息券"));
        assertEquals(1, cards.cardList.size());
        tap(cards.recyclerView, 0);
        Intent detail = next(cards);
        assertEquals(CardVoucherDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The card number travels to the detail page as the extra card_no.
        assertEquals("501", detail.getExtras().getString("card_no"));
        // The footer has to be attached to the window before its click is meaningful, so it is
        // checked before performClick.
        CoreJobsTest.assertInWindow(cards.footerView);
        cards.footerView.performClick();
        Intent help = next(cards);
        assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("理财直投说明", help.getStringExtra("webtitle"));
    }

    @Test
    public void invalidCardsListTheExpiredOne() throws Exception {
        // Uses card 501 on reward order 801 through the server before the page is built, so the
        // first tab lists it among the used cards.
        http(server, "/p2plicai/useCardCoupons", "order_id=801&id=501", AppConfig.tokenLogin); // 加息券用在奖励订单上
        InvalidDirectCardActivity invalid = Robolectric.buildActivity(InvalidDirectCardActivity.class).setup().get();
        // 已使用：写这张券带来的 25.00
        await(() -> invalid.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof InvalidDirectCardFragment && text(f.getView(), R.id.tv_money_num).equals("25.00")));
        // Switching to the second page of the pager brings up the fragment for expired cards.
        invalid.invalidDirectVp.setCurrentItem(1);
        await(() -> invalid.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof InvalidDirectCardFragment && text(f.getView(), R.id.tv_red_name).equals("20元返现券")));
        // 过期未用的券写它的使用条件，不写“平台名称：”加券名
        assertTrue(invalid.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof InvalidDirectCardFragment && text(f.getView(), R.id.tv_red_info).equals("投资满2000元可用")));
    }

    @Test
    public void rewardOrdersShowWithTheirTime() throws Exception {
        RewardActivity rewards = Robolectric.buildActivity(RewardActivity.class).setup().get();
        // The fragment instance is found first, and the await then watches its own view.
        RewardOrderFragment orders = tab(rewards, RewardOrderFragment.class);
        await(() -> text(orders.getView(), R.id.order_name).equals("稳盈贷"));
        // The expected time is built with the app's own DateUtils2 from the same epoch string, so
        // the check holds whatever the test machine's time zone is.
        assertEquals(DateUtils2.formatEpochStringAsDate("1796746403"), text(orders.getView(), R.id.order_time));
        assertEquals("待处理", text(orders.getView(), R.id.order_state));
    }

    @Test
    public void cashCouponClaimedAfterLoadingMoreLeavesTheList() throws Exception {
        // Set before the activity is built, so the page and the claim see it from the start.
        AppConfig.bankAccount = AppConfig.account;
        ActivityController<RewardActivity> page = Robolectric.buildActivity(RewardActivity.class).setup();
        RewardActivity rewards = page.get();
        // Page 2 of the reward pager holds the cash coupon fragment.
        rewards.myRewardsVp.setCurrentItem(2);
        CashCoupenFragment cash = tab(rewards, CashCoupenFragment.class);
        await(() -> list(cash).getAdapter().getItemCount() == 1 && text(cash.getView(), R.id.tv_lingqu).equals("点击领取"));
        // 上拉加载第 2 页（没有更多的券）后领取：列表从第 1 页重新加载，领过的券不再列出
        ViewGroup more = (ViewGroup) cash.getView().findViewById(R.id.refreshLayout);
        // A press at y 300 followed by a move to y 100 is an upward drag of 200 px on the refresh
        // layout, which starts the load of the next page.
        more.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        more.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        // The claim is clicked straight after the drag, so it is made while the page 2 load may
        // still be running.
        cash.getView().findViewById(R.id.tv_lingqu).performClick();
        // An item count of 0 together with the success toast shows the reload after the claim
        // dropped the claimed coupon.
        await(() -> list(cash).getAdapter().getItemCount() == 0 && "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Destroys the activity explicitly, which the controller kept from setup makes possible.
        page.destroy();
    }

    @Test
    public void myPlatformsOpenThePlatformPage() throws Exception {
        MyPlatFromActivity platforms = Robolectric.buildActivity(MyPlatFromActivity.class).setup().get();
        // The await checks row 0 on a fragment, because the pager can hold several
        // MyPlatFromFragment instances and only a loaded one has a laid-out row.
        await(() -> platforms.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MyPlatFromFragment && list(f).findViewHolderForAdapterPosition(0) != null));
        // Uses the same predicate as the await, so the fragment tapped is the one whose row 0
        // exists.
        tap(list(platforms.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyPlatFromFragment && list(f).findViewHolderForAdapterPosition(0) != null).findFirst().get()), 0);
        Intent page = next(platforms);
        assertEquals(DirectInvestPlatformActivity.class.getName(), page.getComponent().getClassName());
        // The platform id and name reach DirectInvestPlatformActivity as the extras pid and pName.
        assertEquals("101", page.getExtras().getString("pid"));
        assertEquals("稳盈贷", page.getExtras().getString("pName"));
        // 平台页头部写星辰评级
        DirectInvestPlatformActivity plat = Robolectric.buildActivity(DirectInvestPlatformActivity.class, page).setup().get();
        // Caption and rating letter share one TextView, separated by a newline.
        await(() -> plat.levelText.getText().toString().equals("星辰评级\nA"));
        // 未绑定 lists the platform the member has not bound, with its loans
        platforms.myDirectVp.setCurrentItem(1);
        // The unbound tab is told apart by the fragment argument state "2".
        await(() -> platforms.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyPlatFromFragment
                && "2".equals(f.getArguments().getString("state")) && text(f.getView(), R.id.my_plat_name).equals("安心投")));
    }

    @Test
    public void myDirectInvestmentGoesToThePlatform() throws Exception {
        MyDirectActivity direct = Robolectric.buildActivity(MyDirectActivity.class).setup().get();
        MyDirectFragment investing = tab(direct, MyDirectFragment.class);
        await(() -> text(investing.getView(), R.id.item_my_direct_name).length() > 0);
        // 6个月 stands beside its caption 期限
        assertEquals("期限", ((TextView) ((ViewGroup) investing.getView().findViewById(R.id.item_my_direct_space_time).getParent()).getChildAt(0)).getText().toString());
        tap(list(investing), 0);
        Intent jump = next(direct);
        assertEquals(JumpGotoActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals("稳盈贷", jump.getStringExtra("name"));
    }

    @Test
    public void investmentRecordsOpenTheClaimDetail() throws Exception {
        MyInvestListActivity records = Robolectric.buildActivity(MyInvestListActivity.class).setup().get();
        Invest_ListFragment investing = tab(records, Invest_ListFragment.class);
        await(() -> investing.dataList != null && investing.dataList.size() == 1 && text(investing.getView(), R.id.item_invest_profit).equals("收益9.50%"));
        assertEquals("乐定存3月", investing.dataList.get(0).getProduct_name());
        // Calls the fragment's list handler directly with position 0, with no real row or parent
        // view.
        investing.onItemClick(null, null, 0, 0);
        Intent detail = next(records);
        assertEquals(CombinationInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The claim detail receives the record id as the string extra id.
        assertEquals("2", detail.getStringExtra("id"));
        CombinationInfoActivity info = Robolectric.buildActivity(CombinationInfoActivity.class, detail).setup().get();
        // The product name is read right after setup without awaiting, so it comes from what the
        // detail page is given at start.
        assertEquals("乐定存3月", text(info.getWindow().getDecorView(), R.id.com_xieyi_unit_num));
        // 还款中的债权行：状态写词，待收本息是还要收回的钱
        await(() -> text(info.getWindow().getDecorView(), R.id.item_zq_state).equals("还款中"));
        assertEquals("2558.56", text(info.getWindow().getDecorView(), R.id.item_zq_lixi));
        assertEquals("9.50%", text(info.getWindow().getDecorView(), R.id.item_zq_lilv));
        // 出借总额 5,000.00 的两笔债权都在还款中, 合起来是表头的 还款中 5,117.12
        await(() -> info.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Invest_detailFragment
                && ((Invest_detailFragment) f).listView.getAdapter().getCount() - ((Invest_detailFragment) f).listView.getHeaderViewsCount() == 2));
    }

    @Test
    public void fundFlowRowOpensTheTradeStatus() throws Exception {
        TradeHistoryActivity history = Robolectric.buildActivity(TradeHistoryActivity.class).setup().get();
        AccountFragment account = tab(history, AccountFragment.class);
        ListView list = (ListView) account.getView().findViewById(R.id.listview);
        // The count of 4 is ListView.getCount, which includes any header and footer views as well
        // as data rows.
        await(() -> list.getCount() == 4 && text(account.getView(), R.id.tv_trade_buy).equals("充值"));
        // 乐定存 rows end with the word of the trade; 理财基金 lists only its product's trades, with their status
        history.viewPager.setCurrentItem(1);
        // Page 1 of the history pager is the fixed-deposit fragment.
        LeDingSaveFragment fixed = tab(history, LeDingSaveFragment.class);
        await(() -> fixed.dataList.size() == 1 && text(fixed.getView(), R.id.tv_trade_result).equals("买入"));
        // 上拉加载第 2 页，底部显示“加载中...”直到回复到来：没有更多的记录，已列出的行不再重复
        ViewGroup more = (ViewGroup) fixed.getView().findViewById(R.id.refreshLayout);
        // The loading footer is taken as the last child of the refresh layout, before the drag
        // starts.
        View loading = more.getChildAt(more.getChildCount() - 1);
        // The same 200 px upward drag as in the coupon test starts the page 2 load.
        more.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        more.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        // Checked right after the drag, before any reply is handled, so the footer has to show at
        // once.
        assertEquals(View.VISIBLE, loading.getVisibility());
        await(() -> loading.getVisibility() == View.GONE);
        // Still one row after the load has finished, so the empty page 2 added nothing and
        // repeated nothing.
        assertEquals(1, fixed.dataList.size());
        // Page 3 is the fund fragment; page 2 is not used here.
        history.viewPager.setCurrentItem(3);
        LeAccountFragment fund = tab(history, LeAccountFragment.class);
        await(() -> fund.dataList.size() == 1 && text(fund.getView(), R.id.tv_trade_result).equals("交易成功"));
        assertEquals("稳盈贷-乐债权精选", text(fund.getView(), R.id.tv_trade_buy));
        // Clicks position 1 of the first tab's list, which counts any header rows.
        list.performItemClick(null, 1, 0);
        Intent status = next(history);
        // The whole row object is passed as the serializable extra paracel, and its trade number
        // identifies the trade.
        assertEquals("T941", ((NewAccountData) status.getSerializableExtra("paracel")).getHS_TRNN());
        TradeInforActivity infor = Robolectric.buildActivity(TradeInforActivity.class, status).setup().get();
        await(() -> infor.resultText.getText().toString().equals("交易成功") && infor.buyerTitle.getText().length() > 0);
        assertEquals("购买人 : *三", infor.buyerTitle.getText().toString());
        // The detail link stays hidden when the page is opened from a fund flow row, unlike the
        // id-based opening tested below.
        assertEquals(View.GONE, infor.gotoDetail.getVisibility());
    }

    @Test
    public void fundFlowIsDraggedWhileRefreshing() throws Exception {
        TradeHistoryActivity history = Robolectric.buildActivity(TradeHistoryActivity.class).setup().get();
        AccountFragment account = tab(history, AccountFragment.class);
        ListView list = (ListView) account.getView().findViewById(R.id.listview);
        await(() -> list.getCount() == 4 && text(account.getView(), R.id.tv_trade_buy).equals("充值"));
        // 下拉刷新，回复到来之前按住一行往上拖：列表照常滚动，回复到了行又列出
        ViewGroup refresh = (ViewGroup) account.getView().findViewById(R.id.refreshLayout);
        // Press at y 100, then moves to 400 and 900 and a release: an 800 px downward pull that
        // starts a refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 100, 900, 0));
        // Five pixels below the top of the third visible child, so the press lands inside that
        // row.
        int y = list.getChildAt(2).getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Drags the row 100 px upward while the refresh reply is still outstanding.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, y - 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 100, y - 100, 0));
        // After the reply, the same four rows and first trade word must be back, so the drag
        // during the refresh left the list intact.
        await(() -> list.getCount() == 4 && text(account.getView(), R.id.tv_trade_buy).equals("充值"));
    }

    @Test // detail by id, as the pre-deposit records and pushes open it
    public void tradeDetailShowsSuccessAndItsFlows() throws Exception {
        // Opened with only the extras id and name, with no row object.
        TradeInforActivity infor = Robolectric.buildActivity(TradeInforActivity.class,
                new Intent().putExtra("id", "941").putExtra("name", "1")).setup().get();
        await(() -> infor.resultText.getText().toString().equals("交易成功"));
        // In this path the link to the detail is clickable and starts the page of flows.
        infor.gotoDetail.performClick();
        Intent flows = next(infor);
        TradeDetailActivity detail = Robolectric.buildActivity(TradeDetailActivity.class, flows).setup().get();
        await(() -> text(detail.getWindow().getDecorView(), R.id.detail_date).length() > 0);
        // One flow is listed for this trade once the date is shown.
        assertEquals(1, detail.accountList.size());
    }

    @Test
    public void recentReceivablesAreListed() throws Exception {
        // a loan the user keeps in the account book
        String pid = JSON.parseObject(http(server, "/invests/allCompany", null, null)).getJSONArray("data").getJSONObject(0).getString("id");
        // A 3-period loan of 10000 at rate 12 that starts on today's date, formatted yyyy-MM-dd,
        // so its repayments fall in the near term.
        http(server, "/invests/addLoan", "pid=" + pid + "&title=A&amount=10000&rate=12&period=3&begin_date="
                + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), AppConfig.tokenLogin);
        ReceiveActivity receive = Robolectric.buildActivity(ReceiveActivity.class).setup().get();
        // Three entries are expected, which matches period=3, and a platform name must be bound.
        await(() -> receive.receiveList.size() == 3 && text(receive.recyclerView, R.id.tv_platname).length() > 0);
    }
}
