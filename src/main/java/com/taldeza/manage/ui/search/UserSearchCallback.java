/*
 * Handles the reply to the user search request. On code "200" it replaces the fragment's user list
 * with the parsed data array and refreshes the adapter, showing a no-results state when the array
 * is empty. Any other code, or an IOException, sets error type 1.
 */
package com.taldeza.manage.ui.search;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.UserSearchData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class UserSearchCallback implements HttpCallback {
    final UserSearchFragment fragment;

    UserSearchCallback(UserSearchFragment userSearchFragment) {
        this.fragment = userSearchFragment;
    }

    @Override
    public void onSuccess(String result) {
        // The error layout is dismissed first, so a previous error or no-data state goes away
        // before the new result is shown.
        fragment.error_layout.dismiss();
        JSONObject jsonObject = JSON.parseObject(result);
        if (jsonObject.getString("code").equals("200")) {
            // Clearing before addAll makes each search replace the rows rather than append to
            // them.
            fragment.userList.clear();
            fragment.userList.addAll(JSON.parseArray(jsonObject.getString("data"), UserSearchData.class));
            if (fragment.userList.isEmpty()) {
                fragment.error_layout.setNoDataContent("没有搜索到相关的内容");
                fragment.error_layout.setErrorImag(R.drawable.no_search_data_pic);
                fragment.error_layout.setErrorType(3);
            }
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.error_layout.setErrorType(1);
        }
    }

    @Override
    public void onError(IOException e) {
        fragment.error_layout.setErrorType(1);
    }
}
