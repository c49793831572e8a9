/*
 * Holds one snapshot made of a single hot item, a list of loan entries and a list of platform
 * entries, each a nested bean whose fields are all String values. Nothing here fetches, parses or
 * checks data: other code creates the beans, fills them through the setters and reads them back
 * through the getters. Because every class implements Serializable, the whole tree can pass
 * through Java serialization together. No setter validates or converts its argument, so empty
 * text, null and malformed numbers are stored exactly as given, and a field that is never set
 * reads back as null.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this container also serializes the hot bean and every element of both lists,
 * provided the list objects themselves are serializable. That is why each nested class implements
 * Serializable too: a single non-serializable element would make the whole write fail with
 * NotSerializableException. No serialVersionUID is declared, so the JVM derives one from the class
 * shape, and adding, removing or retyping a field changes it and stops older serialized copies
 * from reading back.
 */
public class MainData implements Serializable{
    /**
     * A single object rather than a list; it stays null until setHot is called.
     */
    private HotBean hot;
    /**
     * Elements are the nested LoansBean type; the list may be null, empty or hold duplicates,
     * since nothing here checks it.
     */
    private List<LoansBean> loans;
    /**
     * Handled like loans but with PlatformBean elements; PlatformBean also has a String field
     * named loans, which has no link to the list held here.
     */
    private List<PlatformBean> platform;

