/*
 * Holds one record as a flat set of text fields plus five string lists, with a public getter and
 * setter for each field and no other logic. Every scalar value is kept as a String, whether it
 * reads as a rate, an amount, a count, a time or a flag, so parsing, validation and formatting all
 * happen in callers. The only state is the fields themselves: a setter overwrites one field and
 * the matching getter hands it back, so no call order is needed and nothing is derived. Several
 * fields look related yet are fully independent, so keeping such pairs consistent is the caller's
 * job.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so the runtime computes one from
 * the class structure. Adding, removing or renaming a field or method changes that value, and
 * bytes written before the change then fail to deserialize with InvalidClassException. No equals,
 * hashCode or toString is overridden, so two instances holding identical values compare unequal
 * and hash by identity. The implicit no-argument constructor leaves every field null. There is no
 * synchronization, so an instance shared across threads needs outside coordination before writes
 * become visible.
 */
public class PlatHomeData implements Serializable {
    /**
     * Independent of Stringerest_rate below: after calling only setStringerest_rate("5"),
     * getInterest_rate() still returns what setInterest_rate last stored, or null if it was never
     * called.
     */
    private String interest_rate;

    private String id;

    private String name;

    /**
     * Kept apart from name; setName does not copy the previous name value into this field, so a
     * caller that wants both values must call setOld_name itself before overwriting name.
     */
    private String old_name;

    /**
     * Likewise unrelated to domain_body further down; each setter in this class touches only its
     * own field.
     */
    private String old_domain_body;

    private String company_type;

    private String shareholder_structure;

    /**
     * opening_time and actual_opening_time are two free-text fields with no ordering check between
     * them. As text, they compare in order under compareTo only when both use the same fixed-width
     * layout.
     */
    private String opening_time;

    private String actual_opening_time;

    private String register_organ;

    private String business_scope;

    private String organization_code;

    private String record_domain;

    private String record_domain_time;

    private String record_name;

    private String record_nature;

    /**
     * The three membership_ fields are separate strings with no requirement that they are set
     * together; any of them may stay null while the others hold values.
     */
    private String membership_time;

    private String membership_name;

    private String membership_job;

    /**
     * The three preg_ fields and the later address field are separate strings; nothing here joins
     * them, so a combined value has to be built and stored by the caller.
     */
    private String preg_province;

    private String preg_city;

    private String preg_detail;

    /**
     * Identifier-like values held as text keep any leading zeros: "0012" stays four characters
     * here, while Integer.parseInt would turn it into 12 and lose them.
     */
    private String pbusiness_id;

    private String ptax_id;

    private String is_thirdcard;

    private String papers_type;

    private String ppid;

    private String padmin_nation;

    private String padmin_passport;

    private String psqq;

    private String pthirdtype;

    private String pthird;

    /**
     * Amount-like fields keep the exact text that was set, with no rounding or normalizing, so
     * "1000" and "1,000.00" stay distinct strings and equals on them is false.
     */
    private String preg_factmoney;

    private String pthirdmoney;

    private String preg_area;

    /**
     * The money_hosting_ fields here, money_hosting further down and money_hosting_desc1 to
     * money_hosting_desc3 are all separate fields with no link kept between them.
     */
    private String money_hosting_time;

    private String money_hosting_bank;

    private String money_hosting_time_bank;

    private String money_hosting_type;

    private String country_hold_type;

    private String listed_bg_type;

    private String bank_bg_type;

    private String rate_level;

    private String pname_jp;

    private String running_date;

    /**
     * Not refreshed from is_auto: setIs_auto("1") leaves getIs_auto_mean() as it was, so both must
     * be set whenever either changes.
     */
    private String is_auto_mean;

    /**
     * Relates to is_credit_assignment the same way is_auto_mean relates to is_auto: two fields,
     * each changed only by its own setter.
     */
    private String is_credit_assignment_mean;

    /**
     * This text field is independent of the support_mode list: setSupport_mode(List.of("a", "b"))
     * leaves getSupport_mode_str() unchanged, so the two can disagree unless the caller sets both.
     */
    private String support_mode_str;

