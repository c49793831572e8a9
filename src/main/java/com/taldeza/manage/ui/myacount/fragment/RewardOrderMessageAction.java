/*
 * Reacts to messages delivered through an RxJava Action1: a message whose what is 1 starts a
 * refresh of RewardOrderFragment's list, provided its refresh layout already exists.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.bean.Message;

import rx.functions.Action1;

class RewardOrderMessageAction
    implements Action1
{

    final RewardOrderFragment fragment;

    RewardOrderMessageAction(RewardOrderFragment rewardorderfragment)
    {
        fragment = rewardorderfragment;
    }

    @Override
    public void call(Object obj)
    {
        // The raw Action1 receives Object, so anything other than a Message throws
        // ClassCastException here.
        handleMessage((Message)obj);
    }

    public void handleMessage(Message message)
    {
        if (message.getWhat() == 1 && fragment.bgaRefreshLayout != null)
        {
            fragment.bgaRefreshLayout.beginRefreshing();
        }
    }
}
