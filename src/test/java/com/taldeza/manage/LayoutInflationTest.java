/*
 * Inflates the main and login layouts with the app theme and checks that each view the code looks
 * up has the class it is cast to. The plain Application in @Config keeps the manifest's
 * Application from starting, so only the resources are used.
 */
package com.taldeza.manage;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import android.support.v7.view.ContextThemeWrapper;

import com.taldeza.manage.views.EditTextWithDelete;
import com.taldeza.manage.views.MyFragmentTabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/**
 * 布局按应用主题加载后，代码查找的控件都在，且类型与代码的强转一致。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflationTest {

    private View inflate(int layout) {
        // The theme wrapper lets theme attributes in the layouts resolve, and inflating without a
        // parent returns the layout's own root.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(layout, null);
    }

    private static void assertType(View root, int id, Class<?> type) {
        // isInstance is false for null, so a missing id fails too, with the expected class's
        // simple name as the message.
        assertTrue(type.getSimpleName(), type.isInstance(root.findViewById(id)));
    }

    @Test
    public void mainTabHostHoldsTabsAndContent() {
        View root = inflate(R.layout.activity_main);
        // The tab widget and the content frames are looked up inside the host, not in the whole
        // layout.
        View host = root.findViewById(android.R.id.tabhost);
        assertTrue(host instanceof MyFragmentTabHost);
        assertType(host, android.R.id.tabs, TabWidget.class);
        assertType(host, android.R.id.tabcontent, FrameLayout.class);
        assertType(host, R.id.realtabcontent, FrameLayout.class);
    }

    @Test
    public void loginScreensHoldBoundViews() {
        View login = inflate(R.layout.activity_login_layout);
        assertType(login, R.id.et_login_username, EditTextWithDelete.class);
        assertType(login, R.id.et_login_pwd, EditTextWithDelete.class);
        assertType(login, R.id.login_code_edt, EditText.class);
        assertType(login, R.id.login_code_img, ImageView.class);
        View sms = inflate(R.layout.activity_smslogin);
        assertType(sms, R.id.sms_login_back, ViewGroup.class);
        // SMSLoginActivity 从布局文字里找 "《" 作为协议链接的起点
        assertTrue(((TextView) sms.findViewById(R.id.tv_sms_login_notice)).getText().toString().contains("《"));
    }
}
