package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import static server.StandInServer.*;

/** Stands in for the member servers: log in, register with SMS code, tokens, forum binding, bank account, sign-in, notices, update check. */
class Members {

    static final Random RANDOM = new Random();

    static void install(StandInServer s) {
        s.on(CODE, false, r -> login(s, r), "/member.php?mod=applicai&action=applicailogin");
        s.on(RAW, false, r -> captchaImage(s, r), "/member.php?mod=applicai&action=vcode");
        s.on(CODE, false, r -> register(s, r), "/member.php?mod=applicai&action=applicairegister");
        s.on(CODE, false, r -> obj("tytoken", forumToken(password(s, r.s("mobile"), r.s("password")))),
                "/member.php?mod=login_ty&action=binding");
        s.on(CODE, false, r -> {
            JSONObject a = s.first("p2pAccounts", "mobile", r.s("mobile")), u = s.byMobile(r.s("mobile"));
            if (a == null || u == null || !a.getString("password").equals(r.s("password"))) throw fail("P2P账号或密码错误");
            return obj("tytoken", forumToken(u));
        }, "/member.php?mod=applicai&action=applicaibind");
        s.on(CODE, true, r -> {
            if (!r.user.getString("tytoken").isEmpty()) return obj("tytoken", r.user.getString("tytoken"));
            throw new Fail(r.user.getString("username").isEmpty() ? "7057" : "7056", "请完善论坛账号信息");
        }, "/member.php?mod=login_ty&action=bindingProcess");
        s.on(CODE, true, r -> {
            String name = java.net.URLDecoder.decode(r.s("username"), "UTF-8");
            if (name.length() < 3 || name.length() > 15) throw fail("用户名为3-15个字符");
            if (s.first("users", "username", name) != null) throw new Fail("7055", "该用户名已被使用");
            r.user.put("username", name);
            return obj("tytoken", forumToken(r.user));
        }, "/member.php?mod=login_ty&action=create_binding");
        s.on(CODE, false, r -> obj("result", s.first("users", "username", r.s("username")) == null ? "0" : "1"),
                "/forum.php?mod=ajax&action=checkusername_json");

        s.on(STATE, false, r -> {
            if (!r.s("mobile_num").matches("1\\d{10}")) throw fail("手机号码格式不正确");
            s.sms.put(r.s("mobile_num"), String.format("%06d", RANDOM.nextInt(1000000)));
            return null;
        }, "/Usernewmobile/send_moible_validation_code");
        s.on(STATE, false, r -> {
            String mobile = r.s("phoneNum").isEmpty() ? r.user == null ? "" : r.user.getString("mobile") : r.s("phoneNum");
            checkSms(s, mobile, r.s("code"));
            return obj("code", r.s("code"));
        }, "/Usernewmobile/validation_code");
        s.on(STATE, false, r -> {
            String mobile = null;
            for (String m : s.sms.keySet()) {
                if (s.sms.get(m).equals(r.s("code"))) mobile = m;
            }
            JSONObject u = mobile == null ? r.user : s.byMobile(mobile);
            if (u == null) throw fail(mobile == null ? "验证码错误" : "该手机号未注册");
            setPassword(s, u, r.s("passwd"), r.s("passwdconfirm"));
            s.sms.remove(u.getString("mobile"));
            return null;
        }, "/Usernewmobile/forget_pwd");
        s.on(STATE, true, r -> {
            checkSms(s, r.user.getString("mobile"), r.s("code"));
            setPassword(s, r.user, r.s("new_pwd", "passwd", "password"), r.s("confirm_pwd", "passwdconfirm", "password"));
            return null;
        }, "/Generalsituationnewmobile/modify_login_pwd");
        s.on(STATE, true, r -> {
            if (!r.p.containsValue(r.user.getString("password"))) throw fail("密码错误");
            return null;
        }, "/Certificationnewmobile/gestures_lock");
        s.on(STATE, true, r -> {
            String time = r.h.containsKey("time") ? r.h.get("time") : "";
            if (!md5(md5(r.user.getString("token") + time)).equalsIgnoreCase(r.h.get("validation"))) throw fail("身份校验失败");
            r.user.put("oldToken", r.user.getString("token"));
            r.user.put("token", token());
            return obj("token", r.user.getString("token"));
        }, "/Certificationnewmobile/get_token");

        // 存管账户
        s.on(CODE, true, r -> {
            JSONObject u = r.user;
            if (r.s("card_no").isEmpty()) return obj("mobile", u.get("mobile"), "realname", u.get("realname"), "scureID", u.get("scureID"), "card_no", u.get("card_no"));
            if (!r.s("scureID").matches("\\d{17}[\\dXx]")) throw fail("身份证号码格式不正确");
            u.put("realname", r.s("realname"));
            u.put("scureID", r.s("scureID"));
            u.put("card_no", r.s("card_no"));
            u.put("account", "6212" + u.getString("mobile") + "01");
            return u.getString("account");
        }, "/member/zjcgkh");
        s.on(STATE, true, r -> obj("result", r.user.getString("account").isEmpty() ? "0" : "1", "account", r.user.get("account")),
                "/P2plicai/checkkh");
        s.on(CODE, true, r -> obj("uid", r.user.get("uid"), "mobile", r.user.get("mobile"), "realname", r.user.get("realname"),
                "scureID", r.user.get("scureID"), "card_no", r.user.get("card_no")), "/member/info");
        s.on(STATE, true, r -> obj("uid", r.user.get("uid"), "mobile", r.user.get("mobile"), "realname", r.user.get("realname"),
                "bank_real_name", r.user.get("realname"), "ocrid_no", r.user.get("scureID")), "/Generalsituationnewmobile/getuserinfo");
        s.on(CODE, true, r -> obj("uid", r.user.get("uid"), "uname", r.user.get("username"), "sightml", r.user.get("sightml")),
                "/auth/getUserSigHtml");
        s.on(CODE, true, r -> {
            if (r.s("sightml").length() > 30) throw fail("个性签名最多30个字");
            r.user.put("sightml", r.s("sightml"));
            return null;
        }, "/auth/upUserSigHtml");
        s.on(RAW, true, r -> {
            if (!r.files.containsKey("userImage")) return env(CODE, "400", "请选择图片", null);
            s.uploads.put(r.user.getString("uid"), r.files.get("userImage"));
            return env(CODE, "2005", "上传成功", "");
        }, "/auth/upUserImage");
        s.on(RAW, false, r -> {
            r.type = "image/png";
            String uid = r.s("uid");
            byte[] own = s.uploads.get(uid);
            return own != null ? own : png(uid, 0x5b8def);
        }, "/uc_server/avatar.php", "/uc_server/data/avatar/*", "/data/attachment/*", "/static/image/*");

        // 签到
        s.on(CODE, true, r -> signStatus(r.user), "/activity/getIsSign");
        s.on(CODE, true, r -> sign(s, r.user), "/activity/sign");
        s.on(CODE, true, r -> obj("reward_bag_list", s.where("signRewards", "uid", r.user.getString("uid")),
                "signin_rule", s.db.getJSONObject("sign").getJSONArray("rules")), "/activity/getRewardBag");

        // 消息
        s.on(CODE, true, r -> obj("recive", unread(s, r.user, "receive"), "recent", unread(s, r.user, "recent"),
                "system", unread(s, r.user, "licaisystem"), "trade", unread(s, r.user, "trade")), "/p2plicainotice/notice");
        s.on(CODE, true, r -> obj("system_num", unread(s, r.user, "system"), "comment_num", unread(s, r.user, "comment"),
                "praise_num", unread(s, r.user, "praise")), "/notice/notice");
        for (String kind : new String[]{"comment", "praise", "system", "licaisystem", "receive", "recent", "trade"}) {
            String path = kind.equals("licaisystem") ? "/p2plicainotice/system"
                    : (kind.equals("comment") || kind.equals("praise") || kind.equals("system") ? "/notice/" : "/p2plicainotice/") + kind;
            s.on(CODE, true, r -> {
                List<JSONObject> l = s.where("notices", "uid", r.user.getString("uid"));
                l.removeIf(n -> !kind.equals(n.getString("kind")));
                JSONArray a = page(l, r.i("page", 1), 10);
                for (Object n : a) ((JSONObject) n).put("is_read", 1);
                return a;
            }, path);
        }

        // 版本更新
        s.on(STATE, false, r -> s.db.getJSONObject("app").getJSONObject("update"), "/appupdatingcheck/check");
        s.on(STATE, false, r -> {
            JSONObject app = s.db.getJSONObject("app");
            int v = r.i("version", 0);
            return obj("is_update", v < app.getIntValue("versionCode") ? "1" : "0",
                    "is_forcibly_update", v < app.getIntValue("forcedBelow") ? "1" : "0",
                    "title", app.get("title"), "update_url", app.getJSONObject("update").get("installUrl"));
        }, "/notifybackmobile/systemupdatetip");
        s.on(RAW, false, r -> {
            r.type = "application/vnd.android.package-archive";
            return "PK stand-in apk".getBytes();
        }, "/static/app/android/*", "/Notifybackmobile/terminal_download_p2plicai", "/Notifybackmobile/terminalDownload");
    }

