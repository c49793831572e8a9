/*
 * Robolectric UI tests that drive the home, news, search, direct-platform home and cash-coupon
 * screens against a StandInServer created in setUp and stopped in tearDown, so each test starts
 * from the server's seed data. The server's base URL reaches the code under test through the
 * taldeza.server system property. The static helpers post, signIn, find, clickText and
 * clickInDialog are also called from the other test classes. signIn writes into the static
 * AppConfig.tokenLogin, so any test that signs in has to clear it again. Replies come back
 * asynchronously, so most checks first wait on a condition through LoginRegisterTest.await and
 * only then assert.
 */
package com.taldeza.manage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.interflow.DynamicDetailActivity;
import com.taldeza.manage.ui.platform.DirectPlatFormHomePageActivity;
import com.taldeza.manage.ui.privilege.CashCoupenActivity;
import com.taldeza.manage.ui.search.SearchActivity;
import com.taldeza.manage.views.ChildViewPager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Home, news, search, platform home and cash coupons against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Replaced by a fresh server in every setUp, so no state carries over from one test to the
     * next.
     */
    StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        // The base URL is read from the running server instead of being fixed, so the property
        // always names this test's own instance.
        System.setProperty("taldeza.server", server.getBaseUrl());
    }

    @After
    public void tearDown() {
        // The property is cleared before the server stops, so no later test can pick up the URL of
        // a stopped instance.
        System.clearProperty("taldeza.server");
        server.stop();
    }

    /**
     * Casts the view to TextView, so a wrong id fails with ClassCastException and a missing id
     * fails with NullPointerException rather than an assertion message.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** posts a form to the stand-in as the signed-in user (token may be "") and returns the reply */
    public static JSONObject post(StandInServer server, String path, String form, String token) throws Exception {
        // The URL is the server's base URL with the path appended as given, so the path must start
        // with a slash and may carry its own query string.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        // Turning on output makes HttpURLConnection send a POST with the form as its body.
        c.setDoOutput(true);
        // The header is always sent; an empty token stands for an anonymous request, as in signIn.
        c.setRequestProperty("tokenlogin", token);
        // The form goes out exactly as given, in UTF-8 bytes, so callers must URL-encode any
        // values that need it.
        c.getOutputStream().write(form.getBytes("UTF-8"));
        // A Scanner with the \A delimiter returns the whole body as a single token; an empty body
        // throws NoSuchElementException, and a body that is not a JSON object makes the parse
        // fail.
        return JSON.parseObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** signs in as a seed user (password abc123) the way the login screen does, keeping the token */
    public static void signIn(StandInServer server, String mobile) throws Exception {
        // The token comes from data.token in the login reply; if the login fails, that path is
        // missing and the call throws before the token is stored.
        AppConfig.tokenLogin = post(server, "/member.php?mod=applicai&action=applicailogin", "mobile=" + mobile + "&password=abc123", "")
                .getJSONObject("data").getString("token");
    }

    /** the shown TextView under root with exactly this text, or null */
    public static TextView find(View root, String text) {
        // Only the start view's own visibility is checked at each step, so an INVISIBLE or GONE
        // view hides its whole subtree from the search.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The text must match exactly; a view whose text only contains the target is not returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        // The loop guard tests instanceof on every pass, so a plain view skips the loop and
        // children are searched depth-first in index order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            // The first match in that order is returned, so with duplicate texts the earliest
            // child wins.
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * If no shown view carries the text, find returns null and performClick throws, which fails
     * the test.
     */
    public static void clickText(View root, String text) {
        find(root, text).performClick();
    }

    /** waits for the latest dialog to show this text, then taps it */
    public static void clickInDialog(String text) throws Exception {
        // A dialog is usually opened after a server reply, so the wait covers both the dialog
        // appearing and its text being shown.
        LoginRegisterTest.await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        // The latest dialog is looked up again here rather than kept from the wait, so the click
        // lands on the dialog that is current at this moment.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    // 首页：用户数、热门平台、理财产品、推荐平台与标的列表、公告栏；收起公告时切走标签不崩溃
    @Test
    public void homeShowsStatsHotPlatformProductsAndPlatforms() throws Exception {
        // setup() runs the activity through create, start and resume, which is what triggers the
        // home requests.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView products = (ListView) main.findViewById(R.id.rv_home_page_li_cai);
        ListView platforms = (ListView) main.findViewById(R.id.plat_hot_view);
        ListView loans = (ListView) main.findViewById(R.id.plat_mark_view);
        // The counts of 2 platforms and 3 loans are the sizes expected from the seed data; waiting
        // on the text fields as well covers the replies that fill them arriving in any order.
        LoginRegisterTest.await(() -> products.getCount() > 0 && platforms.getCount() == 2 && loans.getCount() == 3
                && text(main, R.id.user_num).length() > 0 && text(main, R.id.tv_letoubaoinfor_message).length() > 0);
        // The user count may contain thousands separators, so digits and commas are both accepted.
        assertTrue(text(main, R.id.user_num).matches("[0-9,]+"));
        assertEquals("稳盈贷-个人消费贷201", text(main, R.id.hot_plat_name));
        assertTrue(text(main, R.id.my_plat_des).startsWith("期限6月  |  最高可享受奖励"));
        assertEquals("理财直投新标上线，新手专享加息1%", text(main, R.id.tv_letoubaoinfor_message));
        assertTrue(find(products, "乐债权精选（180天)") != null && find(loans, "银行存管") != null);
        // Every home section must be VISIBLE once its data has loaded.
        for (int id : new int[]{R.id.ll_li_cai_tyq, R.id.ll_main_hot_view, R.id.ll_plat_hot_view, R.id.ll_plat_mark_view}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        // After the notice bar is closed, the tab switch and a one-second idle of the main looper
        // run any delayed callbacks; the test has no assertion here and fails only if one of them
        // throws.
        main.findViewById(R.id.off_trumpet).performClick();
        main.mTabHost.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // 新闻资讯：栏目前三篇做轮播图，点轮播图打开文章详情
    @Test
    public void newsColumnShowsBannerAndOpensArticle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 3 is the news column.
        main.mTabHost.setCurrentTab(3);
        // The pager is created with the tab's fragment, so both its presence and its adapter are
        // awaited.
        LoginRegisterTest.await(() -> main.findViewById(R.id.viewpager) != null && ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter() != null);
        ChildViewPager banner = (ChildViewPager) main.findViewById(R.id.viewpager);
        // Three adapter pages are expected.
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals("网贷存管新规发布", text(main, R.id.tv_image_description));
        // The banner is attached as the article list's single header view.
        assertEquals(1, ((ListView) main.findViewById(R.id.listview)).getHeaderViewsCount());
        // The single tap goes to the page currently shown, which is the first page right after
        // loading.
        banner.performSingleTap();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        // tid and type are the extras the detail screen needs; 15 is the value this screen is
        // expected to pass.
        assertEquals("31", detail.getStringExtra("tid"));
        assertEquals(15, detail.getIntExtra("type", 0));
    }

    // 搜索：输入关键字按搜索键，综合页列出结果（按键来自有焦点的输入框）
    @Test
    public void searchFindsResultsForAKeyword() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // 还没搜索时不摆出结果页（综合页的“没有找到相关内容”）
        assertFalse(search.findViewById(R.id.search_view_pager).isShown());
        EditText box = (EditText) search.findViewById(R.id.search_activity_edit);
        shadowOf(search).setCurrentFocus(box);
        box.setText("贷");
        // Firing the IME search action goes through the same editor-action path that the
        // keyboard's search key uses.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first fragment in the manager is taken to be the comprehensive tab.
        View comprehensive = search.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView results = (RecyclerView) comprehensive.findViewById(R.id.recycler_view);
        // The adapter is filled by an asynchronous search reply, so a non-empty count is awaited.
        LoginRegisterTest.await(() -> results.getAdapter().getItemCount() > 0);
        // The tab bar becomes visible only once a search has run.
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_search_tablayout).getVisibility());
    }

    // 直投平台主页：平台信息做表头，下面是该平台的标的及其标签
    @Test
    public void platformHomeShowsInfoAndItsLoans() throws Exception {
        // pid picks the platform on the server; platName is the name passed to the screen.
        Intent intent = new Intent().putExtra("pid", "101").putExtra("platName", "稳盈贷");
        DirectPlatFormHomePageActivity home = Robolectric.buildActivity(DirectPlatFormHomePageActivity.class, intent).setup().get();
        RecyclerView loans = (RecyclerView) home.findViewById(R.id.recycler_view);
        // Waiting on the header name as well covers the platform-info reply, which is separate
        // from the loan list reply.
        LoginRegisterTest.await(() -> loans.getAdapter().getItemCount() == 3 && text(home, R.id.tv_header_plat_name).length() > 0);
        assertEquals("稳盈贷", text(home, R.id.tv_header_plat_name));
        // 平台的卡券最高奖励是它的标里最高的（经营贷202 的 80 元）
        assertEquals("卡券最高奖励80元", text(home, R.id.tv_header_reward_number));
        // 标的行的标签是一个词（银行存管），不是 ["银行存管"]
        loans.scrollToPosition(1);
        // Idling the main looper lets the RecyclerView bind the scrolled row; before that,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("银行存管", ((TextView) loans.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_tag2)).getText().toString());
        // 可用卡券的标的挂“卡券”标签
        assertEquals("卡券", ((TextView) loans.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_tag)).getText().toString());
        // 投资进度是进度条（45%），不是转个不停的圈
        android.widget.ProgressBar progress = (android.widget.ProgressBar) loans.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.my_plat_pro);
        // An indeterminate bar ignores its progress value, so determinate mode is asserted before
        // the 45 is read.
        assertEquals(false, progress.isIndeterminate());
        assertEquals(45, progress.getProgress());
    }

    // 直投红包：登录用户的现金券列表，点“领取”兑现（提示成功，券额进可用余额）后列表刷新
    @Test
    public void cashCouponIsListedAndClaimed() throws Exception {
        // Seed user 13800000002 is the one expected to own exactly one cash coupon.
        signIn(server, "13800000002");
        // The finally block clears the static token, so tests that run later are not signed in by
        // accident.
        try {
            CashCoupenActivity coupons = Robolectric.buildActivity(CashCoupenActivity.class).setup().get();
            RecyclerView list = (RecyclerView) coupons.findViewById(R.id.recycler_view);
            // The claim button is inside the row, so the wait covers both the adapter count and
            // the row being bound.
            LoginRegisterTest.await(() -> list.getAdapter().getItemCount() == 1 && coupons.findViewById(R.id.tv_lingqu) != null);
            assertEquals("直投现金券", text(coupons, R.id.tv_red_name));
            assertEquals("领取", text(coupons, R.id.tv_lingqu));
            coupons.findViewById(R.id.tv_lingqu).performClick();
            // After the claim, the list refreshes to empty and a success toast is shown; both are
            // waited for because their order is not fixed.
            LoginRegisterTest.await(() -> list.getAdapter().getItemCount() == 0 && CoreJobsTest.toast("成功"));
            // The balance is read straight from the server with the same token, so the check does
            // not depend on any screen.
            assertEquals("1210.00", post(server, "/P2plicai/getLucre", "app_name=" + AppConfig.appName, AppConfig.tokenLogin).getJSONObject("data").getString("AVAIL_BAL"));
        } finally {
            AppConfig.tokenLogin = "";
        }
    }
}
