/*
 * Handles the server reply for one page of the recommend feed and writes it into the fragment. On
 * success it parses FlowData, picks two lists by listType and stores them under keys 0 and 1 of
 * pageDataMap. It then hands the map to handleResult before notifying the adapter. It also sets
 * the fragment's animated flag to whether that page held any items. On failure it undoes the page
 * advance.
 */
package com.taldeza.manage.ui.interflow;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.AppConstants;
import com.taldeza.manage.bean.FlowData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;

class FlowDataCallback implements HttpCallback {
    final RecommendListFragment fragment;

    FlowDataCallback(RecommendListFragment recommendListFragment) {
        fragment = recommendListFragment;
    }

    @Override
    public void onSuccess( String result ) {
        fragment.emptyLayout.dismiss();
        // Posted before the result is checked, and again in onError, so LOAD_FINISH is sent
        // whichever way the request ends.
        RxBus.getInstance().post(AppConstants.LOAD_FINISH, new Message());
        GetResultData data = JsonResultUtils.parseResult(result);
        if (data.getCode().equals("200")) {
            fragment.flowData = (FlowData) JSON.parseObject(data.getData(), FlowData.class);
            // animated ends true only if at least one of the two chosen lists is non-empty; for
            // example, zero shares and three threads give true.
            fragment.animated = (false);
            // listType 999999 reads invest_share and thread; any other value reads share_res and
            // thread_res.
            if (fragment.listType == 999999) {
                if (fragment.flowData.getInvest_share().size() != 0) fragment.animated = (true);
                else if (fragment.flowData.getThread().size() != 0) fragment.animated = (true);
            } else {
                if (fragment.flowData.getShare_res().size() != 0) fragment.animated = (true);
                else if (fragment.flowData.getThread_res().size() != 0) fragment.animated = (true);
            }
            fragment.pageDataMap.put(0, fragment.listType == 999999 ? fragment.flowData.getInvest_share() : fragment.flowData.getShare_res());
            fragment.pageDataMap.put(1, fragment.listType == 999999 ? fragment.flowData.getThread() : fragment.flowData.getThread_res());
            fragment.handleResult(fragment.pageDataMap);
            fragment.adapter.notifyDataSetChanged();
        } else {
            // Past the first page only the counter is undone (page 3 goes back to 2) and the shown
            // rows stay. On the first page the empty layout shows the network error instead.
            if (fragment.page > 1) fragment.page--;
            else fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            fragment.showToast(data.getMessage());
        }
    }

    @Override
    public void onError( IOException ex ) {
        RxBus.getInstance().post(AppConstants.LOAD_FINISH, new Message());
        if (fragment.page > 1) fragment.page--;
        // Unlike a failed reply, a network error sets the error layout on every page, not only the
        // first.
        fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
