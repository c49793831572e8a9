/*
 * Fills the MainFragment home sections from the main data reply. On code "200" it replaces the
 * platforms and loans lists, stores hotBean, shows each section only when it has content, and
 * notifies both adapters. On the first load it then chains one more request: loadNotice when no
 * login token is held, loadCashList otherwise. Any other code, or an I/O error, shows error type
 * 1.
 */
package com.taldeza.manage.ui.main;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.MainData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;

import java.io.IOException;

class MainDataCallback implements HttpCallback {
    final MainFragment fragment;

    MainDataCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // The error overlay is dismissed before the code is checked and shown again with type 1 if
        // the code is not 200.
        fragment.main_error_layout.dismiss();
        fragment.main_refreshLayout.endRefreshing();
        JSONObject mObject = JSON.parseObject(result);
        if (mObject.getString("code").equals("200")) {
            // Clearing before addAll makes each reply replace the previous contents.
            fragment.platforms.clear();
            fragment.loans.clear();

            MainData mainData = JSON.parseObject(mObject.getString("data"), MainData.class);
            fragment.hotBean = mainData.getHot();
            fragment.loans.addAll(mainData.getLoans());
            fragment.platforms.addAll(mainData.getPlatform());
            // An empty list hides its section; for example, zero platforms hides ll_plat_hot_view.
            fragment.ll_plat_hot_view.setVisibility(fragment.platforms.isEmpty() ? View.GONE : View.VISIBLE);
            fragment.ll_plat_mark_view.setVisibility(fragment.loans.isEmpty() ? View.GONE : View.VISIBLE);
            if (fragment.hotBean != null) {
                fragment.ll_main_hot_view.setVisibility(View.VISIBLE);
                fragment.showHotPlat(fragment.hotBean);
            } else {
                fragment.ll_main_hot_view.setVisibility(View.GONE);
            }

            // The adapters are notified only after both lists are refilled, so they redraw the new
            // contents.
            fragment.platMarkAdapter.notifyDataSetChanged();
            fragment.platHotAdapter.notifyDataSetChanged();
            // isFirstLoad is read but not changed here, and TyqListCallback chains the same two
            // requests.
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
