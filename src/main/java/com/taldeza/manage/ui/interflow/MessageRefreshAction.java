/*
 * Bus subscriber that casts each event to Message and starts a pull-to-refresh when the what code
 * is 9 and the refresh layout exists.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.bean.Message;

import rx.functions.Action1;

class MessageRefreshAction implements Action1<Object> {
    private final CommentDetailActivity activity;

    MessageRefreshAction(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // An event that is not a Message throws ClassCastException here.
        onMessage((Message) o);
    }

    public void onMessage(Message msg) {
        if (msg.getWhat() == 9 && activity
                .bgaRefreshLayout != null) {
            activity.bgaRefreshLayout.beginRefreshing();
        }
    }
}
