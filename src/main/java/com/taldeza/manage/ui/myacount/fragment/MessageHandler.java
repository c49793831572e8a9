/*
 * Receives objects as an RxJava Action1 and updates the fragment's loaded posts in place, then
 * asks the adapter to redraw. Each message carries a numeric code. Code 6 updates the follow flag,
 * 7 sets the praise flag and raises the praise count, and 12 raises the reply count. Any other
 * code is ignored without a refresh. Matching depends on the fragment's type, so the same payload
 * updates different fields: in type 0 it compares src_id or id, and in type 1 it compares authorid
 * or tid.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.utils.AppUtils;

import java.util.Map;

import rx.functions.Action1;

class MessageHandler implements Action1<Object> {
    final CollectPostsFragment fragment;

    MessageHandler(CollectPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        // Every incoming object is cast to Message, so anything else throws ClassCastException
        // before it is handled.
        handleMessage((Message)o);
    }

    public void handleMessage(Message message) {
        // Nothing is done while fragment.refreshLayout is null, not even the adapter refresh.
        if (null != fragment.refreshLayout) {
            if (message.getWhat() == 6) {
                // The payload must be a Map with String values. id is compared as a String, and
                // isFollow is parsed, so a non-numeric isFollow throws NumberFormatException.
                if (message.getObj() instanceof Map) {
                    Map map = (Map) message.getObj();
                    String id = (String) map.get("id");
                    int isFollow = Integer.parseInt((String) map.get("isFollow"));
                    // Every matching entry is updated, not just the first; for example, a source
                    // that appears in two posts updates both.
                    for (ManageDynamicData list : fragment.dataList) {
                        if (fragment.type == 0) {
                            if (list.getSrc_id().equals(id)) {
                                list.setIsfollowed(isFollow);
                            }
                        } else if (fragment.type == 1) {
                            if (list.getAuthorid().equals(id)) {
                                list.setIsfollowed(isFollow);
                            }
                        }
                    }
                }
                // The adapter is refreshed even when the payload was not a Map.
                fragment.adapter.refresh();
            } else if (message.getWhat() == 7) {//点赞数加1判断判断点赞回复类型
                if (message.getObj() instanceof Map) {
                    Map map = (Map) message.getObj();
                    String id = (String) map.get("id");
                    for (ManageDynamicData list : fragment.dataList) {
                        // The payload's type must be "0" while the fragment type is 0, or "1"
                        // while it is 1. A mismatch, such as a "1" payload in a type 0 fragment,
                        // leaves every entry untouched.
                        if (((String) map.get("type")).equals(String.valueOf(0)) && fragment.type == 0) {
                            if (list.getId().equals(id)) {
                                list.setIspraised(1);
                                // The count is parsed as a plain integer before formatting; an
                                // already formatted up_num is left as it is.
                                list.setUp_num(AppUtils.incrementCount(list.getUp_num()));
                            }
                        } else if (((String) map.get("type")).equals(String.valueOf(1)) && fragment.type == 1) {
                            // Type 1 lists match on tid and store the praise flag as the String
                            // "1" in is_praise, unlike the int flag used for type 0.
                            if (list.getTid().equals(id)) {
                                list.setIs_praise("1");
                                list.setRecommend_add(AppUtils.incrementCount(list.getRecommend_add()));
                            }
                        }
                    }
                }
                fragment.adapter.refresh();
            } else if (message.getWhat() == 12) {
                if (message.getObj() instanceof Map) {
                    Map map = (Map) message.getObj();
                    String id = (String) map.get("id");
                    for (ManageDynamicData list : fragment.dataList) {
                        if (((String) map.get("type")).equals(String.valueOf(0)) && fragment.type == 0) {
                            if (list.getId().equals(id)) {
                                // Type 0 counts replies in replay_num; type 1 matches on tid and
                                // counts them in replies instead.
                                list.setReplay_num(AppUtils.incrementCount(list.getReplay_num()));
                            }
                        } else if (((String) map.get("type")).equals(String.valueOf(1)) && fragment.type == 1) {
                            if (list.getTid().equals(id)) {
                                list.setReplies(AppUtils.incrementCount(list.getReplies()));
                            }
                        }
                    }
                }
                fragment.adapter.refresh();
            }
        }
    }
}
