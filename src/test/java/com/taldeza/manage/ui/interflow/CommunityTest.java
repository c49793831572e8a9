/*
 * Tests the community screens (feed tabs, following, post detail with comments, likes and replies,
 * photos, module feeds, the web-based post form and personal home pages) against a local server.
 * setUp points the app at that server through the "taldeza.server" property and gives every token
 * field one value, so requests go out as logged in. Most loading is asynchronous, so tests wait
 * with LoginRegisterTest.await before asserting. Shared helpers do the repeated work: row lays out
 * a RecyclerView to reach one row's view, next pops the next started activity, time picks a post's
 * timestamp, commentOn opens a post and comments on it, and openPerson and fragment open a home
 * page and find one of its tabs.
 */
package com.taldeza.manage.ui.interflow;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.config.ApiUrls;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.CoreJobsTest;
import com.taldeza.manage.ui.LoginRegisterTest;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.ui.PersonHomePageActivity;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.views.CommentDialogFragment;
import com.taldeza.manage.views.PublishSuccessDialog;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 交流圈：首页与推荐/最新/关注、关注用户、详情评论点赞、评论回复与@、图片、模块、发帖页、关注列表（对照替身服务器）。 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    /**
     * A fresh server is started for each test in setUp.
     */
    StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        // The chained assignment gives token, tokenLogin and tyToken the same value.
        AppConfig.token = AppConfig.tokenLogin = AppConfig.tyToken = "ty0002";
    }

    @After
    public void tearDown() {
        // The property is cleared before the server stops, so no later test can reach this
        // server's address.
        System.clearProperty("taldeza.server");
        server.stop();
    }

    /**
     * Idling the main looper first applies pending adapter changes. Measure and layout at 1080 by
     * 4000 then create view holders for the visible rows. A position that was not laid out has no
     * view holder, and .itemView then throws NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Pops the next activity started on the application; it returns null when nothing was started,
     * which unloadedShareIgnoresLikeAndRate relies on.
     */
    static Intent next() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Type 0 items carry create_time and other items carry dateline. The chosen field is parsed as
     * a long, so a non-numeric value throws NumberFormatException.
     */
    static long time(ManageDynamicData d) {
        return Long.parseLong(d.getType() == 0 ? d.getCreate_time() : d.getDateline());
    }

    // 交流圈标签页：推荐列表按时间倒序，点一行进详情，没有图片的分享帖行上分享带该帖的链接、文字和默认图；点模块进模块页
    @Test
    public void communityTabListsFeedAndOpensModules() throws Exception {
        // setup() takes the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is the community tab; idling lets its fragment transaction finish before the
        // lookup by tag.
        main.mTabHost.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        final InterFlowFragment tab = (InterFlowFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_interflow));
        assertEquals(Arrays.asList("推荐", "最新", "关注"), tab.titles);
        final RecommendListFragment recommend = (RecommendListFragment) tab.fragments.get(0);
        // The recommend list loads asynchronously; four items is the full first page expected from
        // the server.
        LoginRegisterTest.await(() -> recommend.dataList.size() == 4);
        assertEquals("如何挑选靠谱的网贷平台", recommend.dataList.get(3).getSubject());
        assertEquals(main.getResources().getStringArray(R.array.InterFlowModuleStr)[2], recommend.dataList.get(0).getFname());
        // Each neighbouring pair must not increase, so times 30, 20, 20, 10 pass while 20, 30
        // fails.
        for (int i = 1; i < 4; i++) assertTrue(time(recommend.dataList.get(i - 1)) >= time(recommend.dataList.get(i)));
        CoreJobsTest.tap(row(recommend.recyclerView, 0));
        Intent detail = next();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A type 0 item opens the detail with type 4, any other with type 5.
        assertEquals(recommend.dataList.get(0).getType() == 0 ? 4 : 5, detail.getIntExtra("type", 0));
        ManageDynamicData bare = recommend.dataList.get(1);
        // Checks that row 1 is a share without images; the hidden-image and share checks below
        // rely on that.
        assertTrue(bare.getType() == 0 && bare.getImages().isEmpty());
        // 没有图的分享，小图随它们的框藏起，不留别的行的图
        assertFalse(row(recommend.recyclerView, 1).findViewById(R.id.item_dynamic_img_one).isShown());
        row(recommend.recyclerView, 1).findViewById(R.id.item_dynamic_share_lv).performClick();
        // Picks the share target so the share action is recorded as lastShare.
        CoreJobsTest.shareToWeixin();
        // The shared link is built from the post's id.
        assertEquals("http://licai.invest-portal.example/investshare/" + bare.getId() + ".html", ShareAction.lastShare.targetUrl);
        assertEquals(bare.getContext(), ShareAction.lastShare.text);
        // With no post image, the share must still carry a bitmap.
        assertNotNull(ShareAction.lastShare.media.asBitmap());

        // Position 1 of the top module row opens the module whose name is entry 1 of
        // InterFlowModuleStr.
        row(tab.topRecyclerView, 1).performClick();
        Intent module = next();
        assertEquals(ManageDynamicActivity.class.getName(), module.getComponent().getClassName());
        assertEquals(main.getResources().getStringArray(R.array.InterFlowModuleStr)[1], module.getStringExtra("key"));
    }

    // 只带一张图的分享：行照常显示第一张，第二张的位置空着
    @Test
    public void shareWithOneImageShowsInFeed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabHost.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        InterFlowFragment tab = (InterFlowFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_interflow));
        final RecommendListFragment recommend = (RecommendListFragment) tab.fragments.get(0);
        LoginRegisterTest.await(() -> recommend.dataList.size() == 4);
        // Scans for the first share with exactly two images. If none exists the index runs past
        // the list and get throws.
        int i = 0;
        while (recommend.dataList.get(i).getType() != 0 || recommend.dataList.get(i).getImages().size() != 2) i++;
        // Dropping the second image and notifying the adapter makes the row rebind with a single
        // image.
        recommend.dataList.get(i).getImages().remove(1);
        recommend.adapter.notifyDataSetChanged();
        View shown = row(recommend.recyclerView, i);
        assertTrue(shown.findViewById(R.id.item_dynamic_img_one).isShown());
        assertFalse(shown.findViewById(R.id.item_dynamic_img_two).isShown());
    }

    // 离开交流圈再回来，下拉刷新在列表载完后照常收起
    @Test
    public void refreshEndsAfterReturningToCommunityTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Visits community, home and community again, idling after each switch so each fragment
        // transaction completes.
        for (int t : new int[] {2, 0, 2}) {
            main.mTabHost.setCurrentTab(t);
            shadowOf(Looper.getMainLooper()).idle();
        }
        final InterFlowFragment tab = (InterFlowFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_interflow));
        // Starts a pull-to-refresh by code, so the spinner shows until the reload ends.
        tab.refreshLayout.beginRefreshing();
        final View spinner = tab.loadingView.createView().findViewById(R.id.second_view);
        assertTrue(spinner.isShown());
        // Passes only once the reload finishes and the spinner is set to GONE.
        LoginRegisterTest.await(() -> spinner.getVisibility() == View.GONE);
    }

    // 未关注任何人时“关注”页推荐用户，关注一位后按钮变“已关注”，关注列表中有他
    @Test
    public void followTabRecommendsUsersToFollow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabHost.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        InterFlowFragment tab = (InterFlowFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_interflow));
        // Switches the pager to the follow tab, which loads recommended users when nothing is
        // followed.
        tab.viewPager.setCurrentItem(2);
        final FollowFragment follow = (FollowFragment) tab.fragments.get(2);
        // Waits both for the recommend adapter to be installed and for its list to be filled.
        LoginRegisterTest.await(() -> follow.recyclerView.getAdapter() == follow.recommendAdapter && !follow.recommendList.isEmpty());
        String name = follow.recommendList.get(0).getUsername();
        // In this list the first recommended user is at adapter position 1.
        View first = row(follow.recyclerView, 1);
        assertEquals(name, ((TextView) first.findViewById(R.id.user_title)).getText().toString());
        final TextView button = (TextView) first.findViewById(R.id.btn_follow);
        button.performClick();
        // The label changes only after the follow request returns.
        LoginRegisterTest.await(() -> "已关注".equals(button.getText().toString()));

        // Opens the list with id 0; it should now hold exactly the one user followed above.
        final AttenAndFansActivity list = Robolectric.buildActivity(AttenAndFansActivity.class, new Intent().putExtra("id", 0)).setup().get();
        LoginRegisterTest.await(() -> list.fansList.size() == 1);
        assertEquals(name, ((TextView) row(list.recyclerView, 0).findViewById(R.id.user_title)).getText().toString());
        // The user's thread count from the recommend list must equal the share count shown in the
        // list.
        assertEquals(follow.recommendList.get(0).getThreads(), list.fansList.get(0).getInvest_share());
    }

    /**
     * Opens a post, waits for it to load, then submits the text through ToastCallback.onResult as
     * the comment input does. It waits for exactly one comment, so it suits only posts that start
     * with no comments on the server.
     */
    static DynamicDetailActivity commentOn(int type, String tid, String text) throws Exception {
        final DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent().putExtra("type", type).putExtra("tid", tid)).setup().get();
        LoginRegisterTest.await(() -> detail.dynamicData != null);
        new ToastCallback(detail).onResult(text);
        LoginRegisterTest.await(() -> detail.comments.size() == 1);
        return detail;
    }

    // 打开一条评论，底部回复框里 @ 一位关注的人，发出的回复出现在回复列表
    @Test
    public void replyToCommentMentioningFollowedUser() throws Exception {
        DynamicDetailActivity detail = commentOn(4, "11", "回款准时");
        // A one-element array lets the anonymous callback set a flag that the await lambda can
        // read.
        final boolean[] followed = {false};
        Map<String, String> params = new HashMap<>();
        params.put("fuid", "3");
        // Follows user 3 directly through requestPost, so the @ picker below has exactly one
        // person to offer.
        detail.requestPost("http://api.app.example/auth/follow", params, AppUtils.buildRequestParams(params), false, false, new HttpCallback() {
            public void onSuccess(String s) { followed[0] = true; }
            public void onError(IOException e) { }
        });
        LoginRegisterTest.await(() -> followed[0]);

        // Clears the guard that would otherwise ignore the next click.
        CoreJobsTest.allowTap();
        // Clicking position 0 opens the comment just posted; next() supplies that intent to build
        // the comment screen.
        detail.onItemClick(null, null, 0);
        final CommentDetailActivity comment = Robolectric.buildActivity(CommentDetailActivity.class, next()).setup().get();
        LoginRegisterTest.await(() -> comment.usernameView.getText().length() > 0);
        assertEquals("回款准时", comment.contentView.getText().toString());
        comment.findViewById(R.id.comment_post_lyt).performClick();
        // The reply box is added with the empty tag.
        CommentDialogFragment dialog = (CommentDialogFragment) comment.getSupportFragmentManager().findFragmentByTag("");
        // 回复框的窗口透明、背后压暗，输入框要有自己的白底
        assertNotNull(((View) dialog.commentEdit.getParent()).getBackground());
        // The @ button starts the follower picker, which is built from the started intent.
        dialog.atButton.performClick();
        final SelectFollowerActivity picker = Robolectric.buildActivity(SelectFollowerActivity.class, next()).setup().get();
        LoginRegisterTest.await(() -> picker.followers.size() == 1);
        View pick = row(picker.recyclerView, 0);
        assertEquals("稳健小王", ((TextView) pick.findViewById(R.id.follow_name)).getText().toString());
        pick.performClick();
        // Choosing a follower closes the picker and writes "@name " into the reply box, trailing
        // space included.
        assertTrue(picker.isFinishing());
        assertEquals("@稳健小王 ", dialog.commentEdit.getText().toString());
        dialog.commentEdit.getText().append("同感");
        // The reply is posted with the mention and "同感", and must come back in the reply list as
        // one string.
        dialog.postButton.performClick();
        LoginRegisterTest.await(() -> comment.comments.size() == 1);
        assertEquals("@稳健小王 同感", comment.comments.get(0).getContext());
        // Reopening the post must show the reply count raised to "1".
        final DynamicDetailActivity again = Robolectric.buildActivity(DynamicDetailActivity.class, new Intent().putExtra("type", 4).putExtra("tid", "11")).setup().get();
        LoginRegisterTest.await(() -> again.dynamicData != null);
        assertEquals("1", again.dynamicData.getReplay_num());
    }

    // 下拉刷新清掉旧行后、回应到达前滑动列表不崩溃，回应到达后行重新载入
    @Test
    public void scrollWhileDynamicListRefreshes() throws Exception {
        ActivityController<ManageDynamicActivity> controller = Robolectric.buildActivity(ManageDynamicActivity.class,
                new Intent().putExtra("key", "分享详情")).setup();
        final DynamicListFragment hot = (DynamicListFragment) controller.get().fragments.get(0);
        LoginRegisterTest.await(() -> hot.dataList.size() > 1);
        final int rows = hot.dataList.size();
        hot.recyclerView.measure(0, 0);
        // A 10-pixel-tall layout makes the 2000-pixel scroll below reach past any rows.
        hot.recyclerView.layout(0, 0, 1080, 10);
        // Refreshing clears the old rows; the scroll then runs while the list is empty and the
        // reply is still pending.
        hot.bgaRefreshLayout.beginRefreshing();
        hot.recyclerView.scrollBy(0, 2000);
        // The same number of rows after reloading shows the refresh finished normally.
        LoginRegisterTest.await(() -> hot.dataList.size() == rows);
        // Destroying the controller ends the activity and its fragments.
        controller.destroy();
    }

    // 错误：评论已删除（4038）时提示并关闭
    @Test
    public void deletedCommentClosesWithMessage() throws Exception {
        final CommentDetailActivity comment = Robolectric.buildActivity(CommentDetailActivity.class,
                new Intent().putExtra("type", 3).putExtra("pid", "999")).setup().get();
        // The method reference is the await condition: it waits until the screen finishes itself.
        LoginRegisterTest.await(comment::isFinishing);
        assertEquals("该评论已删除", ShadowToast.getTextOfLatestToast());
    }

    // 分享没能载入（已删除）时点赞、点收益不崩溃，也不打开别的页
    @Test
    public void unloadedShareIgnoresLikeAndRate() throws Exception {
        final DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent().putExtra("type", 4).putExtra("tid", "999")).setup().get();
        LoginRegisterTest.await(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        detail.comment_like.performClick();
        detail.rateLayout.performClick();
        // Null means neither click started any activity.
        assertEquals(null, next());
    }

    // 全屏看图，从所点的那张开始
    @Test
    public void photosOpenAtTappedImage() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList("http://www.wealthapp.example/static/image/b1.png", "http://www.wealthapp.example/static/image/b2.png"));
        PhotoDetailActivity photos = Robolectric.buildActivity(PhotoDetailActivity.class,
                new Intent().putStringArrayListExtra("images", images).putExtra("position", 1)).setup().get();
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.hint)).getText().toString());
    }

    @Test
    public void moduleFeedLoads() throws Exception {
        Intent intent = new Intent().putExtra("key", "分享详情");
        ManageDynamicActivity activity = Robolectric.buildActivity(ManageDynamicActivity.class, intent).setup().get();
        final DynamicListFragment hot = (DynamicListFragment) activity.fragments.get(0);
        LoginRegisterTest.await(() -> hot.dataList.size() > 0);
        // The first item of this module feed must be a share, type 0.
        assertEquals(0, hot.dataList.get(0).getType());
        // The title bar background must be a plain colour matching titlebg.
        assertEquals(activity.getResources().getColor(R.color.titlebg), ((android.graphics.drawable.ColorDrawable) activity.mTitleBar.getBackground()).getColor());
    }

    @Test
    public void shareDetailCommentAndLike() throws Exception {
        Intent intent = new Intent().putExtra("type", 4).putExtra("tid", "11");
        final DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        LoginRegisterTest.await(() -> activity.dynamicData != null);
        // The text shown must equal the loaded post content.
        assertEquals(activity.dynamicData.getContext(), activity.contentText.getRealText().toString());
        // The count is taken first, because the post may already have comments.
        final int before = activity.comments.size();
        new ToastCallback(activity).onResult("回款准时，点赞");
        LoginRegisterTest.await(() -> activity.comments.size() == before + 1);
        assertEquals(View.VISIBLE, activity.allComment.getVisibility());
        int likes = Integer.parseInt(activity.dynamicData.getUp_num());
        // Asserts the like button lies inside the window before it is clicked.
        CoreJobsTest.assertInWindow(activity.comment_like);
        activity.comment_like.performClick();
        // The button disables itself once the like succeeds.
        LoginRegisterTest.await(() -> !activity.comment_like.isEnabled());
        // The like count goes up by one, for example "3" becomes "4".
        assertEquals(String.valueOf(likes + 1), activity.dynamicData.getUp_num());
    }

    // 发帖页带登录头和登录时存下的 cookie 打开
    @Test
    public void publishFormCarriesLogin() throws Exception {
        // The cookies are a JSON array of name and value pairs, here one cookie named auth.
        AppConfig.cookieArray = "[{\"cookieName\":\"auth\",\"cookieValue\":\"ty0002\"}]";
        CommunityPosteActivity post = Robolectric.buildActivity(CommunityPosteActivity.class,
                new Intent().putExtra("path", ApiUrls.addInvestUrl).putExtra("webtitle", "晒投资组合")).setup().get();
        assertEquals(ApiUrls.addInvestUrl, shadowOf(post.mWebView).getLastLoadedUrl());
        // The page is loaded with a tokenlogin header carrying the token.
        assertEquals("ty0002", shadowOf(post.mWebView).getLastAdditionalHttpHeaders().get("tokenlogin"));
        // The stored cookie must be set for the page's URL.
        assertTrue(CookieManager.getInstance().getCookie(ApiUrls.addInvestUrl).contains("auth=ty0002"));
        // 网页在后台线程回调发布成功：成功框照常弹出
        Throwable[] failure = new Throwable[1];
        // Runs publishSuccess on another thread, as the web page would, and catches anything it
        // throws. An exception on that thread would not otherwise fail the test.
        Thread page = new Thread(() -> {
            try {
                post.new PublishJsInterface().publishSuccess();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        page.start();
        // join waits for the thread. Idling the main looper then runs whatever it posted, so the
        // dialog exists before the checks.
        page.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, failure[0]);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PublishSuccessDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // 错误：没有登录 cookie 时提示网络异常并关闭
    @Test
    public void publishFormWithoutCookiesCloses() {
        // An empty cookie string means there is no login cookie to set.
        AppConfig.cookieArray = "";
        CommunityPosteActivity post = Robolectric.buildActivity(CommunityPosteActivity.class,
                new Intent().putExtra("path", ApiUrls.forumCheckUrl).putExtra("webtitle", "发帖")).setup().get();
        // The screen finishes during setup, so isFinishing is already true.
        assertTrue(post.isFinishing());
        assertEquals(post.getString(R.string.networkerror), ShadowToast.getTextOfLatestToast());
    }

    // 他人主页列出其分享；官方主页的回复页列出别人对其帖子的回复
    @Test
    public void personPagesListSharesAndReplies() throws Exception {
        // 帖子的正文是网页：分享的正文块收起时它仍显示
        assertTrue(commentOn(5, "21", "看存管很重要").webView.isShown());
        // Opens user 2's home page and waits for its shares tab to be attached.
        HomePagePostFragment shares = (HomePagePostFragment) fragment(openPerson("2"), HomePagePostFragment.class);
        LoginRegisterTest.await(() -> shares.dataList.size() == 1);
        // The one share listed must have user 2 as its source id.
        assertEquals("2", shares.dataList.get(0).getSrc_id());
        // 评论数过万后存的是“1.0万”：再评论一次，列表照常刷新
        ManageDynamicData share = shares.dataList.get(0);
        // Starting at 9999, the first comment event makes 10000, shown as "1.0万". The second
        // starts from "1.0万" and must not break the update.
        share.setReplay_num("9999");
        Map<String, String> comment = new HashMap<>();
        comment.put("id", share.getId());
        comment.put("type", "0");
        for (int i = 0; i < 2; i++) {
            // Event 12 on the "PERSONHOME" channel reports a new comment on the post with this id.
            RxBus.getInstance().post("PERSONHOME", new Message().setWhat(12).setObj(comment));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1.0万", share.getReplay_num());
        // User 1 is the official account, whose page has a second tab for replies.
        PersonHomePageActivity official = openPerson("1");
        ViewGroup tabs = (ViewGroup) official.findViewById(R.id.tab_layout);
        // The tab bar fills in asynchronously, so this waits for both tabs.
        LoginRegisterTest.await(() -> tabs.getChildCount() == 2);
        CoreJobsTest.assertInWindow(tabs.getChildAt(1));
        CoreJobsTest.tap(tabs.getChildAt(1));
        // Tapping tab 1 must switch the pager to page 1.
        assertEquals(1, ((ViewPager) official.findViewById(R.id.view_pager)).getCurrentItem());
        HomePageReplyFragment replies = (HomePageReplyFragment) fragment(official, HomePageReplyFragment.class);
        // One reply is expected: the comment posted at the start of this test.
        LoginRegisterTest.await(() -> replies.replies.size() == 1);
        // The reply must have status 2.
        assertEquals(2, replies.replies.get(0).getStatus());
        assertEquals("看存管很重要", replies.replies.get(0).getMessage());
    }

    static PersonHomePageActivity openPerson(String uid) {
        // Opens the home page for the given uid through its "uid" extra.
        PersonHomePageActivity page = Robolectric.buildActivity(PersonHomePageActivity.class, new Intent().putExtra("uid", uid)).setup().get();
        return page;
    }

    /**
     * Waits until a fragment of the given type is attached, then returns the first one found. It
     * returns null only if that fragment is gone by the second scan.
     */
    static Fragment fragment(PersonHomePageActivity page, Class<?> type) throws Exception {
        LoginRegisterTest.await(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return true;
            return false;
        });
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }
}
