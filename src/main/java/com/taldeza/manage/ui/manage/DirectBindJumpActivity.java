/*
 * Starts a binding request as soon as the screen opens. It reads the loan id from the "key" extra,
 * posts it with the app name to the bind endpoint, and leaves the reply to DirectBindJumpCallback.
 * The title bar's left item is hidden, so it offers no back control there.
 */
package com.taldeza.manage.ui.manage;

import android.widget.ImageView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class DirectBindJumpActivity extends BaseSwipeActivity {

    @Bind(R.id.title_bar) TitleBar titleBar;
    @Bind(R.id.iv_tyicon) ImageView ivTyIcon;
    @Bind(R.id.iv_othericon) ImageView ivOtehrIcon;

    private String loanId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bulidrelation;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("正在跳转");
        titleBar.setLeftVisible(false);
        loanId = getIntent().getStringExtra("key");
    }

    @Override
    protected void initData() {
        bindCard();
    }

    private void bindCard() {
        String url = "https://api.wealthapp.example/cpas/handle_bind?terminalType=4";
        Map<String, String> map = new HashMap<>();
        // loanId goes into the map unchecked, so a missing "key" extra means loan_id is sent as
        // null.
        map.put("loan_id", loanId);
        map.put("app_name", AppConfig.APP_NAME);
        requestPost(url, map, AppUtils.buildRequestParams(map), true, true, new DirectBindJumpCallback(this));

    }

}
