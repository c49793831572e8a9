package com.taldeza.manage.ui.myacount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.LockPatternHelper;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.PreferenceUtils;
import com.taldeza.manage.views.LockPatternView.Cell;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import com.taldeza.manage.ui.LoginRegisterTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The "my account" tab and the screens it opens, logged in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("taldeza.server", server.getBaseUrl());
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl()
                + "/member.php?mod=applicai&action=applicailogin").openConnection();
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        out.write("mobile=13800000002&password=abc123".getBytes("UTF-8"));
        out.close();
        String reply = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        AppConfig.tokenLogin = JSON.parseObject(reply).getJSONObject("data").getString("token");
    }

    @After
    public void tearDown() {
        AppConfig.tokenLogin = AppConfig.account = AppConfig.electronicAccount = AppConfig.bankAccount = "";
        System.clearProperty("taldeza.server");
        server.stop();
    }

    @Test
    public void accountTabShowsAssetsOnceTheDepositAccountIsKnown() throws Exception {
        // MyFragment is tab 4 of MainActivity; any BaseActivity can host it
        PersonCenterActivity host = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        final MyFragment my = new MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        LoginRegisterTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return !AppConfig.electronicAccount.isEmpty();
            }
        });
        my.refreshUserData();
        LoginRegisterTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return my.tvTotalNum.getText().toString().equals("26800.00");
            }
        });
        assertEquals("1200.00", my.tvKeyongNum.getText().toString());
        assertEquals("1860.35", my.tvAvailableNum.getText().toString());
    }

    @Test
    public void gestureLockIsSetAfterThePasswordCheckAndClearedByTheSamePattern() throws Exception {
        final SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        security.submitGesturePassword("abc123");
        LoginRegisterTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(security).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(CreateGesturePasswordActivity.class.getName(), next.getComponent().getClassName());

        List<Cell> pattern = Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 1));
        CreateGesturePasswordActivity create = Robolectric.buildActivity(CreateGesturePasswordActivity.class, next).setup().get();
        CreatePatternListener drawing = new CreatePatternListener(create);
        drawing.onPatternDetected(pattern);
        drawing.onPatternDetected(pattern);
        LockPatternHelper lock = new LockPatternHelper(create);
        assertTrue(lock.isLockEnabled());

        UnlockGesturePasswordActivity unlock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class).setup().get();
        unlock.patternListener.onPatternDetected(Arrays.asList(Cell.of(2, 0), Cell.of(2, 1), Cell.of(2, 2), Cell.of(1, 1)));
        assertEquals("密码错误，还可以再输入4次", unlock.headerText.getText().toString());
        PreferenceUtils.putString(unlock, Md5Utils.getStringMd5("protected"), Md5Utils.getStringMd5("no"));
        unlock.patternListener.onPatternDetected(pattern);
        assertTrue(unlock.isFinishing());
        assertFalse(lock.isLockEnabled());
    }

    @Test
    public void cashRedPacketIsClaimedWhenTheDepositAccountIsOpen() throws Exception {
        AppConfig.account = AppConfig.electronicAccount = AppConfig.bankAccount = "6212138000000020001";
        final RedPacketActivity packets = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        LoginRegisterTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return packets.redPacketList.size() == 1;
            }
        });
        assertEquals(1, packets.redPacketList.get(0).getStatus());
        new RedPackClickListener((RedPackAdapter) packets.redPacketAdapter, packets.redPacketList.get(0)).onClick(null);
        LoginRegisterTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return packets.redPacketList.get(0).getStatus() == 2;
            }
        });
    }

    @Test
    public void pullingTheCalendarShowsTheSixMonthsBeforeNow() throws Exception {
        final CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        LoginRegisterTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return calendar.forwardPage == 1;
            }
        });
        calendar.loadPreviousPeriod();
        LoginRegisterTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return calendar.backwardPage == -2;
            }
        });
        ListAdapter months = ((ListView) calendar.findViewById(R.id.calendar_view)).getAdapter();
        assertEquals(6, months.getCount());
        Calendar first = (Calendar) months.getItem(0);
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.MONTH, -6);
        assertEquals(expected.get(Calendar.YEAR) * 12 + expected.get(Calendar.MONTH), first.get(Calendar.YEAR) * 12 + first.get(Calendar.MONTH));
    }
}
