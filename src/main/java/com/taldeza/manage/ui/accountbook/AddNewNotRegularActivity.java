/*
 * Activity screen for recording a new loan investment entry or editing an existing one. initViews
 * reads the intent extras and, in edit mode, pre-fills the form through fillFromBundle, while
 * initData wires the clickable rows to onClick. onClick opens date pickers, a repayment-style
 * action sheet and unit toggles; on submit it validates each field, builds the request parameters
 * plus a double-MD5 Token header, and posts them through submitAddLoan. Shared fields such as
 * payWay, repayDay, updateFlag and companyId steer both validation and the payload. Icon
 * visibility doubles as the stored choice for the period and reward units.
 */
package com.taldeza.manage.ui.accountbook;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.ActionSheetDialog;
import com.taldeza.manage.views.ActionSheetDialog.ActionSheetDialogColor;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@SuppressLint("NewApi")
public class AddNewNotRegularActivity extends BaseSwipeActivity implements View.OnClickListener {

	@Override
	public int getLayoutId() {
		return R.layout.activity_depositshistory_layout;
	}

	/**
	 * Filled by the generated ViewBinder, so it must keep package visibility.
	 */
	@Bind(R.id.title_bar)
	TitleBar titleBar;
	
	private EditText titleEdit;
	private RelativeLayout beginLayout;
	private EditText amountEdit;
	private EditText rateEdit;
	RelativeLayout submitLayout;
	RelativeLayout qixiaLayout;
	TextView repayStyleText;
	RelativeLayout endLayout;
	private TextView platformNameText;
	private EditText periodEdit;
	private EditText rewardEdit;
	EditText feeEdit;
	/**
	 * "0" means no repayment day. A nonzero value with payWay "2" switches the form from a period
	 * field to an end date.
	 */
	String repayDay;
	private Bundle extras;
	String updateFlag;
	/**
	 * Visibility of monthIcon versus dayIcon is the period unit itself: a shown monthIcon sends
	 * period_type "1", otherwise "2", but only when payWay is "3".
	 */
	ImageView monthIcon;
	ImageView dayIcon;
	private ImageView yuanIcon;
	/**
	 * A shown percentIcon sends reward_type "1", anything else sends "2".
	 */
	private ImageView percentIcon;
	private TextView endDateText;
	private TextView beginDateText;
	ImageView monthUnselectIcon;
	/**
	 * Set only in edit mode from the "company_id" extra; sent as "id" on save and as "loanID" on
	 * delete.
	 */
	private String companyId;
	String platformName;
	/**
	 * Repayment code as mapped in fillFromBundle: "1" equal installments, "2" interest first, "3"
	 * principal and interest at maturity, "4" equal principal.
	 */
	String payWay;
	String productId;
	SweetAlertDialog saveDialog;
	@Override
	protected void initViews() {
		payWay="1";//默认等额本息
		extras = getIntent().getExtras();
		updateFlag = extras.getString("update","0");//0新增  1编辑
		repayDay = extras.getString("repay_day", "0");
		productId = extras.getString("id", "");
		platformName = extras.getString("name", "");
		titleBar.setTitle("记一笔");
		// Must run before fillFromBundle and feeEdit.setText, which use the views it finds.
		// platformName is already read, so findViews can display it.
		findViews();
		if(updateFlag.equals("1")){
			// Deleting only makes sense for an existing record, so the action is added only in
			// edit mode.
			titleBar.addAction(new DeleteConfirmClickListener(this,R.drawable.wdabook_del));
            fillFromBundle(extras);
		}else{
			//按平台名读取已保存的信息管理费
			feeEdit.setText(prefs.getString(platformName, "0"));
		}
	}
	@Override
	protected void initData(){
		// Relies on findViews having assigned submitLayout; if initData ran first, the
		// setOnClickListener call on it would throw a NullPointerException.
		findViewById(R.id.ll_end_layout).setOnClickListener(this);
		findViewById(R.id.ll_jisi_layout).setOnClickListener(this);
		findViewById(R.id.ll_huankuan_style).setOnClickListener(this);
		findViewById(R.id.ll_jisi_style).setOnClickListener(this);
		findViewById(R.id.ll_touzi_time).setOnClickListener(this);
		findViewById(R.id.ll_jiangli_money).setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		findViewById(R.id.ll_end_style).setOnClickListener(this);
		findViewById(R.id.ll_huankuan_layout).setOnClickListener(this);
	}
	private void findViews(){
		titleEdit=(EditText) findViewById(R.id.tv_biaodi_names);
		amountEdit=(EditText) findViewById(R.id.tv_touzi_num);
		rateEdit=(EditText) findViewById(R.id.tv_nianhua_num);
		periodEdit=(EditText) findViewById(R.id.tv_touzi_time);
		rewardEdit=(EditText) findViewById(R.id.tv_jiangli_money);
		feeEdit=(EditText) findViewById(R.id.tv_infor_manage_fee);
		endLayout=(RelativeLayout) findViewById(R.id.ll_end_layout);
		beginLayout=(RelativeLayout) findViewById(R.id.ll_jisi_layout);
		platformNameText=(TextView) findViewById(R.id.tv_platform_name);
		qixiaLayout=(RelativeLayout) findViewById(R.id.ll_qixia);
		monthUnselectIcon=(ImageView) findViewById(R.id.iv_yue_unselect);
		platformNameText.setText(platformName);
		endDateText=(TextView) findViewById(R.id.tv_end_style_one);
		repayStyleText=(TextView) findViewById(R.id.tv_huankuan_style_one);
		beginDateText=(TextView) findViewById(R.id.tv_jixi_style_one);
		monthIcon=(ImageView) findViewById(R.id.iv_yue);
		dayIcon=(ImageView) findViewById(R.id.iv_tian);
		percentIcon=(ImageView) findViewById(R.id.iv_baifen);
		yuanIcon=(ImageView) findViewById(R.id.iv_yuan);
		submitLayout=(RelativeLayout) findViewById(R.id.rl_prepayment_finish);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_jisi_layout:
		case R.id.ll_jisi_style:
			showDatePicker(beginDateText);
			break;
		// Each failed check breaks out of the switch before submitLayout is disabled, so the user
		// can correct the field and tap again.
		case R.id.rl_prepayment_finish:
			String endday=endDateText.getText().toString();
			String counttime=beginDateText.getText().toString();
			if(StringUtils.isBlank(titleEdit.getText().toString())){
				titleEdit.setError("请输入标的名称");
				break;
			}
			if(StringUtils.isBlank(amountEdit.getText().toString())){
				amountEdit.setError("请输入投资金额");
				break;
			}
			if(StringUtils.isBlank(rateEdit.getText().toString())){
				rateEdit.setError("请输入年化收益");
				break;
			}
			if(repayStyleText.getText().toString().equals("请选择")){
				showToast("请选择还款方式");
				break;
			}
			// With a repayment day and interest-first repayment, the term is given by an end date;
			// in every other case the period field is required instead.
			if(!repayDay.equals("0")&&payWay.equals("2")){
				if(endday.equals("请选择")){
					showToast("请选择截止日期");
					break;
				}
			}else{
				if(StringUtils.isBlank(periodEdit.getText().toString())){
					periodEdit.setError("请输入投资期限");
					break;
				}
			}
			if(StringUtils.isBlank(rewardEdit.getText().toString())){
				rewardEdit.setError("请输入奖励金额");
				break;
			}
			if(StringUtils.isBlank(feeEdit.getText().toString())){
				feeEdit.setError("请输入信息管理费");
				break;
			}
			if(counttime.equals("请选择")){
				showToast("请选择计息时间");
				break;
			}
			double moneyTotal;
			// Non-numeric amount text, such as "12a", lands in the catch block and shows the same
			// range message as an out-of-range value.
			try{
				moneyTotal=Double.parseDouble(amountEdit.getText().toString());
			}catch(NumberFormatException e){
				amountEdit.setError("请输入1-100W的金额");
				break;
			}
			double nianhua=Double.parseDouble(rateEdit.getText().toString());
			double awardMoney=Double.parseDouble(rewardEdit.getText().toString());
			double manageFee=Double.parseDouble(feeEdit.getText().toString());
			// Accepted range is 1 inclusive up to 1,000,000 exclusive: 0.5 and 1000000 are
			// rejected, 999999.99 passes.
			if(moneyTotal>=1000000 || moneyTotal<1){
				amountEdit.setError("请输入1-100W的金额");
				break;
			}
			// The rate is not rejected when too large; it is capped, so 1234567 is sent as
			// 999999.99.
			if(nianhua>999999.99){
				nianhua=999999.99;
			}
			//数据校验完成,拼接数据，开始上传
			String money=String.format("%.2f", moneyTotal);//实际投资金额
			String rate=String.format("%.2f", nianhua);
			String rewardamount=String.format("%.2f", awardMoney);
			String fee=String.format("%.2f", manageFee);
			// An unpicked end date still shows the placeholder, so it is sent as an empty string.
			if(endday.equals("请选择")){
				endday="";
			}
			Map<String, String> params = new HashMap<>();
			params.put("amount", money);
			params.put("begin_date", counttime);
			params.put("cost", fee);
			String periodType;
			// Only maturity repayment ("3") lets the user choose a unit; every other method is
			// sent as months ("1").
			if(!payWay.equals("3"))
				periodType="1";
			else
				periodType=monthIcon.isShown()?"1":"2";
			String period=periodEdit.getText().toString();
			params.put("end_date", endday);
			params.put("period", period);
			params.put("period_type", periodType);
			//编辑再加
			if(updateFlag.equals("1")){
				params.put("id", companyId);
			}
			params.put("pay_way", payWay);
			params.put("pid", productId);
			params.put("rate", rate);
			params.put("repay_day", repayDay);
			params.put("reward", rewardamount);
			String rewardType=percentIcon.isShown()?"1":"2";
			params.put("reward_type", rewardType);
			params.put("title", titleEdit.getText().toString());
			params.put("update", updateFlag);
			// The token concatenates the values in the alphabetical order of their parameter keys
			// (amount, begin_date, cost, end_date, id, pay_way, ...), so any new or renamed
			// parameter must be inserted in both places in the same position.
			Map<String, String> headers = new HashMap<>();
			String token;
			if(updateFlag.equals("1")){
				// The edit branch differs only by companyId, placed where the "id" key sorts.
				token=money+counttime+fee+endday+companyId+payWay+period+periodType+productId+rate+repayDay+rewardamount+rewardType+titleEdit.getText().toString()+updateFlag;
			}else{
				token=money+counttime+fee+endday+payWay+period+periodType+productId+rate+repayDay+rewardamount+rewardType+titleEdit.getText().toString()+updateFlag;
			}
			
			// MD5 is applied twice: the hex digest of the joined string is hashed again.
			token=Md5Utils.getStringMd5(Md5Utils.getStringMd5(token));
			headers.put("Token", token);
			headers.put("tokenlogin", AppConfig.tokenLogin);
			// Disabled right before the request so a second tap cannot post the same entry twice.
			submitLayout.setEnabled(false);
			submitAddLoan(params,headers);
			break;
		case R.id.ll_huankuan_layout:
		case R.id.ll_huankuan_style:
			// Each option has its own listener class that receives this activity.
			new ActionSheetDialog(activity).builder().setTitle("还款方式").setCancelable(true).setCanceledOnTouchOutside(true)
		      .addSheetItem("到期还本息", ActionSheetDialogColor.Blue,new MaturitySelectListener(this))
		      .addSheetItem("等额本息", ActionSheetDialogColor.Blue, new EqualInstallmentSelectListener(this))
			  .addSheetItem("先息后本", ActionSheetDialogColor.Blue, new InterestFirstSelectListener(this))
			  .addSheetItem("等额本金", ActionSheetDialogColor.Blue, new EqualPrincipalSelectListener(this)).show();
			break;
		case R.id.ll_end_layout:
		case R.id.ll_end_style:
			showDatePicker(endDateText);
			break;
		case R.id.ll_touzi_time:
			// The day/month toggle only works for maturity repayment. If neither icon is visible,
			// as after fillFromBundle with payWay "2", the tap does nothing.
			if(payWay.equals("3")){
				if(dayIcon.isShown()){
					dayIcon.setVisibility(View.GONE);
					monthIcon.setVisibility(View.VISIBLE);
				}else if(monthIcon.isShown()){
					dayIcon.setVisibility(View.VISIBLE);
					monthIcon.setVisibility(View.GONE);
				}
			}
			break;
		case R.id.ll_jiangli_money:
			// Flips between percent and yuan; if neither icon is visible the tap has no effect.
			if(percentIcon.isShown()){
				percentIcon.setVisibility(View.GONE);
				yuanIcon.setVisibility(View.VISIBLE);
			}else if(yuanIcon.isShown()){
				percentIcon.setVisibility(View.VISIBLE);
				yuanIcon.setVisibility(View.GONE);
			}
			break;
		}
	}

	/**
	 * Copies an existing record's values from the extras into the form. It expects "pay_way" to be
	 * present, and also "period_type" unless payWay is "2", and "reward_type", because equals is
	 * called on their values.
	 */
	public void fillFromBundle(Bundle extras) {
		companyId = extras.getString("company_id", "");
		platformNameText.setText(extras.getString("name", ""));
		titleEdit.setText(extras.getString("Title", ""));
		amountEdit.setText(extras.getString("amount", ""));
		rateEdit.setText(extras.getString("rate", ""));
		periodEdit.setText(extras.getString("period", ""));
		rewardEdit.setText(extras.getString("reward", ""));
		feeEdit.setText(extras.getString("rate_fee", ""));
		// Moves each cursor to the end of the pre-filled text, e.g. after the 7th character for
		// "1000.00".
		amountEdit.setSelection(extras.getString("amount", "").length());
		rateEdit.setSelection(extras.getString("rate", "").length());
		periodEdit.setSelection(extras.getString("period", "").length());
		rewardEdit.setSelection(extras.getString("reward", "").length());
		endDateText.setText(extras.getString("end_date", ""));
		beginDateText.setText(extras.getString("begin_date"));
		payWay=extras.getString("pay_way");
		if(payWay.equals("3"))
			repayStyleText.setText("到期还本息");
		else if(payWay.equals("1"))
			repayStyleText.setText("等额本息");
		else if(payWay.equals("2"))
			repayStyleText.setText("先息后本");
		else if(payWay.equals("4"))
			repayStyleText.setText("等额本金");
		repayStyleText.setTextColor(getResources().getColor(R.color.b7));
		// Repeats the end-date-versus-period rule from the submit check so the visible input
		// matches what validation will require.
		if(!repayDay.equals("0")&&payWay.equals("2")){
			endLayout.setVisibility(View.VISIBLE);
			qixiaLayout.setVisibility(View.GONE);
	}else{
		endLayout.setVisibility(View.GONE);
		qixiaLayout.setVisibility(View.VISIBLE);
	}
	if(payWay.equals("2")){//先息后本不能选择时间单位 单位为月
		monthIcon.setVisibility(View.GONE);
		dayIcon.setVisibility(View.GONE);
		monthUnselectIcon.setVisibility(View.VISIBLE);
	}else{
		if(extras.getString("period_type").equals("1")){
			monthIcon.setVisibility(View.VISIBLE);
			dayIcon.setVisibility(View.GONE);
		}else{
			monthIcon.setVisibility(View.GONE);
			dayIcon.setVisibility(View.VISIBLE);
		}
	}
	if(extras.getString("reward_type").equals("1")){
		percentIcon.setVisibility(View.VISIBLE);
		yuanIcon.setVisibility(View.GONE);
	}else{
		percentIcon.setVisibility(View.GONE);
		yuanIcon.setVisibility(View.VISIBLE);
	}
		endDateText.setText("请选择");
		beginDateText.setTextColor(getResources().getColor(R.color.b7));
	}
	/**
	 * Resets the inputs to blanks and the pickers to the placeholder text; reward becomes "0",
	 * while the fee, payWay and unit icons are left unchanged.
	 */
	public void clearForm(){
		titleEdit.setText("");
		amountEdit.setText("");
		rateEdit.setText("");
		periodEdit.setText("");
		rewardEdit.setText("0");
		endDateText.setText("请选择");
		beginDateText.setText("请选择");
		repayStyleText.setText("请选择");
	}
	/**
	 * Opens on today's date; the chosen date goes to NotRegularDatePickerListener together with
	 * the TextView passed in, so one method serves both the begin and end date rows.
	 */
	public void showDatePicker(TextView textview) {
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog datePickerDialog = new DatePickerDialog(this, new NotRegularDatePickerListener(this,textview), year,month, day);
		datePickerDialog.show();
	}

	public void submitAddLoan (Map<String, String> params,final Map<String, String> headers) {
		String url = "http://api.ledger.example/invests/addLoan?terminalType=4";
		// The response is handled by NotRegularSaveCallback, which receives this activity.
		requestPost(url, params, headers, true, true, new NotRegularSaveCallback(this));
	}
	/**
	 * Needs companyId from edit mode. The delete Token is the double MD5 of that id alone,
	 * matching the hashing used on save.
	 */
	public void deleteLoan(){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("loanID", companyId);
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("tokenlogin", AppConfig.tokenLogin);
		headers.put("Token", Md5Utils.getStringMd5(Md5Utils.getStringMd5(companyId)));
        String url = "http://api.ledger.example/invests/delLoan?terminalType=4";
		requestPost(url, params, headers, true, true, new NotRegularDeleteCallback(this));
	}
	//保存成功提示
	public void showSaveSuccessDialog(){
	    // Exceptions while building or showing the dialog are printed and swallowed, so a failed
	    // dialog does not crash the screen.
	    try {
			new SweetAlertDialog(this)
					.setTitleText("提示")
					.setContentText("保存成功")
					.setCancelBackground(true)
					.setCancelText("再记一笔")
					.setConfirmText("去平台")
					.showCancelButton(true)
					.setCancelClickListener(new FinishSortActivityListener(this))
					.setConfirmClickListener(new NotRegularSaveSuccessClickListener(this))
					.show();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Shows a single confirm button that hands control to OpenPlatformDetailListener; like the
	 * save dialog, any exception is printed and ignored.
	 */
	public void showEditSuccessDialog(){
		try {
		new SweetAlertDialog(this)
				.setTitleText("提示")
				.setContentText("编辑成功")
				.setConfirmText("确定")
				.setConfirmClickListener(new OpenPlatformDetailListener(this))
				.show();
		}catch (Exception e){
			 e.printStackTrace();
		 }
	}
}
