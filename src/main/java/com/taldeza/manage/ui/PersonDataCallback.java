/*
 * Parses the person-data reply for the home page and routes it by a flag fixed at construction.
 * With fansMode set, the PersonData goes to onDataLoaded; otherwise it goes to showPersonData.
 * Codes other than "200" show the server's message, and I/O errors are only printed.
 */
package com.taldeza.manage.ui;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.PersonData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;

import java.io.IOException;

class PersonDataCallback implements HttpCallback {
    final PersonHomePageActivity activity;
    final boolean fansMode;

    PersonDataCallback(PersonHomePageActivity activity, boolean fansMode) {
        this.activity = activity;
        this.fansMode = fansMode;
    }

    @Override
    public void onSuccess(String s) {
        GetResultData result = JsonResultUtils.parseResult(s);

        switch (result.getCode()) {
            case "200":
                // The data field is a JSON string of its own, so it is parsed a second time, into
                // PersonData.
                PersonData data = JSON.parseObject(result.getData(), PersonData.class);
                if (fansMode) activity.onDataLoaded(data);
                else activity.showPersonData(data);
                break;
            default:
                activity.showToast(result.getMessage());
                break;
        }
    }

    @Override
    public void onError(IOException e) {
        e.printStackTrace();
    }
}
