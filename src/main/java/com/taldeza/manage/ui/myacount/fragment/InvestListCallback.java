/*
 * Fills Invest_ListFragment's list from the investment list reply. Every reply first stops the
 * refresh and loading indicators. On state "0", dataList is rebuilt from the reply and the adapter
 * is told to redraw. A network failure sets NETWORK_ERROR and stops the refresh.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.InvesData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class InvestListCallback implements HttpCallback {
    final Invest_ListFragment fragment;

    InvestListCallback(Invest_ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        fragment.refreshLayout.endRefreshing();
        fragment.emptyLayout.hideLoading();
        JSONObject resultObj = JSON.parseObject(result);
        String state = resultObj.getString("state");
        // A "state" of "0" marks success. Any other value shows the server's "msg" as a toast and
        // switches the empty layout to NETWORK_ERROR.
        if (state.equals("0")) {
            String data = resultObj.getString("data");
            fragment.dataList.clear();
            // Each element of data is itself an array of InvesData, and the elements are flattened
            // in order: [[a, b], [c]] gives dataList a, b, c.
            JSONArray jsonArray = JSONArray.parseArray(data);
            for (int i = 0; i < jsonArray.size(); i++) {
                // The element is read as a string and parsed again so that JSON.parseArray can map
                // it to InvesData objects.
                String obj = jsonArray.getString(i);
                List<InvesData> lDatas = JSON.parseArray(obj, InvesData.class);
                fragment.dataList.addAll(lDatas);
            }
            // An empty result after flattening also refreshes the adapter and shows empty layout
            // NODATA.
            if(fragment.dataList.size()>0){
                fragment.adapter.notifyDataSetChanged();
            } else {
            	fragment.adapter.notifyDataSetChanged();
            	fragment.emptyLayout.setErrorType(EmptyLayout.NODATA);
            }

        } else {
            fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            fragment.activity.showToast(resultObj.getString("msg"));
        }
    }

    @Override
    public void onError(IOException e) {
        fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        fragment.refreshLayout.endRefreshing();
    }
}
