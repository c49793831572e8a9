/*
 * Holds one record of flat attributes as a serializable bean. Each private field is reached only
 * through a getter and setter that read or assign it directly, with no validation, conversion or
 * derived values. Almost every value is a String, including ones named like counts, rates, times
 * and flags, so any numeric, date or yes/no meaning is left to the code that reads it. The only
 * exceptions are one boolean, which reads false when unset, and one list of strings held by
 * reference. Nothing is computed between calls, so setters may run in any order.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing, renaming or retyping any field changes that value, and instances serialized
 * before the change then fail to deserialize with an InvalidClassException.
 */
public class PlatInfoData implements Serializable{

    /**
     * Every String field starts as null until its setter runs. A reader that calls a method on a
     * getter's result, such as getName().trim(), must handle a record whose value was never set.
     */
    private String id;
    private String name;
    private String url;
    private String pinyin;
    private String logo;
    private String icon;
    private String search_hot;
    /**
     * Flag-like values such as this one are Strings, so a test must compare text with equals
     * rather than read a boolean. Calling equals on a known literal gives false for a null field
     * instead of throwing a NullPointerException.
     */
    private String is_black;
    private String is_top;
    private String is_auto;
    private String is_credit_assignment;
    private String province_id;
    private String city_id;
    private String inital;
    /**
     * This is held as text, not a number, so arithmetic needs parsing first. Parsing throws on
     * null or non-numeric text; for example, Double.parseDouble("12.5%") throws
     * NumberFormatException.
     */
    private String interest_rate;
    private String interval;
    /**
     * Times are unparsed text with no enforced format, so comparing them or doing date arithmetic
     * depends on every caller parsing them the same way.
     */
    private String online_time;
    private String background;
    private String project_type;
    private String support_mode;
    /**
     * rank and custom_rank are separate Strings, and nothing here chooses between them. Sorting
     * either as text is lexicographic, so "10" comes before "9" unless callers parse them as
     * numbers.
     */
    private String rank;
    private String custom_rank;
    private String city_name;
    private String managers;
    private String create_time;
    private String v_rate;
    /**
     * Counts and amounts are text too. Summing the week or month values means parsing each one,
     * because + concatenates them: "3" + "4" gives "34".
     */
    private String today_invests;
    private String today_done_amount;
    private String invests;
    private String week_invests;
    private String week_amount;
    private String month_invests;
    private String month_amount;
    private String comment_count;
    private String type;
    private String black_type;
    private String black_url;
    private String is_nav;
    private String pname_jp;
    private String black_time;
    private String black_involve_money;
    private String black_involve_people;
    private String domain_body;
    private String is_edited;
    private String is_new;
    private String is_comment;
    private String money_hosting;
    /**
     * This is the only boolean field, so unlike the String flags it is never null. An instance
     * that never had setIs_loans called reads false, the same as one explicitly set to false.
     */
    private boolean is_loans;
    private String uid;
    private String is_icp_perm;
    private String rating;
    private String search_count_rank;
    /**
     * start_rate and end_rate are independent Strings. Nothing checks that either is numeric or
     * that start does not exceed end, so a caller comparing them must parse both first.
     */
    private String start_rate;
    private String end_rate;
    /**
     * rate_z is declared further down, which is valid because Java fields are visible to every
     * method of the class wherever they are declared.
     */
    public String getRate_z() {
        return rate_z;
    }

    public void setRate_z(String rate_z) {
        this.rate_z = rate_z;
    }

    public String getEnd_rate() {
        return end_rate;
    }

    public void setEnd_rate(String end_rate) {
        this.end_rate = end_rate;
    }

    public String getStart_rate() {
        return start_rate;
    }

    public void setStart_rate(String start_rate) {
        this.start_rate = start_rate;
    }

    private String rate_z;
    /**
     * This list is kept alongside background but is never derived from it or synchronized with it,
     * so setting one leaves the other unchanged.
     */
    private List<String> background_arr;

