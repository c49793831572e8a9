/*
 * RxBus action for the hot news list. Each event is cast to Message, so anything else posted to it
 * throws ClassCastException.
 */
package com.taldeza.manage.ui.information;

import com.taldeza.manage.bean.Message;

import rx.functions.Action1;

/**
 * 收到当前tab的消息时列表滚动到顶部
 */
class ScrollToTopAction implements Action1 {
    final HotNewsFragment fragment;

    ScrollToTopAction(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object obj) {
        scrollToTopOnMessage((Message) obj);
    }

    public void scrollToTopOnMessage(Message msg) {
        // Only the fragment whose tabIndex matches what scrolls, and the null check skips events
        // that arrive before the list view exists.
        if(msg.getWhat() == fragment.tabIndex && fragment.mListView != null)
            fragment.mListView.smoothScrollToPosition(0);
    }
}
