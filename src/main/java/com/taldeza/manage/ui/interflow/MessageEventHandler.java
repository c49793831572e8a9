/*
 * Applies bus messages to the rows already loaded in the recommend fragment, so follow, praise and
 * comment changes show without reloading. The message's what picks the action: 6 follow state, 7
 * praise, 12 new comment, 9 full refresh, and anything else a possible scroll to top. For 6, 7 and
 * 12 the payload is a Map of strings. Each row in dataList is matched on id fields that depend on
 * its type, updated in place, and the adapter is then notified to rebind.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.utils.AppUtils;

import java.util.Iterator;
import java.util.Map;

import rx.functions.Action1;

class MessageEventHandler implements Action1 {
    final RecommendListFragment fragment;

    MessageEventHandler(RecommendListFragment recommendListFragment) {
        fragment = recommendListFragment;
    }

    @Override
    public void call( Object t ) {
        handleMessage((Message) t);
    }

    public void handleMessage( Message msg ) {
        //关注状态变化
        if (msg.getWhat() == 6) {
            // The payload carries id and isFollow, the keys RecommendListFollowCallback posts.
            // isFollow must be a numeric string or parseInt throws.
            if (msg.getObj() instanceof java.util.Map) {
                Map map = (Map) msg.getObj();
                String id = (String) map.get("id");
                int i = Integer.parseInt((String) map.get("isFollow"));
                ManageDynamicData data;
                for (Iterator iterator = fragment.dataList.iterator(); iterator.hasNext(); ) {
                    data = (ManageDynamicData) iterator.next();
                    // A type-0 row is matched on src_id and a type-1 row on authorid. Every row by
                    // that user is updated, not just the one tapped.
                    if (data.getType() == 0) {
                        if (data.getSrc_id().equals(id))
                            data.setIsfollowed(i);
                    } else if ((data.getType() == 1) && (data.getAuthorid().equals(id))) {
                        data.setFollowed(i);
                    }
                }
            }
            // Notified even when the payload was not a Map; the rebind then changes nothing.
            fragment.adapter.notifyDataSetChanged();
        //点赞
        } else if (msg.getWhat() == 7) {
            if (msg.getObj() instanceof java.util.Map) {
                Map map = (Map) msg.getObj();
                String id = (String) map.get("id");
                ManageDynamicData data;
                for (Iterator iterator = fragment.dataList.iterator(); iterator.hasNext(); ) {
                    data = (ManageDynamicData) iterator.next();
                    // The payload's type chooses the kind of row. "0" updates type-0 rows matched
                    // on id, and "1" updates type-1 rows matched on tid; rows of the other kind
                    // are skipped.
                    if (((String) map.get("type")).equals(String.valueOf(0)) && data.getType() == 0) {
                        if (data.getId().equals(id)) {
                            // A non-zero ispraised disables the row's praise icon on the next
                            // bind.
                            data.setIspraised(1);
                            // The count is raised by one, then stored formatted; a count that is
                            // already formatted is left as it is.
                            data.setUp_num(AppUtils.incrementCount(data.getUp_num()));
                        }
                    } else if (((String) map.get("type")).equals(String.valueOf(1)) && data.getType() == 1) {
                        if (data.getTid().equals(id)) {
                            // Article rows hold the praised flag as the string "1", matching the
                            // adapter's check against "0".
                            data.setIs_praise("1");
                            data.setRecommend_add(AppUtils.incrementCount(data.getRecommend_add()));
                        }
                    }
                }
            }
            fragment.adapter.notifyDataSetChanged();
        //评论成功
        } else if (msg.getWhat() == 12) {
            if (msg.getObj() instanceof java.util.Map) {
                Map map = (Map) msg.getObj();
                String id = (String) map.get("id");
                ManageDynamicData data;
                for (Iterator iterator = fragment.dataList.iterator(); iterator.hasNext(); ) {
                    data = (ManageDynamicData) iterator.next();
                    // Matching works as for praise: replay_num grows by one on type-0 rows,
                    // replies on type-1 rows.
                    if (((String) map.get("type")).equals(String.valueOf(0)) && data.getType() == 0) {
                        if (data.getId().equals(id)) {
                            data.setReplay_num(AppUtils.incrementCount(data.getReplay_num()));
                        }
                    } else if (((String) map.get("type")).equals(String.valueOf(1)) && data.getType() == 1) {
                        if (data.getTid().equals(id)) {
                            data.setReplies(AppUtils.incrementCount(data.getReplies()));
                        }
                    }
                }
            }
            fragment.adapter.notifyDataSetChanged();
        //刷新
        } else if (msg.getWhat() == 9) {
            // Reloads the whole list instead of patching rows.
            fragment.refresh();
        } else {
            //点击当前标签时回到列表顶部
            if (msg.getObj() != null && msg.getObj().equals("tabClickTag" + fragment.totalCount)) {
                // The tag is built from totalCount, so only the fragment whose totalCount matches
                // scrolls; totalCount 2 answers "tabClickTag2". Without a list view the message is
                // ignored.
                if (fragment.recyclerView != null) {
                    fragment.recyclerView.getLayoutManager().scrollToPosition(0);
                }
            }
        }
    }
}
