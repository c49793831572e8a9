package server;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static server.StandInServer.*;

/**
 * Stands in for the SDK hosts: the Sophix patch query (/u/...), report (/r/...) and patch files,
 * and the mtl AB-test time (/rest/abtest). Sophix answers are signed with HmacSHA1 (hex) over the
 * app secret of the data file, as com.taobao.sophix CryptoUtils.sign checks them. A patch file is a
 * zip holding one entry, the plain patch (a jar of the entries in the data file) encrypted with
 * AES/CBC/PKCS5Padding, key MD5(aesKey), IV MD5(file_token), as com.taobao.sophix PatchUtils opens it.
 */
class Sdk {

    static void install(StandInServer s) {
        s.on(RAW, false, r -> {
            JSONObject cfg = s.db.getJSONObject("sophix");
            String secret = cfg.getString("appSecret");
            int u = r.path.indexOf("/u/"), rep = r.path.indexOf("/r/");
            String path = r.path.substring(u >= 0 && (rep < 0 || u < rep) ? u : rep);
            String[] parts = path.split("/");
            if (parts.length < 6 || !cfg.getString("appId").equals(parts[2])) {
                r.out.put("x-hotfix-retcode", "-101");
                return "";
            }
            SimpleDateFormat gmt = new SimpleDateFormat("yyyyMMdd");
            gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            String day = gmt.format(new Date());
            // a scanned (QR) test URL comes without a token
            String given = r.h.get("x-hotfix-token");
            if (given != null && !given.equals(hmac((path + day).getBytes(StandardCharsets.UTF_8), secret))) {
                r.out.put("x-hotfix-cur-time", day);
                r.status = 403;
                return "";
            }
            r.out.put("x-hotfix-retcode", "0");
            if (path.startsWith("/r/")) {
                s.add("patchReports", obj("appVersion", parts[3], "code", parts[4], "clientId", parts[5], "patch_version", parts[6]));
                return "";
            }
            JSONObject patch = cfg.getJSONObject("patches").getJSONObject(parts[3]);
            int have = Integer.parseInt(parts[5]);
            JSONObject body = obj("file_size", 0, "patch_version", have);
            if (patch != null && patch.getIntValue("patch_version") > have) {
                byte[] file = patchFile(cfg, patch);
                body = obj("file_size", file.length, "patch_version", patch.getIntValue("patch_version"), "file_token", md5(patch.toJSONString()),
                        "file_url", "http://" + r.h.get("host") + "/sophix/patch/" + parts[3] + "/" + patch.get("patch_version") + "/sophix_patch.zip",
                        "file_hmac", hmac(file, secret));
            }
            r.out.put("x-hotfix-hmac", hmac(body.toJSONString().getBytes(StandardCharsets.UTF_8), secret));
            return body.toJSONString().getBytes(StandardCharsets.UTF_8);
        }, "/u/*", "/r/*", "/hotfix/*");
        s.on(RAW, false, r -> {
            String[] parts = r.path.split("/");
            JSONObject cfg = s.db.getJSONObject("sophix");
            JSONObject patch = cfg.getJSONObject("patches").getJSONObject(parts[3]);
            if (patch == null || parts.length < 5 || !patch.getString("patch_version").equals(parts[4])) {
                r.status = 404;
                return "";
            }
            r.type = "application/octet-stream";
            return patchFile(cfg, patch);
        }, "/sophix/patch/*");
        s.on(RAW, false, r -> obj("success", true, "t", System.currentTimeMillis(), "logid", r.s("logid")), "/rest/abtest");
    }

    /** the patch file as the query names it: the same bytes for the same patch */
    static byte[] patchFile(JSONObject cfg, JSONObject patch) throws Exception {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        ZipOutputStream jar = new ZipOutputStream(plain);
        for (Map.Entry<String, Object> e : patch.getJSONObject("entries").entrySet()) {
            zipEntry(jar, e.getKey(), String.valueOf(e.getValue()).getBytes(StandardCharsets.UTF_8));
        }
        jar.close();
        MessageDigest md = MessageDigest.getInstance("MD5");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md.digest(cfg.getString("aesKey").getBytes(StandardCharsets.UTF_8)), "AES"),
                new IvParameterSpec(md.digest(md5(patch.toJSONString()).getBytes(StandardCharsets.UTF_8))));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(out);
        zipEntry(zip, patch.getString("name"), cipher.doFinal(plain.toByteArray()));
        zip.close();
        return out.toByteArray();
    }

    static void zipEntry(ZipOutputStream zip, String name, byte[] data) throws Exception {
        ZipEntry e = new ZipEntry(name);
        e.setTime(0);
        zip.putNextEntry(e);
        zip.write(data);
        zip.closeEntry();
    }

    static String hmac(byte[] data, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        StringBuilder sb = new StringBuilder();
        for (byte b : mac.doFinal(data)) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
