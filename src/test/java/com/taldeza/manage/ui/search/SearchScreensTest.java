/*
 * Robolectric tests for the search screen and its tabs, each run against a fresh StandInServer.
 * press types a keyword and fires the IME search action on the search box. tap waits until a tab's
 * RecyclerView holds the expected number of rows, then scrolls to the row or clicks it until an
 * activity start is recorded, and returns that Intent. rowText reads text from a row that is
 * already bound. The tests change the keyword before turning the ViewPager page, so that each tab
 * runs a single search.
 */
package com.taldeza.manage.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.ui.CoreJobsTest;
import com.taldeza.manage.ui.LoginRegisterTest;
import com.taldeza.manage.ui.PersonHomePageActivity;
import com.taldeza.manage.ui.interflow.DynamicDetailActivity;
import com.taldeza.manage.ui.platform.DirectPlatFormHomePageActivity;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

// 搜索各页：输入关键字按搜索键，结果行点开详情（综合页有结果时见 ui.ScreensTest）
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {
    StandInServer server;
    SearchActivity search;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        // The activity is built after the server property is set, so any request it makes on
        // creation goes to this server.
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("taldeza.server");
        server.stop();
    }

    void press(String keyword) {
        EditText box = (EditText) search.findViewById(R.id.search_activity_edit);
        // The box gets focus before the action, the way it would when a user types into it.
        shadowOf(search).setCurrentFocus(box);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** 等 tab 页的列表有 rows 行，点第 row 行，返回打开的 Intent */
    Intent tap(BaseFragment tab, int list, int rows, int row) throws Exception {
        RecyclerView rv = (RecyclerView) tab.getView().findViewById(list);
        // Earlier starts are cleared, so peekNextStartedActivity only sees an activity opened by
        // this tap.
        shadowOf(search).clearNextStartedActivities();
        CoreJobsTest.allowTap();
        // 行在屏幕外时先滚过去；800 ms 内的连点会被忽略，所以点到打开为止
        LoginRegisterTest.await(() -> {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(row);
            // The count is checked first, so a row still bound to an earlier search's data is
            // never clicked.
            if (rv.getAdapter().getItemCount() != rows) return false;
            // A null holder means the row is not laid out yet; scrolling brings it in, and the
            // next poll clicks it.
            if (holder == null) rv.scrollToPosition(row);
            else holder.itemView.performClick();
            return shadowOf(search).peekNextStartedActivity() != null;
        });
        // Unlike peek, getNextStartedActivity also removes the Intent from the queue.
        return shadowOf(search).getNextStartedActivity();
    }

    /** tab 页列表第 row 行里 view 的文字 */
    String rowText(BaseFragment tab, int list, int row, int view) {
        RecyclerView rv = (RecyclerView) tab.getView().findViewById(list);
        // Works only for rows that are laid out; a row off screen gives a null holder and a
        // NullPointerException.
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(view)).getText().toString();
    }

    // 综合搜索列出帖子、资讯、分享，头部是匹配的平台；点帖子行打开帖子详情
    @Test
    public void comprehensiveRowOpensThePost() throws Exception {
        press("贷");
        Intent post = tap(search.comprehensiveFragment, R.id.recycler_view, 5, 1);
        assertEquals("稳盈贷", ((TextView) search.comprehensiveFragment.getView().findViewById(R.id.tv_fragment_search_comprehensive_header_name)).getText().toString());
        assertEquals(DynamicDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("21", post.getStringExtra("tid"));
        // The type extra tells the detail screen what it shows: 5 for this post, while shares use
        // 4 and news uses 15 in the tests below.
        assertEquals(5, post.getIntExtra("type", 0));
        // 没有小图的行，小图随它们的框藏起，不留上一次搜索那一行的图
        View row = ((RecyclerView) search.comprehensiveFragment.getView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView;
        assertFalse(row.findViewById(R.id.item_compre_search_img_one).isShown());
    }

    // 只有平台名相符也算有结果：综合页头部是该平台的卡片，点开平台主页
    @Test
    public void platformNameShowsItsCard() throws Exception {
        press("稳盈贷");
        ComprehensiveSearchFragment tab = search.comprehensiveFragment;
        // A platData size of 1 means the platform match has arrived; the list layout must be
        // visible even though no posts matched.
        LoginRegisterTest.await(() -> tab.platData.size() == 1);
        assertEquals(View.VISIBLE, tab.bgaRefreshLayout.getVisibility());
        assertEquals("稳盈贷", tab.headerNameText.getText().toString());
        CoreJobsTest.assertInWindow(tab.headerLayout);
        CoreJobsTest.tap(tab.headerLayout);
        Intent home = shadowOf(search).getNextStartedActivity();
        assertEquals(DirectPlatFormHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("稳盈贷", home.getStringExtra("platName"));
    }

    // 无结果时列出推荐的理财分享，点行打开分享详情
    @Test
    public void noHitListsSharesToRead() throws Exception {
        press("无此关键字");
        // The no-result list is a separate RecyclerView, and row 2 of its 4 rows is the share
        // whose tid is 12.
        Intent share = tap(search.comprehensiveFragment, R.id.recycler_no_data, 4, 2);
        assertEquals(View.VISIBLE, search.comprehensiveFragment.getView().findViewById(R.id.recycler_no_data).getVisibility());
        assertEquals("新手第一次投资", rowText(search.comprehensiveFragment, R.id.recycler_no_data, 2, R.id.tv_no_search_datas_title));
        assertEquals("12", share.getStringExtra("tid"));
        assertEquals(4, share.getIntExtra("type", 0));
    }

    // 用户、理财分享、帖子、资讯各页按关键字搜索，点行打开对应页面；分享行的标题是它正文的头几个字
    @Test
    public void eachTabSearchesAndOpensARow() throws Exception {
        press("理财");
        // The pages used here are 1 for users, 2 for shares, 3 for posts and 4 for news.
        search.search_view_pager.setCurrentItem(1);
        Intent user = tap(search.userFragment, R.id.recycler_view, 1, 0);
        assertEquals("P2P理财小助手(官方)", ((TextView) search.userFragment.getView().findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(PersonHomePageActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("1", user.getStringExtra("uid"));
        // 分享按正文搜索：先换关键字再翻到分享页（同帖子页）
        press("投");
        search.search_view_pager.setCurrentItem(2);
        Intent share = tap(search.dynamicFragment, R.id.recycler_view, 2, 1);
        assertEquals("新手第一次投资", rowText(search.dynamicFragment, R.id.recycler_view, 1, R.id.item_dynamic_search_content));
        assertEquals("12", share.getStringExtra("tid"));
        assertEquals(4, share.getIntExtra("type", 0));
        search.search_view_pager.setCurrentItem(4);
        // The news row opens the detail screen with type 15.
        assertEquals(15, tap(search.newsFragment, R.id.recycler_view, 1, 0).getIntExtra("type", 0));
        // 往上拉到底加载更多：没有下一页，答复到了尾部的“加载中...”就收起
        BGARefreshLayout more = search.newsFragment.bgaRefreshLayout;
        // A down at y 300 followed by a move to y 100 drags upward by 200 pixels, and the next
        // assert checks that this made page go from 1 to 2.
        more.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        more.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        assertEquals(2, search.newsFragment.page);
        // Polled, because the reply for page 2 arrives after the drag; the last child of the
        // layout is the footer.
        LoginRegisterTest.await(() -> more.getChildAt(more.getChildCount() - 1).getVisibility() == View.GONE);
        // 先换关键字再翻到帖子页：帖子页只搜一次，不与“理财”的旧回复赛跑
        press("网贷");
        search.search_view_pager.setCurrentItem(3);
        Intent post = tap(search.postFragment, R.id.recycler_view, 1, 0);
        assertEquals("21", post.getStringExtra("tid"));
        // The post tab also passes a moduleName extra along with the tid.
        assertEquals("帖子详情", post.getStringExtra("moduleName"));
    }

    // 空关键字不搜索，提示输入
    @Test
    public void emptyKeywordAsksForOne() {
        // An empty keyword sends no request, so the toast already exists and no wait is needed.
        press("");
        assertEquals("请输入您要查询的条件", ShadowToast.getTextOfLatestToast());
    }
}
