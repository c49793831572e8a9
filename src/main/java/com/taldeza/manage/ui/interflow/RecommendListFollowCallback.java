/*
 * Handles the reply to a follow request started from a recommend row. On a "200" code it updates
 * the tapped label and raises the global followChanged flag. It also posts a what-6 bus message
 * with the author id and new state, which MessageEventHandler uses to update every row by that
 * author. Other codes and network errors end in a toast.
 */
package com.taldeza.manage.ui.interflow;

import android.widget.TextView;

import com.taldeza.manage.AppConstants;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.RxBus;

import java.io.IOException;
import java.util.HashMap;

class RecommendListFollowCallback implements HttpCallback {

    final RecommendListFragment fragment;

    RecommendListFollowCallback(RecommendListFragment recommendListFragment, TextView textView, String authorId, BaseActivity activity) {
        fragment = recommendListFragment;
        view = textView;
        this.authorId = authorId;
        this.activity = activity;
    }

    private final TextView view;
    private final String authorId;
    private final BaseActivity activity;

    @Override
    public void onSuccess( String result ) {
        GetResultData data = JsonResultUtils.parseResult(result);
        switch (data.getCode()) {
            case "200":
                // The label's state is re-applied from its selected flag before that flag is read
                // below, so isFollow reflects the label after this call.
                AppUtils.setFollowState(view, view.isSelected());
                AppConstants.followChanged = true;
                //通知关注状态变化
                HashMap map = new HashMap();
                map.put("id", authorId);
                // Sent as "1" or "0" because the receiver reads it with Integer.parseInt.
                map.put("isFollow", view.isSelected() ? "1" : "0");
                RxBus.getInstance().post("RECYCLESCROLLTOP", new Message().setWhat(6).setObj(map));
                break;
            default:
                activity.showToast(data.getMessage());
                break;
        }
    }

    @Override
    public void onError( IOException ex ) {
        activity.showToast("关注失败");
    }
}