    static JSONObject login(StandInServer s, Req r) {
        String mobile = r.s("mobile");
        JSONObject u = s.byMobile(mobile);
        if (u == null) throw new Fail("4004", "该手机号未注册");
        int failed = s.fails.containsKey(mobile) ? s.fails.get(mobile) : 0;
        if (failed >= 3 && (r.s("code").isEmpty() || !r.s("code").equalsIgnoreCase(s.captcha.get(mobile)))) {
            throw new Fail("25", "请输入正确的验证码");
        }
        if (!u.getString("password").equals(r.s("password"))) {
            s.fails.put(mobile, failed + 1);
            throw new Fail("4002", "密码错误");
        }
        s.fails.remove(mobile);
        s.captcha.remove(mobile);
        u.put("token", token());
        return session(u);
    }

    static JSONObject session(JSONObject u) {
        JSONArray names = new JSONArray();
        for (String k : new String[]{"username", "", "", "", "", "scureID", "bankName", "address", "zipCode", "mobile"}) {
            names.add(u.getString(k) == null ? "" : u.getString(k));
        }
        return obj("mobile", u.get("mobile"), "user_id", u.get("uid"), "token", u.get("token"), "tytoken", u.get("tytoken"),
                "username", u.get("username"), "next", "0", "names", names,
                "cookie", new JSONArray().fluentAdd(obj("cookieName", "auth", "cookieValue", u.get("token"))));
    }