    /**
     * Returns the same field as isIs_loans(). Only isIs_loans follows the JavaBeans is-prefix
     * pattern, so bean introspection exposes the property through isIs_loans and setIs_loans and
     * treats this method as an ordinary one.
     */
    public boolean is_loans() {
        return is_loans;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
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

    public String getIs_black() {
        return is_black;
    }

    public void setIs_black(String is_black) {
        this.is_black = is_black;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getIs_auto() {
        return is_auto;
    }

    public void setIs_auto(String is_auto) {
        this.is_auto = is_auto;
    }

    public String getIs_credit_assignment() {
        return is_credit_assignment;
    }

    public void setIs_credit_assignment(String is_credit_assignment) {
        this.is_credit_assignment = is_credit_assignment;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getInital() {
        return inital;
    }

    public void setInital(String inital) {
        this.inital = inital;
    }

    public String getInterest_rate() {
        return interest_rate;
    }

    public void setInterest_rate(String interest_rate) {
        this.interest_rate = interest_rate;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getProject_type() {
        return project_type;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
    }

    public String getSupport_mode() {
        return support_mode;
    }

    public void setSupport_mode(String support_mode) {
        this.support_mode = support_mode;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getCustom_rank() {
        return custom_rank;
    }

    public void setCustom_rank(String custom_rank) {
        this.custom_rank = custom_rank;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getManagers() {
        return managers;
    }

    public void setManagers(String managers) {
        this.managers = managers;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getV_rate() {
        return v_rate;
    }

    public void setV_rate(String v_rate) {
        this.v_rate = v_rate;
    }

    public String getToday_invests() {
        return today_invests;
    }

    public void setToday_invests(String today_invests) {
        this.today_invests = today_invests;
    }

    public String getToday_done_amount() {
        return today_done_amount;
    }

    public void setToday_done_amount(String today_done_amount) {
        this.today_done_amount = today_done_amount;
    }

    public String getInvests() {
        return invests;
    }

    public void setInvests(String invests) {
        this.invests = invests;
    }

    public String getWeek_invests() {
        return week_invests;
    }

    public void setWeek_invests(String week_invests) {
        this.week_invests = week_invests;
    }

    public String getWeek_amount() {
        return week_amount;
    }

    public void setWeek_amount(String week_amount) {
        this.week_amount = week_amount;
    }

    public String getMonth_invests() {
        return month_invests;
    }

    public void setMonth_invests(String month_invests) {
        this.month_invests = month_invests;
    }

    public String getMonth_amount() {
        return month_amount;
    }

    public void setMonth_amount(String month_amount) {
        this.month_amount = month_amount;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBlack_type() {
        return black_type;
    }

    public void setBlack_type(String black_type) {
        this.black_type = black_type;
    }

    public String getBlack_url() {
        return black_url;
    }

    public void setBlack_url(String black_url) {
        this.black_url = black_url;
    }

    public String getIs_nav() {
        return is_nav;
    }

    public void setIs_nav(String is_nav) {
        this.is_nav = is_nav;
    }

    public String getPname_jp() {
        return pname_jp;
    }

    public void setPname_jp(String pname_jp) {
        this.pname_jp = pname_jp;
    }

    public String getBlack_time() {
        return black_time;
    }

    public void setBlack_time(String black_time) {
        this.black_time = black_time;
    }

    public String getBlack_involve_money() {
        return black_involve_money;
    }

    public void setBlack_involve_money(String black_involve_money) {
        this.black_involve_money = black_involve_money;
    }

    public String getBlack_involve_people() {
        return black_involve_people;
    }

    public void setBlack_involve_people(String black_involve_people) {
        this.black_involve_people = black_involve_people;
    }

    public String getDomain_body() {
        return domain_body;
    }

    public void setDomain_body(String domain_body) {
        this.domain_body = domain_body;
    }

    public String getIs_edited() {
        return is_edited;
    }

    public void setIs_edited(String is_edited) {
        this.is_edited = is_edited;
    }

    public String getSearch_hot() {
        return search_hot;
    }

    public void setSearch_hot(String search_hot) {
        this.search_hot = search_hot;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getMoney_hosting() {
        return money_hosting;
    }

    public void setMoney_hosting(String money_hosting) {
        this.money_hosting = money_hosting;
    }

    public boolean isIs_loans() {
        return is_loans;
    }

    public void setIs_loans(boolean is_loans) {
        this.is_loans = is_loans;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIs_icp_perm() {
        return is_icp_perm;
    }

    public void setIs_icp_perm(String is_icp_perm) {
        this.is_icp_perm = is_icp_perm;
    }

    public String getSearch_count_rank() {
        return search_count_rank;
    }

    public void setSearch_count_rank(String search_count_rank) {
        this.search_count_rank = search_count_rank;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object. The result is null until setBackground_arr is called.
     */
    public List<String> getBackground_arr() {
        return background_arr;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getBackground_arr. Null is accepted and stored as is.
     */
    public void setBackground_arr(List<String> background_arr) {
        this.background_arr = background_arr;
    }
}
