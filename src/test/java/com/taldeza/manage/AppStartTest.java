/*
 * Drives the app's own start-up under Robolectric against a local HTTP server whose base URL goes
 * into the taldeza.server property. next reads the component each activity started, and the
 * assertions follow it from screen to screen. The first-run state saved by the guide decides where
 * the second AppStart goes.
 */
package com.taldeza.manage;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.apmplus.agent.android.BootstrapApplication;
import com.taldeza.manage.ui.HomeGuideActivity;
import com.taldeza.manage.ui.LoginActivity;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.ui.main.MainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// 应用从清单启动：Application → 启动页 → 第一次运行进引导页 → 首页五个标签；未登录时转到登录页；两次返回退出
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("taldeza.server");
        server.stop();
    }

    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when the activity started nothing, so a missing start fails an assertEquals
        // instead of throwing.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void startsThroughGuideToMainTabsAndLogin() {
        // Unlike the layout and resource tests, this one uses the manifest's Application, so the
        // agent and AppContext are set up.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BootstrapApplication);
        assertNotNull(AppContext.getInstance());

        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        assertEquals(HomeGuideActivity.class.getName(), next(start));

        HomeGuideActivity guide = Robolectric.buildActivity(HomeGuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        ((View) pager.getAdapter().instantiateItem(pager, 4)).performClick();
        assertEquals(MainActivity.class.getName(), next(guide));
        assertTrue(guide.isFinishing());

        // Once the guide has run, AppStart goes straight to MainActivity.
        AppStart again = Robolectric.buildActivity(AppStart.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(again));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(5, main.mTabHost.getTabWidget().getTabCount());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(main.mTabHost.getCurrentTabTag()) instanceof MainFragment);
        // With no login, MainActivity opens LoginActivity at once.
        assertEquals(LoginActivity.class.getName(), next(main));

        // 每个标签都能打开，回到首页时视图重新绑定
        for (int tab : new int[] {1, 2, 3, 4, 0}) {
            main.mTabHost.setCurrentTab(tab);
            // Idling after each switch runs the pending fragment work before the next switch.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(main.mTabHost.getCurrentTabTag()) instanceof MainFragment);

        // The first back press only shows the double-press hint toast; the second, sent right
        // after it, finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.tip_double_click_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
