/*
 * Screen titled for changing the trade password, with two rows. initViews sets the title and looks
 * up both rows, and initData, which must run after it, makes this activity their click listener.
 * Both rows open SetLoginPwdFirstActivity: the update row passes the key "market" and the find row
 * passes "fmarket", so that activity's behaviour depends on which key it receives.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.TitleBar;

public class SetMarketPwdTwoActivity extends BaseSwipeActivity implements View.OnClickListener {

    private RelativeLayout updatePwdLayout;
    private RelativeLayout findPwdLayout;
    @Bind(R.id.title_bar)
    TitleBar mTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setmarketpwd2;
    }

    @Override
    protected void initViews() {
        mTitle.setTitle("修改交易密码");
        updatePwdLayout = (RelativeLayout) findViewById(R.id.TraPsw_upd);
        findPwdLayout = (RelativeLayout) findViewById(R.id.TraPsw_find);
    }

    @Override
    protected void initData() {
        updatePwdLayout.setOnClickListener(this);
        findPwdLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps on any other view id fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.TraPsw_upd:
                ActivityUtils.startActivityWithKey(this, SetLoginPwdFirstActivity.class, "market");
                break;
            case R.id.TraPsw_find:
                ActivityUtils.startActivityWithKey(this, SetLoginPwdFirstActivity.class, "fmarket");
                break;
        }
    }

}
