/*
 * RxBus subscriber for InterFlowFragment that stops its refresh and load-more indicators on any
 * message. The message contents are not read.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.bean.Message;

import rx.functions.Action1;

class InterFlowRefreshMessageHandler implements Action1 {
    final InterFlowFragment fragment;


    InterFlowRefreshMessageHandler(InterFlowFragment target) {
        this.fragment = target;
    }

    @Override
    public void call(Object o) {
        refreshAll((Message) o);
    }

    public void refreshAll(Message message) {
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
    }
}