    /**
     * Returns null until setHot has been called, so callers must check before dereferencing.
     */
    public HotBean getHot() {
        return hot;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes through that reference
     * show up through getHot.
     */
    public void setHot(HotBean hot) {
        this.hot = hot;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's state.
     */
    public List<LoansBean> getLoans() {
        return loans;
    }

    /**
     * Keeps the caller's list object, not a copy, so adding or removing elements through either
     * reference changes what getLoans returns.
     */
    public void setLoans(List<LoansBean> loans) {
        this.loans = loans;
    }

    /**
     * Same rule as getLoans: the live list is returned, or null if it was never set.
     */
    public List<PlatformBean> getPlatform() {
        return platform;
    }

    /**
     * Same sharing rule as setLoans: the list is held by reference, and no copy or null check is
     * made.
     */
    public void setPlatform(List<PlatformBean> platform) {
        this.platform = platform;
    }

    /**
     * One platform entry. Declared static, so an instance holds no hidden reference to a MainData
     * object; it can be built, stored and serialized on its own without pulling an enclosing
     * object along. Every property is a String, so values such as min_rate, max_rate and loan_num
     * stay text and must be parsed by the reader if they are used as numbers.
     */
    public static class PlatformBean implements Serializable {

        /**
         * LoansBean also has a typid field, but nothing in these classes matches a platform to its
         * loans through this value.
         */
        private String typid;
        private String id;
        private String logo;
        private String icon;
        private String url;
        private String name;
        private String domain_body;
        /**
         * interest_rate, min_rate and max_rate are three independent strings; no code here keeps
         * min_rate below max_rate or ties either one to interest_rate.
         */
        private String interest_rate;
        /**
         * A text flag rather than a boolean, so readers compare the stored string, and it is null
         * when never set; is_loans in HotBean works the same way.
         */
        private String is_loans;
        private String loans;
        /**
         * A plain String, so nothing limits it to the labels noted beside it; any other text is
         * stored unchanged.
         */
        private String card;//稳，高，新手
        private String interval;
        private String loan_num;
        private String min_rate;
        private String max_rate;
        /**
         * Shares its name with LoansBean.src, but the two are separate fields on separate classes,
         * and setting one leaves the other untouched.
         */
        private String src;

        public String getTypid() {
            return typid;
        }

        public void setTypid(String typid) {
            this.typid = typid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Accessor names keep the field's underscore, so JavaBeans-style tools see a property
         * named domain_body; renaming the field means renaming both accessors so they still match.
         */
        public String getDomain_body() {
            return domain_body;
        }

        public void setDomain_body(String domain_body) {
            this.domain_body = domain_body;
        }

        public String getInterest_rate() {
            return interest_rate;
        }

        public void setInterest_rate(String interest_rate) {
            this.interest_rate = interest_rate;
        }

        public String getIs_loans() {
            return is_loans;
        }

        public void setIs_loans(String is_loans) {
            this.is_loans = is_loans;
        }

        public String getLoans() {
            return loans;
        }

        public void setLoans(String loans) {
            this.loans = loans;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public String getLoan_num() {
            return loan_num;
        }

        public void setLoan_num(String loan_num) {
            this.loan_num = loan_num;
        }

        public String getMin_rate() {
            return min_rate;
        }

        public void setMin_rate(String min_rate) {
            this.min_rate = min_rate;
        }

        public String getMax_rate() {
            return max_rate;
        }

        public void setMax_rate(String max_rate) {
            this.max_rate = max_rate;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }

    /**
     * One loan entry, and the largest bean here. Like PlatformBean it is a static nested class
     * with String-only properties: fields named as amounts, rates, times or flags are all held as
     * text, with no parsing, range check or default other than null. The short notes beside
     * several fields describe their meaning, but the class enforces none of them.
     */
    public static class LoansBean implements Serializable {

        private String loan_info;
        /**
         * id and loan_id are both kept, and neither is derived from the other, so a reader must
         * know which one a given lookup expects.
         */
        private String id;
        private String loan_id;
        private String typid;
        private String cid;
        private String name;
        /**
         * amount, min_amount and up_amount are unrelated strings here; no check keeps min_amount
         * at or below up_amount.
         */
        private String amount;
        private String min_amount;
        private String up_amount;
        /**
         * rate, ty_rate and max_rate are stored separately, and nothing computes one from another.
         */
        private String rate;
        private String ty_rate;
        /**
         * start_time and end_time are plain text with no format or ordering check, so an end
         * earlier than the start is stored as given.
         */
        private String start_time;
        private String end_time;
        private String add_time;
        private String release_time;
        private String pay_way;
        /**
         * period holds its own value independently of month_period; neither setter updates the
         * other.
         */
        private String period;
        private String period_type;//周期类型
        private String reward;//最高奖励
        private String reward_type;
        private String project_type;//是否为新用户项目
        private String security_type;
        private String cost;
        private String process;
        /**
         * status, rank and process are text as well, so sorting by rank compares strings unless
         * the reader parses them first: "10" sorts before "9" as text.
         */
        private String status;
        private String rank;
        private String is_show;//是否显示在h5页面
        /**
         * is_hot and the hot_ fields are each set on their own; nothing ties them together, so a
         * record can carry hot_ values while its flag says otherwise.
         */
        private String hot_type;
        private String is_hot;//是否是热卡
        private String hot_num;
        private String hot_time;
        private String hot_end_time;
        /**
         * hot_rate_new and hot_rate_old form a pair, as do major_rate_new and major_rate_old; no
         * code here compares them or keeps them in step.
         */
        private String hot_rate_new;
        private String hot_rate_old;
        private String is_privilege;
        private String update_time;
        private String newcomer;//是否新手项目
        private String is_recommend;
        private String is_major;//是否专属项目
        private String major_rate_new;
        private String major_rate_old;
        private String loan_remarks;
        private String month_period;//原来的周期，带有非数字汉字（首页推荐）
        private String use_card_coupon;
        private String max_rate;//最高年利率
        private String loan_sources;
        private String update_process_source;
        private String reply_day;//放款时间
        private String is_index;
        private String cname;
        private String company_name;
        private String alt;//logo左上角的标识，没图，直接显示
        private String src;//只有该字段有图了,该字段主要用于贷款列表页
        private String backgrounds;//适用于详情中的海报专用字段
        private String h5_show_type;

        public String getLoan_info() {
            return loan_info;
        }

        public void setLoan_info(String loan_info) {
            this.loan_info = loan_info;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLoan_id() {
            return loan_id;
        }

        public void setLoan_id(String loan_id) {
            this.loan_id = loan_id;
        }

        public String getTypid() {
            return typid;
        }

        public void setTypid(String typid) {
            this.typid = typid;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMin_amount() {
            return min_amount;
        }

        public void setMin_amount(String min_amount) {
            this.min_amount = min_amount;
        }

        public String getUp_amount() {
            return up_amount;
        }

        public void setUp_amount(String up_amount) {
            this.up_amount = up_amount;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getTy_rate() {
            return ty_rate;
        }

        public void setTy_rate(String ty_rate) {
            this.ty_rate = ty_rate;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public String getPay_way() {
            return pay_way;
        }

        public void setPay_way(String pay_way) {
            this.pay_way = pay_way;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getPeriod_type() {
            return period_type;
        }

        public void setPeriod_type(String period_type) {
            this.period_type = period_type;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getReward_type() {
            return reward_type;
        }

        public void setReward_type(String reward_type) {
            this.reward_type = reward_type;
        }

        public String getProject_type() {
            return project_type;
        }

        public void setProject_type(String project_type) {
            this.project_type = project_type;
        }

        public String getSecurity_type() {
            return security_type;
        }

        public void setSecurity_type(String security_type) {
            this.security_type = security_type;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getProcess() {
            return process;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getHot_type() {
            return hot_type;
        }

        public void setHot_type(String hot_type) {
            this.hot_type = hot_type;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public String getHot_num() {
            return hot_num;
        }

        public void setHot_num(String hot_num) {
            this.hot_num = hot_num;
        }

        public String getHot_time() {
            return hot_time;
        }

        public void setHot_time(String hot_time) {
            this.hot_time = hot_time;
        }

        public String getHot_end_time() {
            return hot_end_time;
        }

        public void setHot_end_time(String hot_end_time) {
            this.hot_end_time = hot_end_time;
        }

        public String getHot_rate_new() {
            return hot_rate_new;
        }

        public void setHot_rate_new(String hot_rate_new) {
            this.hot_rate_new = hot_rate_new;
        }

        public String getHot_rate_old() {
            return hot_rate_old;
        }

        public void setHot_rate_old(String hot_rate_old) {
            this.hot_rate_old = hot_rate_old;
        }

        public String getIs_privilege() {
            return is_privilege;
        }

        public void setIs_privilege(String is_privilege) {
            this.is_privilege = is_privilege;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getNewcomer() {
            return newcomer;
        }

        public void setNewcomer(String newcomer) {
            this.newcomer = newcomer;
        }

        public String getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(String is_recommend) {
            this.is_recommend = is_recommend;
        }

        public String getIs_major() {
            return is_major;
        }

        public void setIs_major(String is_major) {
            this.is_major = is_major;
        }

        public String getMajor_rate_new() {
            return major_rate_new;
        }

        public void setMajor_rate_new(String major_rate_new) {
            this.major_rate_new = major_rate_new;
        }

        public String getMajor_rate_old() {
            return major_rate_old;
        }

        public void setMajor_rate_old(String major_rate_old) {
            this.major_rate_old = major_rate_old;
        }

        public String getLoan_remarks() {
            return loan_remarks;
        }

        public void setLoan_remarks(String loan_remarks) {
            this.loan_remarks = loan_remarks;
        }

        public String getMonth_period() {
            return month_period;
        }

        public void setMonth_period(String month_period) {
            this.month_period = month_period;
        }

        public String getUse_card_coupon() {
            return use_card_coupon;
        }

        public void setUse_card_coupon(String use_card_coupon) {
            this.use_card_coupon = use_card_coupon;
        }

        public String getMax_rate() {
            return max_rate;
        }

        public void setMax_rate(String max_rate) {
            this.max_rate = max_rate;
        }

        public String getLoan_sources() {
            return loan_sources;
        }

        public void setLoan_sources(String loan_sources) {
            this.loan_sources = loan_sources;
        }

        public String getUpdate_process_source() {
            return update_process_source;
        }

        public void setUpdate_process_source(String update_process_source) {
            this.update_process_source = update_process_source;
        }

        public String getReply_day() {
            return reply_day;
        }

        public void setReply_day(String reply_day) {
            this.reply_day = reply_day;
        }

        public String getIs_index() {
            return is_index;
        }

        public void setIs_index(String is_index) {
            this.is_index = is_index;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public Object getAlt() {
            return alt;
        }

        public void setAlt(String alt) {
            this.alt = alt;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getBackgrounds() {
            return backgrounds;
        }

        public void setBackgrounds(String backgrounds) {
            this.backgrounds = backgrounds;
        }

        public CharSequence getH5_show_type() {
            return h5_show_type;
        }

        public void setH5_show_type(String h5_show_type) {
            this.h5_show_type = h5_show_type;
        }

    }

    /**
     * The object held in MainData.hot. It repeats several names found in the other beans, such as
     * loan_id, loan_info, rate, ty_rate, period, period_type, use_card_coupon, company_name and
     * domain_body, but it keeps its own copies. Nothing links a HotBean to any LoansBean or
     * PlatformBean, so changing one leaves the others as they were.
     */
    public static class HotBean implements Serializable {

        private String loan_info;
        private String loan_id;
        private String is_loans;
        private String logo;
        private String platBackgrund;
        private String name;
        private String rate;
        private String use_card_coupon;
        private String ty_rate;
        private String period_type;
        private String period;
        private String is_right;
        private String company_name;
        private String domain_body;
        private String money_hosting;
        private String amount;
        /**
         * Stored as text; no URL parsing or validation happens here, so a malformed value passes
         * through unchanged.
         */
        private String loan_url;
        /**
         * Kept separately from is_loans; both are independent text flags, and setting one does not
         * affect the other.
         */
        private String is_loans_money;


        public String getIs_loans() {
            return is_loans;
        }

        public void setIs_loans(String is_loans) {
            this.is_loans = is_loans;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPlatBackgrund() {
            return platBackgrund;
        }

        public void setPlatBackgrund(String platBackgrund) {
            this.platBackgrund = platBackgrund;
        }

        public String getLoan_id() {
            return loan_id;
        }

        public void setLoan_id(String loan_id) {
            this.loan_id = loan_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getUse_card_coupon() {
            return use_card_coupon;
        }

        public void setUse_card_coupon(String use_card_coupon) {
            this.use_card_coupon = use_card_coupon;
        }

        public String getTy_rate() {
            return ty_rate;
        }

        public void setTy_rate(String ty_rate) {
            this.ty_rate = ty_rate;
        }

        public String getPeriod_type() {
            return period_type;
        }

        public void setPeriod_type(String period_type) {
            this.period_type = period_type;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getIs_right() {
            return is_right;
        }

        public void setIs_right(String is_right) {
            this.is_right = is_right;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getDomain_body() {
            return domain_body;
        }

        public void setDomain_body(String domain_body) {
            this.domain_body = domain_body;
        }

        public String getMoney_hosting() {
            return money_hosting;
        }

        public void setMoney_hosting(String money_hosting) {
            this.money_hosting = money_hosting;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getLoan_url() {
            return loan_url;
        }

        public void setLoan_url(String loan_url) {
            this.loan_url = loan_url;
        }

        public String getIs_loans_money() {
            return is_loans_money;
        }

        public void setIs_loans_money(String is_loans_money) {
            this.is_loans_money = is_loans_money;
        }

        public String getLoan_info() {
            return loan_info;
        }

        /**
         * The loan_info accessors come last even though the field is declared first; accessor
         * order has no effect on behavior.
         */
        public void setLoan_info(String loan_info) {
            this.loan_info = loan_info;
        }
    }
}
