/*
 * Fills the fragment's four filter option lists from the options response and refreshes their
 * adapters. On code 200 the nested data string is parsed, and its arrays r, t, l and b are added
 * to screenProfitTerms, backgroundTerms, selectedPlatTerms and selectedBackgroundTerms, in that
 * order. The first entry of each of the last two lists is then marked selected. Other codes and
 * network errors change nothing.
 */
package com.taldeza.manage.ui.manage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.ManageProfitTermData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class FilterOptionsCallback implements HttpCallback {
    final ManageFragment fragment;

    FilterOptionsCallback(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String str) {
        JSONObject data = JSON.parseObject(str);
        if (data.getString("code").equals("200")) {
            data = JSON.parseObject(data.getString("data"));
            // Items are appended, not replaced, so each list keeps any entries it already held.
            fragment.screenProfitTerms.addAll(JSONArray.parseArray(data.getString("r"), ManageProfitTermData.class));
            fragment.backgroundTerms.addAll(JSONArray.parseArray(data.getString("t"), ManageProfitTermData.class));
            fragment.selectedPlatTerms.addAll(JSONArray.parseArray(data.getString("l"), ManageProfitTermData.class));
            fragment.selectedBackgroundTerms.addAll(JSONArray.parseArray(data.getString("b"), ManageProfitTermData.class));
            // The empty checks keep get(0) from failing when the server sends an empty array.
            if (!fragment.selectedPlatTerms.isEmpty()) {
                fragment.selectedPlatTerms.get(0).setSelect(true);
            }
            if (!fragment.selectedBackgroundTerms.isEmpty()) {
                fragment.selectedBackgroundTerms.get(0).setSelect(true);
            }
            fragment.screenAdapter.notifyDataSetChanged();
            fragment.profitTermAdapter.notifyDataSetChanged();
            fragment.platAdapter.notifyDataSetChanged();
            fragment.backgroundAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onError(IOException e) {
    }
}
