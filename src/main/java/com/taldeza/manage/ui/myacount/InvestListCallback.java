/*
 * Fills InvestListActivity's list from the investment-list reply. The empty layout is hidden
 * first. A "200" code appends the parsed items and refreshes the adapter. Any other code, or a
 * network error, shows the network-error state, and InvestListRetryClickListener can reload from
 * there.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.DynamicInvestData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;

class InvestListCallback implements HttpCallback
{
    final InvestListActivity activity;

    InvestListCallback(InvestListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json)
    {
        activity.emptyLayout.hide();
        GetResultData resultData = JsonResultUtils.parseResult(json);
        if (resultData.getCode().equals("200"))
        {
            // Items are appended rather than replaced, so each reply adds to whatever investList
            // already holds.
            activity.investList.addAll(JSON.parseArray(resultData.getData(), DynamicInvestData.class));
            if (activity.investList.isEmpty())
            {
                // NODATA is shown only when the list is still empty after the append.
                activity.emptyLayout.setErrorType(EmptyLayout.NODATA);
            }
            activity.adapter.notifyDataSetChanged();
        } else
        {
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onError(IOException error)
    {
        activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
