/*
 * Opens the platform list, platform home and profile, fund, invest, bonus-loan and jump screens
 * against a local HTTP server started for each test, without signing in. Screens are built with
 * the extras their code reads, through open(). Each test waits for asynchronous loads with
 * LoginRegisterTest.await before asserting on rows or text. Navigation is checked by reading the
 * next started intent with next(), which also asserts its target class, and that intent is often
 * replayed to build the following screen.
 */
package com.taldeza.manage.ui.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.ui.ActivityInfoWebActivity;
import com.taldeza.manage.ui.CoreJobsTest;
import com.taldeza.manage.ui.LoginRegisterTest;
import com.taldeza.manage.ui.main.DetailsActivity;
import com.taldeza.manage.ui.manage.ManageDetailsActivity;
import com.taldeza.manage.ui.myacount.HomeRegularWebActivity;
import com.taldeza.manage.utils.HttpClient;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

// 直投平台列表与平台页（平台主页见 ui.ScreensTest）；平台资料、基金、我要投资与加息标列表几页无入口，按其代码读取的 Intent 打开
@RunWith(RobolectricTestRunner.class)
public class PlatformScreensTest {
    StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("taldeza.server");
        server.stop();
    }

    static String text(View root, int id) {
        // Casts without a check, so the id must belong to a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T open(Class<T> cls, String name, String value, String name2, String value2) {
        // Builds the screen with two string extras; callers that need only one pass empty strings
        // for the second pair, which adds an extra under the empty key.
        return Robolectric.buildActivity(cls, new Intent().putExtra(name, value).putExtra(name2, value2)).setup().get();
    }

    static Intent next(Activity from, Class<?> to) {
        // Throws a null pointer if nothing was started, and fails the assertion if the started
        // class is not to.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // 输入关键字只列出名字含它的平台，点行打开该平台主页
    @Test
    public void platformListFiltersAndOpensAPlatform() throws Exception {
        DirectPlatFormListActivity list = Robolectric.buildActivity(DirectPlatFormListActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        // The unfiltered list shows two platforms.
        LoginRegisterTest.await(() -> rows.getAdapter().getItemCount() == 2);
        // 逐字输入“安”“安心”：两个请求的回复都到了，安心投也只列一次
        ((EditText) list.findViewById(R.id.plan_search)).setText("安");
        ((EditText) list.findViewById(R.id.plan_search)).setText("安心");
        // okHttpClient is private, so reflection is used to reach its dispatcher; waiting until
        // there are no running or queued calls makes sure both search replies have arrived before
        // the count is checked.
        Field client = HttpClient.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(HttpClient.getInstance())).dispatcher();
        LoginRegisterTest.await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // Idling the main looper delivers the reply callbacks posted to the main thread, so the
        // adapter reflects both replies.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        // The second wait makes sure the row is laid out, so its view holder can be read.
        LoginRegisterTest.await(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        // 安心投唯一的标 203 没有加息，不标“加息”
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_interest).getVisibility());
        // Tapping the row opens the platform home with the platform's pid and name as extras.
        CoreJobsTest.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent home = next(list, DirectPlatFormHomePageActivity.class);
        assertEquals("102", home.getStringExtra("pid"));
        assertEquals("安心投", home.getStringExtra("platName"));
        // 平台主页：安心投支持自动投标、不支持债权转让，图标各不相同
        DirectPlatFormHomePageActivity page = Robolectric.buildActivity(DirectPlatFormHomePageActivity.class, home).setup().get();
        // The icons are set after the platform details load, so the wait is for the left compound
        // drawable to appear.
        LoginRegisterTest.await(() -> page.ziDongView.getCompoundDrawables()[0] != null);
        assertEquals("自动投标", page.ziDongView.getText().toString());
        // Drawables loaded from the same resource share a ConstantState, so equal states mean the
        // same icon resource.
        assertEquals("支持的图标", icon(page, R.drawable.jubei_pic), page.ziDongView.getCompoundDrawables()[0].getConstantState());
        assertEquals("债权转让", page.zhuanRangView.getText().toString());
        assertEquals("不支持的图标", icon(page, R.drawable.bujubei_pic), page.zhuanRangView.getCompoundDrawables()[0].getConstantState());
    }

    static Drawable.ConstantState icon(Activity activity, int id) {
        return activity.getResources().getDrawable(id).getConstantState();
    }

    // 平台资料页的资料行（上线时间）与数据行（七日成交额、利率）；有直投标时按钮打开加息标列表
    @Test
    public void platformProfileShowsInfoAndSevenDayData() throws Exception {
        PlatformHomeActivity home = open(PlatformHomeActivity.class, "key", "101", "", "");
        ListView list = (ListView) home.findViewById(R.id.listview);
        // The adapter shows four rows once loaded, and rows 1, 2 and 3 are built directly with
        // getView below.
        LoginRegisterTest.await(() -> list.getCount() == 4);
        assertEquals("稳盈贷", text(home.getWindow().getDecorView(), R.id.plat_home_name));
        View info = list.getAdapter().getView(1, null, list);
        assertEquals("上线时间：2013-06-01", text(info, R.id.plat_home_view2_text3));
        assertEquals("注册资本：5000万元", text(info, R.id.plat_home_view2_text5));
        boolean hidden = false; // 资料行不显示数据段的“金额”
        // hidden becomes true if the amount view, or any ancestor of it below the row root, is not
        // VISIBLE, so hiding it through a container also counts.
        for (View v = info.findViewById(R.id.item_plat_date_view1); v != info; v = (View) v.getParent()) hidden |= v.getVisibility() != View.VISIBLE;
        assertTrue(hidden);
        View data = list.getAdapter().getView(2, null, list);
        assertEquals("3200.00万元", text(data, R.id.item_plat_date_view1_data));
        assertEquals("9.80%", text(data, R.id.item_plat_date_view2_data));
        // 口碑行换了新视图也列出评论
        list.getAdapter().getView(3, null, list);
        // getView is called twice with no convertView, and the second, freshly built view is the
        // one whose comment list is checked.
        ListView comments = (ListView) list.getAdapter().getView(3, null, list).findViewById(R.id.plat_home_view4_listview);
        LoginRegisterTest.await(() -> comments.getCount() == 1);
        CoreJobsTest.tap(home.findViewById(R.id.plat_home_action));
        // The action button opens the bonus-loan list with the same platform key.
        assertEquals("101", next(home, PrivilegeListActivity.class).getStringExtra("key"));
    }

    // 平台资料页的失败回复：没有这个平台时提示并关闭
    @Test
    public void unknownPlatformIsRefused() throws Exception {
        PlatformHomeActivity home = open(PlatformHomeActivity.class, "key", "999", "", "");
        // The screen shows the toast and finishes itself after the failed reply, so waiting for
        // isFinishing comes before the toast check.
        LoginRegisterTest.await(home::isFinishing);
        assertEquals("平台不存在", ShadowToast.getTextOfLatestToast());
    }

    // 平台的基金只列在售的（status 1），点行打开基金详情，详情读出基金的收益率
    @Test
    public void platformFundsAreListed() throws Exception {
        // This screen is keyed by the platform's name, not its id.
        CheckFundsActivity funds = open(CheckFundsActivity.class, "key", "稳盈贷", "", "");
        ListView list = (ListView) funds.findViewById(R.id.listview);
        LoginRegisterTest.await(() -> list.getCount() == 2);
        CoreJobsTest.allowTap();
        // Two on-sale funds are listed, and the one at position 1 must open the fund with id 301.
        list.performItemClick(null, 1, 0);
        Intent fund = next(funds, DetailsActivity.class);
        assertEquals("301", fund.getStringExtra("id"));
        DetailsActivity detail = Robolectric.buildActivity(DetailsActivity.class, fund).setup().get();
        TextView rate = (TextView) detail.findViewById(R.id.tv_details_bai_fen_bi);
        // The details screen loads the rate asynchronously, so the wait is for the formatted
        // percentage.
        LoginRegisterTest.await(() -> rate.getText().toString().equals("4.20%"));
    }

    // 我要投资：乐投宝卡片、乐定存与理财基金列表；“查看平台”打开平台网页
    @Test
    public void investListsAndPlatformPage() throws Exception {
        // The id extra carries the platform's web address, which is later passed on as path.
        IWanttoInvestActivity invest = open(IWanttoInvestActivity.class, "id", "http://www.wealthapp.example/help/p101", "name", "稳盈贷");
        LoginRegisterTest.await(() -> text(invest.getWindow().getDecorView(), R.id.tv_le_tou_bao_qi_gou).length() > 0);
        assertEquals("100元起投", text(invest.getWindow().getDecorView(), R.id.tv_le_tou_bao_qi_gou));
        // The fixed-term list and the fund list each hold one entry.
        assertEquals(1, ((ListView) invest.findViewById(R.id.rv_home_page_le_ding_cun)).getCount());
        assertEquals(1, ((ListView) invest.findViewById(R.id.rv_home_page_li_cai)).getCount());
        // 没有乐投宝 / 理财基金时代码收起的框里就是它们的卡片、抢购和列表
        assertTrue(invest.ll_le_tou_bao.findViewById(R.id.tv_home_page_qiang_gou) != null && invest.ll_li_cai_ji_jin.findViewById(R.id.rv_home_page_li_cai) != null);
        CoreJobsTest.tap(invest.findViewById(R.id.ll_see_platform));
        assertEquals("http://www.wealthapp.example/help/p101", next(invest, HomeRegularWebActivity.class).getStringExtra("path"));
    }

    // 平台的加息标列表，点行打开标的详情
    @Test
    public void bonusLoansAreListed() throws Exception {
        PrivilegeListActivity loans = open(PrivilegeListActivity.class, "key", "101", "", "");
        ListView list = (ListView) loans.findViewById(R.id.listview);
        LoginRegisterTest.await(() -> list.getCount() == 3);
        CoreJobsTest.allowTap();
        // Of the three rows, the one at position 1 is loan 201, which is passed as key and appears
        // at the end of loan_info.
        list.performItemClick(null, 1, 0);
        Intent detail = next(loans, ManageDetailsActivity.class);
        assertEquals("201", detail.getStringExtra("key"));
        assertTrue(detail.getStringExtra("loan_info").endsWith("id=201"));
    }

    // 跳转页显示平台名，“直接前往”打开平台的网页
    @Test
    public void jumpPageOpensThePlatform() throws Exception {
        JumpGotoActivity jump = open(JumpGotoActivity.class, "id", "http://www.wealthapp.example/loans/help?id=201", "name", "稳盈贷");
        // The name extra is put into the redirect message during setup, so no wait is needed.
        assertEquals("正在跳转稳盈贷，请稍后...", text(jump.getWindow().getDecorView(), R.id.Goto_company_name));
        CoreJobsTest.tap(jump.findViewById(R.id.jump_down_about));
        // The go-now button passes the id extra on as path and the name as webtitle.
        Intent web = next(jump, ActivityInfoWebActivity.class);
        assertEquals("http://www.wealthapp.example/loans/help?id=201", web.getStringExtra("path"));
        assertEquals("稳盈贷", web.getStringExtra("webtitle"));
    }
}