    static JSONObject register(StandInServer s, Req r) throws Exception {
        String mobile = r.s("mobile"), name = java.net.URLDecoder.decode(r.s("username"), "UTF-8");
        if (!mobile.matches("1\\d{10}")) throw fail("手机号码格式不正确");
        if (s.byMobile(mobile) != null) throw new Fail("4005", "该手机号已注册");
        if (!name.isEmpty() && s.first("users", "username", name) != null) throw new Fail("4006", "该用户名已被使用");
        checkSms(s, mobile, r.s("code"));
        JSONObject u = obj("uid", String.valueOf(++s.ids), "mobile", mobile, "username", name, "token", token(), "tytoken", "",
                "realname", "", "scureID", "", "card_no", "", "account", "", "pin", "0", "sightml", "", "invest_rate", "0.00", "official", 0,
                "views", "0", "balance", "0.00", "total_rights", "0.00", "total_earnings", "0.00", "bid_seri_no", "0", "credit_seri_no", "0");
        setPassword(s, u, r.s("password"), r.s("password"));
        if (!name.isEmpty()) forumToken(u);
        s.list("users").add(u);
        s.sms.remove(mobile);
        JSONObject session = session(u);
        if (s.first("p2pAccounts", "mobile", mobile) != null) session.put("next", "1");
        s.add("notices", obj("uid", u.get("uid"), "kind", "system", "title", "欢迎加入", "note", "注册成功，欢迎来到交流圈",
                "author", "P2P理财小助手", "authorid", "1", "type", "system", "is_read", 0));
        return session;
    }

    static void checkSms(StandInServer s, String mobile, String code) {
        if (code.isEmpty() || !code.equals(s.sms.get(mobile))) throw fail("验证码错误");
    }

    static void setPassword(StandInServer s, JSONObject u, String pwd, String confirm) {
        if (!pwd.matches("[A-Za-z0-9]{6,18}")) throw fail("密码为6-18位字母或数字");
        if (!pwd.equals(confirm)) throw fail("两次输入的密码不一致");
        u.put("password", pwd);
    }

    static JSONObject password(StandInServer s, String mobile, String pwd) {
        JSONObject u = s.byMobile(mobile);
        if (u == null || !u.getString("password").equals(pwd)) throw fail("账号或密码错误");
        return u;
    }

    static String forumToken(JSONObject u) {
        if (u.getString("tytoken").isEmpty()) u.put("tytoken", token());
        return u.getString("tytoken");
    }

    static int unread(StandInServer s, JSONObject u, String kind) {
        int n = 0;
        for (JSONObject o : s.where("notices", "uid", u.getString("uid"))) {
            if (kind.equals(o.getString("kind")) && o.getIntValue("is_read") == 0) n++;
        }
        return n;
    }

