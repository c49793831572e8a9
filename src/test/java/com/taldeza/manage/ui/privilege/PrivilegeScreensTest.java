/*
 * Robolectric screen tests for the trade list and the bound-platform list, run against a
 * StandInServer on a free port. setUp starts the server, points the app at it through a system
 * property, and logs in over a raw HttpURLConnection so that AppConfig.tokenLogin holds a real
 * token before any activity is built. tearDown clears the token and the property and stops the
 * server. Each test builds an activity, polls with LoginRegisterTest.await until its list has
 * loaded, and reads row text through the text helper.
 */
package com.taldeza.manage.ui.privilege;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.LoginRegisterTest;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

// 我的直投交易、已绑定平台（直投红包见 ui.ScreensTest）；用户 13800000002 有一笔交易、一个绑定平台
@RunWith(RobolectricTestRunner.class)
public class PrivilegeScreensTest {
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server choose a free port, so the base URL has to be read back from it.
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        // The login form is posted directly rather than through the app's HttpClient, and the
        // data.token of the reply becomes the shared login token that the screens send.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/member.php?mod=applicai&action=applicailogin").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("mobile=13800000002&password=abc123".getBytes("UTF-8"));
        // The \A delimiter makes the Scanner return the whole body as a single token.
        AppConfig.tokenLogin = JSON.parseObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getJSONObject("data").getString("token");
    }

    @After
    public void tearDown() {
        // The static token is reset so that a logged-in state does not leak into later test
        // classes.
        AppConfig.tokenLogin = "";
        System.clearProperty("taldeza.server");
        server.stop();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if no such
     * view exists under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // 我的直投（投资中）列出交易：平台、标的、金额、利率+加息、状态
    @Test
    public void myTradesAreListed() throws Exception {
        SunkPlatformActivity sunk = Robolectric.buildActivity(SunkPlatformActivity.class, new Intent().putExtra("key", "1")).setup().get();
        ListView list = (ListView) sunk.findViewById(R.id.listview);
        // The count of 2 includes a row before the single trade, so the trade is rendered from
        // adapter position 1 without the list laying it out.
        LoginRegisterTest.await(() -> list.getCount() == 2);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("稳盈贷", text(row, R.id.item_sunk_platform_name));
        assertEquals("个人消费贷201", text(row, R.id.item_sunk_platform_loan));
        assertEquals("10000", text(row, R.id.item_sunk_platform_amount));
        // The rate column joins the base rate and the extra rate with a plus sign.
        assertEquals("10.0%+1.0%", text(row, R.id.item_sunk_platform_rate));
        assertEquals("未起息", text(row, R.id.item_sunk_platform_state));
    }

    // 已绑定平台（无入口，按其代码读取的 Intent 打开）：表头平台数与平台行
    @Test
    public void boundPlatformsAreListed() throws Exception {
        Activity bind = Robolectric.buildActivity(BindPlatformActivity.class).setup().get();
        RecyclerView list = (RecyclerView) bind.findViewById(R.id.recycler_view);
        // The wait also covers the name view, because the adapter count can reach 2 before the
        // RecyclerView has laid out its rows, and findViewById would then return null.
        LoginRegisterTest.await(() -> list.getAdapter().getItemCount() == 2 && bind.findViewById(R.id.item_bind_platform_name) != null);
        // The header reports one platform while the adapter holds 2 items, so one adapter item is
        // the header itself.
        assertEquals("1", text(bind.getWindow().getDecorView(), R.id.tv_header_platform_num));
        assertEquals("稳盈贷", text(bind.getWindow().getDecorView(), R.id.item_bind_platform_name));
        assertEquals("绑定账号：13800000002", text(bind.getWindow().getDecorView(), R.id.item_bind_platform_mobile));
        assertEquals("投资总额：10000元", text(bind.getWindow().getDecorView(), R.id.item_bind_platform_total));
    }

    // 已绑定平台与我的直投的失败回复：未登录时显示服务器的提示
    @Test
    public void signedOutShowsTheServersMessage() throws Exception {
        // Clearing the token makes the server reply with a failure, and the screen shows that
        // reply's message as a toast.
        AppConfig.tokenLogin = "";
        Robolectric.buildActivity(BindPlatformActivity.class).setup();
        // The reply arrives asynchronously, so the test polls until any toast exists.
        LoginRegisterTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