    /**
     * Likewise separate from the project_type list; no joining or splitting of list elements
     * happens here.
     */
    private String project_type_str;

    /**
     * Distinct from is_loans declared later; both exist side by side and neither setter updates
     * the other.
     */
    private String is_loans1;

    private String is_loans_money;

    private String loans;

    private String rate_z;

    private String speed;

    private String borrow_period;

    private String sl;

    private String ptjj;

    private String zfsm;

    /**
     * Five fixed slots, none derived from the background or backgrounds lists; a sixth value has
     * nowhere to go without a new field and a new accessor pair.
     */
    private String background_desc1;

    private String background_desc2;

    private String background_desc3;

    private String background_desc4;

    private String background_desc5;

    private String experience;

    private String more;

    /**
     * The field name starts with an uppercase S while its accessors are getStringerest_rate and
     * setStringerest_rate, so bean introspection reports the property as stringerest_rate. A
     * mapper reading fields directly would see Stringerest_rate instead, so whichever spelling is
     * used must match the key in the incoming data.
     */
    private String Stringerest_rate;

    private String pinyin;

    private String url;

    private String logo;

    private String icon;

    /**
     * The is_ fields are Strings, so any text, including "" or null, is accepted, and nothing here
     * fixes which values mean yes; callers must agree on the encoding among themselves.
     */
    private String is_black;

    private String is_top;

    private String is_auto;

    private String is_credit_assignment;

    private String province_id;

    private String city_id;

    private String inital;

    private String online_time;

    /**
     * rank, custom_rank and search_count_rank are text, so sorting on them without parsing is
     * lexical and "10" sorts before "9". Parse them first when numeric order matters, and expect
     * NumberFormatException from Integer.parseInt on empty or null input.
     */
    private String rank;

    private String custom_rank;

    private String city_name;

    private String managers;

    private String create_time;

    private String v_rate;

    /**
     * The per-period counters are stored, not computed: setting today_invests does not change
     * invests, week_invests or month_invests, so any totals must already be consistent when the
     * caller sets them.
     */
    private String today_invests;

    private String today_done_amount;

    private String invests;

    private String week_invests;

    private String week_amount;

    private String month_invests;

    private String month_amount;

    private String comment_count;

    /**
     * type and black_type are separate; setting one never clears or checks the other.
     */
    private String type;

    private String black_type;

    private String black_url;

    private String is_nav;

    /**
     * Time values are unformatted text, so two of them order correctly under String.compareTo only
     * when both share one fixed-width layout. For example, "05" sorts before "11", whereas "5"
     * sorts after "11" because '5' is greater than '1'.
     */
    private String black_time;

    private String black_involve_money;

    private String black_involve_people;

    private String domain_body;

    private String is_edited;

    private String search_hot;

    private String is_new;

    private String is_comment;

    private String money_hosting;

    private String is_loans;

    private String uid;

    /**
     * is_icp_perm, icp_perm and icp are three independent strings, each written only by its own
     * setter.
     */
    private String is_icp_perm;

    private String search_count_rank;

    /**
     * Nothing checks that start_rate is below end_rate, and both accept any text. Comparing them
     * numerically needs parsing first: new BigDecimal("8.5").compareTo(new BigDecimal("12")) is
     * negative, while "8.5".compareTo("12") is positive.
     */
    private String start_rate;

    private String end_rate;

    private String manage;

    private String vip;

    private String vip_desc;

    private String recharge_desc;

    private String withdraw_cash_desc;

    private String withdraw_time;

    private String c_name;

    private String corporate;

    private String icp;

    private String member_count;

    private String desc_mini;

    private String regist_money;

    private String address;

    private String qq_group_num;

    private String tel;

    private String desc;

    private String money_hosting_desc1;

    private String money_hosting_desc2;

    private String money_hosting_desc3;

    private String icp_perm;

    private String cpas_rate;

    private String adv_desc;

    private String holding;

    private String market;

    private String beian;

