/*
 * Handles a favorite toggle response. It schedules the view to be re-enabled after 300 ms. For
 * codes 200 and 2007 it then flips the view's selected state with an animation and shows a toast;
 * any other code shows the server message.
 */
package com.taldeza.manage.utils;

import android.os.Handler;
import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

final class FavoriteCallback implements HttpCallback {
    final View view;
    final BaseActivity activity;

    FavoriteCallback(View view, BaseActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        GetResultData data = JsonResultUtils.parseResult(body);
        // The re-enable is posted before the code is checked, so it happens for every successful
        // response whatever its code. onError posts nothing.
        Handler handler = new Handler();
        handler.postDelayed(new EnableViewRunnable(this), 300L);

        switch (data.getCode()) {
            case "200":
                // The toast is chosen from the selected state before the toggle, so a view that
                // was selected reports 取消收藏.
                activity.showToast(view.isSelected() ? "取消收藏" : "收藏成功");
                AppUtils.animateToggleSelected(view);
                break;
            case "2007":
                AppUtils.animateToggleSelected(view);
                activity.showToast("取消收藏");
                break;
            default:
                activity.showToast(data.getMessage());
                break;
        }
    }

    @Override
    public void onError(IOException e) {
        activity.showToast(activity.getResources().getString(R.string.networkerror));
    }
}
