/*
 * Holds one wealth-management product record for a home-page response as a mutable JavaBean. Every
 * field is private and is reached only through a matching public getter and setter, with no logic,
 * validation or defaults beyond Java's own. Almost all values are kept as text, including amounts,
 * rates, times and flags, so callers must parse or compare the strings themselves. Only ty_rate is
 * a primitive double, and the two hot-rate fields are untyped Object. Accessor names keep the
 * snake_case field names, so bean-based mapping sees property names such as loan_id, and renaming
 * either side changes that name.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

/**
 * 理财-首页返回
 */
public class InterPriceData implements Serializable {

    /**
     * The identifier is kept as text, and nothing here ties it to loan_id or checks that either is
     * set, so both read back as null on a fresh instance.
     */
    private String id;
    private String loan_id;
    private String typid;
    private String cid;
    private String name;
    /**
     * Amounts are strings, so the setter accepts any text. Arithmetic on amount, min_amount or
     * up_amount, or comparing them, needs parsing by the caller, and an unset amount reads back as
     * null.
     */
    private String amount;
    private String min_amount;
    private String up_amount;
    /**
     * This rate is held as text, unlike ty_rate below, so a caller that needs both as numbers must
     * convert this one itself.
     */
    private String rate;
    /**
     * This is the only primitive field. When it is never set it reads back as 0.0 rather than
     * null, so callers cannot tell an unset rate from a real zero.
     */
    private double ty_rate;
    /**
     * Like the other *_time fields, this is a plain string with no format enforced here, and
     * nothing checks that start_time comes before end_time.
     */
    private String start_time;
    private String end_time;
    private String add_time;
    private String release_time;
    private String pay_way;
    /**
     * The period length and its type sit in separate fields and are set independently, and nothing
     * in this class keeps them consistent with each other.
     */
    private String period;
    private String period_type;
    private String reward;
    private String reward_type;
    private String project_type;
    private String security_type;
    private String cost;
    private String process;
    /**
     * status and status_name are set independently, and no mapping between the code and its
     * display text exists here.
     */
    private String status;
    private String rank;
    private String is_show;
    private String company_name;
    private String project_name;
    private String security_name;
    private String status_name;
    /**
     * The hot_* fields are independent strings. No code here checks that is_hot and hot_type agree
     * or that hot_time comes before hot_end_time.
     */
    private String hot_type;
    private String is_hot;
    private String hot_num;
    private String hot_time;
    private String hot_end_time;
    // 热销新利率(钱少计息提前)
    private Object hot_rate_new;
    // 热销旧利率(钱多计息靠后)
    private Object hot_rate_old;
    // 判断是否为杉树+
    private String is_privilege;
    /**
     * The update time is only stored, and no setter refreshes it, so it changes only when a caller
     * calls setUpdate_time.
     */
    private String update_time;
    // 是否为新手标,1新手，0非新手
    private String newcomer;
    // 是否为特推项目 1是，2否
    private String is_recommend;
    // 是否为重点推项目 1是，2否
    private String is_major;
    // 新利率(钱少计息提前)
    private String major_rate_new;
    // 旧利率(钱多计息靠后)
    private String major_rate_old;
    // '项目备注'
    private String loan_remarks;
    // '项目周期 月'
    private String month_period;
    // '是否使用卡券'
    private String use_card_coupon;

    //---H5理财字段-开始
    private String appid;
    /**
     * cname is a separate field from name and company_name, and each is set and read on its own.
     */
    private String cname;
    /**
     * The key is held as an opaque string, and no parsing or key handling happens in this class.
     */
    private String public_key;
    /**
     * The *_url fields are plain strings with no validation. The m_ prefixed pair below are
     * separate values from check_bind_url and check_login_url and are not derived from them.
     */
    private String check_reg_url;
    private String check_login_url;
    private String check_bind_url;
    private String get_trades_url;
    private String get_loans_url;
    private String m_check_bind_url;
    private String m_check_login_url;
    private String get_loginkey_url;
    //---H5理财字段-结束
    /* 是否存管,1开启存管,2关闭存管 */
    private String is_open;
    //是否为嵌入H5，1项目详情站内，2项目详情第三方链接
    private String show_h5;
    //请求资源域名,点击授权时，通过此域名请求券商
    private String domian_body;
    
