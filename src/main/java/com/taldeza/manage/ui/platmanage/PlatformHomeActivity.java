/*
 * Shows one lending platform's home screen: a header, a tab strip and a list whose rows come from
 * the platform detail response plus comments. initView binds the views and takes the platform key
 * from the launching intent, using it both as the lookup key and as the company name.
 * setupListeners then wires clicks and the refresh layout and fires the funds request and the
 * platform detail request. fillPlatformData turns a detail JSON string into typed rows in
 * infoRows, which the adapter shares, chooses the tabs from hasFunds, hasData and platformType,
 * and then chains the comment request.
 */
package com.taldeza.manage.ui.platmanage;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickyNavLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.adapter.PlathomeAdapter;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.bean.FundDate;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.IntentUtils;
import com.taldeza.manage.utils.NetworkUtils;
import com.taldeza.manage.utils.SignUtils;
import com.taldeza.manage.views.RoundAngleImageView;
import com.taldeza.manage.views.astuetz.CustomTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 平台首页
 */
public class PlatformHomeActivity extends BaseSwipeActivity implements View.OnClickListener {
	BGARefreshLayout refreshLayout;
	TextView titleText;
	TextView nameText, numberText, assessText;
	LinearLayout headLayout;
	RoundAngleImageView logoImage;
	String platformId;
	LinearLayout actionLayout; // 平台入口/如何投资
	/**
	 * These lists are handed to the adapter by reference in bindViews, so rows must be added to
	 * these same instances rather than replacing them; fillPlatformData tags each info row with a
	 * "type" string from "0" to "3".
	 */
	List<Map<String, String>> infoRows = new ArrayList<Map<String, String>>();
	List<Map<String, String>> commentRows = new ArrayList<Map<String, String>>();
	List<FundDate> fundDates;
	List<String> fundNames;
	TextView intentText;
	ListView listView;
	PlathomeAdapter adapter;
	ImageView koubeiImage;
	String platformType = "";// 空为非特权平台，非空为特权平台
	/**
	 * Both start true; setTabTitles reads them together with platformType, so they must hold their
	 * final values before fillPlatformData runs.
	 */
	boolean hasFunds = true;
	boolean hasData = true;
	private DisplayMetrics displayMetrics;
	/**
	 * Sent as "page" by loadComments, starting at the first page.
	 */
	int pageNo = 1;
	private String companyName;

	private String[] tabTitles = null;

	BGAStickyNavLayout stickyNavLayout;
	CustomTabStrip tabStrip;

	@Override
	protected void initView(Bundle bundle) {
		setContentView(R.layout.activity_platformhome);
		displayMetrics = getResources().getDisplayMetrics();
		fundDates = new ArrayList<FundDate>();
		fundNames = new ArrayList<String>();
		bindViews();
		// The same extra serves as the detail lookup key (numeric id or name) and, through
		// companyName, as the company name for the funds request and the invest screens.
		this.platformKey = getIntent().getStringExtra("key");
		companyName = this.platformKey;
	}

	String platformTitle;

	@Override
	protected void setupListeners() {
		this.findViewById(R.id.plat_form_back).setOnClickListener(this);
		this.findViewById(R.id.ll_plat_home_fenxiang).setOnClickListener(this);
		actionLayout.setOnClickListener(this);
		refreshLayout.setRefreshViewHolder(refreshViewHolder);
		refreshLayout.setPullDownRefreshEnable(false);
		refreshLayout.setDelegate(new PlatformRefreshDelegate(this));
		listView.setOnScrollListener(new PlatformScrollListener(this));
		initListeners();
		// Both requests go out together with no ordering between them; the comment request waits
		// until fillPlatformData has built the info rows.
		loadFundsList();
		loadPlatformInfo();
	}

	private void bindViews() {
		tabStrip = (CustomTabStrip) findViewById(R.id.plat_home_tabTitle);
		koubeiImage = (ImageView) findViewById(R.id.plat_home_koubei);
		nameText = (TextView) findViewById(R.id.plat_home_name);
		numberText = (TextView) findViewById(R.id.plat_home_number);
		assessText = (TextView) findViewById(R.id.plat_home_assess);
		titleText = (TextView) findViewById(R.id.plathome_title);
		logoImage = (RoundAngleImageView) findViewById(R.id.plat_home_img);
		actionLayout = (LinearLayout) findViewById(R.id.plat_home_action);
		intentText = (TextView) findViewById(R.id.plat_home_intent);
		refreshLayout = (BGARefreshLayout) findView(R.id.refreshLayout);
		listView = (ListView) findView(R.id.listview);
		headLayout = (LinearLayout) findView(R.id.com_head);
		stickyNavLayout = (BGAStickyNavLayout) findView(R.id.plat_StickNav);
		// The adapter receives infoRows and commentRows themselves, not copies, so later additions
		// to these lists are what it can show.
		adapter = new PlathomeAdapter(context, infoRows, commentRows);
		listView.setAdapter(adapter);
	}

