/*
 * Opens ActivityInfoWebActivity with a page path and title. Through the WebView shadow, it checks
 * what the page loaded and how its two JavaScript bridges act.
 */
package com.taldeza.manage.ui;

import android.content.Intent;

import com.taldeza.manage.config.AppConfig;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// 站内网页：带登录头加载地址（加 terminalType），JS 的 payResult 回到首页理财标签，分享接口分享页面给的链接、文字和图片
@RunWith(RobolectricTestRunner.class)
public class ActivityInfoWebActivityTest {

    @Test
    public void loadsWithLoginHeadersAndBridges() {
        // The tokens are static and read when the page loads, so they are set before the activity
        // is built.
        AppConfig.tokenLogin = "t1";
        AppConfig.tyToken = "ty1";
        ActivityInfoWebActivity web = Robolectric.buildActivity(ActivityInfoWebActivity.class,
                new Intent().putExtra("path", "http://www.site.example/a?x=1").putExtra("webtitle", "活动")).setup().get();
        ShadowWebView shadow = shadowOf(web.webView);
        // The path already has a query, so terminalType is appended after &.
        assertEquals("http://www.site.example/a?x=1&terminalType=" + AppConfig.terminalType, shadow.getLastLoadedUrl());
        assertEquals("t1", shadow.getLastAdditionalHttpHeaders().get("tokenlogin"));
        assertEquals("ty1", shadow.getLastAdditionalHttpHeaders().get("tytoken"));
        assertEquals("活动", web.mTitle.getTitle());

        ((ActivityInfoWebActivity.NavigationJsBridge) shadow.getJavascriptInterface("OnIntent")).payResult("");
        // payResult on the OnIntent bridge, even with an empty argument, starts MainActivity with
        // the key privilege.
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("privilege", next.getStringExtra("key"));

        ((ActivityInfoWebActivity.ShareJsBridge) shadow.getJavascriptInterface("JSInterface"))
                .payResult("{\"url\":\"http://www.site.example/invite\",\"title\":\"邀请好友\",\"desc\":\"一起来理财\",\"imgUrl\":\"http://www.site.example/invite.png\"}");
        // The share is completed through the CoreJobsTest helper, after which
        // ShareAction.lastShare holds what was shared.
        CoreJobsTest.shareToWeixin();
        assertEquals("邀请好友", ShareAction.lastShare.title);
        assertEquals("http://www.site.example/invite", ShareAction.lastShare.targetUrl);
        assertEquals("一起来理财", ShareAction.lastShare.text);
        // The image URL from the JSON becomes the shared media.
        assertEquals("http://www.site.example/invite.png", ShareAction.lastShare.media.toUrl());
    }
}
