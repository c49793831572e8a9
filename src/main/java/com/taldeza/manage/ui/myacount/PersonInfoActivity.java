/*
 * Personal info screen. initViews sets the title and finds six text views by hand with
 * findViewById. initData then posts the login token and gives the response to a PersonInfoCallback
 * built with this activity.
 */
package com.taldeza.manage.ui.myacount;

import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.TitleBar;

import java.util.HashMap;

public class PersonInfoActivity extends BaseSwipeActivity {


    @Bind(R.id.title_bar)
    TitleBar mTitle;
    TextView nameView;//姓名
    TextView cardNumView;//身份证号
    TextView bankCardNumView;
    TextView userView;
    TextView openAccountNumView;//开户号
    TextView cunguanView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_person;
    }

    @Override
    protected void initViews() {
        mTitle.setTitle("个人信息");

        nameView = (TextView) findViewById(R.id.more_user_name);
        cardNumView = (TextView) findViewById(R.id.more_user_cardNum);
        bankCardNumView = (TextView) findViewById(R.id.more_user_BankcardNum);
        userView = (TextView) findViewById(R.id.more_user);
        openAccountNumView = (TextView) findViewById(R.id.more_openaccount_num);
        cunguanView = (TextView) findViewById(R.id.more_user_cunguan);
    }

    @Override
    protected void initData() {
        loadAccountInfo();
    }

    private void loadAccountInfo() {

        String url = "https://www.invest-site.example/member/zjcgkh";
        HashMap<String, String> postParams = new HashMap<>();
        // The login token is the only POST parameter.
        postParams.put("tokenlogin", AppConfig.tokenLogin);

        // The second argument is null here, while the other screens in this package pass their
        // params map in that position.
        requestPost(url, null, postParams, true, true, new PersonInfoCallback(this));

    }

}
