/*
 * Shows the detail screen for one investment. The loan id, name, status, type and owner type are
 * read from intent extras, the header's text views are located, and a signed POST for the loan
 * detail is sent, with the reply handled by RegularDetailCallback. initData then attaches the
 * header to the list, wires the repay view and the empty layout's retry click, adds an edit action
 * to the title bar, and shows or hides the repay view and the edit action together by owner type
 * and status. Tapping repay opens PrepaymentActivity with the loan id and prepayId.
 */
package com.taldeza.manage.ui.accountbook;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.adapter.InviteDetailAdapter;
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
 * 投资详情 定期
 */
public class InvestDetailRegularActivity extends BaseSwipeActivity implements View.OnClickListener {

    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    private String loanID;
    private String loanType;
    private String ownType;

    InviteDetailAdapter inviteAdapter;
    List<Map<String, String>> items = new ArrayList<>();

    View headerView;
    ListView listView;
    TextView titleText, num1Text, num2Text, rateText, timeText, wayText;
    TextView moneyText, mon1Text, mon2Text, mon3Text;
    TextView text1Text, text2Text, text3Text, text4Text, text5Text, text6Text, text7Text, text8Text, text9Text;
    ImageView editButton;
    String prepayId;
    Bundle actionBundle;
    String status;
    String loanName;
    private TextView extraText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_investdetail_layout;
    }

    @Override
    protected void initViews() {
        // Inflated without a parent so that it can be added as a list header in initData.
        headerView = getLayoutInflater().inflate(R.layout.head_invest, null);
        loanID = getIntent().getStringExtra("id");
        loanName = getIntent().getStringExtra("name");
        // The key is spelled "satuts". A non-null value is required whenever own_type is not "1",
        // since initData calls equals on status.
        status = getIntent().getStringExtra("satuts");
        loanType = getIntent().getStringExtra("type");
        ownType = getIntent().getStringExtra("own_type");
        findViews();
        // The detail request goes out here, right after the views are found, which is before
        // initData attaches the header or sets any listener.
        requestLoanDetail();
    }

    @Override
    protected void initData() {
        // This view is both the click target and, below, one of the two views whose visibility
        // follows the owner and status rule.
        TextView textView = (TextView) findViewById(R.id.invest_repay);
        textView.setOnClickListener(this);
        listView.addHeaderView(headerView);
        emptyLayout.setOnLayoutClickListener(new RegularDetailRetryClickListener(this));
        // addAction returns the view it adds to the title bar; the cast to ImageView lets its
        // visibility be switched together with the repay view.
        editButton = (ImageView) titleBar.addAction(new EditNotRegularClickListener(this, R.drawable.wdabook_edit));

        // Owner type "1" hides both views; otherwise both show only when status is "1". For
        // example, own_type "0" with status "2" hides them.
        if ("1".equals(ownType)) {
            textView.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        } else {
            if (status.equals("1")) {
                textView.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);
            }
        }
    }

    private void findViews() {
        listView = (ListView) findViewById(R.id.invast_listview);
        titleText = (TextView) headerView.findViewById(R.id.invast_title);
        num1Text = (TextView) headerView.findViewById(R.id.invast_num1);
        num2Text = (TextView) headerView.findViewById(R.id.invast_num2);
        rateText = (TextView) headerView.findViewById(R.id.invast_rate);
        timeText = (TextView) headerView.findViewById(R.id.invast_time);
        wayText = (TextView) headerView.findViewById(R.id.invast_way);
        moneyText = (TextView) headerView.findViewById(R.id.invast_money);
        mon1Text = (TextView) headerView.findViewById(R.id.invast_mon1);
        mon2Text = (TextView) headerView.findViewById(R.id.invast_mon2);
        mon3Text = (TextView) headerView.findViewById(R.id.invast_mon3);
        // titleBar must already be bound here, and loanName was set just before findViews ran.
        titleBar.setTitle(loanName);
        text1Text = (TextView) headerView.findViewById(R.id.invast_text_1);
        text2Text = (TextView) headerView.findViewById(R.id.invast_text_2);
        text3Text = (TextView) headerView.findViewById(R.id.invast_text_3);
        text4Text = (TextView) headerView.findViewById(R.id.invast_text_4);
        text5Text = (TextView) headerView.findViewById(R.id.invast_text_5);
        text6Text = (TextView) headerView.findViewById(R.id.invast_text_6);
        text7Text = (TextView) headerView.findViewById(R.id.invast_text_7);
        text8Text = (TextView) headerView.findViewById(R.id.invast_text_8);
        text9Text = (TextView) headerView.findViewById(R.id.invast_text_9);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invest_repay:
                try {
                    // Passes the loan id and whatever prepayId holds at click time. Any exception
                    // from the launch is caught and printed, so the user stays on this screen.
                    ActivityUtils.startActivityWithIdName(activity, PrepaymentActivity.class, loanID, prepayId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * 获取投资信息
     */
    final void requestLoanDetail() {
        // The Token header is the double MD5 of loanID followed by loanType: for example, "7" and
        // "2" hash "72" twice. A null loanID becomes "null" in both the body and the token.
        Map<String, String> params = new HashMap<>();
        params.put("loanID", "" + loanID);
        params.put("type", loanType);
        Map<String, String> headers = new HashMap<>();
        headers.put("tokenlogin", AppConfig.tokenLogin);
        headers.put("Token", Md5Utils.getStringMd5(Md5Utils.getStringMd5(loanID + loanType)));
        requestPost("https://api.ledgerbook.example/invests/companyLoanDetail?terminalType=4", params, headers, true, true, new RegularDetailCallback(this));
    }
}