    static Object captchaImage(StandInServer s, Req r) throws Exception {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        s.captcha.put(r.s("mobile"), code);
        r.out.put("Set-Cookie", "PHPSESSID=" + token() + "; path=/");
        r.type = "image/png";
        return png(code, 0x333333);
    }

    /** a small PNG: the digits of text as seven-segment figures (no fonts needed) */
    static byte[] png(String text, int rgb) throws Exception {
        String segs = "1111110,0110000,1101101,1111001,0110011,1011011,1011111,1110000,1111111,1111011";
        int[][] bars = {{2, 0, 8, 2}, {10, 2, 2, 8}, {10, 12, 2, 8}, {2, 20, 8, 2}, {0, 12, 2, 8}, {0, 2, 2, 8}, {2, 10, 8, 2}};
        BufferedImage img = new BufferedImage(Math.max(16 * text.length() + 8, 24), 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, 0xf0f0f0);
        for (int i = 0; i < text.length(); i++) {
            int d = Character.isDigit(text.charAt(i)) ? text.charAt(i) - '0' : 8;
            for (int b = 0; b < 7; b++) {
                if (segs.charAt(d * 8 + b) != '1') continue;
                for (int x = 0; x < bars[b][2]; x++) for (int y = 0; y < bars[b][3]; y++) img.setRGB(6 + 16 * i + bars[b][0] + x, 4 + bars[b][1] + y, rgb);
            }
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    // ---- 签到: the days signed this month, milestones 1/7/14/21/28 ----

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static JSONObject signStatus(JSONObject u) {
        JSONArray signs = signs(u);
        String month = today().substring(0, 7);
        int obtain = 0;
        for (Object d : signs) if (d.toString().startsWith(month)) obtain++;
        return obj("is_sign", signs.contains(today()) ? 1 : 0, "days", new JSONArray().fluentAdd(1).fluentAdd(7).fluentAdd(14).fluentAdd(21).fluentAdd(28),
                "obtain", obtain, "total_days", "28", "reward", obtain >= 28 ? "0" : "1");
    }

    static JSONArray signs(JSONObject u) {
        if (!u.containsKey("signs")) u.put("signs", new JSONArray());
        return u.getJSONArray("signs");
    }

    static JSONObject sign(StandInServer s, JSONObject u) {
        if (signs(u).contains(today())) throw new Fail("4042", "今天已经签过到了");
        signs(u).add(today());
        int obtain = signStatus(u).getIntValue("obtain");
        boolean rewardDay = obtain == 1 || obtain % 7 == 0;
        JSONObject gift = obj("obtain", obtain, "reward_nums", rewardDay ? 1 : 0, "price", rewardDay ? "2.00" : "0",
                "reward_exists", rewardDay ? "1" : "0", "is_reward_day", rewardDay ? "1" : "0",
                "unused_kajuan_toal", Finance.usable(s, u).size());
        if (rewardDay) {
            gift.put("red_packet", obj("amount", "2.00"));
            gift.put("kajuan", obj("card_type", "1", "amount", "0.5", "name", "加息券"));
            s.add("signRewards", obj("uid", u.get("uid"), "reward_type", "red_packet", "red_packet_amount", "2.00", "day_number", obtain,
                    "month_sign_num", obtain, "kajuan_amount", "0.5", "kajuan_card_type", "1", "item_position", obtain));
            s.add("coupons", obj("uid", u.get("uid"), "aname", "签到红包", "cname", "签到现金红包", "ctype", "2", "user_amount", "2.00",
                    "cardcondition", "无门槛", "end_time", System.currentTimeMillis() / 1000 + 30 * 86400L, "status", 1));
            // 礼包里的加息券也进直投卡券
            s.add("cards", obj("uid", u.get("uid"), "name", "0.5%加息券", "cname", "", "type", "1", "face_value", "0.5", "up_cash", "100", "cash", "0",
                    "restrict", "[\"有效期30天\",\"无门槛\"]", "expire_time", String.valueOf(System.currentTimeMillis() / 1000 + 30 * 86400L), "card_workable", 1,
                    "status", "2", "failure_status", "", "source_type", "1", "loan_name", "", "expire_flag", 0,
                    "new_condition", obj("description", "无门槛", "limit", new JSONArray(), "platform_name", "全部平台")));
        }
        return gift;
    }
}