	public String platformKey;

	private void setTabTitles() {
		// Picks the tab set from whether funds and data exist and whether the platform is
		// privileged (non-empty platformType). A privileged platform always gets a leading 特权 tab,
		// while a normal one gets 基金 only when it has funds. For example, hasFunds true, hasData
		// false and platformType "" give 基金, 资料, 口碑. The action entry is made visible when there
		// are funds or the platform is privileged, and is never hidden here, so otherwise it keeps
		// its layout visibility.
		if (hasFunds && hasData) {
			if (platformType.equals("")) {
				tabTitles = new String[] { "基金", "资料", "数据", "口碑" };
			} else {
				tabTitles = new String[] { "特权", "资料", "数据", "口碑" };
			}
			actionLayout.setVisibility(View.VISIBLE);
		} else if (hasFunds && !hasData) {
			if (platformType.equals("")) {
				tabTitles = new String[] { "基金", "资料", "口碑" };
			} else {
				tabTitles = new String[] { "特权", "资料", "口碑" };
			}
			actionLayout.setVisibility(View.VISIBLE);
		} else if (!hasFunds && !hasData) {
			if (platformType.equals("")) {
				tabTitles = new String[] { "资料", "口碑" };
			} else {
				tabTitles = new String[] { "特权", "资料", "口碑" };
				actionLayout.setVisibility(View.VISIBLE);
			}
		} else if (!hasFunds && hasData) {
			if (platformType.equals("")) {
				tabTitles = new String[] { "资料", "数据", "口碑" };
			} else {
				tabTitles = new String[] { "特权", "资料", "数据", "口碑" };
				actionLayout.setVisibility(View.VISIBLE);
			}
		}
		// Must run after tabTitles is set, since the strip is given that array directly.
		setupTabStrip();
	}

