/*
 * Handles the server reply that decides what happens when a product shown in a DetailsActivity is
 * bought. On state "200" it reads seri_no from the data object. A value of "0" opens a signing
 * dialog whose agreement title depends on the activity's productType. Any other non-empty value
 * sends an analytics event and opens the product's web page.
 */
package com.taldeza.manage.ui.main;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.ui.myacount.AutoBidSignActivity;
import com.taldeza.manage.ui.myacount.HomeRegularWebActivity;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

class AutoBidCallback implements HttpCallback {
    final DetailsActivity activity;
    /**
     * Passed to the web page opened on success and not used in the signing branch.
     */
    final String productId;

    AutoBidCallback(DetailsActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onSuccess(String result) {

        Log.e("sp",result);
        JSONObject mObject = JSON.parseObject(result);
        if (mObject.getString("state").equals("200")) {
            JSONObject data = JSON.parseObject(mObject.getString("data"));
            String seri_no = data.getString("seri_no");
            // A null or empty seri_no falls through with no dialog, page or toast.
            if (!StringUtils.isEmpty(data.getString("seri_no"))){
                Log.e("sp",seri_no);
                if (seri_no.equals("0")) {
                    String title = "自动投标";
                    // productType 1 swaps in a different agreement title, and the same productType
                    // is also handed to showSignDialog along with AutoBidSignActivity as the
                    // target screen.
                    if (activity.productType == 1)
                        title = "自动债权转让";
                    ActivityStack.getInstance().showSignDialog(activity.activity,"您还未签约《P2P理财产品"+title+"协议》,  点击确定签约后再投资", AutoBidSignActivity.class,activity.productType);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", AppConfig.mobile);
                    // The STATE label is picked from productType: 1, 2, or any other value,
                    // including 3.
                    if (activity.productType == 1)
                        map.put("STATE","乐投宝");
                    else if (activity.productType == 2){
                        map.put("STATE","乐定存");
                    }else{
                        map.put("STATE","理财基金");
                    }
                    // The event carries a fixed value of 500 and the mobile held in AppConfig,
                    // which MobileFetchCallback fills from its own reply.
                    MobclickAgent.onEventValue(activity.activity,"buyEvent", map, 500);
                    ActivityUtils.startWebActivity(activity.activity,HomeRegularWebActivity.class,productId,"");
                }
            }
        }else{
            activity.showToast("服务器异常");
        }
    }


    @Override
    public void onError(IOException e) {

    }
}
