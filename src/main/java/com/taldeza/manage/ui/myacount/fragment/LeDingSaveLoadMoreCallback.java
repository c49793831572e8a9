/*
 * Handles load-more replies for LeDingSaveFragment, appending each successful page to dataList and
 * redrawing. The empty layout is never touched, so earlier rows stay visible.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.LedingsaveData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.List;

class LeDingSaveLoadMoreCallback implements HttpCallback {
    final LeDingSaveFragment fragment;

    LeDingSaveLoadMoreCallback(LeDingSaveFragment fragment) { this.fragment = fragment; }

        @Override
        public void onSuccess(String result) {
            fragment.refreshLayout.endLoadingMore();
            JSONObject jsonObject = JSON.parseObject(result);
            String state = jsonObject.getString("state");
            if ("0".equals(state)) {
                String data = jsonObject.getString("data");
                // A missing data field, like an empty page, sets animated to false so the layout
                // stops offering more pages.
                if(data == null){
                    fragment.animated = false;
                } else {
                    List<LedingsaveData> lezhaiquanDatas = JSON.parseArray(data, LedingsaveData.class);
                    fragment.animated = lezhaiquanDatas.size() == 0 ? false : true;
                    fragment.dataList.addAll(lezhaiquanDatas);
                    fragment.adapter.notifyDataSetChanged();
                }
            } else {
                fragment.showToast(jsonObject.getString("msg"));
            }
        }

        @Override
        public void onError(IOException e) {
            fragment.refreshLayout.endLoadingMore();
            // On a network failure page goes back by one, so the next load-more requests the same
            // page again.
            fragment.page--;
        }

}