	private void setupTabStrip() {
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(Color.TRANSPARENT);
		// Sizes are converted to pixels and truncated by the int cast: on a screen of density 3.0
		// the 1 dp underline is 3 px and the 2 dp indicator 6 px.
		tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));
		tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
		tabStrip.setIndicatorColor(Color.parseColor("#ef4f4f"));
		tabStrip.setTabBackground(0);
		tabStrip.setTitleData(tabTitles);
		tabStrip.setTabStripScrollListener(new TabStripScrollListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.plat_home_action:
			// Privileged platforms open the privilege list with the platform key; others go to the
			// fund check screen or the invest screen, depending on the app-wide checkFundsEnabled
			// flag.
			if (!platformType.equals("")) {
				IntentUtils.startActivity(context, PrivilegeListActivity.class, platformKey);
			} else {
				if (AppConfig.checkFundsEnabled) {
					IntentUtils.startActivity(context, CheckFundsActivity.class, companyName);
				} else {
					IntentUtils.startActivity(context, IWanttoInvestActivity.class, platformId, companyName);
				}
			}
			break;
		case R.id.plat_form_back:
			finish();
			break;
		case R.id.ll_plat_home_fenxiang:
			// Sharing is only attempted with a network; otherwise a toast is shown and nothing
			// else happens.
			if (!NetworkUtils.isNetworkAvailable(activity)) {
				showToast(R.string.networkerror);
			} else {
				share("P2P理财", "https://www.invest.example/Notifybackmobile/terminal_download_p2plicai", "【P2P理财】一起玩转P2P，海量平台任你选");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 平台的基本信息
	 */
	private void loadPlatformInfo() {
		// The dialog may be absent, hence the null check; when present it is shown before the
		// request is sent.
		if (loadingDialog != null) {
			loadingDialog.show();
		}
		Map<String, String> params = new HashMap<String, String>();
		// Any string that parses as an int goes as pid, anything else as name: "1024" is sent as
		// pid, while a plain name or a number beyond int range such as "9999999999" fails to parse
		// and is sent as name.
		try {
			// 数字为平台ID，否则按平台名称查询
			Integer.parseInt(platformKey);
			params.put("pid", platformKey);
		} catch (Exception ex) {
			params.put("name", platformKey);
		}
		request("https://api.platforms.example/platform/getPlatformOne", params, null, false, true, new PlatformDetailCallback(this));
	}

	/**
	 * 获取特权产品 和 基金
	 */
	private void loadFundsList() {
		Map<String, String> params = new HashMap<String, String>();
		// Current time in milliseconds as a decimal string, included in the parameters the token
		// is made from.
		String currentTime = System.currentTimeMillis() + "";
		params.put("app_name", AppConfig.appName);
		params.put("current_time", currentTime);
		params.put("company_name", companyName);
		Map<String, String> heards = new HashMap<String, String>();
		// The token is made from params only after every parameter is in place, so a parameter put
		// later would not take part in it; it travels as a header, not a parameter.
		String token = SignUtils.createToken(params);
		heards.put("token", token);

		request("https://api.invest.example/p2plicai/plat_funds?terminalType=4", params, heards, false, false, new FundsCallback2(this));
	}

	/**
	 * 获取推荐标
	 */
	final void loadRecommendLoans() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pid", platformKey);
		Map<String, String> heards = new HashMap<String, String>();
		// app_name is added before createToken so it is part of the token input; unlike
		// loadFundsList, no timestamp is sent.
		params.put("app_name", AppConfig.appName);
		String token = SignUtils.createToken(params);
		heards.put("token", token);
		request("https://api.invest.example/cpas/platRecommendLoan?terminalType=4", params, heards, false, true, new RecommendCallback(this));
	}

	/**
	 * 获取口碑信息
	 */
	final void loadComments() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pid", platformKey);
		params.put("page", String.valueOf(pageNo));
		request("https://api.platforms.example/platform/getPlatformComment", params, null, false, true, new CommentCallback(this));
	}

	public void fillPlatformData(String result, String privilege, String privilege_rate, String guarantee_amount) {
		// Tabs are chosen first, from hasFunds, hasData and platformType as they stand when this
		// runs.
		setTabTitles();
		// Each nested section arrives as a JSON string inside result and is parsed separately.
		JSONObject jsonObject = JSON.parseObject(result);
		JSONObject achievementJson = JSON.parseObject(jsonObject.getString("achievement"));
		JSONArray sevenDayArray = JSONArray.parseArray(jsonObject.getString("platformSevenDayData"));
		JSONObject PlatformInfoJson = JSON.parseObject(jsonObject.getString("platformInfo"));
		// An achievement of exactly "{}" means no figures: a type-0 row is then added only for a
		// privileged platform (non-empty privilege), with blank figure fields. Otherwise the row
		// carries the achievement figures alongside the privilege values.
		if (jsonObject.getString("achievement").equals("{}")) {
			if (!privilege.equals("")) {
				Map<String, String> map0 = new HashMap<String, String>();
				map0.put("invest_numfund", "");
				map0.put("id", PlatformInfoJson.getString("id"));
				map0.put("overtime_numfund", "");
				map0.put("bad_numfund", "");
				map0.put("inter_privilite", privilege);
				map0.put("deal_amountfund", "");
				map0.put("inter_privilite_rate", privilege_rate);
				map0.put("guarantee_amount", guarantee_amount);
				map0.put("type", "0");
				infoRows.add(map0);
			}
		} else {
			Map<String, String> map0 = new HashMap<String, String>();
			map0.put("invest_numfund", achievementJson.getString("invest_num"));
			map0.put("id", PlatformInfoJson.getString("id"));
			map0.put("overtime_numfund", achievementJson.getString("overtime_num"));
			map0.put("bad_numfund", achievementJson.getString("bad_num"));
			map0.put("inter_privilite", privilege);
			map0.put("deal_amountfund", achievementJson.getString("deal_amount"));
			map0.put("inter_privilite_rate", privilege_rate);
			map0.put("guarantee_amount", guarantee_amount);
			map0.put("type", "0");
			infoRows.add(map0);
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", PlatformInfoJson.getString("name"));
		map.put("url", PlatformInfoJson.getString("url"));
		// Some keys are renamed for the adapter: online_time is stored as create_time and
		// city_name as address.
		map.put("create_time", PlatformInfoJson.getString("online_time"));
		map.put("regist_money", PlatformInfoJson.getString("regist_money"));
		map.put("c_name", PlatformInfoJson.getString("c_name"));
		map.put("corporate", PlatformInfoJson.getString("corporate"));
		map.put("address", PlatformInfoJson.getString("city_name"));
		map.put("qq_group_num", PlatformInfoJson.getString("qq_group_num"));
		map.put("tel", PlatformInfoJson.getString("tel"));
		map.put("member_count", PlatformInfoJson.getString("member_count"));
		map.put("type", "1");
		infoRows.add(map);

		// Only the first seven-day entry is used, and its figures reuse the type-1 key names:
		// amount goes under create_time, rate under regist_money and loan_num under corporate.
		// Each of these fields is itself a JSON string whose "value" is taken.
		if (sevenDayArray.size() > 0) {
			Map<String, String> map1 = new HashMap<String, String>();
			map1.put("create_time", JSONObject.parseObject(sevenDayArray.getJSONObject(0).getString("amount")).getString("value"));
			map1.put("regist_money", JSONObject.parseObject(sevenDayArray.getJSONObject(0).getString("rate")).getString("value"));
			map1.put("invest_num", JSONObject.parseObject(sevenDayArray.getJSONObject(0).getString("invest_num")).getString("value"));
			map1.put("corporate", JSONObject.parseObject(sevenDayArray.getJSONObject(0).getString("loan_num")).getString("value"));
			map1.put("type", "2");
			infoRows.add(map1);
		}
		// A type-3 row with no data always ends the info rows.
		Map<String, String> map2 = new HashMap<String, String>();
		map2.put("type", "3");
		infoRows.add(map2);
		// Comments are requested only after the info rows exist.
		loadComments();
	}

}