    /**
     * Has the same naming split as Stringerest_rate: the field is Stringerval, while its accessors
     * give the bean property stringerval.
     */
    private List<String> Stringerval;

    /**
     * background and backgrounds are two separate lists. The setter of one never touches the
     * other, and neither is filled from the background_desc fields.
     */
    private List<String> background;

    private List<String> project_type;

    private List<String> support_mode;

    private List<String> backgrounds;


    /**
     * Returns the stored list itself, not a copy, so an add or remove by the caller changes this
     * object. The result is null until setBackgrounds is called with a list.
     */
    public List<String> getBackgrounds() {
        return backgrounds;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through here,
     * and passing null clears the field. For serialization the runtime list must be Serializable:
     * ArrayList is, but a view from ArrayList.subList is not, and it would make writeObject throw
     * NotSerializableException.
     */
    public void setBackgrounds(List<String> backgrounds) {
        this.backgrounds = backgrounds;
    }

    /**
     * Accessor names keep the underscores, so bean introspection sees the property interest_rate.
     * Renaming a field without renaming its getter and setter leaves property-based binding
     * looking for the old key.
     */
    public String getInterest_rate() {
        return interest_rate;
    }

    public void setInterest_rate(String interest_rate) {
        this.interest_rate = interest_rate;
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

    /**
     * Uses the get prefix rather than is because the type is String, not boolean. Introspection
     * therefore reports is_black as a String property, and "0", "false" and "" are all non-null
     * values to it.
     */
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

    /**
     * Reads the capital-S field, so field-based and accessor-based access see different names for
     * this one value.
     */
    public String getStringerest_rate() {
        return Stringerest_rate;
    }

    public void setStringerest_rate(String Stringerest_rate) {
        this.Stringerest_rate = Stringerest_rate;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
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

    /**
     * Reads only is_loans; getIs_loans1 is a separate bean property, is_loans1, backed by its own
     * field.
     */
    public String getIs_loans() {
        return is_loans;
    }

    public void setIs_loans(String is_loans) {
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

    public String getStart_rate() {
        return start_rate;
    }

    public void setStart_rate(String start_rate) {
        this.start_rate = start_rate;
    }

    public String getEnd_rate() {
        return end_rate;
    }

    public void setEnd_rate(String end_rate) {
        this.end_rate = end_rate;
    }

    public String getManage() {
        return manage;
    }

    public void setManage(String manage) {
        this.manage = manage;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getVip_desc() {
        return vip_desc;
    }

    public void setVip_desc(String vip_desc) {
        this.vip_desc = vip_desc;
    }

    public String getRecharge_desc() {
        return recharge_desc;
    }

    public void setRecharge_desc(String recharge_desc) {
        this.recharge_desc = recharge_desc;
    }

    public String getWithdraw_cash_desc() {
        return withdraw_cash_desc;
    }

    public void setWithdraw_cash_desc(String withdraw_cash_desc) {
        this.withdraw_cash_desc = withdraw_cash_desc;
    }

    public String getWithdraw_time() {
        return withdraw_time;
    }

    public void setWithdraw_time(String withdraw_time) {
        this.withdraw_time = withdraw_time;
    }

    /**
     * Introspection turns getC_name into the property c_name: a name keeps its case only when its
     * first two characters are both capitals, and here the second character is an underscore.
     */
    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getCorporate() {
        return corporate;
    }

    public void setCorporate(String corporate) {
        this.corporate = corporate;
    }

    public String getIcp() {
        return icp;
    }

    public void setIcp(String icp) {
        this.icp = icp;
    }

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public String getBackground_desc1() {
        return background_desc1;
    }

    public void setBackground_desc1(String background_desc1) {
        this.background_desc1 = background_desc1;
    }

    public String getRegist_money() {
        return regist_money;
    }

    public void setRegist_money(String regist_money) {
        this.regist_money = regist_money;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getQq_group_num() {
        return qq_group_num;
    }

    public void setQq_group_num(String qq_group_num) {
        this.qq_group_num = qq_group_num;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBackground_desc2() {
        return background_desc2;
    }

    public void setBackground_desc2(String background_desc2) {
        this.background_desc2 = background_desc2;
    }

    public String getBackground_desc3() {
        return background_desc3;
    }

    public void setBackground_desc3(String background_desc3) {
        this.background_desc3 = background_desc3;
    }

    public String getBackground_desc4() {
        return background_desc4;
    }

    public void setBackground_desc4(String background_desc4) {
        this.background_desc4 = background_desc4;
    }

    public String getBackground_desc5() {
        return background_desc5;
    }

    public void setBackground_desc5(String background_desc5) {
        this.background_desc5 = background_desc5;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getDesc_mini() {
        return desc_mini;
    }

    public void setDesc_mini(String desc_mini) {
        this.desc_mini = desc_mini;
    }

    public String getMoney_hosting_desc1() {
        return money_hosting_desc1;
    }

    public void setMoney_hosting_desc1(String money_hosting_desc1) {
        this.money_hosting_desc1 = money_hosting_desc1;
    }

    public String getMoney_hosting_desc2() {
        return money_hosting_desc2;
    }

    public void setMoney_hosting_desc2(String money_hosting_desc2) {
        this.money_hosting_desc2 = money_hosting_desc2;
    }

    public String getMoney_hosting_desc3() {
        return money_hosting_desc3;
    }

    public void setMoney_hosting_desc3(String money_hosting_desc3) {
        this.money_hosting_desc3 = money_hosting_desc3;
    }

    public String getIcp_perm() {
        return icp_perm;
    }

    public void setIcp_perm(String icp_perm) {
        this.icp_perm = icp_perm;
    }

    public String getCpas_rate() {
        return cpas_rate;
    }

    public void setCpas_rate(String cpas_rate) {
        this.cpas_rate = cpas_rate;
    }

    public String getAdv_desc() {
        return adv_desc;
    }

    public void setAdv_desc(String adv_desc) {
        this.adv_desc = adv_desc;
    }

    public String getHolding() {
        return holding;
    }

    public void setHolding(String holding) {
        this.holding = holding;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getOld_name() {
        return old_name;
    }

    public void setOld_name(String old_name) {
        this.old_name = old_name;
    }

    public String getOld_domain_body() {
        return old_domain_body;
    }

    public void setOld_domain_body(String old_domain_body) {
        this.old_domain_body = old_domain_body;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getShareholder_structure() {
        return shareholder_structure;
    }

    public void setShareholder_structure(String shareholder_structure) {
        this.shareholder_structure = shareholder_structure;
    }

    public String getOpening_time() {
        return opening_time;
    }

    public void setOpening_time(String opening_time) {
        this.opening_time = opening_time;
    }

    public String getActual_opening_time() {
        return actual_opening_time;
    }

    public void setActual_opening_time(String actual_opening_time) {
        this.actual_opening_time = actual_opening_time;
    }

    public String getRegister_organ() {
        return register_organ;
    }

    public void setRegister_organ(String register_organ) {
        this.register_organ = register_organ;
    }

    public String getBusiness_scope() {
        return business_scope;
    }

    public void setBusiness_scope(String business_scope) {
        this.business_scope = business_scope;
    }

    public String getOrganization_code() {
        return organization_code;
    }

    public void setOrganization_code(String organization_code) {
        this.organization_code = organization_code;
    }

    public String getRecord_domain() {
        return record_domain;
    }

    public void setRecord_domain(String record_domain) {
        this.record_domain = record_domain;
    }

    public String getRecord_domain_time() {
        return record_domain_time;
    }

    public void setRecord_domain_time(String record_domain_time) {
        this.record_domain_time = record_domain_time;
    }

    public String getRecord_name() {
        return record_name;
    }

    public void setRecord_name(String record_name) {
        this.record_name = record_name;
    }

    public String getRecord_nature() {
        return record_nature;
    }

    public void setRecord_nature(String record_nature) {
        this.record_nature = record_nature;
    }

    public String getMembership_time() {
        return membership_time;
    }

    public void setMembership_time(String membership_time) {
        this.membership_time = membership_time;
    }

    public String getMembership_name() {
        return membership_name;
    }

    public void setMembership_name(String membership_name) {
        this.membership_name = membership_name;
    }

    public String getMembership_job() {
        return membership_job;
    }

    public void setMembership_job(String membership_job) {
        this.membership_job = membership_job;
    }

    public String getPreg_province() {
        return preg_province;
    }

    public void setPreg_province(String preg_province) {
        this.preg_province = preg_province;
    }

    public String getPreg_city() {
        return preg_city;
    }

    public void setPreg_city(String preg_city) {
        this.preg_city = preg_city;
    }

    public String getPreg_detail() {
        return preg_detail;
    }

    public void setPreg_detail(String preg_detail) {
        this.preg_detail = preg_detail;
    }

    public String getPbusiness_id() {
        return pbusiness_id;
    }

    public void setPbusiness_id(String pbusiness_id) {
        this.pbusiness_id = pbusiness_id;
    }

    public String getPtax_id() {
        return ptax_id;
    }

    public void setPtax_id(String ptax_id) {
        this.ptax_id = ptax_id;
    }

    public String getIs_thirdcard() {
        return is_thirdcard;
    }

    public void setIs_thirdcard(String is_thirdcard) {
        this.is_thirdcard = is_thirdcard;
    }

    public String getPapers_type() {
        return papers_type;
    }

    public void setPapers_type(String papers_type) {
        this.papers_type = papers_type;
    }

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public String getPadmin_nation() {
        return padmin_nation;
    }

    public void setPadmin_nation(String padmin_nation) {
        this.padmin_nation = padmin_nation;
    }

    public String getPadmin_passport() {
        return padmin_passport;
    }

    public void setPadmin_passport(String padmin_passport) {
        this.padmin_passport = padmin_passport;
    }

    public String getPsqq() {
        return psqq;
    }

    public void setPsqq(String psqq) {
        this.psqq = psqq;
    }

    public String getPthirdtype() {
        return pthirdtype;
    }

    public void setPthirdtype(String pthirdtype) {
        this.pthirdtype = pthirdtype;
    }

    public String getPthird() {
        return pthird;
    }

    public void setPthird(String pthird) {
        this.pthird = pthird;
    }

    public String getPreg_factmoney() {
        return preg_factmoney;
    }

    public void setPreg_factmoney(String preg_factmoney) {
        this.preg_factmoney = preg_factmoney;
    }

    public String getPthirdmoney() {
        return pthirdmoney;
    }

    public void setPthirdmoney(String pthirdmoney) {
        this.pthirdmoney = pthirdmoney;
    }

    public String getPreg_area() {
        return preg_area;
    }

    public void setPreg_area(String preg_area) {
        this.preg_area = preg_area;
    }

    public String getMoney_hosting_time() {
        return money_hosting_time;
    }

    public void setMoney_hosting_time(String money_hosting_time) {
        this.money_hosting_time = money_hosting_time;
    }

    public String getMoney_hosting_bank() {
        return money_hosting_bank;
    }

    public void setMoney_hosting_bank(String money_hosting_bank) {
        this.money_hosting_bank = money_hosting_bank;
    }

    public String getMoney_hosting_time_bank() {
        return money_hosting_time_bank;
    }

    public void setMoney_hosting_time_bank(String money_hosting_time_bank) {
        this.money_hosting_time_bank = money_hosting_time_bank;
    }

    public String getMoney_hosting_type() {
        return money_hosting_type;
    }

    public void setMoney_hosting_type(String money_hosting_type) {
        this.money_hosting_type = money_hosting_type;
    }

    public String getCountry_hold_type() {
        return country_hold_type;
    }

    public void setCountry_hold_type(String country_hold_type) {
        this.country_hold_type = country_hold_type;
    }

    public String getListed_bg_type() {
        return listed_bg_type;
    }

    public void setListed_bg_type(String listed_bg_type) {
        this.listed_bg_type = listed_bg_type;
    }

    public String getBank_bg_type() {
        return bank_bg_type;
    }

    public void setBank_bg_type(String bank_bg_type) {
        this.bank_bg_type = bank_bg_type;
    }

    public String getRate_level() {
        return rate_level;
    }

    public void setRate_level(String rate_level) {
        this.rate_level = rate_level;
    }

    public String getRunning_date() {
        return running_date;
    }

    public void setRunning_date(String running_date) {
        this.running_date = running_date;
    }

    /**
     * Returns whatever setIs_auto_mean last stored; it never looks at is_auto.
     */
    public String getIs_auto_mean() {
        return is_auto_mean;
    }

    public void setIs_auto_mean(String is_auto_mean) {
        this.is_auto_mean = is_auto_mean;
    }

    public String getIs_credit_assignment_mean() {
        return is_credit_assignment_mean;
    }

    public void setIs_credit_assignment_mean(String is_credit_assignment_mean) {
        this.is_credit_assignment_mean = is_credit_assignment_mean;
    }

    /**
     * Returns the stored text as is; it is not rebuilt from the support_mode list.
     */
    public String getSupport_mode_str() {
        return support_mode_str;
    }

    public void setSupport_mode_str(String support_mode_str) {
        this.support_mode_str = support_mode_str;
    }

    public String getProject_type_str() {
        return project_type_str;
    }

    public void setProject_type_str(String project_type_str) {
        this.project_type_str = project_type_str;
    }

    public String getIs_loans1() {
        return is_loans1;
    }

    public void setIs_loans1(String is_loans1) {
        this.is_loans1 = is_loans1;
    }

    public String getIs_loans_money() {
        return is_loans_money;
    }

    public void setIs_loans_money(String is_loans_money) {
        this.is_loans_money = is_loans_money;
    }

    public String getLoans() {
        return loans;
    }

    public void setLoans(String loans) {
        this.loans = loans;
    }

    public String getRate_z() {
        return rate_z;
    }

    public void setRate_z(String rate_z) {
        this.rate_z = rate_z;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getBorrow_period() {
        return borrow_period;
    }

    public void setBorrow_period(String borrow_period) {
        this.borrow_period = borrow_period;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getPtjj() {
        return ptjj;
    }

    public void setPtjj(String ptjj) {
        this.ptjj = ptjj;
    }

    public String getZfsm() {
        return zfsm;
    }

    public void setZfsm(String zfsm) {
        this.zfsm = zfsm;
    }

    public String getBeian() {
        return beian;
    }

    public void setBeian(String beian) {
        this.beian = beian;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    /**
     * Like getBackgrounds, returns the live list or null, and mutations made through it change
     * this object.
     */
    public List<String> getStringerval() {
        return Stringerval;
    }

    /**
     * Keeps the reference without copying, and the list passed in must be Serializable in the same
     * way as for setBackgrounds.
     */
    public void setStringerval(List<String> Stringerval) {
        this.Stringerval = Stringerval;
    }

    /**
     * Returns the live background list, which is separate from the list behind getBackgrounds;
     * null until it is set.
     */
    public List<String> getBackground() {
        return background;
    }

    /**
     * Replaces only the background reference; backgrounds and the five background_desc fields keep
     * their previous values.
     */
    public void setBackground(List<String> background) {
        this.background = background;
    }

    /**
     * Returns the live list, and changing its elements has no effect on project_type_str.
     */
    public List<String> getProject_type() {
        return project_type;
    }

    /**
     * Stores the reference without copying; project_type_str keeps its previous value, so after
     * setProject_type(List.of("x")) getProject_type_str() is still whatever it held before, or
     * null.
     */
    public void setProject_type(List<String> project_type) {
        this.project_type = project_type;
    }

    /**
     * Returns the live support_mode list or null; support_mode_str is read separately through
     * getSupport_mode_str.
     */
    public List<String> getSupport_mode() {
        return support_mode;
    }

    /**
     * Stores the given reference directly; the same Serializable rule as for the other list
     * setters applies, and support_mode_str is not touched.
     */
    public void setSupport_mode(List<String> support_mode) {
        this.support_mode = support_mode;
    }

}
