/*
 * Sync callback for the feedback screen: a received developer reply stops the refresh spinner, and
 * a sent user reply posts message 0 to the activity's handler.
 */
package com.taldeza.manage.ui.activity;

import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

/**
 * 同步反馈后停止刷新并刷新列表
 */
class ReplySyncListener implements SyncListener {
    final FeddBackActivity activity;

    ReplySyncListener(FeddBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveDevReply(List<Reply> replies) {
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSendUserReply(List<Reply> replies) {
        activity.handler.sendEmptyMessage(0);
    }
}
