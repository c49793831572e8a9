/*
 * Robolectric tests of the home tab's banners, shortcuts and loading paths, and of the product
 * detail screen, run against a fresh StandInServer per test. The home fragment is looked up
 * through the tab host's current tag. Navigation is checked through the intents each tap starts,
 * read with next() or the shadow activity. Some tests sign in, and the detail screen records the
 * member's mobile, so tearDown clears both static fields.
 */
package com.taldeza.manage.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.CoreJobsTest;
import com.taldeza.manage.ui.LoginActivity;
import com.taldeza.manage.ui.LoginRegisterTest;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.ui.ScreensTest;
import com.taldeza.manage.ui.findactivity.FindActivitiesActivity;
import com.taldeza.manage.ui.findactivity.WebActivity;
import com.taldeza.manage.ui.myacount.AutoBidSignActivity;
import com.taldeza.manage.ui.myacount.HomeRegularWebActivity;
import com.taldeza.manage.ui.platform.DirectPlatFormListActivity;
import com.taldeza.manage.ui.search.SearchActivity;
import com.taldeza.manage.views.ShareDialog;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** 首页（横幅、快捷入口、现金券提示）与理财产品详情，走替身服务器。 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
    }

    @After
    public void tearDown() {
        // Both static fields are cleared: signIn sets the token and the detail screen sets the
        // mobile.
        AppConfig.tokenLogin = AppConfig.mobile = "";
        System.clearProperty("taldeza.server");
        server.stop();
    }

    static MainFragment home(MainActivity main) {
        // The cast assumes the current tab is the home tab, which is the case right after
        // MainActivity is set up.
        return (MainFragment) main.getSupportFragmentManager().findFragmentByTag(main.mTabHost.getCurrentTabTag());
    }

    static String next(Activity activity) {
        // Removes the next started intent from the queue; if nothing was started, getComponent is
        // called on null and throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    // 横幅：两张图与两个广告位；点“找活动”横幅打开活动列表，点另一张打开网页
    @Test
    public void bannersOpenActivitiesOrTheirPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = home(main);
        // The pager is expected as the first child of the banner view.
        ViewPager pages = (ViewPager) home.banner.getChildAt(0);
        // Two pages must be both adapted and attached as children before they can be clicked.
        LoginRegisterTest.await(() -> pages.getAdapter() != null && pages.getChildCount() == 2);
        assertEquals(View.VISIBLE, home.banner_border.getVisibility());
        assertEquals(View.VISIBLE, home.banner_border1.getVisibility());
        // 两个广告位的占位图在各自的边框里，图上写着字
        assertEquals(home.banner_border, home.banner1.getParent());
        // find only returns shown views, so this also checks that the text is visible inside the
        // second ad border.
        assertEquals(home.banner_border1, ScreensTest.find(home.banner_border1, "活动专区").getParent());
        // The first page opens the activity list.
        pages.getChildAt(0).performClick();
        assertEquals(FindActivitiesActivity.class.getName(), next(main));
        // The second page opens a web page titled by the webtitle extra.
        pages.getChildAt(1).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("注册有礼", web.getStringExtra("webtitle"));
    }

    // 登录用户首次打开首页先查未用现金券，有券则记下，再取公告（公告栏显示服务器公告或查收现金券的提示，看两次回复的先后）
    @Test
    public void signedInHomeChecksUnusedCashCoupons() throws Exception {
        ScreensTest.signIn(server, "13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = home(main);
        // isLoading and the notice text are both needed, because the notice can come from either
        // reply; the test has no other assertion.
        LoginRegisterTest.await(() -> home.isLoading && home.tv_letoubaoinfor_message.getText().length() > 0);
    }

    // 快捷入口：搜索、理财直投攻略、找平台、网贷记账本（未装记账本时打开引导页）、签到（未登录先登录）
    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each tap is followed by a check of the next started intent, in the same order as the
        // taps.
        main.findViewById(R.id.search_edit1).performClick();
        assertEquals(SearchActivity.class.getName(), next(main));
        main.findViewById(R.id.manage_picture_communication).performClick();
        assertEquals("理财直投攻略", shadowOf(main).getNextStartedActivity().getStringExtra("webtitle"));
        main.findViewById(R.id.manage_picture_zhaopingtai).performClick();
        assertEquals(DirectPlatFormListActivity.class.getName(), next(main));
        main.findViewById(R.id.manage_picture_zhangben).performClick();
        // The book-guide path is expected because no account-book app is present in the test
        // environment.
        assertEquals("https://www.investcircle.example/appguide/invest", shadowOf(main).getNextStartedActivity().getStringExtra("path"));
        main.findViewById(R.id.manage_picture_sign).performClick();
        // No one is signed in during this test, so sign-in opens the login screen.
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    // 服务器连不上：首页显示网络异常页
    @Test
    public void unreachableServerShowsTheErrorPage() throws Exception {
        // The server stops before the activity is built, so the first home requests already fail.
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginRegisterTest.await(() -> ScreensTest.find(main.findViewById(R.id.main_error_layout), "网络异常，点击重新加载") != null);
    }

    static DetailsActivity details(String id, String lineDate) throws Exception {
        // line_date is passed alongside the product id.
        Intent intent = new Intent().putExtra("id", id).putExtra("line_date", lineDate);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // details is filled from the server reply, so the helper returns only after the detail
        // data has loaded.
        LoginRegisterTest.await(() -> details.details != null);
        return details;
    }

    // 乐定存详情：利率、期限、担保；记下会员手机号；分享带利率的文字和下载链接；抢购经交易密码与签约检查后打开购买页
    @Test
    public void productDetailShowsTermsAndBuys() throws Exception {
        ScreensTest.signIn(server, "13800000002");
        // Product 2 with a 90-day line date is the one whose rate, term and guarantee are asserted
        // next.
        DetailsActivity details = details("2", "90");
        assertEquals("9.50%", details.tv_details_bai_fen_bi.getText().toString());
        assertEquals("90天", details.tv_details_date.getText().toString());
        assertEquals("保险公司承保", details.tv_details_dan_bao_mechanism.getText().toString());
        assertEquals("到期还本付息", details.tv_details_shou_yi_mode.getText().toString());
        // The mobile is stored in AppConfig by an asynchronous reply, so it is waited for.
        LoginRegisterTest.await(() -> "13800000002".equals(AppConfig.mobile));
        // The title bar's third child holds the action buttons, and the last of them is the share
        // button.
        ViewGroup actions = (ViewGroup) details.details_title_bar.getChildAt(2);
        actions.getChildAt(actions.getChildCount() - 1).performClick();
        // The share dialog appears only after the share tap has been handled.
        LoginRegisterTest.await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        CoreJobsTest.shareToWeixin();
        assertEquals("P2P理财", ShareAction.lastShare.title);
        assertEquals("https://www.share-download.example/Notifybackmobile/terminal_download_p2plicai", ShareAction.lastShare.targetUrl);
        assertEquals("【P2P理财】乐定存-100元起投，最高年化收益9.50%", ShareAction.lastShare.text);
        // Tapping buy runs the trade-password and agreement checks, which start the purchase page
        // only after their replies.
        details.tv_panic_buying.performClick();
        // peek leaves the intent queued, so the following call can still return it.
        LoginRegisterTest.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent buy = shadowOf(details).getNextStartedActivity();
        assertEquals(HomeRegularWebActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("https://www.wealthsite.example/ledeposit/buyitem?id=2", buy.getStringExtra("path"));
        // 乐债权（理财基金）的风险提示写担保的平台名
        assertEquals("该项目为P2P理财基金，债权风险由P2P平台稳盈贷提供保本保息", details("3", "180").ll_myaccount_toptip.getText().toString());
    }

    // 未签约自动债权转让（乐投宝）：先弹签约提示，确定后去签约
    @Test
    public void buyingWithoutAutoBidAgreementAsksToSign() throws Exception {
        ScreensTest.signIn(server, "13800000002");
        // Product 1 with an empty line date is the one whose purchase needs the auto-bid
        // agreement.
        DetailsActivity details = details("1", "");
        details.tv_panic_buying.performClick();
        // Confirming the prompt starts the signing screen.
        ScreensTest.clickInDialog("确定");
        assertEquals(AutoBidSignActivity.class.getName(), next(details));
    }

    // 产品不存在：服务器回失败，详情页显示错误页
    @Test
    public void unknownProductShowsTheErrorPage() throws Exception {
        // Product 99 is unknown to the server, and no line_date is passed.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("id", "99")).setup().get();
        LoginRegisterTest.await(() -> ScreensTest.find(details.details_error, "网络异常，点击重新加载") != null);
        // The title still shows its fixed text even when loading fails.
        assertEquals("理财基金", details.details_title_bar.getTitle());
    }
}
