/*
 * Sorts the fetched list in place with PinyinComparator on whatever thread runs this task. It then
 * posts PublishPlatformListTask to the UI thread.
 */
package com.taldeza.manage.ui.accountbook;

import java.util.Collections;
import java.util.List;

//sort the platform list
class SortAndPostTask implements Runnable{
    final PlatformListCallback callback;
    final List datas;

    SortAndPostTask(PlatformListCallback callback, List datas) {
        this.callback = callback;
        this.datas = datas;
    }

    @Override
    public void run() {

        Collections.sort(datas, new PinyinComparator(this));
        // The post is needed because PublishPlatformListTask changes adapters, which Android
        // allows only on the UI thread.
        callback.activity.runOnUiThread(new PublishPlatformListTask(this));
    }
}
