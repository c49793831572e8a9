package com.taldeza.manage.ui.accountbook;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.taldeza.manage.R;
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

/** 网贷账本：记一笔定期，在平台待收列表中看到，再删除（对照替身服务器）。 */
@RunWith(RobolectricTestRunner.class)
public class AccountBookTest {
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
    public void addLoanListItAndDelete() throws Exception {
        Intent intent = new Intent().putExtra("id", "103").putExtra("name", "鼎信金服").putExtra("repay_day", "0");
        final AddNewNotRegularActivity form = Robolectric.buildActivity(AddNewNotRegularActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.tv_biaodi_names)).setText("鼎信月月盈");
        ((EditText) form.findViewById(R.id.tv_touzi_num)).setText("10000");
        ((EditText) form.findViewById(R.id.tv_nianhua_num)).setText("10");
        ((EditText) form.findViewById(R.id.tv_touzi_time)).setText("6");
        ((EditText) form.findViewById(R.id.tv_jiangli_money)).setText("0");
        ((TextView) form.findViewById(R.id.tv_jixi_style_one)).setText("2017-01-01");
        new EqualInstallmentSelectListener(form).onItemClick(0);
        assertEquals("等额本息", form.repayStyleText.getText().toString());
        form.submitLayout.performClick();
        LoginRegisterTest.await(() -> form.submitLayout.isEnabled());

        Intent plat = new Intent().putExtra("id", "103").putExtra("name", "鼎信金服");
        final PlatAccountHomeActivity home = Robolectric.buildActivity(PlatAccountHomeActivity.class, plat).setup().get();
        LoginRegisterTest.await(() -> home.firstFragment != null && home.firstFragment.items != null && !home.firstFragment.items.isEmpty());
        assertEquals("鼎信月月盈", home.firstFragment.items.get(0).get("title"));
        home.firstFragment.deleteLoan(0);
        LoginRegisterTest.await(() -> home.firstFragment.items.isEmpty());
    }
}
