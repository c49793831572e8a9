/*
 * Handles a favorites response. It stops both indicators, appends the data array on code 200 and
 * shows a no-data state when nothing has been saved. On failure it either rolls back the page or
 * shows the error state.
 */
package com.taldeza.manage.ui.information;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.NewsCollectData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.List;

class NewsCollectLoadCallback implements HttpCallback {
    final NewsCollectFragment fragment;

    NewsCollectLoadCallback(NewsCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String body) {
        fragment.refreshLayout.endLoadingMore();
        fragment.refreshLayout.endRefreshing();
        fragment.errorLayout.dismiss();
        JSONObject json = JSON.parseObject(body);
        //{"code" : "200"}
        if(json.getString("code").equals("200")) {
            List<NewsCollectData> rspData = JSON.parseArray(json.getString("data"), NewsCollectData.class);
            // An empty page clears animated, and the refresh listener returns that flag from its
            // load-more callback.
            if(rspData.isEmpty())
                fragment.animated = false;
            fragment.items.addAll( rspData );
            // The check uses the accumulated list rather than this page alone, so an empty later
            // page keeps earlier rows visible.
            if(fragment.items.isEmpty()) {
                fragment.errorLayout.setNoDataContent("还没有收藏的内容哦");
                fragment.errorLayout.setErrorImag(R.drawable.my_no_collection);
                fragment.errorLayout.setErrorType(3);
                fragment.adapter.notifyDataSetChanged();
            }else
                fragment.adapter.notifyDataSetChanged();
        }else if(fragment.page>1){
            // A failed later page steps page back: a failed page 3 leaves page 2, so the next
            // load-more asks for page 3 again. A failed first page shows error type 1 instead.
            fragment.page--;
        }else{
            fragment.errorLayout.setErrorType( 1 );
        }
    }

    @Override
    public void onError(IOException ioe) {
        fragment.refreshLayout.endLoadingMore();
        fragment.refreshLayout.endRefreshing();
        if(fragment.page>1)
            fragment.page--;
        fragment.errorLayout.setErrorType( 1 );
    }
}
