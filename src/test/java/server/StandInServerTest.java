package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class StandInServerTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JSONObject call(String path, String form, String... headers) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        for (int i = 0; i + 1 < headers.length; i += 2) c.setRequestProperty(headers[i], headers[i + 1]);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            for (int b; (b = in.read()) >= 0; ) bo.write(b);
        }
        return JSON.parseObject(bo.toString("UTF-8"));
    }

    private static String sig(String values) {
        return StandInServer.md5(StandInServer.md5(values));
    }

    @Test
    public void loginGivesTokenForProtectedPaths() throws Exception {
        JSONObject login = call("/member.php?mod=applicai&action=applicailogin", "mobile=13800000002&password=abc123&app_name=p2plicai&terminal_type=4");
        assertEquals("200", login.getString("code"));
        String token = login.getJSONObject("data").getString("token");
        assertEquals(10, login.getJSONObject("data").getJSONArray("names").size());

        JSONObject kh = call("/P2plicai/checkkh?terminalType=4", "app_name=p2plicai&terminal_type=4", "tokenlogin", token, "token", sig("p2plicai4"));
        assertEquals("0", kh.getString("state"));
        assertEquals("1", kh.getJSONObject("data").getString("result"));
        assertEquals("81", call("/P2plicai/checkkh?terminalType=4", "app_name=p2plicai&terminal_type=4").getString("state"));
        assertEquals("4003", call("/P2plicai/checkkh?terminalType=4", "app_name=p2plicai&terminal_type=4", "tokenlogin", token, "token", sig("x"))
                .getString("state"));

        String time = "1500000000";
        JSONObject refreshed = call("/Certificationnewmobile/get_token", "", "token", token, "time", time, "validation", sig(token + time));
        String fresh = refreshed.getJSONObject("data").getString("token");
        assertEquals("4001", call("/notice/notice", "a=a", "tokenlogin", token, "token", sig("a")).getString("code"));
        assertEquals("200", call("/notice/notice", "a=a", "tokenlogin", fresh, "token", sig("a")).getString("code"));
    }

    @Test
    public void registerNeedsTheSmsCodeSent() throws Exception {
        String mobile = "13911112222", time = String.valueOf(System.currentTimeMillis() / 1000);
        JSONObject sent = call("/Usernewmobile/send_moible_validation_code?mobile_num=" + mobile + "&terminal_type=4", null,
                "token", sig(mobile + time), "time", time);
        assertEquals("0", sent.getString("state"));
        String code = server.smsCode(mobile);
        assertNotNull(code);

        String form = "username=%25E5%25B0%258F%25E6%259D%258E&mobile=" + mobile + "&password=abc123&terminal_type=4&code=";
        assertEquals("验证码错误", call("/member.php?mod=applicai&action=applicairegister&terminalType=4", form + "x").getString("message"));
        JSONObject reg = call("/member.php?mod=applicai&action=applicairegister&terminalType=4", form + code);
        assertEquals("200", reg.getString("code"));
        assertEquals("小李", reg.getJSONObject("data").getString("username"));
        assertEquals("4005", call("/member.php?mod=applicai&action=applicairegister&terminalType=4", form + code).getString("code"));
        assertEquals("200", call("/member.php?mod=applicai&action=applicailogin", "mobile=" + mobile + "&password=abc123").getString("code"));
    }

    @Test
    public void wrongPasswordsThenCaptcha() throws Exception {
        String path = "/member.php?mod=applicai&action=applicailogin", form = "mobile=13800000003&password=";
        for (int i = 0; i < 3; i++) assertEquals("4002", call(path, form + "bad").getString("code"));
        assertEquals("25", call(path, form + "abc123").getString("code"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/member.php?mod=applicai&action=vcode&_t=1&mobile=13800000003").openConnection();
        assertEquals("image/png", c.getContentType());
        assertEquals("200", call(path, form + "abc123&code=" + server.captchaCode("13800000003")).getString("code"));
        assertEquals("404", call("/no/such/path", "").getString("code"));
    }
}
