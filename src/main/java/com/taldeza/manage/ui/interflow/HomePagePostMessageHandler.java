/*
 * Reacts to bus messages for HomePagePostFragment, with Message.what selecting the action. What 9
 * reloads the list from page 1. What 7 marks a post as praised and bumps its like count, and what
 * 12 bumps its reply count. For 7 and 12 the message object is a map holding an id and a type, and
 * only rows whose list kind matches are touched.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.ui.PersonHomePageActivity;
import com.taldeza.manage.utils.AppUtils;

import java.util.Map;

import rx.functions.Action1;

class HomePagePostMessageHandler implements Action1 {
    final HomePagePostFragment fragment;


    HomePagePostMessageHandler(HomePagePostFragment target) {
        this.fragment = target;
    }

    @Override
    public void call(Object o) {
        onMessage((Message) o);
    }

    public void onMessage(Message message) {
        // Nothing is changed until the fragment's bgaRefreshLayout exists, so messages arriving
        // before that are dropped.
        if (fragment.bgaRefreshLayout != null) {
            if (message.getWhat() == 9) {
                fragment.page = 1;
                fragment.dataList.clear();
                fragment.adapter.notifyDataSetChanged();
                // After posts reload, fragment.activity is cast to PersonHomePageActivity and
                // asked to loadHomePage(false). Any other host activity throws ClassCastException
                // here.
                fragment.loadPosts();

                ((PersonHomePageActivity) fragment.activity).loadHomePage(false);
            } else if (message.getWhat() == 7) {
                //赞
                if (message.getObj() instanceof Map) {
                    Map<String, String> map = (Map<String, String>) message.getObj();
                    String tid = map.get("id");
                    for (ManageDynamicData data : fragment.dataList) {
                        // A type "0" map only affects actionType 0 lists, matched on id. A type
                        // "1" map only affects actionType 1 lists, matched on tid. For example, a
                        // type "1" message in an actionType 0 list changes no row. The map must
                        // contain "type", since a missing entry throws NullPointerException.
                        if (map.get("type").equals(String.valueOf(0)) && fragment.actionType == 0) {
                            if (data.getId().equals(tid)) {
                                data.setIspraised(1);
                                // A count already formatted by formatCount (not a plain number)
                                // is kept as it is.
                                data.setUp_num(AppUtils.incrementCount(data.getUp_num()));
                            }
                        } else if (map.get("type").equals(String.valueOf(1)) && fragment.actionType == 1) {
                            if (data.getTid().equals(tid)) {
                                data.setIs_praise("1");
                                data.setRecommend_add(AppUtils.incrementCount(data.getRecommend_add()));
                            }
                        }
                    }
                }
                // The adapter is notified even when no row matched.
                fragment.adapter.notifyDataSetChanged();

            } else if (message.getWhat() == 12) {
                //评论
                if (message.getObj() instanceof Map) {
                    Map<String, String> map = (Map<String, String>) message.getObj();
                    String tid = map.get("id");
                    for (ManageDynamicData data : fragment.dataList) {
                        if (map.get("type").equals(String.valueOf(0)) && fragment.actionType == 0) {
                            if (data.getId().equals(tid)) {
                                data.setReplay_num(AppUtils.incrementCount(data.getReplay_num()));
                            }
                        } else if (map.get("type").equals(String.valueOf(1)) && fragment.actionType == 1) {
                            if (data.getTid().equals(tid)) {
                                data.setReplies(AppUtils.incrementCount(data.getReplies()));
                            }
                        }
                    }
                }
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
