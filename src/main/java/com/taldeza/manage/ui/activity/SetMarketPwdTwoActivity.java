/*
 * Presents two trade-password options, each opening SetLoginPwdFirstActivity, plus a back row that
 * closes this screen. The views are looked up in initViews, and initListeners attaches this
 * activity as their single click listener, so initViews must run first.
 */
package com.taldeza.manage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.utils.IntentUtils;

/**
 * 设置交易密码
 *
 */
public class SetMarketPwdTwoActivity extends BaseSwipeActivity implements View.OnClickListener {
	private LinearLayout backLayout;
	private RelativeLayout updPwdLayout,findPwdLayout;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_setmarketpwd2);
		backLayout = (LinearLayout) findViewById(R.id.ll_settings_back);
		updPwdLayout = (RelativeLayout) findViewById(R.id.TraPsw_upd);
		findPwdLayout = (RelativeLayout) findViewById(R.id.TraPsw_find);
	}

	@Override
	protected void initListeners() {

		backLayout.setOnClickListener(this);
		updPwdLayout.setOnClickListener(this);
		findPwdLayout.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Both password rows open the same activity and differ only in the extra: "market" for the
		// update row and "fmarket" for the find row.
		switch (v.getId()) {
		case R.id.ll_settings_back:
			finish();
			break;
		case R.id.TraPsw_upd:
			IntentUtils.startActivity(this, SetLoginPwdFirstActivity.class, "market");
			break;
		case R.id.TraPsw_find:
			IntentUtils.startActivity(this, SetLoginPwdFirstActivity.class, "fmarket");
			break;
			
		default:
			break;
		}
	}

}
