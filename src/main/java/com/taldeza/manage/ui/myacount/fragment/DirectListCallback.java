/*
 * Handles the reply to a direct-investment list request, one page at a time. A successful page is
 * appended to the fragment's investList. The animated flag is set from whether the page had items,
 * and the refresh listener reads it to decide whether load-more may go on. On a failed load-more
 * the page counter steps back.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.DirectInvestData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class DirectListCallback implements HttpCallback {
    final MyDirectFragment fragment;

    DirectListCallback(MyDirectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // Both refresh indicators are stopped first, so the spinner ends whichever kind of load
        // this reply answers.
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        fragment.errorLayout.dismiss();
        GetResultData getResultData = JsonResultUtils.parseResult(response);
        if (getResultData.getCode().equals("200")) {
            JSONObject jsonObject = JSON.parseObject(getResultData.getData());
            List<DirectInvestData> list = JSON.parseArray(jsonObject.getString("list"), DirectInvestData.class);
            // Items are appended, not replaced. A refresh starts from page 1 after the adapter is
            // cleared.
            fragment.investList.addAll(list);
            if (list.isEmpty()) {
                // An empty page means there are no more pages, so further load-more gestures do
                // nothing.
                fragment.animated = false;
            } else {
                fragment.animated = true;
            }
            // NODATA is shown only when the whole list is empty, not when a later page is
            // empty.
            if (!fragment.investList.isEmpty()) {
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.errorLayout.setErrorType(EmptyLayout.NODATA);
            }
        } else {
            if (fragment.page == 1) {
                fragment.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                // Stepping back means the next load-more asks for the same page again. For
                // example, if page 3 fails, page goes back to 2, and the next load-more raises it
                // to 3 again.
                fragment.page--;
            }
            fragment.activity.showToast(getResultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
        // A network failure always switches to NETWORK_ERROR, whatever page was being loaded.
        fragment.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
    }
}
