/*
 * Handles one page of the user's investment records for DirectInvestPlatformActivity. Both refresh
 * indicators stop first. A "200" reply appends the page to dataList, sets hasMore, shows the
 * record-count header and an optional hint to view on a computer, and fills the summary texts. Any
 * other code shows the network-error state and a toast. An IOException also steps page back.
 */
package com.taldeza.manage.ui.myacount;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.DirectInvestData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

/**
 * 我的投资列表请求回调
 */
class MyInvestListCallback implements HttpCallback {
    final DirectInvestPlatformActivity activity;

    MyInvestListCallback(DirectInvestPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
        GetResultData resultData = JsonResultUtils.parseResult(json);
        if (resultData.getCode().equals("200")) {
            JSONObject data = JSON.parseObject(resultData.getData());
            List<DirectInvestData> dataList = JSON.parseArray(data.getString("list"), DirectInvestData.class);
            // Pages accumulate in dataList; PlatformInfoCallback clears it and resets page to 1
            // before a fresh load.
            activity.dataList.addAll(dataList);
            String total = data.getString("total");
            String amounts = data.getString("amounts");
            String invest_trade_num = data.getString("invest_trade_num");
            String wait_repayment = data.getString("wait_repayment");
            String show_type = data.getString("h5_show_type");
            // hasMore turns false once a page comes back empty; for example, an empty third page
            // ends paging.
            activity.hasMore = !dataList.isEmpty();
            // The check is on the whole accumulated list, so an empty later page still keeps the
            // header visible.
            if (!activity.dataList.isEmpty()) {
                activity.myInvestLayout.setVisibility(View.VISIBLE);
                // total comes from the server, not from dataList's size.
                activity.myInvestNumText.setText("我的投标记录" + "(" + total + ")");
                // The hint shows only when h5_show_type is exactly "1"; null, empty or other
                // values hide it.
                if (!TextUtils.isEmpty(show_type) && show_type.equals("1")) {
                    activity.pcHintView.setVisibility(View.VISIBLE);
                    activity.pcHintView.setText("建议电脑查看");
                    activity.pcHintView.setCompoundDrawablePadding((int) activity.getResources().getDimension(R.dimen.space_3));
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.manage_h5_pc);
                    // setCompoundDrawables draws only with bounds set, so the drawable's minimum
                    // size is used.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    activity.pcHintView.setCompoundDrawables(drawable, null, null, null);
                } else {
                    activity.pcHintView.setVisibility(View.GONE);
                }
            } else {
                activity.emptyLayout.setErrorType(EmptyLayout.NODATA);
                // The empty layout is added as an adapter footer so it appears inside the list.
                activity.adapter.addFooterView(activity.emptyLayout);
            }
            activity.adapter.notifyDataSetChanged();
            // The view names do not match what is shown: investTermText gets the formatted amount,
            // investRateText the trade count and investRewardText the pending repayment. Both
            // amounts are parsed as doubles first, so they must be numeric text.
            activity.investTermText.setText(AppUtils.formatMoney(Double.parseDouble(amounts)));
            activity.investRateText.setText(invest_trade_num + "个");
            activity.investRewardText.setText(AppUtils.formatMoney(Double.parseDouble(wait_repayment)));
        } else {
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            activity.activity.showToast(resultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
        activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        // Stepping page back, but never below 0, lets the next load ask for the same page again.
        if (activity.page >= 1) {
            activity.page--;
        }
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
    }
}
