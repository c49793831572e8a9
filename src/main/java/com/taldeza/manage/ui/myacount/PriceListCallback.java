/*
 * Appends a page of biddable items to DirectInvestPlatformActivity's list. Both refresh indicators
 * stop first. A non-"200" code toasts the message and returns. Otherwise the page is appended,
 * hasMore is set, and either the no-data footer or a header with the server total is shown.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.InterPriceData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

/**
 * 可投标的列表请求回调
 */
class PriceListCallback implements HttpCallback
{
    final DirectInvestPlatformActivity activity;

    PriceListCallback(DirectInvestPlatformActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json)
    {
        // Parsing happens outside the try block, so only errors after this point reach the catch
        // below.
        JSONObject jsonObject = JSON.parseObject(json);
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
        try
        {
            // A null code throws here and lands in the catch, which also steps page back.
            if (!jsonObject.getString("code").equals("200"))
            {
                activity.activity.showToast(jsonObject.getString("message"));
                return;
            }
            JSONObject data = JSON.parseObject(jsonObject.getString("data"));
            String total = data.getString("total");
            List<InterPriceData> dataList = JSON.parseArray(data.getString("list"), InterPriceData.class);
            // An empty page ends paging even if earlier pages held items.
            activity.hasMore = !dataList.isEmpty();
            activity.dataList.addAll(dataList);
            // The no-data footer depends on the accumulated list, not on this page alone.
            if (activity.dataList.isEmpty())
            {
                activity.emptyLayout.setErrorType(EmptyLayout.NODATA);
                activity.adapter.addFooterView(activity.emptyLayout);
            } else
            {
                activity.myInvestLayout.setVisibility(View.VISIBLE);
                activity.myInvestNumText.setText("可投标的" + "(" + total + ")");
            }
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e)
        {
            // Any exception while reading the data steps page back, but never below 0, just as
            // onError does, so the same page can be requested again.
            e.printStackTrace();
            if (activity.page >= 1)
            {
                activity.page--;
            }
        }
    }

    @Override
    public void onError(IOException e)
    {
        if (activity.page >= 1)
        {
            activity.page--;
        }
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
    }
}
