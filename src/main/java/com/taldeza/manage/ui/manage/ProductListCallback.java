/*
 * Merges one page of the loan list response into the fragment. Each success clears
 * statusBarTinted, stops refresh and load-more, and hides the error view. On code 200 it shows the
 * platform and loan totals, replaces the list on page 1 or appends to it on later pages, and
 * notifies the adapter. A non-200 code shows error type 1 and the server message. Parse failures
 * and network errors also show type 1 and step pageNum back.
 */
package com.taldeza.manage.ui.manage;

import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.InterPriceData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.SpanTextBuilder;

import java.io.IOException;
import java.util.List;

class ProductListCallback implements HttpCallback {
    final ManageFragment fragment;

    ProductListCallback(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String str) {
        JSONObject data = JSON.parseObject(str);
        fragment.statusBarTinted = false;
        fragment.refreshLayout.stopRefresh();
        fragment.refreshLayout.stopLoadMore();
        fragment.mDropDownMenu.getError().hide();
        try {
            if (data.getString("code").equals("200")) {
                data = JSON.parseObject(data.getString("data"));
                String allPlatTotal = data.getString("total");
                String platForms = data.getString("platform_total");
                // The platform count comes first and the loan count second, each coloured with
                // color_EB5 inside the fixed summary text.
                SpanTextBuilder totalLoans = new SpanTextBuilder("共计").appendSpan("" + platForms, new ForegroundColorSpan(fragment
                        .getResources().getColor(R.color
                        .color_EB5))).append("家平台，").appendSpan(allPlatTotal, new ForegroundColorSpan(fragment.getResources().getColor
                        (R.color.color_EB5))).append("个标的");
                fragment.platNumText.setText(totalLoans);

                List<InterPriceData> loans = JSON.parseArray(data.getString("list"), InterPriceData.class);
                // animated is true only when this page brought at least one loan.
                fragment.animated = !loans.isEmpty();
                if (fragment.pageNum == 1) {
                    fragment.interPriceList.clear();
                }
                fragment.interPriceList.addAll(loans);
                // Type 3 is shown only when the merged list is empty, not when just this page is.
                if (fragment.interPriceList.isEmpty()) {
                    fragment.mDropDownMenu.getError().setErrorType(3);
                }
                fragment.interPriceAdapter.notifyDataSetChanged();
            } else {
                fragment.mDropDownMenu.getError().setErrorType(1);
                fragment.activity.showToast(data.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.mDropDownMenu.getError().setErrorType(1);

            // Only pages above 1 are stepped back, so a failed page 3 leaves pageNum at 2 and the
            // next load-more asks for page 3 again.
            if (fragment.pageNum > 1) {
                fragment.pageNum--;
            }
        }
    }

    @Override
    public void onError(IOException e) {
        if (fragment.pageNum > 1) {
            fragment.pageNum--;
        }
        fragment.mDropDownMenu.getError().setErrorType(1);
        fragment.refreshLayout.stopRefresh();
        fragment.refreshLayout.stopLoadMore();
    }
}
