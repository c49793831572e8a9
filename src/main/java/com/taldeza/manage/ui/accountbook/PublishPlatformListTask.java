package com.taldeza.manage.ui.accountbook;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.config.AppConfig;

//refresh UI by platform list
class PublishPlatformListTask implements Runnable {
    final SortAndPostTask sortTask;

    PublishPlatformListTask(SortAndPostTask sortTask) {
        this.sortTask = sortTask;
    }

    @Override
    public void run() {
        // Appends to platforms without clearing, so repeated loads add to what is already there.
        sortTask.callback.activity.platforms.addAll(sortTask.datas);
        //save in cache
        String json = JSON.toJSONString(sortTask.callback.activity.platforms);
        sortTask.callback.activity.putPref("wdzb", json);
        sortTask.callback.activity.recyclerAdapter.f();
        // AppConfig.platforms points at the same list object as the activity.
        AppConfig.platforms = sortTask.callback.activity.platforms;
        // progressHud may be null, so c() is called only when it exists.
        if (sortTask.callback.activity.progressHud != null) {
            sortTask.callback.activity.progressHud.c();
        }
    }
}
