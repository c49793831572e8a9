/*
 * Checks AppUtils.buildRequestParams. The token header is MD5 applied twice to the data values
 * joined in key order. The two login tokens from AppConfig are added as headers only when they are
 * set.
 */
package com.taldeza.manage.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.taldeza.manage.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The request signature: md5(md5(values in key order)) plus the login tokens as headers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilsTest {

    /**
     * Runs both before and after the test, so the static tokens neither come in from other tests
     * nor leak out to them.
     */
    @Before
    @After
    public void clearTokens() {
        AppConfig.tokenLogin = "";
        AppConfig.tyToken = "";
    }

    @Test
    public void signsDataInKeyOrderAndAddsTokens() {
        // Pins Md5Utils to the standard lowercase hex MD5 before it is used to build the expected
        // signature.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.getStringMd5("abc"));
        Map<String, String> data = new HashMap<>();
        data.put("mobile", "b");
        data.put("app_name", "a");
        data.put("terminal_type", "c");
        // The keys sort as app_name, mobile, terminal_type, so the values join as a, b, c to give
        // abc.
        Map<String, String> headers = AppUtils.buildRequestParams(data);
        assertEquals(Md5Utils.getStringMd5(Md5Utils.getStringMd5("abc")), headers.get("token"));
        // With an empty tokenLogin, no tokenlogin header is added.
        assertFalse(headers.containsKey("tokenlogin"));

        AppConfig.tokenLogin = "login-token";
        AppConfig.tyToken = "ty-token";
        headers = AppUtils.buildRequestParams(data);
        assertEquals("login-token", headers.get("tokenlogin"));
        assertEquals("ty-token", headers.get("tytokenlogin"));
    }
}
