/*
 * Updates the follow fragment's dynamicList when bus messages arrive. what 9 reloads the fragment,
 * 7 marks matching rows praised and bumps their counter, 12 bumps their reply counter, and a
 * "tabClickTag3" object scrolls to the top. Unlike the dynamic list handler, each row's own
 * getType decides which fields apply, so type-0 and type-1 rows are handled side by side.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.utils.AppUtils;

import java.util.Map;

import rx.functions.Action1;

class FollowMessageHandler implements Action1 {
    final FollowFragment fragment;

    FollowMessageHandler(FollowFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        handleMessage((Message) o);
    }

    public void handleMessage(Message msg) {
        if (msg.getWhat() == 9) {
            this.fragment.reload();
        } else if (msg.getWhat() == 7) {
            if (msg.getObj() instanceof Map) {
                Map<String, String> map = (Map) msg.getObj();
                String id = (String) map.get("id");
                for (ManageDynamicData data : this.fragment.dynamicList) {
                    // Payload type "0" matches type-0 rows by id and sets ispraised to 1. Payload
                    // type "1" matches type-1 rows by tid and sets is_praise to "1". Every
                    // matching row is changed.
                    if (((String) map.get("type")).equals(String.valueOf(0)) && data.getType() == 0) {
                        if (data.getId().equals(id)) {
                            data.setIspraised(1);
                            data.setUp_num(AppUtils.incrementCount(data.getUp_num()));
                        }
                    } else if (((String) map.get("type")).equals(String.valueOf(1)) && data.getType() == 1 && data.getTid().equals(id)) {
                        data.setIs_praise("1");
                        data.setRecommend_add(AppUtils.incrementCount(data.getRecommend_add()));
                    }
                }
            }
            // The adapter is notified even when the payload is not a map.
            this.fragment.dynamicAdapter.notifyDataSetChanged();
        } else if (msg.getWhat() == 12) {
            if (msg.getObj() instanceof Map) {
                Map<String, String> map = (Map) msg.getObj();
                String id = (String) map.get("id");
                for (ManageDynamicData data : this.fragment.dynamicList) {
                    if (((String) map.get("type")).equals(String.valueOf(0)) && data.getType() == 0) {
                        if (data.getId().equals(id)) {
                            data.setReplay_num(AppUtils.incrementCount(data.getReplay_num()));
                        }
                    } else if (((String) map.get("type")).equals(String.valueOf(1)) && data.getType() == 1 && data.getTid().equals(id)) {
                        data.setReplies(AppUtils.incrementCount(data.getReplies()));
                    }
                }
            }
            this.fragment.dynamicAdapter.notifyDataSetChanged();
        } else if (msg.getObj() != null && msg.getObj().equals("tabClickTag3") && this.fragment.recyclerView != null) {
            this.fragment.recyclerView.getLayoutManager().scrollToPosition(0);
        }
    }
}
