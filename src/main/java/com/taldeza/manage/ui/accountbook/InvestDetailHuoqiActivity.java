/*
 * Shows the detail screen for one investment: the loan id, name, status, type and owner type
 * arrive as intent extras, a header view is inflated and its text views are looked up, and a
 * signed POST asks for the loan detail, with the reply going to HuoqiDetailCallback. initViews
 * reads the extras and sets the repay view's visibility. initData then attaches the header to the
 * list, wires the two action buttons and the empty layout's retry click, and sends the request.
 * The shared actionBundle carries the chosen action to the next screen.
 */
package com.taldeza.manage.ui.accountbook;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.adapter.InviteDetailHuoqiAdapter;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投资详情活期
 */
public class InvestDetailHuoqiActivity extends BaseSwipeActivity implements View.OnClickListener {

    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    private String loanID;
    private String loanType;
    private String ownType;

    InviteDetailHuoqiAdapter inviteAdapter;
    List<Map<String, String>> items = new ArrayList<>();

    View headerView;
    ListView listView;
    TextView titleText, num1Text, num2Text, rateText, timeText, wayText;
    TextView text1Text, text2Text, text3Text, text4Text, text5Text;

    Bundle actionBundle;
    String status;
    String loanName;
    String prepayId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_investdetail_huoqi_layout;
    }

    @Override
    protected void initViews() {
        // Inflated with no parent so that initData can add it to the list as a header.
        headerView = getLayoutInflater().inflate(R.layout.head_invest_huoqi, null);
        loanID = getIntent().getStringExtra("id");
        loanName = getIntent().getStringExtra("name");
        // The extra key is spelled "satuts", and callers must use that exact key; status must be
        // non-null whenever own_type is not "1", because equals is called on it below.
        status = getIntent().getStringExtra("satuts");
        loanType = getIntent().getStringExtra("type");
        ownType = getIntent().getStringExtra("own_type");

        // Owner type "1" always hides the repay view; otherwise the view shows only when status is
        // "1". Writing "1".equals(ownType) lets a missing own_type fall through to the status
        // check instead of failing.
        if ("1".equals(ownType)) {
            findViewById(R.id.invest_repay).setVisibility(View.GONE);
        } else {
            if (status.equals("1")) {
                findViewById(R.id.invest_repay).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.invest_repay).setVisibility(View.GONE);
            }
        }
        // Runs after the extras are read because findViews sets the title from loanName; it also
        // needs titleBar to be bound already.
        findViews();
    }

    @Override
    protected void initData() {
        listView.addHeaderView(headerView);
        findViewById(R.id.tv_zhuijia).setOnClickListener(this);
        findViewById(R.id.tv_shuhui).setOnClickListener(this);
        emptyLayout.setOnLayoutClickListener(new HuoqiDetailRetryClickListener(this));
        // Sent last, after the header is attached and both click targets and the retry listener
        // are set.
        requestLoanDetail();
    }

    private void findViews() {
        listView = (ListView) findViewById(R.id.invast_listview);
        titleText = (TextView) headerView.findViewById(R.id.invast_title);
        num1Text = (TextView) headerView.findViewById(R.id.invast_num1);
        num2Text = (TextView) headerView.findViewById(R.id.invast_num2);
        rateText = (TextView) headerView.findViewById(R.id.invast_rate);
        timeText = (TextView) headerView.findViewById(R.id.invast_time);
        wayText = (TextView) headerView.findViewById(R.id.invast_way);
        titleBar.setTitle(loanName);
        text1Text = (TextView) headerView.findViewById(R.id.invast_text_1);
        text2Text = (TextView) headerView.findViewById(R.id.invast_text_2);
        text3Text = (TextView) headerView.findViewById(R.id.invast_text_3);
        text4Text = (TextView) headerView.findViewById(R.id.invast_text_4);
        text5Text = (TextView) headerView.findViewById(R.id.invast_text_5);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons open the same screen and differ only in the "action" value, "1" here
            // and "2" below; each click overwrites the value left by the previous one in the
            // shared bundle.
            case R.id.tv_zhuijia:
                actionBundle.putString("action", "1");
                ActivityUtils.startActivityWithBundle(activity, AddNewNotStretchActivity.class, actionBundle);
                break;
            case R.id.tv_shuhui:
                actionBundle.putString("action", "2");
                ActivityUtils.startActivityWithBundle(activity, AddNewNotStretchActivity.class, actionBundle);
                break;
        }
    }

    /**
     * 获取投资信息
     */
    final void requestLoanDetail() {
        // "" + loanID turns a null id into the text "null". The Token header is the MD5 of the MD5
        // of loanID followed by loanType: for example, id "12" and type "3" hash "123" twice.
        // tokenlogin is read from AppConfig when the request is built.
        Map<String, String> params = new HashMap<>();
        params.put("loanID", "" + loanID);
        params.put("type", loanType);
        Map<String, String> headers = new HashMap<>();
        headers.put("tokenlogin", AppConfig.tokenLogin);
        headers.put("Token", Md5Utils.getStringMd5(Md5Utils.getStringMd5(loanID + loanType)));
        requestPost("https://api.ledgerbook.example/invests/companyLoanDetail?terminalType=4", params, headers, true, true, new HuoqiDetailCallback(this));
    }
}
