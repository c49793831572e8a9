/*
 * Robolectric test of the news tab under My Collection against a fresh StandInServer, with seed
 * user 13800000002 signed in during setUp. Favourites are changed by posting to
 * /article/collection; posting the same aid again removes it, which the test relies on to reach
 * the empty page. After each change the list is pulled to refresh, and the test checks the items,
 * the empty-state layout and the click that opens the article.
 */
package com.taldeza.manage.ui.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.LoginRegisterTest;
import com.taldeza.manage.ui.ScreensTest;
import com.taldeza.manage.ui.myacount.MyCollectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** 我的收藏里的新闻页，走替身服务器。 */
@RunWith(RobolectricTestRunner.class)
public class NewsCollectTest {

    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        // Signing in here means every request in the test runs as this seed user.
        ScreensTest.signIn(server, "13800000002");
    }

    @After
    public void tearDown() {
        // Clears the static token that signIn set.
        AppConfig.tokenLogin = "";
        System.clearProperty("taldeza.server");
        server.stop();
    }

    // 收藏一篇新闻后，我的收藏的新闻页列出它，点它打开文章详情
    @Test
    public void favouriteNewsIsListedAndOpens() throws Exception {
        // Makes aid 32 a favourite before the screen loads its list.
        ScreensTest.post(server, "/article/collection", "aid=32", AppConfig.tokenLogin);
        MyCollectionActivity mine = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        NewsCollectFragment news = null;
        // The fragment is found by type, and the last match wins; if there is none, page stays
        // null and the wait below throws.
        for (Object f : mine.getSupportFragmentManager().getFragments()) if (f instanceof NewsCollectFragment) news = (NewsCollectFragment) f;
        // The lambda needs an effectively final variable, and news is reassigned inside the loop.
        NewsCollectFragment page = news;
        // Waiting for the view holder too makes sure the row is bound before find searches it.
        LoginRegisterTest.await(() -> page.items.size() == 1 && page.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertNotNull(ScreensTest.find(page.recyclerView, "十月网贷行业成交量回升"));
        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(mine).getNextStartedActivity();
        // tid is the article id, and type 15 is the same value the news column passes.
        assertEquals("32", detail.getStringExtra("tid"));
        assertEquals(15, detail.getIntExtra("type", 0));
        // 取消收藏后下拉刷新：空页；再收藏一篇后刷新，列出它，空页的提示不再盖着
        ScreensTest.post(server, "/article/collection", "aid=32", AppConfig.tokenLogin);
        // The refresh picks up the removal, leaving the list empty.
        page.refreshLayout.beginRefreshing();
        // The empty-state layout is shown when the refreshed list has no items.
        LoginRegisterTest.await(() -> page.errorLayout.getVisibility() == View.VISIBLE);
        // A different article, aid 33, is added so that the next refresh has one item.
        ScreensTest.post(server, "/article/collection", "aid=33", AppConfig.tokenLogin);
        page.refreshLayout.beginRefreshing();
        // 第二次刷新也转出加载中的小图
        assertEquals(View.VISIBLE, page.loadingView.createView().findViewById(R.id.second_view).getVisibility());
        // The single item here is aid 33.
        LoginRegisterTest.await(() -> page.items.size() == 1);
        // The empty-state layout must be hidden again once items return.
        assertEquals(View.GONE, page.errorLayout.getVisibility());
    }
}
