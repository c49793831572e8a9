package server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static server.StandInServer.*;

/**
 * Stands in for the SDK hosts: the Sophix patch query (/u/...), report (/r/...) and patch files,
 * and the mtl AB-test time (/rest/abtest). Sophix answers are signed with HmacSHA1 (hex) over the
 * app secret of the data file, as com.taobao.sophix CryptoUtils.sign checks them.
 */
class Sdk {

    static void install(StandInServer s) {
        s.on(RAW, false, r -> {
            JSONObject cfg = s.db.getJSONObject("sophix");
            String secret = cfg.getString("appSecret");
            int u = r.path.indexOf("/u/"), rep = r.path.indexOf("/r/");
            String path = r.path.substring(u >= 0 && (rep < 0 || u < rep) ? u : rep);
            SimpleDateFormat gmt = new SimpleDateFormat("yyyyMMdd");
            gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            String day = gmt.format(new Date());
            r.out.put("x-hotfix-cur-time", day);
            String given = r.h.containsKey("x-hotfix-token") ? r.h.get("x-hotfix-token") : "";
            if (!given.equals(hmac(path + day, secret)) && !given.equals(hmac(path, secret))) {
                r.status = 403;
                return "";
            }
            String[] parts = path.split("/");
            if (!cfg.getString("appId").equals(parts[2])) {
                r.out.put("x-hotfix-retcode", "15");
                return "";
            }
            r.out.put("x-hotfix-retcode", "0");
            if (path.startsWith("/r/")) {
                s.add("patchReports", obj("appVersion", parts[3], "code", parts[4], "clientId", parts[5], "patch_version", parts[6]));
                return "";
            }
            JSONObject patch = cfg.getJSONObject("patches").getJSONObject(parts[3]);
            int have = Integer.parseInt(parts[5]);
            String body = patch == null || patch.getIntValue("patch_version") <= have ? "{\"file_size\":0,\"patch_version\":" + have + "}"
                    : obj("file_size", patch.getString("content").length(), "file_token", md5(patch.getString("content")),
                    "file_url", "/sophix/patch/" + parts[3] + "/" + patch.get("patch_version") + "/patch.jar", "patch_version", patch.get("patch_version")).toJSONString();
            r.out.put("x-hotfix-hmac", hmac(body, secret));
            return body.getBytes(StandardCharsets.UTF_8);
        }, "/u/*", "/r/*", "/hotfix/*");
        s.on(RAW, false, r -> {
            String[] parts = r.path.split("/");
            JSONObject patch = s.db.getJSONObject("sophix").getJSONObject("patches").getJSONObject(parts[3]);
            if (patch == null || !patch.getString("patch_version").equals(parts[4])) {
                r.status = 404;
                return "";
            }
            r.type = "application/octet-stream";
            return patch.getString("content").getBytes(StandardCharsets.UTF_8);
        }, "/sophix/patch/*");
        s.on(RAW, false, r -> obj("success", true, "t", System.currentTimeMillis(), "logid", r.s("logid")), "/rest/abtest");
    }

    static String hmac(String text, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        StringBuilder sb = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
