/*
 * Shows the signed-in user's name and ID card number, fetched from the member info service.
 * onResume calls loadUserInfo each time the screen comes to the front, so the text reflects the
 * latest server data after returning from other screens. initView only binds views, and initEvents
 * wires the back button.
 */
package com.taldeza.manage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 个人信息
 */
public class PersonInfoActivity extends BaseSwipeActivity implements View.OnClickListener {

    TextView nameText;//姓名
    TextView cardNumText;//身份证号码
    TextView bankCardText;//银行卡
    TextView userInfoText;//用户信息

    @Override
    public void onResume() {
        // Runs on every resume, not only the first, so each return to this screen fetches the data
        // again.
        loadUserInfo();
        super.onResume();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person);
        nameText = (TextView) findViewById(R.id.more_user_name);
        cardNumText = (TextView) findViewById(R.id.more_user_cardNum);
        bankCardText = (TextView) findViewById(R.id.more_user_BankcardNum);
        userInfoText = (TextView) findViewById(R.id.more_user);

    }

    @Override
    protected void initEvents() {
        nameText.setOnClickListener(this);
        findViewById(R.id.ll_person_back).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_person_back:
                finish();
                break;
        }
    }

    /**
     * 查询用户信息
     */
    private void loadUserInfo() {
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("tokenlogin", AppConfig.token);
        Map<String, String> args = new HashMap<>();
        args.put("terminal_type", AppConfig.terminalType);
        request("https://api.lendsite.example/member/info?terminalType=4", args, headMap, true, true, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                // Only a success status updates the views; any other status leaves the previous
                // text in place and shows no message.
                if ("success".equals(jsonObject.getString("status"))) {
                    JSONObject resultJo = jsonObject.getJSONObject("descr");
                    // StringUtils.isBlank treats null, "" and whitespace alike, so a user with no
                    // bank real name, e.g. "", sees "未开户" instead of an empty label.
                    String rs = StringUtils.isBlank(resultJo.getString("bank_real_name")) ? "未开户" : resultJo.getString("bank_real_name");
                    nameText.setText(rs);
                    cardNumText.setText(resultJo.getString("ocrid_no"));
                }
            }
        });
    }
}
