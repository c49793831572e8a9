/*
 * Records an investment entry, or a redemption when action is "2", against a product passed in
 * through the launching Intent. initViews reads the product, company, last rate, record id and
 * action from the extras and binds the form views, and initData then fills and relabels them, so
 * it relies on initViews having run first. onClick validates the picked date and the amount,
 * builds form parameters plus a double-MD5 Token header from the same values, and posts them to
 * one of two endpoints chosen by whether a record id was given. showAlert shows a message dialog
 * whose confirm button is handled by NotStretchSaveSuccessClickListener.
 */
package com.taldeza.manage.ui.accountbook;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.KeyboardUtils;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@SuppressLint("NewApi")
public class AddNewNotStretchActivity extends BaseSwipeActivity implements View.OnClickListener {
	@Override
	public int getLayoutId() {
		return R.layout.activity_currenthistory_layout;
	}
	@Bind(R.id.title_bar)
	TitleBar titleBar;
	
	private TextView platformNameText;
	private TextView beginDateText;

	private EditText rateEdit;
	RelativeLayout submitLayout;
	private EditText nameEdit;
	private EditText amountEdit;
	private TextView amountLabelText;
	private TextView dateLabelText;
	
	String companyId;
	private String productName;
	private String companyName;
	private String productId;
	private String lastRate;
	/**
	 * A value of 0 means no existing record: the addAlive endpoint is used, alive_id and action
	 * are not sent, and the shorter Token input is hashed.
	 */
	int aliveId;
	/**
	 * "2" switches labels and messages to redemption wording; an empty value makes "1" be sent
	 * when aliveId is nonzero.
	 */
	String action;
	private Bundle extras;
	@Override
	protected void initViews() {
		titleBar.setTitle("记一笔");
		// The Intent must carry extras; any missing key falls back to an empty string or 0.
		extras = getIntent().getExtras();
		companyName = extras.getString("company_name","");
		productId = extras.getString("id","");
		companyId = extras.getString("company_id","");
		productName = extras.getString("name","");
		lastRate=extras.getString("last_rate","");
		aliveId=extras.getInt("alive_id", 0);
		action=extras.getString("action", "");
		platformNameText=(TextView) findViewById(R.id.cu_platform_name);
		nameEdit=(EditText) findViewById(R.id.current_names);
		rateEdit=(EditText) findViewById(R.id.cu_nianhua_num);
		beginDateText=(TextView) findViewById(R.id.cu_jixi_style_one);
		amountEdit=(EditText) findViewById(R.id.cu_touzi_num);
		submitLayout=(RelativeLayout) findViewById(R.id.rl_prepayment_finish);
		amountLabelText=(TextView) findViewById(R.id.tv_touzi);
		dateLabelText=(TextView) findViewById(R.id.cu_bug_ll);
	}
	@Override
	protected void initData() {
		findViewById(R.id.ll_jisi_layout).setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		
		// action is never null here because its default is "".
		if(action.equals("2")){
			amountLabelText.setText("赎回金额");
			dateLabelText.setText("赎回日期");
		}
		platformNameText.setText(companyName);
		nameEdit.setText(productName);
		rateEdit.setText(lastRate);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both ids open the date picker, which writes into the start date text.
		case R.id.ll_jisi_layout:
		case R.id.cu_jixi_style_one:
			showDatePicker(beginDateText);
			break;
		case R.id.rl_prepayment_finish:
			KeyboardUtils.hideKeyboard(activity.getCurrentFocus());
			String counttime=beginDateText.getText().toString();
			// Text still equal to the unselected prompt means no date was picked; the break leaves
			// the submit button enabled.
			if(counttime.equals("请选择")){
				if(action.equals("2")){
					showToast("请选择赎回时间");
				}else{
					showToast("请选择买入时间");
				}
				break;
			}
			if(StringUtils.isBlank(amountEdit.getText().toString())){
				if(action.equals("2")){
					amountEdit.setError("请输入赎回金额");
				}else{
					amountEdit.setError("请输入投资金额");
				}
				break;
			}
			double moneyToatl;
			try{
				moneyToatl=Double.parseDouble(amountEdit.getText().toString());
			}catch(NumberFormatException e){
				amountEdit.setError("请输入1-100W的金额");
				break;
			}
			// The accepted range is 1 to 1,000,000 inclusive, so 0.5 or 1000000.01 is rejected.
			if(moneyToatl>1000000 || moneyToatl<1){
				amountEdit.setError("请输入1-100W的金额");
				break;
			}
			// Two decimals, so 1234.5 becomes "1234.50"; this same string goes into both the
			// params and the Token hash so they agree.
			String money=String.format("%.2f", moneyToatl);
			Map<String, String> params = new HashMap<>();
			params.put("amount", money);
			params.put("product_id", productId);
			params.put("start_time", counttime);
			// The Token variable stays " " when aliveId is 0, but in that case it is left out of
			// the hash input.
			String Token=" ";
			if(aliveId!=0){
				params.put("alive_id",aliveId+"");
				if(!action.equals("")){
					Token=action;
					params.put("action",action);
				}else{
					Token="1";
					params.put("action","1");
				}
				
			}
			Map<String, String> headers = new HashMap<>();
			// With aliveId 0 the input is money+productId+date, for example "100.00"+"p1"+date;
			// otherwise action "2" and aliveId 15 give "2"+"15"+"100.00"+"p1"+date. Each input is
			// MD5-hashed twice.
			headers.put("Token", Md5Utils.getStringMd5(Md5Utils.getStringMd5(aliveId==0?money+productId+counttime:Token+aliveId+money+productId+counttime)));
			headers.put("tokenlogin", AppConfig.tokenLogin);
			// Disabled before the request so a second tap cannot send the same record again while
			// it is in flight.
			submitLayout.setEnabled(false);
			submitAddAlive(params,headers);
			break;
		}
	}
	public void showDatePicker(TextView textview) {
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog datePickerDialog = new DatePickerDialog(this, new NotStretchDatePickerListener(this,textview), year,month, day);
		// Capping the max date at now blocks future dates; the picker opens on today.
		datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
	    datePickerDialog.show();
	}
	 private void submitAddAlive(Map<String, String> params,Map<String,String> headers) {
		 String url;
		 if(aliveId!=0){//已有记录时添加一条记录
			 url="https://api.ledger.example/invests/addAliveRecord?terminalType=4";
		 }else{
			 url="https://api.ledger.example/invests/addAlive?terminalType=4";
		 }
		 // The server response is handled by NotStretchSaveCallback, which receives this activity.
		 requestPost(url, params, headers, true, true, new NotStretchSaveCallback(this));
	 }
	 @Override
	 public void showAlert(String string){
	    	// Any exception while building or showing the dialog is swallowed, so no alert appears
	    	// in that case.
	    	try {
	    		new SweetAlertDialog(this)
		                .setTitleText("提示")
		                .setContentText(string)
						.setConfirmText("确定")
		                .setConfirmClickListener(new NotStretchSaveSuccessClickListener(this))
		                .show();
	    	} catch (Exception e) {
			}
	    }
}
