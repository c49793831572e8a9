/*
 * Parses one page of the loan list for PlanListFragment and writes it into the fragment's shared
 * state. That state is the header totals, the items list of string maps, and the animated flag
 * that PlanRefreshListener reads to decide whether another page may be loaded. A first page
 * (pageNum 1 or less) updates the total texts and replaces the items, and later pages append. On a
 * non-200 code or an IO error the page counter is stepped back, so the next load-more asks for the
 * same page again.
 */
package com.taldeza.manage.ui.accountbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class LoanListCallback implements HttpCallback {

    final PlanListFragment fragment;

    LoanListCallback(PlanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {

        // Refresh and load-more indicators end before parsing, whatever the outcome.
        fragment.stopRefreshing();

        JSONObject object = JSON.parseObject(result);
        if (object.getString("code").equals("200")) {

            // data is read as text and parsed again, so it works whether the server sends a nested
            // object or a JSON string.
            JSONObject gData = JSON.parseObject(object.getString("data"));
            fragment.amountsName = gData.getString("AmountsName");
            fragment.amountsValue = gData.getString("AmountsValue");
            fragment.gainsName = gData.getString("GainsName");
            fragment.gainsValue = gData.getString("GainsValue");
            JSONArray datas = JSON.parseArray(gData.getString("list"));

            // A pageNum of 1 marks a fresh load, set by pull-to-refresh, tab visibility or a
            // delete.
            if (fragment.pageNum <= 1) {

                // The total text views are looked up in the activity and may be absent; a failure
                // here is printed and the items are still cleared.
                try {
                    fragment.amountsText.setText(fragment.amountsName + ":" + fragment.amountsValue);
                    fragment.gainsText.setText(fragment.gainsName + ":" + fragment.gainsValue);

                } catch (Exception e) {

                    e.printStackTrace();
                }

                fragment.items.clear();
            }

            // An empty page turns off load-more until a later reply brings rows.
            if (datas.size() == 0) {

                //不能加载
                fragment.animated = false;

            } else {
                fragment.animated = true;

                for (int i = 0; i < datas.size(); i++) {

                    JSONObject obj = datas.getJSONObject(i);

                    Map<String, String> map = new HashMap<>();

                    // Rows without a type default to "1", which PlanItemClickListener opens as the
                    // regular detail screen.
                    String type = obj.getString("type");
                    if (type == null) {
                        type = "1";
                    }
                    map.put("type", type);
                    // Each field is copied as a string; keys missing from the row are stored as
                    // null.
                    map.put("id", obj.getString("id"));
                    map.put("title", obj.getString("title"));
                    map.put("AmountName", obj.getString("AmountName"));
                    map.put("AmountValue", obj.getString("AmountValue"));
                    map.put("PaywayName", obj.getString("PaywayName"));
                    map.put("PaywayValue", obj.getString("PaywayValue"));
                    map.put("StartDateName", obj.getString("StartDateName"));
                    map.put("StartDateValue", obj.getString("StartDateValue"));
                    map.put("PeroidName", obj.getString("PeroidName"));
                    map.put("PeroidValue", obj.getString("PeroidValue"));
                    map.put("GainsName", obj.getString("GainsName"));
                    map.put("GainsValue", obj.getString("GainsValue"));
                    map.put("BackedName", obj.getString("BackedName"));
                    map.put("BackedValue", obj.getString("BackedValue"));
                    map.put("own_type", obj.getString("own_type"));
                    map.put("InterestTypeName", obj.getString("InterestTypeName"));
                    map.put("InterestTypeValue", obj.getString("InterestTypeValue"));
                    map.put("RateName", obj.getString("RateName"));
                    map.put("RateValue", obj.getString("RateValue"));
                    fragment.items.add(map);
                }
            }

            // refreshAdapter only notifies the adapter that was built over items, and does nothing
            // before the adapter exists.
            fragment.refreshAdapter();

        } else {

            // For example, a failed load-more for page 3 steps pageNum back to 2, so the next
            // load-more requests page 3 again; page 1 is never lowered.
            if (fragment.pageNum > 1) fragment.pageNum--;
            fragment.stopRefreshing();
            fragment.platActivity.showToast(object.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {

        if (fragment.pageNum > 1) fragment.pageNum--;
        fragment.stopRefreshing();
    }
}
