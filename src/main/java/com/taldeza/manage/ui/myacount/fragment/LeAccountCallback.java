/*
 * Handles each page of LeAccountFragment's trade records, for both refresh and load-more. Both
 * indicators are stopped whatever the reply. A successful page is appended to dataList, and a
 * failed one rolls pageNum back by one.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.LezhaiquanData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class LeAccountCallback implements HttpCallback {
    final LeAccountFragment fragment;

    LeAccountCallback(LeAccountFragment fragment) { this.fragment = fragment; }

        @Override
        public void onSuccess(String result) {
        	fragment.refreshLayout.endRefreshing();
        	fragment.refreshLayout.endLoadingMore();
        	fragment.emptyLayout.hideLoading();
    		JSONObject jsonObject = JSON.parseObject(result);
    		String state = jsonObject.getString("state");
    		if ("0".equals(state)) {
    			String data = jsonObject.getString("data");
    			List<LezhaiquanData> lezhaiquanDatas = JSON.parseArray(data, LezhaiquanData.class);
    			// animated is false after an empty page; the refresh listener returns it to tell
    			// the layout whether more pages may be loaded.
    			fragment.animated = lezhaiquanDatas.size() == 0 ? false : true;
                fragment.dataList.addAll(lezhaiquanDatas);
    			// NODATA depends on the whole list, so an empty later page leaves the earlier rows
    			// on screen.
    			if (fragment.dataList.size() == 0) {
    				fragment.emptyLayout.setErrorType(EmptyLayout.NODATA);
    			} else {
    				fragment.adapter.notifyDataSetChanged();
    			}
    		} else {
    			// pageNum never drops below 1: a failed page 3 sets it back to 2, so the next
    			// load-more asks for page 3 again.
    			if(fragment.pageNum > 1){
                    fragment.pageNum --;
                }
                fragment.showToast(jsonObject.getString("msg"));
    			fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    		}
        }

        @Override
        public void onError(IOException e) {
        	fragment.refreshLayout.endRefreshing();
        	fragment.refreshLayout.endLoadingMore();
            fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if(fragment.pageNum > 1){
                fragment.pageNum --;
            }
        }


}
