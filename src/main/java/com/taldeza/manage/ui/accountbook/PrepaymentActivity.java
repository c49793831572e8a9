/*
 * Lets the user enter a prepayment amount for one loan and posts it together with the loan id.
 * initViews reads the id and name extras before it looks up views, because the header label is
 * built from the name. initData sets the title and makes the finish area the submit control. A tap
 * with an empty amount only shows a toast; any other text is passed to submitPrepayment as typed,
 * and RepaymentCallback handles the reply.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class PrepaymentActivity extends BaseSwipeActivity implements View.OnClickListener {

    private EditText amountInput;
    private String planName;
    private String loanId;

    @Bind(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prepayment_layout;
    }

    @Override
    protected void initViews() {
        // If the name extra is missing, planName is null and the label shows the text null after
        // its prefix.
        loanId = getIntent().getStringExtra("id");
        planName = getIntent().getStringExtra("name");
        findViews();
    }

    private void findViews() {
        TextView allNumText = (TextView) findViewById(R.id.tv_all_num);
        amountInput = (EditText) findViewById(R.id.et_prepayment_num);
        allNumText.setText("投资金额:" + planName);

    }

    @Override
    protected void initData() {
        titleBar.setTitle("提前还款");
        View finishLayout = findViewById(R.id.rl_prepayment_finish);
        finishLayout.setOnClickListener(this);
    }

    private void submitPrepayment(String payTotal) {
        Map<String, String> params = new HashMap<>();
        params.put("loanID", loanId);
        params.put("Amount", payTotal);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("tokenlogin", AppConfig.tokenLogin);
        // The Token header is MD5 applied twice to the amount followed by the loan id. For
        // example, amount "100" and id "7" are hashed as the string "1007".
        headerMap.put("Token", Md5Utils.md5(Md5Utils.md5(payTotal + loanId)));
        requestPost("https://api.ledger.example/invests/opAheadLoan?terminalType=4", params, headerMap, true, true, new RepaymentCallback(PrepaymentActivity.this));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.rl_prepayment_finish:
                String payMoney = amountInput.getText().toString();
                // Only the empty string is rejected; whitespace or non-numeric text is sent as
                // typed.
                if (payMoney.equals("")) {
                    showToast("请输入还款金额");
                } else {
                    submitPrepayment(payMoney);


                }
                break;
        }
    }
}
