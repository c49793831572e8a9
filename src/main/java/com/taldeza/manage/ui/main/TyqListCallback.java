/*
 * Fills MainFragment's circleList from a reply whose data holds three JSON arrays, lzq, ldc and
 * ltb. Each parsed MainTyqData is tagged with its source key and appended in that order. The
 * section is shown only when the list is non-empty, and circleAdapter is notified. When both
 * launch ids are set, a launch id with the lzq prefix opens DetailsActivity. On the first load it
 * chains loadNotice or loadCashList depending on the login token. Other states, or an I/O error,
 * show error type 1.
 */
package com.taldeza.manage.ui.main;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.MainTyqData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityUtils;

import java.io.IOException;
import java.util.List;

class TyqListCallback implements HttpCallback {
    final MainFragment fragment;

    TyqListCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        fragment.main_error_layout.dismiss();
        fragment.main_refreshLayout.endRefreshing();
        JSONObject mObject = JSON.parseObject(result);
        // This reply counts as a success on state "0", whereas MainDataCallback,
        // BannerDataCallback and UserStatsCallback check code "200".
        if (mObject.getString("state").equals("0")) {
            // Only circleList is cleared, so each successful reply replaces its entries.
            fragment.circleList.clear();
            JSONObject data = JSON.parseObject(mObject.getString("data"));
            String ldc = data.getString("ldc");
            String lzq = data.getString("lzq");
            String ltb = data.getString("ltb");
            // setType records which array each entry came from, because all three share one list
            // and adapter. For example, two lzq entries and one ldc entry are tagged lzq, lzq,
            // ldc.
            List<MainTyqData> tyqData = JSONArray.parseArray(lzq, MainTyqData.class);
            for (MainTyqData b : tyqData) {
                b.setType("lzq");
                fragment.circleList.add(b);
            }
            tyqData = JSONArray.parseArray(ldc, MainTyqData.class);
            for (MainTyqData b : tyqData) {
                b.setType("ldc");
                fragment.circleList.add(b);
            }
            tyqData = JSONArray.parseArray(ltb, MainTyqData.class);
            for (MainTyqData b : tyqData) {
                b.setType("ltb");
                fragment.circleList.add(b);
            }
            fragment.ll_li_cai_tyq.setVisibility(fragment.circleList.isEmpty() ? View.GONE : View.VISIBLE);

            fragment.circleAdapter.notifyDataSetChanged();
            // Opens the product that the launching push message pointed to
            if (fragment.lastId != null) {

                // launchId is inspected only when both lastId and launchId are non-null.
                if (fragment.launchId != null) {
                    if (fragment.launchId.startsWith("jpush_ltb_")) {
                    } else if (fragment.launchId.startsWith("jpush_ldc_")) {
                        String productId = fragment.launchId.substring(10, fragment.launchId.length());
                    } else if (fragment.launchId.startsWith("jpush_lzq_")) {
                        // Each prefix is 10 characters long, so substring(10) leaves the product
                        // id. For example, jpush_lzq_123 yields 123.
                        String productId = fragment.launchId.substring(10, fragment.launchId.length());
                        // Only the lzq prefix opens DetailsActivity, passing the extracted id and
                        // the full launchId. The ltb, ldc and RedPack_ branches open nothing.
                        ActivityUtils.startActivityWithIdName(fragment.activity, DetailsActivity.class, productId, fragment.launchId);
                    } else if (fragment.launchId.startsWith("RedPack_")) {
                    }
                }
            }
            // isFirstLoad is not cleared in this callback, and MainDataCallback chains the same
            // two requests.
            if (fragment.isFirstLoad) {
                if (TextUtils.isEmpty(AppConfig.tokenLogin)) {
                    fragment.loadNotice();
                } else {
                    fragment.loadCashList();
                }
            }
        } else {
            fragment.main_refreshLayout.endRefreshing();
            fragment.main_error_layout.setErrorType(1);
        }
    }

    @Override
    public void onError(IOException e) {
        fragment.main_refreshLayout.endRefreshing();
        fragment.main_error_layout.setErrorType(1);
    }
}