    /**
     * Nothing in this class chooses between the day and month cps fields. A caller that picks one
     * by period must apply the boundary from the field notes itself: for example, a 60-day period
     * falls in the day bucket and a 61-day period in the month bucket.
     */
    private String cpa_floor;// 保底
    private String cpa_new;// 新cpa
    private String cps_new_day;// 3-60天新cps
    private String cps_new_month;// 61天及61天以上新cps
    private String cpa_old;// 旧cpa
    private String cps_old_day;// 3-60天旧cps
    private String cps_old_month;// 61天及61天以上旧cps
    
    /**
     * These flags are text, so a check must compare against strings such as "1" or "0" rather than
     * ints, and any other value is stored without complaint.
     */
    private String risk_status;// 是否展示标签信息，如销售、标签、金额
    private String is_trans_show;// 转让到账时间控制是否展示，1:展示，0:不展示
    /**
     * This is free text that is returned unchanged, and no link to is_trans_show is enforced, so
     * it may hold wording even while display is off.
     */
    private String account;// 转让到账时间-文字
    
    /**
     * The major window times are independent strings, and is_major, the two major rates and this
     * window are never checked against each other.
     */
    private String major_start_time;// 热销有效期开始时间
    private String major_end_time;// 热销有效期结束时间
    private String fees_way;// 转让手续费计算方式
    private String describe_content;// 转让项目对应的描述信息
    private String up_cash;// 是否有红包,1有
    private String redirect_third_service;// 是否直接跳转第三方页面
    /**
     * The detail data is carried as a single string rather than a structured object, so any nested
     * content inside it must be parsed by whoever reads it.
     */
    private String loan_info;// 复用mini程序详情数据
    /**
     * The strategy flag compares as text, so "1" and "2" are the values named in its note, and
     * anything else passes through unchecked.
     */
    private String h5_show_type;// 策略1 旧策略 2新策略
    /**
     * Setters store the argument as given, including null or empty strings, and no trimming or
     * validation happens anywhere in the class.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setLoan_id(String loan_id) {
        this.loan_id = loan_id;
    }

    public void setTypid(String typid) {
        this.typid = typid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public void setUp_amount(String up_amount) {
        this.up_amount = up_amount;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * The setter takes a primitive, so null cannot be passed, and the field stays 0.0 until this
     * is called.
     */
    public void setTy_rate(double ty_rate) {
        this.ty_rate = ty_rate;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPeriod_type(String period_type) {
        this.period_type = period_type;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
    }

    public void setSecurity_type(String security_type) {
        this.security_type = security_type;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setSecurity_name(String security_name) {
        this.security_name = security_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    /**
     * Getters return the stored reference directly, so an unset String field yields null rather
     * than an empty string.
     */
    public String getId() {
        return id;
    }

    public String getLoan_id() {
        return loan_id;
    }

    public String getTypid() {
        return typid;
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public String getUp_amount() {
        return up_amount;
    }

    public String getRate() {
        return rate;
    }

    public double getTy_rate() {
        return ty_rate;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getRelease_time() {
        return release_time;
    }

    public String getPay_way() {
        return pay_way;
    }

    public String getPeriod() {
        return period;
    }

    public String getPeriod_type() {
        return period_type;
    }

    public String getReward() {
        return reward;
    }

    public String getReward_type() {
        return reward_type;
    }

    public String getProject_type() {
        return project_type;
    }

    public String getSecurity_type() {
        return security_type;
    }

    public String getCost() {
        return cost;
    }

    public String getProcess() {
        return process;
    }

    public String getStatus() {
        return status;
    }

    public String getRank() {
        return rank;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getSecurity_name() {
        return security_name;
    }

    public String getStatus_name() {
        return status_name;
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

    /**
     * This returns whatever object the setter stored, possibly null, so callers must check its
     * runtime type, for example a String versus a Number, before using it as a rate.
     */
    public Object getHot_rate_new() {
        return hot_rate_new;
    }

    /**
     * Any object is accepted. For Java serialization of this bean, the value must itself be
     * serializable or writing the instance fails with an exception.
     */
    public void setHot_rate_new(Object hot_rate_new) {
        this.hot_rate_new = hot_rate_new;
    }

    /**
     * This works like getHot_rate_new: the stored Object is returned as is, and its runtime type
     * is whatever the last setter call supplied.
     */
    public Object getHot_rate_old() {
        return hot_rate_old;
    }

    public void setHot_rate_old(Object hot_rate_old) {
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

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getPublic_key() {
        return public_key;
    }

    public void setPublic_key(String public_key) {
        this.public_key = public_key;
    }

    public String getCheck_reg_url() {
        return check_reg_url;
    }

    public void setCheck_reg_url(String check_reg_url) {
        this.check_reg_url = check_reg_url;
    }

    public String getCheck_login_url() {
        return check_login_url;
    }

    public void setCheck_login_url(String check_login_url) {
        this.check_login_url = check_login_url;
    }

    public String getCheck_bind_url() {
        return check_bind_url;
    }

    public void setCheck_bind_url(String check_bind_url) {
        this.check_bind_url = check_bind_url;
    }

    public String getGet_trades_url() {
        return get_trades_url;
    }

    public void setGet_trades_url(String get_trades_url) {
        this.get_trades_url = get_trades_url;
    }

    public String getGet_loans_url() {
        return get_loans_url;
    }

    public void setGet_loans_url(String get_loans_url) {
        this.get_loans_url = get_loans_url;
    }

    public String getM_check_bind_url() {
        return m_check_bind_url;
    }

    public void setM_check_bind_url(String m_check_bind_url) {
        this.m_check_bind_url = m_check_bind_url;
    }

    public String getM_check_login_url() {
        return m_check_login_url;
    }

    public void setM_check_login_url(String m_check_login_url) {
        this.m_check_login_url = m_check_login_url;
    }

    public String getGet_loginkey_url() {
        return get_loginkey_url;
    }

    public void setGet_loginkey_url(String get_loginkey_url) {
        this.get_loginkey_url = get_loginkey_url;
    }


    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public String getShow_h5() {
        return show_h5;
    }

    public void setShow_h5(String show_h5) {
        this.show_h5 = show_h5;
    }

    /**
     * The stored domain text is returned exactly as set, with no scheme or trailing-slash
     * normalization applied here.
     */
    public String getDomian_body() {
        return domian_body;
    }

    public void setDomian_body(String domian_body) {
        this.domian_body = domian_body;
    }

    public String getCpa_floor() {
        return cpa_floor;
    }

    public void setCpa_floor(String cpa_floor) {
        this.cpa_floor = cpa_floor;
    }

    public String getCpa_new() {
        return cpa_new;
    }

    public void setCpa_new(String cpa_new) {
        this.cpa_new = cpa_new;
    }

    public String getCps_new_day() {
        return cps_new_day;
    }

    public void setCps_new_day(String cps_new_day) {
        this.cps_new_day = cps_new_day;
    }

    public String getCps_new_month() {
        return cps_new_month;
    }

    public void setCps_new_month(String cps_new_month) {
        this.cps_new_month = cps_new_month;
    }

    public String getCpa_old() {
        return cpa_old;
    }

    public void setCpa_old(String cpa_old) {
        this.cpa_old = cpa_old;
    }

    public String getCps_old_day() {
        return cps_old_day;
    }

    public void setCps_old_day(String cps_old_day) {
        this.cps_old_day = cps_old_day;
    }

    public String getCps_old_month() {
        return cps_old_month;
    }

    public void setCps_old_month(String cps_old_month) {
        this.cps_old_month = cps_old_month;
    }

    public String getRisk_status() {
        return risk_status;
    }

    public void setRisk_status(String risk_status) {
        this.risk_status = risk_status;
    }

    public String getIs_trans_show() {
        return is_trans_show;
    }

    public void setIs_trans_show(String is_trans_show) {
        this.is_trans_show = is_trans_show;
    }


    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

	public String getMajor_start_time() {
		return major_start_time;
	}

	public void setMajor_start_time(String major_start_time) {
		this.major_start_time = major_start_time;
	}

	public String getMajor_end_time() {
		return major_end_time;
	}

	public void setMajor_end_time(String major_end_time) {
		this.major_end_time = major_end_time;
	}

	public String getFees_way() {
		return fees_way;
	}

	public void setFees_way(String fees_way) {
		this.fees_way = fees_way;
	}

	public String getDescribe_content() {
		return describe_content;
	}

	public void setDescribe_content(String describe_content) {
		this.describe_content = describe_content;
	}

	public String getUp_cash() {
		return up_cash;
	}

	public void setUp_cash(String up_cash) {
		this.up_cash = up_cash;
	}

	public String getRedirect_third_service() {
		return redirect_third_service;
	}

	public void setRedirect_third_service(String redirect_third_service) {
		this.redirect_third_service = redirect_third_service;
	}

	public String getLoan_info() {
		return loan_info;
	}

	public void setLoan_info(String loan_info) {
		this.loan_info = loan_info;
	}

	public String getH5_show_type() {
		return h5_show_type;
	}

	public void setH5_show_type(String h5_show_type) {
		this.h5_show_type = h5_show_type;
	}
    
}
