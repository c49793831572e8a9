/*
 * Decides what MyFragment opens after a recharge or withdraw request, based on PIN_RSTS in a state
 * "200" response. "1" opens the recharge page in HomeRegularWebActivity for actionType 1, or the
 * withdraw page for actionType 2. "0" shows a dialog built from the set_market_psw string that
 * leads to SetMarketPwdActivity. Non-200 states show msg as a toast.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;

import java.io.IOException;

/**
 * 充值提现回调
 */
class RechargeWithdrawCallback implements HttpCallback {

    private final MyFragment fragment;
    private final int actionType;

    RechargeWithdrawCallback(MyFragment fragment, int actionType) {
        this.fragment = fragment;
        this.actionType = actionType;
    }

    @Override
    public void onSuccess(String responseBody) {
        JSONObject json = JSON.parseObject(responseBody);
        if ("200".equals(json.getString("state"))) {
            JSONObject jobj = JSON.parseObject(json.getString("data"));
            String rsts = jobj.getString("PIN_RSTS");
            if ("1".equals(rsts)) {
                // An actionType other than 1 or 2 opens nothing.
                if (actionType == 1) {
                    ActivityUtils.startWebActivity(fragment.activity, HomeRegularWebActivity.class, "https://www.wealth-portal.example/account/charge?terminalType=4", "充值");
                } else if (actionType == 2) {
                    ActivityUtils.startWebActivity(fragment.activity, HomeRegularWebActivity.class, "https://www.wealth-portal.example/ltbmobilep2petf/withdraw", "提现");
                }
            } else if ("0".equals(rsts)) {
                // Any other PIN_RSTS value, including a missing one, takes no action.
                ActivityStack.getInstance().showBindDialog(fragment.activity, fragment.getResources().getString(R.string.set_market_psw), SetMarketPwdActivity.class);
            }
        } else {
            fragment.activity.showToast(json.getString("msg"));
        }
    }

    @Override
    public void onError(IOException e) {
        // Do nothing
    }
}
