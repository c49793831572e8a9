/*
 * Lists a platform's interest-rate privilege products in pages and opens a product's detail screen
 * on tap. initView takes the platform id from the "key" extra before binding views. setupListeners
 * configures the refresh layout, attaches the header and the adapter over privilegeList, then
 * requests the first page with loadPrivileges.
 */
package com.taldeza.manage.ui.platmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldeza.manage.R;
import com.taldeza.manage.adapter.InterPrivilegeListAdapter;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.bean.InterPriceData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.privilege.PrivilegeDetailActivity;
import com.taldeza.manage.utils.IntentUtils;
import com.taldeza.manage.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 特权产品列表
 */
public class PrivilegeListActivity extends BaseSwipeActivity implements AdapterView.OnItemClickListener {
	List<InterPriceData> privilegeList = new ArrayList<InterPriceData>();
	private TextView toolbarTitle;
	private View toolbarView;
	BGARefreshLayout refreshLayout;
	InterPrivilegeListAdapter adapter;
	private View headerView;
	private ListView listView;
	int pageNo = 1;
	/**
	 * Rows asked for per page, sent as rn; pageNo is sent as pn and starts at 1.
	 */
	private int pageSize = 10;

	@Override
	protected void initView(Bundle bundle) {
		setContentView(R.layout.include_listview);
		// getStringExtra gives null if the extra is absent, which then replaces the empty default
		// of platformId.
		platformId = getIntent().getStringExtra("key");
		bindViews();
	}

	@Override
	protected void setupListeners() {
		refreshLayout.setRefreshViewHolder(refreshViewHolder);
		refreshLayout.setPullDownRefreshEnable(false);
		refreshLayout.setDelegate(new PrivilegeRefreshDelegate(this));

		findViewById(R.id.toolbar_back).setOnClickListener(new BackClickListener2(this));
		// The header is added before setAdapter, as older ListView versions require; it shifts
		// every item position by one.
		listView.addHeaderView(headerView);
		adapter = new InterPrivilegeListAdapter(this, privilegeList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		loadPrivileges();
	}

	private void bindViews() {
		// Inflated without a parent; the label is set here, before the header is attached in
		// setupListeners.
		headerView = View.inflate(context, R.layout.header_checkfunds_layout, null);
		TextView platNameText = (TextView) headerView.findViewById(R.id.iv_palt_list_tag);
		platNameText.setText("平台加息特权列表");
		listView = (ListView) findView(R.id.listview);
		refreshLayout = (BGARefreshLayout) findView(R.id.refreshLayout);
		toolbarView = findView(R.id.ToolbarView);
		toolbarView.setVisibility(View.VISIBLE);
		toolbarTitle = (TextView) findView(R.id.toolbar_text);
		toolbarTitle.setText("加息特权");
	}

	private String platformId = "";

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping the first product (position 1) opens privilegeList.get(0); tapping the header
		// gives index -1, whose exception is caught and only printed.
		try {
			// 列表有头部视图，位置需减一
			IntentUtils.startActivity(PrivilegeListActivity.this, PrivilegeDetailActivity.class, privilegeList.get(position - 1).getId());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 获取特权产品列表
	 */
	final void loadPrivileges() {
		HashMap<String, String> params = new HashMap<String, String>();
		HashMap<String, String> heards = new HashMap<String, String>();
		params.put("pn", String.valueOf(pageNo));
		params.put("terminal_type", AppConfig.terminalType);
		params.put("app_name", AppConfig.appName);
		params.put("rn", String.valueOf(pageSize));
		params.put("pid", platformId);
		// The token is built once all five parameters are in params, and is sent as a header.
		String token = SignUtils.createToken(params);
		heards.put("token", token);
		request("https://api.invest.example/cpas/loanList?terminalType=4", params, heards, true, true, new PrivilegeListCallback(this));
	}

}
