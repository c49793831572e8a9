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
        sortTask.callback.activity.allPlatforms.clear();
        sortTask.callback.activity.allPlatforms.addAll(sortTask.datas);
        //save in cache
        String json = JSON.toJSONString(sortTask.callback.activity.allPlatforms);
        sortTask.callback.activity.putPref("wdzb", json);
        sortTask.callback.activity.recyclerAdapter.notifyDataSetChanged();
        // AppConfig.platforms points at the same list object as the activity.
        AppConfig.platforms = sortTask.callback.activity.allPlatforms;
        // progressHud may be null, so dismiss() is called only when it exists.
        if (sortTask.callback.activity.progressHud != null) {
            sortTask.callback.activity.progressHud.dismiss();
        }
    }
}
