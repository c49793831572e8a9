package com.taldeza.manage.ui.interflow;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.taldeza.manage.config.AppConfig;

import com.taldeza.manage.ui.LoginRegisterTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 交流圈：模块列表加载；分享详情、发表评论、点赞（对照替身服务器）。 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        AppConfig.token = AppConfig.tokenLogin = AppConfig.tyToken = "ty0002";
    }

    @After
    public void tearDown() {
        System.clearProperty("taldeza.server");
        server.stop();
    }

    @Test
    public void moduleFeedLoads() throws Exception {
        Intent intent = new Intent().putExtra("key", "分享详情");
        ManageDynamicActivity activity = Robolectric.buildActivity(ManageDynamicActivity.class, intent).setup().get();
        final DynamicListFragment hot = (DynamicListFragment) activity.fragments.get(0);
        LoginRegisterTest.await(() -> hot.dataList.size() > 0);
        assertEquals(0, hot.dataList.get(0).getType());
    }

    @Test
    public void shareDetailCommentAndLike() throws Exception {
        Intent intent = new Intent().putExtra("type", 4).putExtra("tid", "11");
        final DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        LoginRegisterTest.await(() -> activity.dynamicData != null);
        assertEquals(activity.dynamicData.getContext(), activity.contentText.getRealText().toString());
        final int before = activity.comments.size();
        new ToastCallback(activity).onResult("回款准时，点赞");
        LoginRegisterTest.await(() -> activity.comments.size() == before + 1);
        assertEquals(View.VISIBLE, activity.allComment.getVisibility());
        int likes = Integer.parseInt(activity.dynamicData.getUp_num());
        activity.comment_like.performClick();
        LoginRegisterTest.await(() -> !activity.comment_like.isEnabled());
        assertEquals(String.valueOf(likes + 1), activity.dynamicData.getUp_num());
    }
}
