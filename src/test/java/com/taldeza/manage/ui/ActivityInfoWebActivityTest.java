package com.taldeza.manage.ui;

import android.content.Intent;

import com.taldeza.manage.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// 站内网页：带登录头加载地址（加 terminalType），JS 的 payResult 回到首页理财标签
@RunWith(RobolectricTestRunner.class)
public class ActivityInfoWebActivityTest {

    @Test
    public void loadsWithLoginHeadersAndBridges() {
        AppConfig.tokenLogin = "t1";
        AppConfig.tyToken = "ty1";
        ActivityInfoWebActivity web = Robolectric.buildActivity(ActivityInfoWebActivity.class,
                new Intent().putExtra("path", "http://www.site.example/a?x=1").putExtra("webtitle", "活动")).setup().get();
        ShadowWebView shadow = shadowOf(web.webView);
        assertEquals("http://www.site.example/a?x=1&terminalType=" + AppConfig.terminalType, shadow.getLastLoadedUrl());
        assertEquals("t1", shadow.getLastAdditionalHttpHeaders().get("tokenlogin"));
        assertEquals("ty1", shadow.getLastAdditionalHttpHeaders().get("tytoken"));
        assertEquals("活动", web.mTitle.getTitle());

        ((ActivityInfoWebActivity.NavigationJsBridge) shadow.getJavascriptInterface("OnIntent")).payResult("");
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("privilege", next.getStringExtra("key"));
    }
}
