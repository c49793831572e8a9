/*
 * Decides from a reply whether the DetailsActivity may go on to autoInvest for productId. With
 * state "200" and PIN_RSTS equal to "0", it shows a bind dialog leading to SetMarketPwdActivity.
 * Any other PIN_RSTS value, including null, calls autoInvest. Any other state shows the network
 * error toast.
 */
package com.taldeza.manage.ui.main;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.ui.myacount.SetMarketPwdActivity;
import com.taldeza.manage.utils.ActivityStack;

import java.io.IOException;

class MarketPwdCheckCallback implements HttpCallback {

    final DetailsActivity activity;
    final String productId;

    MarketPwdCheckCallback(DetailsActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onSuccess(String result) {

        JSONObject json = JSON.parseObject(result);
        Log.e("sp",result);
        // Because the constant is compared first, a missing state goes to the toast branch instead
        // of throwing.
        if ("200".equals(json.getString("state"))) {
            JSONObject data = JSON.parseObject(json.getString("data"));

            // A missing PIN_RSTS goes to autoInvest, because only the exact string "0" opens the
            // dialog.
            if ("0".equals(data.getString("PIN_RSTS"))){
                //没有设置市场密码
                ActivityStack.getInstance().showBindDialog(activity.activity,activity.getResources()
                        .getString(R.string.set_market_psw), SetMarketPwdActivity.class);
            }else {
                activity.autoInvest(productId);
            }
        }else {
            activity.showToast(activity.getResources().getString(R.string.networkerror));
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
