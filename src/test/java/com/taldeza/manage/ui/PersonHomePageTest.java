/*
 * Tests PersonHomePageActivity as seen by logged-in user 2: another user's profile and following
 * them, their fan count after a reload, the user's own page with its edit button, and the same
 * page after logout. open builds the page for a uid and waits until the nickname is filled, which
 * shows that the profile reply has arrived.
 */
package com.taldeza.manage.ui;

import android.content.Intent;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static org.junit.Assert.assertEquals;

// 个人主页：他人资料与关注（粉丝数随之变化）；自己的主页显示编辑资料（个人主页上的关注按钮）
@RunWith(RobolectricTestRunner.class)
public class PersonHomePageTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        AppConfig.tokenLogin = "";
    }

    @After
    public void tearDown() {
        System.clearProperty("taldeza.server");
        server.stop();
    }

    static PersonHomePageActivity open(String uid) throws Exception {
        final PersonHomePageActivity page = Robolectric.buildActivity(PersonHomePageActivity.class,
                new Intent().putExtra("uid", uid)).setup().get();
        // An empty nickname means the profile reply has not been applied yet.
        LoginRegisterTest.await(() -> page.txtNick.getText().length() > 0);
        return page;
    }

    @Test
    public void showsPersonAndFollows() throws Exception {
        MainActivityTest.logIn("13800000002", "abc123");
        final PersonHomePageActivity other = open("3");
        assertEquals("稳健小王", other.txtNick.getText().toString());
        assertEquals("8.20", other.txtAverageYield.getText().toString());
        assertEquals("0", other.txtFans.getText().toString());
        assertEquals("关注", other.followButton.getText().toString());

        // Following changes the button to "已关注". Reopening the page shows one fan, so the follow
        // was kept by the server.
        other.followButton.performClick();
        LoginRegisterTest.await(() -> "已关注".equals(other.followButton.getText().toString()));
        assertEquals("已关注", other.followButton.getText().toString());
        assertEquals("1", open("3").txtFans.getText().toString());

        PersonHomePageActivity own = open("2");
        // On the user's own page, the follow button shows the bjzl string instead.
        assertEquals(other.getString(R.string.bjzl), own.followButton.getText().toString());
        assertEquals("0", own.txtVisitor.getText().toString());

        // 我的页取过用户信息后退出登录、重启应用：这一页不再是自己的主页
        com.taldeza.manage.utils.AppUtils.fetchUserInfo(own);
        LoginRegisterTest.await(() -> !AppConfig.cardNo.isEmpty());
        // After logging out and relaunching, uid 2 is no longer the current user, so its page
        // offers "关注" again.
        com.taldeza.manage.utils.ActivityStack.getInstance().logout(own);
        com.alibaba.apmplus.agent.android.BootstrapApplicationTest.launch(org.robolectric.RuntimeEnvironment.getApplication());
        assertEquals("关注", open("2").followButton.getText().toString());
    }
}
