package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static server.StandInServer.*;

/**
 * Stands in for the finance servers: home page, products, direct-invest loans and platforms, funds,
 * promotions, and the member's own money, coupons, red packets, orders, trades and web pages.
 */
class Finance {

    /** 2026-12-01 00:00 (UTC+8): trades before it were rewarded under the old invitation rules */
    static final long OLD_INVITE_RULES_END = 1796054400L;

    static void install(StandInServer s) {
        // 首页
        s.on(CODE, false, r -> {
            JSONObject b = (JSONObject) s.db.getJSONObject("banners").clone();
            b.put("banner", s.list("bannerList"));
            return b;
        }, "/Ad/getBannerAds", "/ad/getAvaiAds");
        s.on(STATE, false, r -> s.list("bannerList"), "/p2plicai/ads");
        s.on(CODE, false, r -> {
            JSONObject ad = s.need("bannerList", "id", r.s("id"));
            ad.put("clicks", ad.getIntValue("clicks") + 1);
            return null;
        }, "/ad/click");
        s.on(CODE, false, r -> obj("usernum", String.valueOf(s.db.getJSONObject("site").getIntValue("usernum") + s.list("users").size()),
                "income", s.db.getJSONObject("site").get("income")), "/loans/getWebInfo");
        s.on(STATE, false, r -> obj("lzq", s.where("products", "type", "lzq"), "ldc", s.where("products", "type", "ldc"),
                "ltb", s.where("products", "type", "ltb")), "/p2plicai/new_list");
        s.on(CODE, false, r -> obj("hot", s.list("loans").get(0), "loans", page(s.list("loans"), 1, 5), "platform", page(s.list("platforms"), 1, 6)),
                "/loans/licaiIndex");
        s.on(STATE, false, r -> s.db.getJSONObject("notice"), "/p2plicai/notice");
        s.on(STATE, false, r -> s.list("products"), "/P2plicai/list");
        s.on(STATE, false, r -> {
            JSONObject p = s.first("products", "product_id", r.s("product_id")), fund = s.first("funds", "id", r.s("product_id"));
            if (p == null && fund != null) {
                // 理财基金：可购金额为募集额减已募
                p = (JSONObject) fund.clone();
                p.put("available", Finance.money(fund.getDoubleValue("amount") - fund.getDoubleValue("collected")));
            }
            if (p == null) p = s.need("products", "id", r.s("product_id"));
            return obj("minimum", p.get("minimum"), "assurance", p.get("assurance"), "rate_time", p.get("rate_time"), "payway", p.get("payway"),
                    "sub_list", new JSONArray().fluentAdd(obj("id", p.get("id"), "rate", p.get("rate"), "deadline", p.get("deadline"),
                            "can_buy_amount", p.get("available"), "available", p.get("available"))));
        }, "/P2plicai/product_item", "/p2plicai/product_item");

        // 理财直投
        s.on(CODE, false, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject o : s.list("loans")) {
                if (in(r.s("pid"), o.getString("typid")) && in(r.s("background"), o.getString("background"))
                        && in(r.s("profit"), o.getString("profit")) && in(r.s("period"), o.getString("period_range"))) l.add(o);
            }
            List<String> plats = new ArrayList<>();
            for (JSONObject o : l) if (!plats.contains(o.getString("typid"))) plats.add(o.getString("typid"));
            return obj("total", l.size(), "platform_total", plats.size(), "list", page(l, r.i("pn", 1), r.i("rn", 10)));
        }, "/cpas/loanList");
        s.on(CODE, false, r -> s.db.getJSONObject("searchConds"), "/loans/searchConds");
        s.on(CODE, false, r -> s.need("loans", "id", r.s("id")), "/cpas/loanInfo");
        s.on(STATE, true, r -> {
            JSONObject loan = s.need("loans", "id", r.s("id"));
            List<JSONObject> cards = usable(s, r.user);
            // 只算这个标能用的：标可用卡券，卡券不限平台或限的平台里有标的平台
            cards.removeIf(c -> !"1".equals(loan.getString("use_card_coupon")) || !c.getJSONObject("new_condition").getJSONArray("limit").isEmpty()
                    && !c.getJSONObject("new_condition").getJSONArray("limit").contains(loan.getString("company_name")));
            return obj("num", cards.size(), "cards", cards);
        }, "/p2plicai/getMyCardCouponsByLoan");
        s.on(CODE, true, r -> {
            JSONObject loan = s.need("loans", "id", r.s("loan_id"));
            boolean bound = bound(s, r.user, loan.getString("typid")) != null;
            return obj("is_bind", bound ? "1" : "0", "redirect", bound ? loan.get("loan_info") : "");
        }, "/cpas/is_bind");
        s.on(CODE, true, r -> {
            JSONObject loan = s.need("loans", "id", r.s("loan_id"));
            if (bound(s, r.user, loan.getString("typid")) == null) {
                s.add("binds", obj("uid", r.user.get("uid"), "pid", loan.get("typid"), "pname", loan.get("company_name"), "mobile", r.user.get("mobile"),
                        "bind_time", now(), "bind", "1", "icon", loan.get("icon"), "is_new", "1", "order_num", "0", "total", "0", "rate_range", loan.get("rate")));
            }
            return obj("redirect", loan.get("loan_info"));
        }, "/cpas/handle_bind");
        s.on(CODE, true, r -> obj("num", String.valueOf(s.where("trades", "pid", r.s("typid")).stream()
                .filter(t -> t.getString("uid").equals(r.user.getString("uid"))).count())), "/cpas/userPlatTradesNum");
        s.on(CODE, true, r -> obj("total", String.valueOf(s.where("binds", "uid", r.user.get("uid")).size()), "list", s.where("binds", "uid", r.user.get("uid"))),
                "/cpas/bind_list");
        s.on(CODE, true, r -> page(mine(s, r, "trades", "status", "status"), r.i("pn", 1), 10), "/cpas/myTradesList");
        s.on(CODE, true, r -> obj("num", String.valueOf(mine(s, r, "cashCoupons", null, null).size())), "/cpas/myCashTips");
        s.on(CODE, true, r -> obj("sum", sum(s.where("trades", "uid", r.user.get("uid")), "rebate")), "/cpas/myRebateSum");
        s.on(RAW, true, r -> obj("code", "200", "message", "ok", "data", page(s.where("cashCoupons", "uid", r.user.get("uid")), r.i("pn", 1), 10)),
                "/cpas/myCashList");
        s.on(CODE, true, r -> {
            JSONObject c = s.need("cashCoupons", "serial", r.s("serial"));
            if (!c.getString("uid").equals(r.user.getString("uid")) || "1".equals(c.getString("used"))) throw fail("该现金券不可领取");
            if (r.user.getString("account").isEmpty()) throw fail("请先开通银行存管账户");
            c.put("used", "1");
            credit(s, r.user, c.getDoubleValue("amount"), c.getString("title"));
            s.list("cashCoupons").remove(c);
            return null;
        }, "/cpas/cashing");
        s.on(CODE, false, r -> page(s.list("platforms"), r.i("p", 1), 50), "/loans/platformList");
        s.on(CODE, false, r -> {
            // 平台页的头部还写星辰评级（rating）和至多 3 个标签（background_arr）：即平台的 rate_level 和 backgrounds
            JSONObject p = s.need("platforms", "typid", r.s("pid"));
            return ((JSONObject) p.clone()).fluentPut("rating", p.get("rate_level")).fluentPut("background_arr", p.get("backgrounds"));
        }, "/platform/platInfo", "/auth/platformInfo");
        s.on(CODE, false, r -> page(s.where("loans", "typid", r.s("pid")), r.i("p", 1), 10), "/platform/getLoansList");
        s.on(RAW, false, r -> {
            JSONObject p = s.first("platforms", "typid", r.s("pid"));
            if (p == null) p = s.first("platforms", "name", r.s("name"));
            if (p == null) return env(CODE, "4013", "平台不存在", null);
            return env(CODE, null, "成功", obj("platformInfo", p, "achievement", p.get("achievement"), "evaluate", obj("score", p.get("score")),
                    "cpas_loans", obj("is_loans", p.get("is_loans")), "platformSevenDayData", p.get("sevenDays")));
        }, "/platform/getPlatformOne");
        s.on(STATE, false, r -> s.where("funds", "company_name", r.s("company_name").isEmpty() ? null : r.s("company_name")), "/p2plicai/plat_funds");
        s.on(CODE, false, r -> {
            List<JSONObject> l = s.where("loans", "typid", r.s("pid"));
            if (l.isEmpty()) throw fail("暂无推荐标的");
            return obj("loan", l.get(0), "guarantee_amount", l.get(0).get("amount"));
        }, "/cpas/platRecommendLoan");
        s.on(CODE, false, r -> page(s.where("platformComments", "pid", r.s("pid")), r.i("page", 1), 10), "/platform/getPlatformComment");
        s.on(CODE, false, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject p : page(s.list("platforms"), 1, 6).toJavaList(JSONObject.class)) a.add(p.get("name"));
            return a;
        }, "/platform/hotSearchs");
        s.on(CODE, false, r -> page(s.list("activities"), r.i("page", 1), 10), "/activity/zhd");

        // 卡券、红包、订单
        s.on(STATE, false, r -> s.need("cards", "id", r.s("id")), "/p2plicai/cardCouponsInfo");
        s.on(CODE, true, r -> {
            List<JSONObject> l = mine(s, r, "cards", "status", "status");
            if (!r.s("failure_status").isEmpty()) l.removeIf(c -> !r.s("failure_status").equals(c.getString("failure_status")));
            // 已使用的卡券，列表把 expire_time 答作使用那天；卡券本身的有效期不变
            l.replaceAll(c -> c.containsKey("used_time") ? ((JSONObject) c.clone()).fluentPut("expire_time", c.get("used_time")) : c);
            int sort = r.i("sort", 1);
            l.sort((a, b) -> sort == 3 ? Double.compare(b.getDoubleValue("face_value"), a.getDoubleValue("face_value"))
                    : Long.compare(sort == 2 ? a.getLongValue("expire_time") : b.getLongValue("dateline"), sort == 2 ? b.getLongValue("expire_time") : a.getLongValue("dateline")));
            return obj("cards", page(l, r.i("page", 1), 10));
        }, "/auth/myCardCoupons");
        s.on(STATE, true, r -> obj("num", usable(s, r.user).size(), "cards", usable(s, r.user)), "/p2plicai/getMyCardCoupons");
        s.on(CODE, true, r -> page(mine(s, r, "orders", null, null), r.i("page", 1), 10), "/p2plicai/getOrderList");
        s.on(STATE, true, r -> {
            JSONObject order = mine(s, r, "orders", "id", "id").get(0);
            JSONArray cards = new JSONArray(), active = new JSONArray();
            // 已领奖的订单：用过的卡券作为本单已定的卡券（card_active）答出，带本单得的奖励，不再给可选的卡券
            JSONObject used = "1".equals(order.getString("usercard_status")) ? s.first("cards", "id", order.getString("ucard_id")) : null;
            if (used != null) active.add(((JSONObject) used.clone()).fluentPut("cash", order.get("ucard_money")));
            else for (JSONObject c : usable(s, r.user)) cards.add(((JSONObject) c.clone()).fluentPut("cash", money(reward(order, c))));
            return obj("order", order, "cards", cards, "card_active", active);
        }, "/p2plicai/getCardCouponsByOrder");
        s.on(STATE, true, r -> {
            JSONObject order = s.need("orders", "id", r.s("order_id")), card = s.need("cards", "id", r.s("id"));
            if (!"2".equals(card.getString("status")) || !"0".equals(order.getString("usercard_status"))) throw new Fail("1", "该卡券不可用于此订单");
            double amount = reward(order, card);
            card.put("status", "3");
            card.put("failure_status", "2");
            card.put("card_workable", 0);
            // 已使用的卡券行写“标的名称/平台名称”：用在哪个订单的标的和平台
            card.put("loan_name", order.getString("loan_name"));
            card.put("cname", order.getString("name"));
            // 已使用的卡券行写“使用时间”（used_time，列表里答作 expire_time）和这张卡券带来的奖励（cash）
            card.put("used_time", now());
            card.put("cash", money(amount));
            order.putAll(obj("usercard_status", "1", "ucard_id", card.get("id"), "ucard_money", money(amount), "usercard_msg", "已使用" + card.getString("name"), "ucard_gettime", now()));
            credit(s, r.user, amount, card.getString("name"));
            return obj("amount", money(amount));
        }, "/p2plicai/useCardCoupons");
        s.on(CODE, true, r -> mine(s, r, "coupons", null, null), "/p2plicaiCenter/myCoupon", "/ledeposit/allCoupon", "/ledeposit/coupon");
        s.on(CODE, true, r -> {
            JSONObject c = s.need("coupons", "id", r.s("id"));
            if (!c.getString("uid").equals(r.user.getString("uid")) || c.getIntValue("status") != 1) throw fail("该红包不可领取");
            if (r.user.getString("account").isEmpty()) throw fail("请先开通银行存管账户");
            c.put("status", 2);
            credit(s, r.user, c.getDoubleValue("user_amount"), c.getString("aname"));
            return null;
        }, "/p2plicaiCenter/useFxCoupon", "/ledeposit/useMyFxCoupon");
        s.on(CODE, true, r -> obj("total_gain", sum(s.where("orders", "uid", r.user.get("uid")), "ucard_money")), "/p2plicaiCenter/getMyCouponTotal");
        s.on(CODE, true, r -> obj("url", "/member/invitationh5?orderid=" + r.s("orderid"), "title", "投资返现红包", "content", "我在P2P理财领到了返现红包",
                "codeurl", "/member/invitationh5?code=" + r.user.get("uid")), "/Weixin/getCodeByOrder");
        // 我的邀请: the users whose inviter is the asker. Each trade of an invitee grants the inviter a red packet
        // of 1% of its amount, and another 1% if made before OLD_INVITE_RULES_END (旧版邀请有礼, shown as
        // before_imcome); each invitee's first trade grants one 直投卡券.
        s.on(CODE, true, r -> {
            List<JSONObject> l = s.where("users", "inviter", r.user.get("uid"));
            JSONArray list = new JSONArray();
            double income = 0, before = 0;
            int cards = 0;
            for (JSONObject u : l) {
                List<JSONObject> trades = s.where("trades", "uid", u.get("uid"));
                double amount = 0;
                for (JSONObject t : trades) {
                    double extra = t.getLongValue("trade_time") < OLD_INVITE_RULES_END ? t.getDoubleValue("amount") / 100 : 0;
                    amount += t.getDoubleValue("amount") / 100 + extra;
                    before += extra;
                }
                income += amount;
                cards += trades.isEmpty() ? 0 : 1;
                list.add(obj("mobile", u.get("mobile"), "amount", money(amount), "card_total", trades.isEmpty() ? "0" : "1",
                        "trade_total", String.valueOf(trades.size())));
            }
            return obj("total", String.valueOf(l.size()), "card_total", String.valueOf(cards), "imcome", money(income),
                    "before_imcome", money(before), "list", list);
        }, "/Activity/myInvitionnew");

        // 我的账户
        s.on(STATE, true, r -> obj("total_rights", r.user.getString("total_rights"), "total_earnings", r.user.getString("total_earnings"),
                "available", r.user.getString("balance")), "/Ldcnewmobile/my_account");
        s.on(STATE200, true, r -> obj("AVAIL_BAL", r.user.getString("balance")), "/P2plicai/getLucre");
        s.on(STATE200, true, r -> obj("PIN_RSTS", r.user.getString("pin")), "/P2plicai/isPIN");
        s.on(STATE200, true, r -> obj("seri_no", r.user.getString(r.path.toLowerCase().contains("credit") ? "credit_seri_no" : "bid_seri_no")),
                "/P2plicai/autoCreditInves", "/P2plicai/autoBidSign");
        s.on(STATE200, true, r -> {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : new TreeMap<>(r.f).entrySet()) sb.append(e.getValue());
            return md5(sb.toString() + "bank");
        }, "/P2plicai/getsign");
        s.on(STATE200, true, r -> {
            if (!r.user.getString("account").equals(r.s("electronic_account"))) throw new Fail("1", "电子账户不符");
            if (!r.s("card_no").matches("\\d{16,19}")) throw new Fail("1", "银行卡号格式不正确");
            r.user.put("card_no", r.s("card_no"));
            return null;
        }, "/P2plicai/bindCard");
        s.on(STATE200, true, r -> {
            if (r.user.getString("card_no").isEmpty() || !r.user.getString("card_no").equals(r.s("card_no"))) throw new Fail("1", "未绑定该银行卡");
            if (Double.parseDouble(r.user.getString("balance")) > 0) throw new Fail("1", "您的账户总资产不为零，请提现后再解绑。");
            r.user.put("card_no", "");
            return null;
        }, "/P2plicai/unbindCard");
        s.on(CODE, true, r -> {
            if (!"2".equals(r.s("bind"))) return obj("list", page(mine(s, r, "binds", "bind", "bind"), r.i("page", 1), 10));
            // 未绑定: 会员还没绑定的平台, 写其可投标的数(total)与利率区间
            List<JSONObject> l = new ArrayList<>(), binds = mine(s, r, "binds", null, null);
            for (JSONObject p : s.list("platforms")) {
                if (binds.stream().noneMatch(b -> b.getString("pid").equals(p.getString("pid")))) {
                    l.add(obj("pid", p.get("pid"), "pname", p.get("name"), "icon", p.get("icon"), "total", String.valueOf(s.where("loans", "typid", p.get("pid")).size()),
                            "rate_range", p.get("interest_rate")));
                }
            }
            return obj("list", page(l, r.i("page", 1), 10));
        }, "/auth/myBindPlatList");
        s.on(CODE, true, r -> {
            List<JSONObject> l = mine(s, r, "trades", "pid", "pid");
            // 待收本息：未回款（未起息、已起息）各笔的本金加整个期限按年化算的利息
            double due = l.stream().filter(t -> t.getString("status").matches("[12]")).mapToDouble(t -> t.getDoubleValue("amount")
                    * (1 + t.getDoubleValue("rate") / 100 * t.getIntValue("period") / ("1".equals(t.getString("period_type")) ? 12.0 : 365))).sum();
            return obj("list", page(l, r.i("pn", 1), r.i("rn", 10)), "total", l.size(), "amounts", sum(l, "amount"), "invest_trade_num", l.size(),
                    "wait_repayment", money(due), "h5_show_type", "1");
        }, "/cpas/myPlatformTradesList");
        s.on(CODE, true, r -> obj("list", page(mine(s, r, "trades", "status", "type"), r.i("page", 1), 10)), "/auth/myInvestList");
        s.on(STATE, true, r -> {
            List<JSONObject> l = mine(s, r, "investments", "status", "status");
            JSONArray groups = new JSONArray(), rows = new JSONArray();
            for (JSONObject i : l) {
                rows.add(obj("product_id", i.get("product_id"), "product_name", i.get("item_name"), "amount_value", i.get("amount"), "rate_value", i.get("rate") + "%",
                        "start_time_value", i.get("start_date"), "end_time_value", i.get("end_date"), "agreement_value", i.get("agreement_value")));
            }
            if (!l.isEmpty()) groups.add(rows);
            return groups;
        }, "/p2plicai/investment_list");
        s.on(STATE, true, r -> {
            JSONObject i = mine(s, r, "investments", "product_id", "product_id").get(0);
            return obj("item_name", i.get("item_name"), "amount", i.get("amount"), "backed", i.get("backed"), "backing", i.get("backing"), "due", "0", "bad", "0");
        }, "/p2plicai/investmentItem");
        s.on(STATE, true, r -> {
            // 债权行的“状态”写词（还款中/已回款/逾期/坏账，同详情页的 4 个标签），不写请求的代码；利率带 %，同投资列表的 rate_value
            List<JSONObject> l = mine(s, r, "investmentLoans", "status", "status");
            JSONObject words = obj("1", "还款中", "3", "已回款", "4", "逾期", "5", "坏账");
            l.replaceAll(o -> ((JSONObject) o.clone()).fluentPut("status", words.getOrDefault(o.getString("status"), o.get("status"))).fluentPut("rate", o.get("rate") + "%"));
            return l;
        }, "/p2plicai/investmentItemLoans");
        s.on(STATE, true, r -> {
            JSONArray res = new JSONArray();
            for (JSONObject o : mine(s, r, "accountRecords", "kind", null)) {
                String[] t = o.getString("trade_time").split(" ");
                res.add(obj("BILL_AMT", o.get("amount"), "BILL_AMS", o.get("type_amount_pre"), "DESLINE", o.get("item_name"), "type", o.get("type_desc"),
                        "trade_date", t[0], "trade_time", t[1], "card_type", "0", "card_id", "", "HS_TRNN", o.get("order_id"), "HS_INPD", t[0].replace("-", ""),
                        "HS_RELD", t[0].replace("-", ""), "HS_INPT", t[1].replace(":", ""), "HS_VALD", t[0].replace("-", ""), "TRANTYPE", o.get("TRANTYPE"),
                        "FORCARDNBR", o.get("FORCARDNBR"), "CURR_BAL", r.user.get("balance")));
                if (o.getString("order_id").equals(r.s("trnn"))) res.clear();
            }
            return obj("hasmore", "0", "res", res);
        }, "/Generalsituationnewmobile/tradelist");
        s.on(STATE, true, r -> {
            List<JSONObject> l = s.where("accountRecords", "uid", r.user.get("uid"));
            String type = r.s("type").isEmpty() ? "1" : r.s("type");
            l.removeIf(o -> !type.equals(o.getString("kind")));
            // 乐定存: the row shows type as it comes, the word of the trade (as the 账户 rows send it)
            if ("4".equals(type)) l.replaceAll(o -> ((JSONObject) o.clone()).fluentPut("type", o.get("type_desc")));
            JSONArray rows = page(l, r.i("page", 1), 10);
            return "4".equals(type) ? rows : obj("records", rows);
        }, "/Generalsituationnewmobile/trading_records");
        s.on(STATE, true, r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject o : mine(s, r, "accountRecords", "product_id", "product_id")) {
                rows.add(obj("item_name", o.get("item_name"), "amount", o.get("amount"), "trade_time", o.get("trade_time"), "status", status(o)));
            }
            return page(rows, r.i("pageNum", 1), 10);
        }, "/p2plicai/tradeRecords");
        s.on(STATE, true, r -> {
            for (JSONObject o : s.where("accountRecords", "uid", r.user.get("uid"))) {
                if (r.p.containsValue(o.getString("id")) || r.p.containsValue(o.getString("FORCARDNBR"))) {
                    JSONObject d = (JSONObject) o.clone(), flow = (JSONObject) o.clone();
                    flow.put("trade_time", String.valueOf(java.sql.Timestamp.valueOf(o.getString("trade_time") + ":00").getTime() / 1000));
                    d.putAll(obj("name", r.user.get("realname"), "trade_name", o.get("type_desc"), "real_name", r.user.get("realname"), "status", status(o),
                            "card_number", r.user.get("card_no"), "card_name", o.get("type_desc"), "invest_name", o.get("type_desc"), "details", new JSONArray().fluentAdd(flow)));
                    return d;
                }
            }
            throw new Fail("1", "交易记录不存在");
        }, "/Generalsituationnewmobile/detail_trading_records", "/Generalsituationnewmobile/tradedetail", "/Generalsituationnewmobile/tradeCardInfo");
        s.on(STATE, true, r -> {
            JSONArray months = new JSONArray();
            // 还款日历只标还待收的各期，写其应收本息（同待办和近期待收）
            for (JSONObject d : Book.details(s, r.user, "1")) {
                String month = d.getString("date").substring(0, 7);
                if (month.compareTo(r.s("startDate")) >= 0 && (r.s("endDate").isEmpty() || month.compareTo(r.s("endDate")) <= 0)) {
                    months.add(obj("year_month", month, "description", "待收" + money(d.getDoubleValue("amount") + d.getDoubleValue("gain")) + "元", "time_stamp", d.get("time")));
                }
            }
            return months;
        }, "/p2plicai/calendar");
        s.on(CODE, true, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject d : Book.details(s, r.user, "1")) {
                a.add(obj("company_name", d.get("company"), "amount_gain", money(d.getDoubleValue("amount") + d.getDoubleValue("gain")),
                        "gain", d.get("gain"), "end_time", d.get("time")));
            }
            return page(a, 1, 10);
        }, "/p2plicaiCenter/recentReceived");
        s.on(CODE, true, r -> Book.platformsOf(s, s.need("users", "uid", r.s("uid"))), "/invest/getInvestPlatform");

        // 银行存管页面: 设置交易密码、签约自动投标/债权转让, 完成后回到 retUrl
        s.on(RAW, false, r -> {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : new TreeMap<>(r.f).entrySet()) if (!e.getKey().equalsIgnoreCase("sign")) sb.append(e.getValue());
            JSONObject u = s.first("users", "account", r.s("CARDNBR"));
            if (!"POST".equals(r.method) || u == null || !md5(sb.toString() + "bank").equals(r.s("SIGN", "sign"))) {
                return "<html><body>签名校验失败</body></html>";
            }
            if (r.path.endsWith("pinset")) u.put("pin", "1");
            else u.put("autoCreditInvestAuth".equals(r.s("txCode")) ? "credit_seri_no" : "bid_seri_no", r.s("SEQNO", "SERI_NO"));
            r.status = 302;
            r.out.put("Location", r.s("RESETPWD_SURL", "SUCCESSRESULT_URL", "retUrl"));
            return "";
        }, "/fes/p2p/pinset", "/fes/p2p/page/mobile");

        // 网页
        s.on(RAW, false, r -> "<html><head><title>P2P理财</title></head><body>" + r.path + "</body></html>",
                "/member/*", "/account/*", "/loans/help", "/help/*", "/activity/zcylH5", "/activity/prompt", "/activity/hongbao.html",
                "/agreement/*", "/appguide/*", "/fmmobile/*", "/ltbetf/*", "/ltbmobilep2petf/*", "/ledeposit/buyitem", "/Ldcnewmobile/check_agreement",
                "/index/agreement", "/Notifybackmobile/couponuserule", "/pay/*", "/cpasinviting/invitapp", "/llpayh5/*", "/terminal.php", "/member.php",
                "/mobile.php", "/forum.php", "/");
    }

    /** "" matches everything; else a comma list that must hold the value */
    static boolean in(String wanted, String value) {
        if (wanted.isEmpty()) return true;
        for (String w : wanted.split(",")) if (w.equals(value)) return true;
        return false;
    }

    static List<JSONObject> mine(StandInServer s, Req r, String coll, String field, String param) {
        List<JSONObject> l = s.where(coll, "uid", r.user.getString("uid"));
        if (field != null && param != null && !r.s(param).isEmpty()) l.removeIf(o -> !r.s(param).equals(o.getString(field)));
        if (l.isEmpty() && "id".equals(field)) throw new Fail("1", "记录不存在");
        return l;
    }

    static List<JSONObject> usable(StandInServer s, JSONObject u) {
        List<JSONObject> l = s.where("cards", "uid", u.getString("uid"));
        l.removeIf(c -> !"2".equals(c.getString("status")));
        return l;
    }

    /** what a card gives on an order: a rate card the extra interest over the term, a cash card its face value */
    static double reward(JSONObject order, JSONObject card) {
        return "1".equals(card.getString("type")) ? order.getDoubleValue("amount") * card.getDoubleValue("face_value") / 100 * order.getIntValue("period") / 12
                : card.getDoubleValue("face_value");
    }

    /** a record's status as the detail and 理财基金 replies code it (0 取消, 1 成功, 2 进行中 ...); the records keep the bank's 2 for 成功 */
    static Object status(JSONObject record) {
        return "2".equals(record.getString("status")) ? "1" : record.get("status");
    }

    static JSONObject bound(StandInServer s, JSONObject u, String pid) {
        for (JSONObject b : s.where("binds", "uid", u.getString("uid"))) if (pid.equals(b.getString("pid"))) return b;
        return null;
    }

    static void credit(StandInServer s, JSONObject u, double amount, String name) {
        // 领到的钱进可用余额；total_rights 是余额以外的资产（我的账户：总资产 = 可用余额 + total_rights），不再加一次
        u.put("balance", money(Double.parseDouble(u.getString("balance")) + amount));
        // 进账在交易记录的账户页（存管账户的流水）里记一笔
        String id = String.valueOf(++s.ids), time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        s.add("accountRecords", obj("id", id, "uid", u.get("uid"), "type_desc", "奖励", "amount", money(amount), "status", "2", "status_desc", "成功",
                "trade_time", time, "type_amount_pre", "+", "TRANTYPE", "7820", "FORCARDNBR", u.get("account"), "trade_product_desc", name, "order_id", "T" + id,
                "trade_amount", money(amount), "fee", "0.00", "bank_name", "", "name", name, "deadline", "", "item_name", name, "trade_name", "奖励"));
    }

    static String sum(List<JSONObject> l, String field) {
        double t = 0;
        for (JSONObject o : l) t += o.getDoubleValue(field);
        return money(t);
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }
}
