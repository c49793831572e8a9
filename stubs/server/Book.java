package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static server.StandInServer.*;

/**
 * Stands in for the account-book (网贷账本) server: the member's fixed-term loans with their
 * repayment schedules ("bookLoans", "bookDetails"), current (活期) holdings ("bookAlives") and the
 * platforms they were made on (data file "companies", "aliveProducts").
 */
class Book {

    static void install(StandInServer s) {
        s.on(CODE, true, r -> {
            List<JSONObject> waited = details(s, r.user, "1"), received = details(s, r.user, "2");
            JSONObject w = sums(waited), d = sums(received);
            String next = waited.isEmpty() ? "--" : waited.get(0).getString("date");
            // 活期持有也是待收本金（waitedSum 的 sum_amount_gain）；待收总额见 waiting()
            w.put("sum_amount_gain", Finance.money(w.getDoubleValue("sum_amount_gain") + alives(s, r.user, null, "1")));
            return obj("AmountName", "待收总额(元)", "AmountValue", Finance.money(waiting(s, r.user, null)), "RateValue", rate(s, r.user, null) + "%",
                    "receivedSumAll", d, "waitedSum", w, "HandleNumValue", String.valueOf(due(s, r.user, "1").size()),
                    "DueNumValue", String.valueOf(due(s, r.user, "4").size()), "RecentReceiveDateName", "最近回款日", "RecentReceiveDateValue", next);
        }, "/invests/index");
        s.on(CODE, true, r -> platforms(s, r.user), "/invests/investCompanys");
        s.on(CODE, true, r -> {
            s.list("bookLoans").removeIf(l -> l.getString("uid").equals(r.user.getString("uid")) && l.getString("pid").equals(r.s("companyID")));
            s.list("bookAlives").removeIf(l -> l.getString("uid").equals(r.user.getString("uid")) && l.getString("company_id").equals(r.s("companyID")));
            s.list("bookDetails").removeIf(d -> d.getString("uid").equals(r.user.getString("uid")) && d.getString("pid").equals(r.s("companyID")));
            return null;
        }, "/invests/delInvestCompany");
        s.on(CODE, true, r -> {
            JSONObject c = s.need("companies", "id", r.s("company_id"));
            JSONObject o = obj("comapnyName", c.get("name"), "repay_day", c.get("repay_day"), "AmountValue", Finance.money(waiting(s, r.user, r.s("company_id"))));
            for (String st : new String[]{"1", "2", "3", "4"}) o.put("StatusNum_" + st, String.valueOf(rows(s, r.user, r.s("company_id"), st).size()));
            return o;
        }, "/invests/investCompanyGeneral");
        s.on(CODE, true, r -> {
            List<JSONObject> l = rows(s, r.user, r.s("company_id"), r.s("status"));
            JSONObject sum = sums(detailsOf(s, r.user, r.s("company_id"), r.s("status")));
            return obj("AmountsName", "本金", "AmountsValue", Finance.money(sum.getDoubleValue("sum_amount") + alives(s, r.user, r.s("company_id"), r.s("status"))),
                    "GainsName", "收益", "GainsValue", sum.get("sum_gain"),
                    "list", page(l, r.i("pagenum", 1), 10));
        }, "/invests/investCompanyLoans");
        s.on(CODE, true, r -> {
            JSONObject l = own(s, r, kind(r), r.s("loanID"));
            if (l.containsKey("pay_way")) s.list("bookDetails").removeIf(d -> d.getString("loan_id").equals(l.getString("id")));
            s.list(l.containsKey("pay_way") ? "bookLoans" : "bookAlives").remove(l);
            return null;
        }, "/invests/delLoan");
        s.on(CODE, true, r -> {
            own(s, r, "bookAlives", r.s("aliveID")).put("status", r.s("status"));
            return null;
        }, "/invests/updateAlive");
        s.on(CODE, true, r -> "2".equals(r.s("type")) ? alive(s, own(s, r, "bookAlives", r.s("loanID"))) : regular(s, own(s, r, "bookLoans", r.s("loanID"))),
                "/invests/companyLoanDetail");
        s.on(CODE, true, r -> addLoan(s, r), "/invests/addLoan");
        s.on(CODE, true, r -> {
            // 按分记下金额，持有金额与各笔记录一样取整
            double amount = Double.parseDouble(Finance.money(amount(r.s("amount"), 1000000)));
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            if (day.parse(r.s("start_time")).after(day.parse(Members.today()))) throw fail("日期不能晚于今天");
            JSONObject p = s.need("aliveProducts", "id", r.s("product_id"));
            JSONObject a = r.s("alive_id").isEmpty() || "0".equals(r.s("alive_id")) ? null : own(s, r, "bookAlives", r.s("alive_id"));
            if (a == null) {
                a = s.add("bookAlives", obj("uid", r.user.get("uid"), "product_id", p.get("id"), "company_id", p.get("company_id"), "name", p.get("name"),
                        "rate", p.get("last_rate"), "amount", 0, "status", "1", "records", new JSONArray()));
            }
            boolean out = "2".equals(r.s("action"));
            if (out && amount > a.getDoubleValue("amount")) throw fail("赎回金额不能大于持有金额");
            a.put("amount", Finance.money(a.getDoubleValue("amount") + (out ? -amount : amount)));
            a.getJSONArray("records").add(obj("idx", a.getJSONArray("records").size() + 1, "date", r.s("start_time"), "amount", Finance.money(amount),
                    "action", out ? "赎回" : a.getJSONArray("records").isEmpty() ? "买入" : "追加"));
            return null;
        }, "/invests/addAlive", "/invests/addAliveRecord");
        s.on(CODE, true, r -> {
            JSONObject l = own(s, r, "bookLoans", r.s("loanID"));
            double amount = amount(r.s("Amount"), Double.MAX_VALUE);
            // 提前还款：未回的各期不再回款，记下的金额作为今天回的一期
            List<JSONObject> left = s.where("bookDetails", "loan_id", l.get("id"));
            left.removeIf(d -> !"1".equals(d.getString("status")) && !"4".equals(d.getString("status")));
            if (!left.isEmpty()) {
                s.list("bookDetails").removeAll(left);
                // 本金只收回未回各期的本金，多出的算作收益，各期本金加起来不超过出借金额
                double principal = Math.min(amount, Double.parseDouble(sums(left).getString("sum_amount")));
                s.add("bookDetails", obj("uid", l.get("uid"), "loan_id", l.get("id"), "company", l.get("company"), "pid", l.get("pid"), "phase", left.stream().mapToInt(d -> d.getIntValue("phase")).min().getAsInt(),
                        "amount", Finance.money(principal), "gain", Finance.money(amount - principal), "date", Members.today(), "time", String.valueOf(System.currentTimeMillis() / 1000), "status", "2"));
            }
            l.putAll(obj("status", "2", "ahead_amount", Finance.money(amount)));
            return null;
        }, "/invests/opAheadLoan");
        s.on(CODE, false, r -> s.list("companies"), "/invests/allCompany");
        s.on(CODE, true, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject p : s.where("aliveProducts", "company_id", r.s("companyID"))) {
                JSONObject held = null;
                for (JSONObject h : s.where("bookAlives", "uid", r.user.get("uid"))) if (h.getString("product_id").equals(p.getString("id"))) held = h;
                JSONObject v = (JSONObject) p.clone();
                v.put("alive_id", held == null ? 0 : held.getIntValue("id"));
                a.add(v);
            }
            return a;
        }, "/invests/getAliveProducts");
        s.on(CODE, true, r -> {
            if (r.s("name").trim().isEmpty()) throw fail("请输入平台名称");
            s.add("suggestions", obj("uid", r.user.get("uid"), "name", r.s("name"), "link", r.s("link")));
            return null;
        }, "/invests/addSuggestCompany");
        s.on(CODE, true, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject d : due(s, r.user, r.s("Status").isEmpty() ? "1" : r.s("Status"))) {
                JSONObject l = s.first("bookLoans", "id", d.getString("loan_id"));
                a.add(obj("id", d.get("id"), "companyName", d.get("company"), "title", l.get("title"),
                        "AmountGainName", "应收本息", "AmountGainValue", Finance.money(d.getDoubleValue("amount") + d.getDoubleValue("gain")),
                        "AmountName", "本金", "AmountValue", d.get("amount"), "GainName", "收益", "GainValue", d.get("gain"),
                        "PeriodName", "期数", "PeriodValue", d.get("phase") + "/" + s.where("bookDetails", "loan_id", l.get("id")).size(), "DateName", "回款日", "DateValue", d.get("date")));
            }
            return page(a, r.i("PageNum", 1), 10);
        }, "/invests/expiredLoans");
        s.on(CODE, true, r -> {
            JSONObject d = s.need("bookDetails", "id", r.s("detailID"));
            if (!d.getString("uid").equals(r.user.getString("uid"))) throw fail("记录不存在");
            if (!r.s("status").matches("[234]")) throw fail("状态不正确");
            d.put("status", r.s("status"));
            return null;
        }, "/invests/opLoan");
    }

    static String kind(Req r) {
        return "2".equals(r.s("type")) ? "bookAlives" : "bookLoans";
    }

    static JSONObject own(StandInServer s, Req r, String coll, String id) {
        JSONObject o = s.need(coll, "id", id);
        if (!o.getString("uid").equals(r.user.getString("uid"))) throw fail("记录不存在");
        return o;
    }

    static double amount(String v, double max) {
        try {
            double d = Double.parseDouble(v);
            if (d >= 1 && d <= max) return d;
        } catch (NumberFormatException ignored) {
        }
        throw fail("请输入正确的金额");
    }

    static JSONObject addLoan(StandInServer s, Req r) throws Exception {
        JSONObject c = s.need("companies", "id", r.s("pid"));
        double amount = amount(r.s("amount"), 999999.99), rate = Double.parseDouble(r.s("rate"));
        // 有还款日的先息后本按截止日期记：表单这时不显示期限，期限栏里先前填的数不算
        int way = r.i("pay_way", 1), period = way == 2 && !"0".equals(r.s("repay_day")) && !r.s("end_date").isEmpty() ? 0 : r.i("period", 0);
        if (r.s("title").trim().isEmpty()) throw fail("请输入标的名称");
        if (period <= 0 && r.s("end_date").isEmpty()) throw fail("请输入期限");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        if (period <= 0 && f.parse(r.s("end_date")).before(f.parse(r.s("begin_date")))) throw fail("截止日期不能早于计息日期");
        JSONObject l = "1".equals(r.s("update")) ? own(s, r, "bookLoans", r.s("id")) : s.add("bookLoans", obj("uid", r.user.get("uid")));
        l.putAll(obj("pid", c.get("id"), "company", c.get("name"), "title", r.s("title"), "amount", Finance.money(amount), "rate", r.s("rate"),
                "pay_way", String.valueOf(way), "period", String.valueOf(period), "period_type", r.s("period_type").isEmpty() ? "1" : r.s("period_type"),
                "begin_date", r.s("begin_date"), "end_date", r.s("end_date"), "reward", r.s("reward"), "reward_type", r.s("reward_type"),
                "rate_fee", r.s("cost"), "repay_day", r.s("repay_day"), "status", "1", "company_id", c.get("id")));
        // 编辑后重排的各期按期数保留已标的状态（已收/逾期/坏账）
        java.util.Map<Integer, String> marked = new java.util.HashMap<>();
        for (JSONObject d : s.where("bookDetails", "loan_id", l.get("id"))) marked.put(d.getIntValue("phase"), d.getString("status"));
        s.list("bookDetails").removeIf(d -> d.getString("loan_id").equals(l.getString("id")));
        Calendar cal = Calendar.getInstance();
        cal.setTime(f.parse(r.s("begin_date")));
        boolean days = "2".equals(l.getString("period_type"));
        if (period <= 0) {
            Calendar end = Calendar.getInstance();
            end.setTime(f.parse(r.s("end_date")));
            period = Math.max(1, (end.get(Calendar.YEAR) - cal.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH) - cal.get(Calendar.MONTH));
            l.put("period", String.valueOf(period));
        }
        int phases = way == 3 ? 1 : period;
        double monthRate = rate / 100 / 12, left = amount, paid = 0;
        double annuity = monthRate == 0 ? amount / phases : amount * monthRate * Math.pow(1 + monthRate, phases) / (Math.pow(1 + monthRate, phases) - 1);
        for (int i = 1; i <= phases; i++) {
            double gain, principal;
            if (way == 3) {
                gain = amount * rate / 100 * (days ? period / 365.0 : period / 12.0);
                principal = amount;
            } else if (way == 2) {
                gain = amount * monthRate;
                principal = i == phases ? amount : 0;
            } else if (way == 4) {
                principal = amount / phases;
                gain = left * monthRate;
            } else {
                gain = left * monthRate;
                principal = annuity - gain;
            }
            // 末期收下前几期按分取整后剩下的本金，各期本金加起来正好是出借金额
            if (i == phases) principal = amount - paid;
            paid += Double.parseDouble(Finance.money(principal));
            left -= principal;
            cal.add(days && way == 3 ? Calendar.DAY_OF_MONTH : Calendar.MONTH, days && way == 3 ? period : way == 3 ? period : 1);
            String date = f.format(cal.getTime());
            s.add("bookDetails", obj("uid", r.user.get("uid"), "loan_id", l.get("id"), "company", c.get("name"), "pid", c.get("id"), "phase", i,
                    "amount", Finance.money(principal), "gain", Finance.money(gain), "date", date, "time", String.valueOf(cal.getTimeInMillis() / 1000),
                    "status", marked.getOrDefault(i, "1")));
        }
        return null;
    }

    /** the member's schedule rows, by date, of one status (null: all) */
    static List<JSONObject> details(StandInServer s, JSONObject u, String status) {
        List<JSONObject> l = s.where("bookDetails", "uid", u.getString("uid"));
        if (status != null) l.removeIf(d -> !status.equals(d.getString("status")));
        l.sort((a, b) -> a.getString("date").compareTo(b.getString("date")));
        return l;
    }

    static List<JSONObject> detailsOf(StandInServer s, JSONObject u, String pid, String status) {
        List<JSONObject> l = details(s, u, status);
        l.removeIf(d -> !pid.equals(d.getString("pid")));
        return l;
    }

    /** rows due by today: "1" still to receive, "4" overdue */
    static List<JSONObject> due(StandInServer s, JSONObject u, String status) {
        List<JSONObject> l = details(s, u, status);
        l.removeIf(d -> d.getString("date").compareTo(Members.today()) > 0);
        return l;
    }

    /** the member's 活期 holdings on one platform (null: all) in the rows of a status: "1" held, "3" bad debt */
    static double alives(StandInServer s, JSONObject u, String pid, String status) {
        double sum = 0;
        for (JSONObject a : s.where("bookAlives", "uid", u.getString("uid"))) {
            if ((pid == null || pid.equals(a.getString("company_id"))) && ("3".equals(a.getString("status")) ? "3" : "1").equals(status)) sum += a.getDoubleValue("amount");
        }
        return sum;
    }

    /** 待收: the member's principal and gain still to receive and 活期 held, on one platform (null: all) */
    static double waiting(StandInServer s, JSONObject u, String pid) {
        JSONObject w = sums(pid == null ? details(s, u, "1") : detailsOf(s, u, pid, "1"));
        return w.getDoubleValue("sum_amount") + w.getDoubleValue("sum_gain") + alives(s, u, pid, "1");
    }

    static JSONObject sums(List<JSONObject> details) {
        double amount = 0, gain = 0;
        for (JSONObject d : details) {
            amount += d.getDoubleValue("amount");
            gain += d.getDoubleValue("gain");
        }
        return obj("sum_amount", Finance.money(amount), "sum_amount_gain", Finance.money(amount), "sum_gain", Finance.money(gain),
                "sum_rewards", "0.00", "sum_gain_rate", "0.00");
    }

    /** the member's rate weighted by amount over his loans and held 活期 on one platform (null: all) */
    static String rate(StandInServer s, JSONObject u, String pid) {
        double weighted = 0, total = 0;
        for (JSONObject l : s.where("bookLoans", "uid", u.get("uid"))) {
            if (pid != null && !pid.equals(l.getString("pid"))) continue;
            weighted += l.getDoubleValue("amount") * l.getDoubleValue("rate");
            total += l.getDoubleValue("amount");
        }
        for (JSONObject a : s.where("bookAlives", "uid", u.get("uid"))) {
            if (pid != null && !pid.equals(a.getString("company_id")) || "3".equals(a.getString("status"))) continue;
            weighted += a.getDoubleValue("amount") * a.getDoubleValue("rate");
            total += a.getDoubleValue("amount");
        }
        return Finance.money(total == 0 ? 0 : weighted / total);
    }

    /** the loan rows of one platform whose schedule has a row of the status */
    static List<JSONObject> rows(StandInServer s, JSONObject u, String pid, String status) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject l : s.where("bookLoans", "pid", pid)) {
            boolean has = false;
            for (JSONObject d : s.where("bookDetails", "loan_id", l.get("id"))) has |= d.getString("status").equals(status);
            if (!l.getString("uid").equals(u.getString("uid")) || !has) continue;
            JSONObject sum = sums(s.where("bookDetails", "loan_id", l.get("id")));
            rows.add(obj("type", "1", "id", l.get("id"), "title", l.get("title"), "own_type", "0", "AmountName", "本金", "AmountValue", l.get("amount"),
                    "PaywayName", "还款方式", "PaywayValue", way(l.getString("pay_way")), "StartDateName", "起息日", "StartDateValue", l.get("begin_date"),
                    "PeroidName", "期限", "PeroidValue", l.get("period") + ("2".equals(l.getString("period_type")) ? "天" : "个月"),
                    "GainsName", "收益", "GainsValue", sum.get("sum_gain"), "BackedName", "已回", "BackedValue", sums(detailsOfLoan(s, l, "2")).get("sum_amount"),
                    "InterestTypeName", "", "InterestTypeValue", "", "RateName", "年化", "RateValue", l.get("rate") + "%"));
        }
        if ("1".equals(status) || "3".equals(status)) {
            for (JSONObject a : s.where("bookAlives", "company_id", pid)) {
                if (!a.getString("uid").equals(u.getString("uid")) || "3".equals(a.getString("status")) != "3".equals(status)) continue;
                rows.add(obj("type", "2", "id", a.get("id"), "title", a.get("name"), "own_type", "0", "AmountName", "持有", "AmountValue", a.get("amount"),
                        "PaywayName", "类型", "PaywayValue", "活期", "StartDateName", "", "StartDateValue", "", "PeroidName", "", "PeroidValue", "",
                        "GainsName", "", "GainsValue", "", "BackedName", "", "BackedValue", "", "InterestTypeName", "计息方式", "InterestTypeValue", "按日计息",
                        "RateName", "年化", "RateValue", a.get("rate") + "%"));
            }
        }
        return rows;
    }

    static List<JSONObject> detailsOfLoan(StandInServer s, JSONObject l, String status) {
        List<JSONObject> d = s.where("bookDetails", "loan_id", l.get("id"));
        d.removeIf(x -> !status.equals(x.getString("status")));
        return d;
    }

    static String way(String payWay) {
        String[] ways = {"等额本息", "先息后本", "到期还本息", "等额本金"};
        int i = Integer.parseInt(payWay);
        return i >= 1 && i <= 4 ? ways[i - 1] : "";
    }

    static JSONArray platforms(StandInServer s, JSONObject u) {
        JSONArray a = new JSONArray();
        double total = waiting(s, u, null);
        for (JSONObject c : s.list("companies")) {
            List<JSONObject> waited = detailsOf(s, u, c.getString("id"), "1");
            boolean used = !waited.isEmpty() || !s.where("bookLoans", "pid", c.get("id")).stream().noneMatch(l -> l.getString("uid").equals(u.getString("uid")))
                    || !s.where("bookAlives", "company_id", c.get("id")).stream().noneMatch(h -> h.getString("uid").equals(u.getString("uid")));
            if (!used && !"1".equals(c.getString("own_type"))) continue;
            double amount = waiting(s, u, c.getString("id"));
            a.add(obj("id", c.get("id"), "name", c.get("name"), "logo", c.get("logo"), "own_type", c.getString("own_type") == null ? "0" : c.get("own_type"),
                    "AmountName", "待收", "AmountValue", Finance.money(amount), "ProportionName", "占比",
                    "ProportionValue", Finance.money(total == 0 ? 0 : amount * 100 / total) + "%", "RateName", "年化", "RateValue", rate(s, u, c.getString("id")) + "%"));
        }
        return a;
    }

    /** the investment list shown on a person's page: platforms and their share of the member's book */
    static JSONArray platformsOf(StandInServer s, JSONObject u) {
        JSONArray a = new JSONArray();
        for (Object o : platforms(s, u)) {
            JSONObject p = (JSONObject) o;
            if ("1".equals(p.getString("own_type"))) continue;
            a.add(obj("name", p.get("name"), "rate_value", rate(s, u, p.getString("id")) + "%", "prop_value", p.get("ProportionValue")));
        }
        return a;
    }

    static JSONObject regular(StandInServer s, JSONObject l) {
        JSONArray sub = new JSONArray();
        for (JSONObject d : s.where("bookDetails", "loan_id", l.get("id"))) {
            sub.add(obj("Phase", d.get("phase"), "Amount", d.get("amount"), "Gains", d.get("gain"), "BackDate", d.get("date"), "status", d.get("status")));
        }
        sub.sort((a, b) -> ((JSONObject) a).getIntValue("Phase") - ((JSONObject) b).getIntValue("Phase"));
        JSONObject sum = sums(s.where("bookDetails", "loan_id", l.get("id"))), back = sums(detailsOfLoan(s, l, "2"));
        return obj("repay_day", l.get("repay_day"), "LoanBase", new JSONArray().fluentAdd(l), "Title", l.get("title"), "Status", l.get("status"),
                "AmountName", "本金", "AmountValue", l.get("amount"), "ReceivedName", "已回", "ReceivedValue", Finance.money(back.getDoubleValue("sum_amount") + back.getDoubleValue("sum_gain")),
                "RateName", "年化", "RateValue", l.get("rate") + "%", "PayWayName", "还款方式", "PayWayValue", way(l.getString("pay_way")),
                "BeginDateName", "起息日", "BeginDateValue", l.get("begin_date"), "PeriodName", "期限", "PeriodValue", l.get("period") + ("2".equals(l.getString("period_type")) ? "天" : "个月"),
                "RewardName", "奖励", "RewardValue", l.get("reward") + ("1".equals(l.getString("reward_type")) ? "%" : "元"), "RateFeeName", "管理费", "RateFeeValue", l.get("rate_fee"),
                "GainsName", "收益", "GainsValue", sum.get("sum_gain"), "subList", sub);
    }

    static JSONObject alive(StandInServer s, JSONObject a) throws Exception {
        double profit = a.getDoubleValue("amount") * a.getDoubleValue("rate") / 100 / 365, total = 0;
        // 累计收益：每笔买入/追加/赎回从其日期起按日计息到今天
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long today = day.parse(Members.today()).getTime();
        for (Object o : a.getJSONArray("records")) {
            JSONObject rec = (JSONObject) o;
            long days = (today - day.parse(rec.getString("date")).getTime()) / 86400000L;
            total += ("赎回".equals(rec.getString("action")) ? -1 : 1) * rec.getDoubleValue("amount") * a.getDoubleValue("rate") / 100 / 365 * days;
        }
        return obj("id", a.getString("id"), "product_id", a.get("product_id"), "company_id", a.get("company_id"), "name", a.get("name"), "PayWayName", "类型", "PayWayValue", "活期",
                "AmountName", "持有金额", "AmountValue", a.get("amount"), "LastProfitName", "昨日收益", "LastProfitValue", Finance.money(profit),
                "RateName", "年化", "RateValue", a.get("rate") + "%", "TotalProfitName", "累计收益", "TotalProfitValue", Finance.money(Math.max(0, total)),
                "subList", a.get("records"));
    }
}
