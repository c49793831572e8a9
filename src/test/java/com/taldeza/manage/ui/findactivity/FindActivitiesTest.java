/*
 * Robolectric tests of the activity list screen and the embedded web screen, run against a fresh
 * StandInServer per test. The first test checks that each bound card opens ActivityInfoWebActivity
 * with its page URL and title. The second signs in and then checks the load URL and login header
 * of WebActivity. It also calls the page's JavaScript bridge and the WebViewClient's URL override
 * directly, as the page itself would, and checks which screen each starts. tearDown clears the
 * static login token set by signIn.
 */
package com.taldeza.manage.ui.findactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.ActivityInfoWebActivity;
import com.taldeza.manage.ui.LoginRegisterTest;
import com.taldeza.manage.ui.RegisterActivity;
import com.taldeza.manage.ui.ScreensTest;
import com.taldeza.manage.ui.manage.ManageListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import server.StandInServer;

/** 找活动列表与内嵌网页（登录头、JS 接口、链接拦截），走替身服务器。 */
@RunWith(RobolectricTestRunner.class)
public class FindActivitiesTest {

    StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
    }

    @After
    public void tearDown() {
        // signIn stores the token in a static field, so it is cleared here before later tests run.
        AppConfig.tokenLogin = "";
        System.clearProperty("taldeza.server");
        server.stop();
    }

    // 找活动：活动卡片（特色、类型、剩余天数），点卡片打开活动网页
    @Test
    public void activitiesAreListedAndOpen() throws Exception {
        FindActivitiesActivity find = Robolectric.buildActivity(FindActivitiesActivity.class).setup().get();
        // The view holder is awaited as well because ScreensTest.find only searches views that are
        // already bound.
        LoginRegisterTest.await(() -> find.activities.size() == 2 && find.recycler_view.findViewHolderForAdapterPosition(0) != null);
        assertNotNull(ScreensTest.find(find.recycler_view, "还剩12天"));
        assertNotNull(ScreensTest.find(find.recycler_view, "新手专享"));
        // Position 1 is the card whose URL and title are asserted next.
        find.recycler_view.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(find).getNextStartedActivity();
        assertEquals(ActivityInfoWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.wealthapp.example/activity/hongbao.html", web.getStringExtra("path"));
        assertEquals("每日签到领红包", web.getStringExtra("webtitle"));
    }

    // 内嵌网页：带终端类型与登录头加载；页面 JS 打开标的列表，注册链接打开注册页
    @Test
    public void webPageLoadsWithLoginAndBridgesToScreens() throws Exception {
        // Signing in first gives WebActivity a token to send.
        ScreensTest.signIn(server, "13800000002");
        Intent intent = new Intent().putExtra("path", "http://www.wealthapp.example/activity/zcylH5").putExtra("webtitle", "注册有礼");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowWebView page = shadowOf((WebView) web.webView);
        // The screen appends terminalType=4 to the given path before loading it.
        assertEquals("http://www.wealthapp.example/activity/zcylH5?terminalType=4", page.getLastLoadedUrl());
        // The login token travels as the tokenlogin header on the page load.
        assertEquals(AppConfig.tokenLogin, page.getLastAdditionalHttpHeaders().get("tokenlogin"));
        ((WebActivity.ManageJsInterface) page.getJavascriptInterface("BillJSInterface")).jumpManageList("{\"pid\":\"101\",\"pn\":\"1\"}");
        Intent list = shadowOf(web).getNextStartedActivity();
        assertEquals(ManageListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("101", list.getStringExtra("pid"));
        // The registration URL is handed to the client's override directly, standing in for a link
        // tap on the page.
        page.getWebViewClient().shouldOverrideUrlLoading(web.webView, "http://www.wealthapp.example/member/reg.html");
        assertEquals(RegisterActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }
}
