/*
 * Turns the investment-detail list reply into row maps for the fragment's list. On state "0" the
 * data array is read item by item, and each item becomes a map of display keys. dataList is then
 * replaced, a new payAmountAdapter is set and refreshAdapterData is called. Any other state shows
 * the server's msg as a toast. The loading indicator is hidden before the state is checked.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.adapter.payAmountAdapter;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

class InvestDetailListCallback implements HttpCallback {
    final Invest_detailFragment fragment;

    InvestDetailListCallback(Invest_detailFragment fragment) { this.fragment = fragment; }

        @Override
        public void onSuccess(String result) {
            JSONObject res = JSON.parseObject(result);
            fragment.emptyLayout.hideLoading();
            String state = res.getString("state");
            if (state.equals("0")) {
                JSONArray jsonDatas = JSONArray.parseArray(res.getString("data"));
                NumberFormat numberFormat = NumberFormat.getIntegerInstance();
                numberFormat.setMinimumFractionDigits(2);

                // Clearing first means each reply replaces the rows rather than adding to them.
                fragment.dataList.clear();
                for (int i = 0; i < jsonDatas.size(); i++) {
                    JSONObject data = jsonDatas.getJSONObject(i);
                    Map<String, String> mapDatas = new HashMap<String, String>();

                    mapDatas.put("title", data.getString("item_name"));
                    mapDatas.put("amount", data.getString("amount"));
                    mapDatas.put("rate", data.getString("rate"));
                    mapDatas.put("status", data.getString("status"));
                    mapDatas.put("title_name", data.getString("loan_name"));
                    mapDatas.put("wait_principal", data.getString("backed"));
                    // The label comes from the fragment's status, not the item's: "1" or "4" pick
                    // the first label, and any other value picks the second.
                    if(fragment.status.equals("1") || fragment.status.equals("4")){
                        mapDatas.put("status_title", "待收本息");
                    } else{
                        mapDatas.put("status_title", "已收本息");
                    }
                    fragment.dataList.add(mapDatas);
                }
                fragment.adapter = new payAmountAdapter(fragment.activity, fragment.dataList);
                fragment.listView.setAdapter(fragment.adapter);
                fragment.refreshAdapterData();
                // An empty array hides the list view, after the adapter has already been set.
                if (jsonDatas.size() == 0) {
                    fragment.listView.setVisibility(View.GONE);
                }
            } else {
                fragment.activity.showToast(res.getString("msg"));
            }
        }

        @Override
        public void onError(IOException e) {
        }


}
