/*
 * Robolectric tests of the account-book screens, run against a fresh StandInServer per test with
 * the static tokens set to a seed user's token. Most tests first enter one loan through the add
 * form, using addLoan and fillForm, and then read it back on the platform account, the book home,
 * the pending list or the loan detail. From there they act on it: marking an installment
 * collected, deleting, early repayment or marking bad debt. Screens are opened from the intents
 * the previous screen started, via next(), so a test follows the app's own navigation. The helpers
 * click and row work on detached or dialog view trees, where ScreensTest.find would skip hidden
 * views.
 */
package com.taldeza.manage.ui.accountbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;

import com.taldeza.manage.ui.CoreJobsTest;
import com.taldeza.manage.ui.LoginRegisterTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 网贷账本：总览与待办、平台账户与各状态列表、定期/活期记账与详情、提前还款、选平台、推荐平台（对照替身服务器）。 */
@RunWith(RobolectricTestRunner.class)
public class AccountBookTest {
    /**
     * Replaced by a fresh server in every setUp.
     */
    StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        // The chained assignment gives all three static tokens the same value, so every kind of
        // request runs as the same seed user.
        AppConfig.token = AppConfig.tokenLogin = AppConfig.tyToken = "ty0002";
    }

    @After
    public void tearDown() {
        System.clearProperty("taldeza.server");
        server.stop();
    }

    /**
     * Each call removes the intent it returns from the shadow's queue, so calling it twice yields
     * the next started activity, or null if none is left.
     */
    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    // 在界面树中点击文字为 text 的视图（对话框按钮、侧滑菜单、操作表）
    static boolean click(View view, String text) {
        // Unlike ScreensTest.find, visibility is not checked, so hidden swipe-menu items can be
        // clicked; the result is performClick's, which is true only when a click listener ran.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.performClick();
        if (view instanceof ViewGroup) {
            // The search stops at the first child subtree whose click succeeds, going depth-first
            // in index order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    static void clickInDialog(String text) {
        // Fails when the text is absent or has no click listener; with no dialog shown, the lookup
        // throws instead.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /**
     * A ListView with headers exposes a wrapping adapter, so positions count the headers; the row
     * is newly built with no convertView, not taken from the on-screen children.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    // 鼎信金服记一笔 1 万元、年化 10%、6 个月等额本息，起息日已过，6 期都已到期
    static void addLoan() throws Exception {
        // False selects equal installments with a term counted in months.
        addLoan(false);
    }

    // inDays：改选到期还本息，点期限单位换成天（天的圆点露出、月的收起），记下 6 天
    static void addLoan(boolean inDays) throws Exception {
        // repay_day 0 is passed in the intent; the record is filed under title 鼎信月月盈.
        final AddNewNotRegularActivity form = fillForm("0", "鼎信月月盈");
        if (inDays) {
            // Index 0 picks the first entry of the repayment-style list.
            new MaturitySelectListener(form).onItemClick(0);
            CoreJobsTest.assertInWindow(form.findViewById(R.id.ll_touzi_time));
            // Tapping the term row switches the term unit from months to days.
            form.findViewById(R.id.ll_touzi_time).performClick();
            CoreJobsTest.assertInWindow(form.dayIcon);
            assertFalse(form.monthIcon.isShown());
        } else {
            // Index 0 of the equal-installment list is expected to be the style whose label is
            // asserted next.
            new EqualInstallmentSelectListener(form).onItemClick(0);
            assertEquals("等额本息", form.repayStyleText.getText().toString());
        }
        // The submit control must be attached before the click is meaningful.
        CoreJobsTest.assertInWindow(form.submitLayout);
        form.submitLayout.performClick();
        // The test knows the submission has finished when the submit control is enabled again.
        LoginRegisterTest.await(() -> form.submitLayout.isEnabled());
    }

    // 鼎信金服的记一笔表单：1 万元、年化 10%、期限 6、无奖励、2017-01-01 起息
    static AddNewNotRegularActivity fillForm(String repayDay, String title) {
        // Platform id 103 is the one this test data uses throughout; repay_day chooses whether the
        // form has a repayment day.
        Intent intent = new Intent().putExtra("id", "103").putExtra("name", "鼎信金服").putExtra("repay_day", repayDay);
        final AddNewNotRegularActivity form = Robolectric.buildActivity(AddNewNotRegularActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.tv_biaodi_names)).setText(title);
        ((EditText) form.findViewById(R.id.tv_touzi_num)).setText("10000");
        ((EditText) form.findViewById(R.id.tv_nianhua_num)).setText("10");
        ((EditText) form.findViewById(R.id.tv_touzi_time)).setText("6");
        ((EditText) form.findViewById(R.id.tv_jiangli_money)).setText("0");
        ((TextView) form.findViewById(R.id.tv_jixi_style_one)).setText("2017-01-01");
        // The form is returned unsubmitted, so callers still pick a repayment style and submit.
        return form;
    }

    static PlatAccountHomeActivity openPlatform(Intent intent) throws Exception {
        final PlatAccountHomeActivity home = Robolectric.buildActivity(PlatAccountHomeActivity.class, intent).setup().get();
        // Resolves only once the first tab's items are non-empty, so opening a platform with no
        // records times out.
        LoginRegisterTest.await(() -> home.firstFragment != null && home.firstFragment.items != null && !home.firstFragment.items.isEmpty());
        return home;
    }

    // 按天记的一笔，平台账户的行上读作 6 天
    @Test
    public void addLoanListItAndDelete() throws Exception {
        // Records the 6-day loan whose term line is checked below.
        addLoan(true);
        final PlatAccountHomeActivity home = openPlatform(new Intent().putExtra("id", "103").putExtra("name", "鼎信金服"));
        // The newly added loan is expected to be the first item.
        assertEquals("鼎信月月盈", home.firstFragment.items.get(0).get("title"));
        ListView list = (ListView) home.firstFragment.getView().findViewById(R.id.listview);
        // The first data row sits right after the header views, hence the header count used as its
        // position.
        assertEquals("期限6天", ((TextView) row(list, list.getHeaderViewsCount()).findViewById(R.id.plan_PaywayName)).getText().toString());
        // Deleting index 0 removes the loan just read, leaving the platform empty for the next
        // step.
        home.firstFragment.deleteLoan(0);
        LoginRegisterTest.await(() -> home.firstFragment.items.isEmpty());

        // 有还款日的先息后本按截止日期记：早于计息日期的不记；期限栏先填的 6 不算，2017-01-01 至 2017-4-1 记作 3 个月
        final AddNewNotRegularActivity form = fillForm("15", "鼎信季季盈");
        // Interest first with a repayment day of 15 makes the form take its end date.
        new InterestFirstSelectListener(form).onItemClick(0);
        ((TextView) form.findViewById(R.id.tv_end_style_one)).setText("2016-6-1");
        // The end date 2016-6-1 falls before the 2017-01-01 start date, so submission is refused
        // with a toast.
        form.submitLayout.performClick();
        LoginRegisterTest.await(() -> form.submitLayout.isEnabled());
        assertEquals("截止日期不能早于计息日期", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.tv_end_style_one)).setText("2017-4-1");
        // Resubmitting with 2017-4-1 gives the 3-month term asserted below, replacing the 6 typed
        // into the term field.
        form.submitLayout.performClick();
        LoginRegisterTest.await(() -> form.submitLayout.isEnabled());
        // A new activity is built so that the list is fetched again after the second submission.
        final PlatAccountHomeActivity again = openPlatform(new Intent().putExtra("id", "103").putExtra("name", "鼎信金服"));
        ListView rows = (ListView) again.firstFragment.getView().findViewById(R.id.listview);
        assertEquals("期限3个月", ((TextView) row(rows, rows.getHeaderViewsCount()).findViewById(R.id.plan_PaywayName)).getText().toString());
    }

    // 账本总览（待收=本金+待收收益），待办列表标记已收，侧滑删除平台
    @Test
    public void bookHomeTotalsPendingAndDeletePlatform() throws Exception {
        // Adds the loan whose six past-due installments feed the totals and pending count.
        addLoan();
        final WdAccountHomeActivity home = Robolectric.buildActivity(WdAccountHomeActivity.class).setup().get();
        // Two platforms are expected: one already in the seed data plus 鼎信金服 from addLoan.
        LoginRegisterTest.await(() -> home.collectTotalView.getText().length() > 0 && home.platforms.size() == 2);
        double gain = Double.parseDouble(home.valueView1.getText().toString());
        assertTrue(gain > 0);
        // The total is principal plus gain to two decimals; for example a gain of 300.5 would have
        // to show as 10300.50.
        assertEquals(String.format("%.2f", 10000 + gain), home.collectTotalView.getText().toString());
        assertEquals(home.collectTotalView.getText().toString(), home.moneyNumView.getText().toString());
        assertEquals("10.00%", home.platforms.get(1).getRateValue());
        assertEquals("投友圈", home.platforms.get(0).getName());
        assertEquals("鼎信金服", home.platforms.get(1).getName());
        // All six monthly installments since 2017-01-01 are past due, so six are pending.
        assertEquals("6", home.daichuliNumView.getText().toString());
        // The count badge must sit inside the tappable layout.
        assertEquals(home.daichuliLayout, home.daichuliNumView.getParent());

        home.daichuliLayout.performClick();
        // The pending screen is built from the intent the tap started, so its extras are the ones
        // the app sent.
        PendingActivity pending = Robolectric.buildActivity(PendingActivity.class, next(home)).setup().get();
        // The first fragment is taken to be the due tab.
        final PendingDsFragment due = (PendingDsFragment) pending.getSupportFragmentManager().getFragments().get(0);
        LoginRegisterTest.await(() -> due.items.size() == 6);
        assertEquals(android.graphics.Color.WHITE, ((TextView) pending.findViewById(R.id.peding_ys)).getCurrentTextColor());
        // The pending list has no header offset here, so position 0 is the first installment.
        row((ListView) due.getView().findViewById(R.id.listview), 0).findViewById(R.id.pend_total_btn).performClick();
        clickInDialog("已收");
        // The toast and the shorter list are waited for together because both depend on the same
        // reply.
        LoginRegisterTest.await(() -> "处理成功".equals(ShadowToast.getTextOfLatestToast()) && due.items.size() == 5);
        // 还款日历不再标已收的一期，其余各期写应收本息
        String calendar = com.taldeza.manage.ui.myacount.MyAccountTest.http(server, "/p2plicai/calendar", "startDate=2017-01", AppConfig.tokenLogin);
        assertFalse(calendar.contains("2017-02"));
        assertTrue(calendar.contains("\"year_month\":\"2017-03\",\"description\":\"待收1715.61元\""));

        ListView list = (ListView) home.findViewById(R.id.listview);
        // Position header+1 is the second platform row, 鼎信金服, which matches platforms index 1
        // above.
        assertTrue(click(row(list, list.getHeaderViewsCount() + 1), "删除"));
        clickInDialog("确定");
        // Only the seed platform remains after the deletion.
        LoginRegisterTest.await(() -> home.platforms.size() == 1);
    }

    // 定期详情显示还款计划，提前还款后回到平台账户，待收清空
    @Test
    public void regularDetailAndEarlyRepayment() throws Exception {
        addLoan();
        PlatAccountHomeActivity home = openPlatform(new Intent().putExtra("id", "103").putExtra("name", "鼎信金服"));
        ListView list = (ListView) home.firstFragment.getView().findViewById(R.id.listview);
        CoreJobsTest.allowTap();
        // Position 1 is the first loan row after the single header view.
        list.performItemClick(row(list, 1), 1, 1);
        final InvestDetailRegularActivity detail = Robolectric.buildActivity(InvestDetailRegularActivity.class, next(home)).setup().get();
        // Six rows, one per monthly installment.
        LoginRegisterTest.await(() -> detail.items.size() == 6);
        assertEquals("鼎信月月盈", detail.titleText.getText().toString());
        assertEquals("6个月", detail.num2Text.getText().toString());
        CoreJobsTest.assertInWindow(detail.findViewById(R.id.invest_repay));
        detail.findViewById(R.id.invest_repay).performClick();
        // The repayment screen is built from the intent the detail screen started.
        PrepaymentActivity repay = Robolectric.buildActivity(PrepaymentActivity.class, next(detail)).setup().get();
        ((EditText) repay.findViewById(R.id.et_prepayment_num)).setText("10000");
        repay.findViewById(R.id.rl_prepayment_finish).performClick();
        // The screen finishes once the server accepts the repayment.
        LoginRegisterTest.await(repay::isFinishing);
        assertEquals("记录回款成功", ShadowToast.getTextOfLatestToast());
        // On finishing, the repayment screen starts the platform account.
        assertEquals(PlatAccountHomeActivity.class.getName(), next(repay).getComponent().getClassName());
        final PlatAccountHomeActivity again = Robolectric.buildActivity(PlatAccountHomeActivity.class,
                new Intent().putExtra("id", "103").putExtra("name", "鼎信金服")).setup().get();
        // A fresh platform account must show a pending count of zero after the repayment.
        LoginRegisterTest.await(() -> again.tabDs.getText().toString().equals("待收( 0 )"));
        // Reusing the first detail intent reopens the same loan, which now has one row.
        final InvestDetailRegularActivity after = Robolectric.buildActivity(InvestDetailRegularActivity.class, detail.getIntent()).setup().get();
        LoginRegisterTest.await(() -> after.items.size() == 1);
    }

    // 错误：未填金额
    @Test
    public void earlyRepaymentNeedsAmount() {
        // The name extra carries the amount text 10000.00 for this screen.
        PrepaymentActivity repay = Robolectric.buildActivity(PrepaymentActivity.class,
                new Intent().putExtra("id", "1").putExtra("name", "10000.00")).setup().get();
        repay.findViewById(R.id.rl_prepayment_finish).performClick();
        // The validation runs on the click itself, so the toast can be read without waiting.
        assertEquals("请输入还款金额", ShadowToast.getTextOfLatestToast());
    }

    // 搜平台选活期产品买入，活期详情可追加，侧滑标为坏账后出现在坏账页
    @Test
    public void pickPlatformBuyCurrentAndMarkBad() throws Exception {
        final SortPlatformActvity sort = Robolectric.buildActivity(SortPlatformActvity.class).setup().get();
        // Four platforms are expected in the full list before searching.
        LoginRegisterTest.await(() -> sort.allPlatforms.size() == 4);
        sort.searchIcon.performClick();
        sort.plan_search.setText("稳盈");
        // The keyword narrows the results to a single platform.
        LoginRegisterTest.await(() -> sort.searchResults.size() == 1);
        CoreJobsTest.assertInWindow(sort.plan_search_list);
        // findViewHolderForAdapterPosition needs the list attached and laid out, hence the window
        // check just before.
        View result = sort.plan_search_list.findViewHolderForAdapterPosition(0).itemView;
        CoreJobsTest.assertInWindow(result);
        result.performClick();
        clickInDialog("活期");
        // peek leaves the intent in the queue, so next() can still take it afterwards.
        LoginRegisterTest.await(() -> shadowOf(sort).peekNextStartedActivity() != null);
        Intent started = next(sort);
        // company_id 101 is the platform the search matched.
        assertEquals("101", started.getStringExtra("company_id"));

        final AddNewNotStretchActivity buy = Robolectric.buildActivity(AddNewNotStretchActivity.class, started).setup().get();
        assertEquals("稳盈活期宝", ((EditText) buy.findViewById(R.id.current_names)).getText().toString());
        ((TextView) buy.findViewById(R.id.cu_jixi_style_one)).setText("2017-01-01");
        // 金额只填一个小数点：提示金额范围，不崩溃
        EditText amount = (EditText) buy.findViewById(R.id.cu_touzi_num);
        // A lone decimal point is not a number.
        amount.setText(".");
        buy.submitLayout.performClick();
        // String.valueOf turns a missing error into the text "null", so this fails unless an error
        // is set.
        assertEquals("请输入1-100W的金额", String.valueOf(amount.getError()));
        amount.setText("5000");
        buy.submitLayout.performClick();
        // A successful submit re-enables the button and shows a confirmation dialog.
        LoginRegisterTest.await(() -> buy.submitLayout.isEnabled() && ShadowDialog.getLatestDialog() != null);
        clickInDialog("确定");
        // Confirming the dialog starts the platform account for the same id.
        Intent platform = next(buy);
        assertEquals("101", platform.getStringExtra("id"));

        final PlatAccountHomeActivity home = openPlatform(platform);
        // 5000.00 is the single current-product purchase made above.
        assertEquals("5000.00", home.investAllNum.getText().toString());
        ListView list = (ListView) home.firstFragment.getView().findViewById(R.id.listview);
        // The total-amount row's parent is hidden for this row.
        assertEquals(View.GONE, ((View) row(list, 1).findViewById(R.id.plan_total_name).getParent()).getVisibility());
        assertEquals("计息方式按日计息", ((TextView) row(list, 1).findViewById(R.id.tv_jixifangshi_name)).getText().toString());
        CoreJobsTest.allowTap();
        list.performItemClick(row(list, 1), 1, 1);
        final InvestDetailHuoqiActivity detail = Robolectric.buildActivity(InvestDetailHuoqiActivity.class, next(home)).setup().get();
        // actionBundle is set once the detail data has loaded.
        LoginRegisterTest.await(() -> detail.actionBundle != null);
        assertEquals("买入", ((TextView) row(detail.listView, 1).findViewById(R.id.invite_item_rq)).getText().toString());
        // The two fields are compared as numbers, so their text must parse as doubles.
        assertTrue(Double.parseDouble(detail.timeText.getText().toString()) > Double.parseDouble(detail.num2Text.getText().toString()));
        CoreJobsTest.assertInWindow(detail.findViewById(R.id.tv_zhuijia));
        detail.findViewById(R.id.tv_zhuijia).performClick();
        Intent topUp = next(detail);
        assertEquals("101", topUp.getStringExtra("company_id"));
        // action 1 is the extra passed by the top-up entry.
        assertEquals("1", topUp.getStringExtra("action"));

        // The row is rebuilt from the platform list, whose swipe menu carries the bad-debt item.
        assertTrue(click(row(list, 1), "坏账"));
        clickInDialog("确定");
        // The bad-debt tab only appears once it has entries, and the first tab empties at the same
        // time.
        LoginRegisterTest.await(() -> home.tabHz.getVisibility() == View.VISIBLE && home.firstFragment.items.isEmpty());
        assertEquals("坏账( 1 )", home.tabHz.getText().toString());
    }

    // 提交缺少的平台，成功后清空输入
    @Test
    public void suggestMissingPlatform() throws Exception {
        final SubmitNewPlatformActivity suggest = Robolectric.buildActivity(SubmitNewPlatformActivity.class).setup().get();
        // Both fields are filled, so submission reaches the server.
        suggest.nameEdit.setText("新平台");
        suggest.linkEdit.setText("http://www.newplatform.example");
        suggest.findViewById(R.id.rl_newplatform).performClick();
        LoginRegisterTest.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submission clears the name field.
        assertEquals("", suggest.nameEdit.getText().toString());
    }

    // 错误：未填平台名称
    @Test
    public void suggestNeedsName() {
        // Only the link is filled, so the missing-name check refuses the submission.
        SubmitNewPlatformActivity suggest = Robolectric.buildActivity(SubmitNewPlatformActivity.class).setup().get();
        suggest.linkEdit.setText("http://www.newplatform.example");
        suggest.findViewById(R.id.rl_newplatform).performClick();
        // The check runs synchronously on the click, so the toast is read without waiting.
        assertEquals("请输入平台名称", ShadowToast.getTextOfLatestToast());
    }
}
