/*
 * Patches rows of the dynamic list fragment's dataList in reaction to bus messages, then refreshes
 * the adapter. The message's what value picks the action: 6 updates follow state, 7 marks a row
 * praised and bumps its counter, 12 bumps the reply counter, and 9 starts a pull-to-refresh. Any
 * other message whose object is this fragment's tab tag scrolls to the top. The fragment's
 * listType, 0 or 1, decides which row fields are matched and written.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.utils.AppUtils;

import java.util.Map;

import rx.functions.Action1;

class DynamicMessageHandler implements Action1 {
    final DynamicListFragment fragment;

    DynamicMessageHandler(DynamicListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        // The cast assumes each delivered event is a Message; anything else throws
        // ClassCastException.
        handleMessage((Message) o);
    }

    public void handleMessage(Message msg) {
        // While the fragment has no refresh layout, every message is dropped rather than kept for
        // later.
        if (this.fragment.bgaRefreshLayout != null) {
            if (msg.getWhat() == 6) {
                if (msg.getObj() instanceof Map) {
                    Map<String, String> map = (Map) msg.getObj();
                    String id = (String) map.get("id");
                    // FollowResultCallback posts isFollow as "1" or "0", which parse to 1 and 0. A
                    // non-numeric value throws NumberFormatException.
                    int isFollow = Integer.parseInt((String) map.get("isFollow"));
                    for (ManageDynamicData data : this.fragment.dataList) {
                        // Every row with a matching id is updated, not just the first. listType 0
                        // matches the source id, listType 1 matches the author id, and any other
                        // listType changes nothing.
                        if (this.fragment.listType == 0) {
                            if (data.getSrc_id().equals(id)) {
                                data.setIsfollowed(isFollow);
                            }
                        } else if (this.fragment.listType == 1 && data.getAuthorid().equals(id)) {
                            data.setFollowed(isFollow);
                        }
                    }
                }
                // The adapter is notified even when the payload is not a map.
                this.fragment.dynamicAdapter.notifyDataSetChanged();
            } else if (msg.getWhat() == 7) {
                if (msg.getObj() instanceof Map) {
                    Map<String, String> map = (Map) msg.getObj();
                    String id = (String) map.get("id");
                    for (ManageDynamicData data : this.fragment.dataList) {
                        // Payload type "0" applies only when listType is 0 and matches by row id;
                        // type "1" applies only when listType is 1 and matches by tid. Any other
                        // pairing leaves the row untouched.
                        if (((String) map.get("type")).equals(String.valueOf(0)) && this.fragment.listType == 0) {
                            if (data.getId().equals(id)) {
                                data.setIspraised(1);
                                // Counters are strings holding plain integers: for example, "41"
                                // becomes 42 before formatting. A value already formatted is left
                                // as it is.
                                data.setUp_num(AppUtils.incrementCount(data.getUp_num()));
                            }
                        } else if (((String) map.get("type")).equals(String.valueOf(1)) && this.fragment.listType == 1 && data.getTid().equals(id)) {
                            data.setIs_praise("1");
                            data.setRecommend_add(AppUtils.incrementCount(data.getRecommend_add()));
                        }
                    }
                }
                this.fragment.dynamicAdapter.notifyDataSetChanged();
            } else if (msg.getWhat() == 12) {
                if (msg.getObj() instanceof Map) {
                    Map<String, String> map = (Map) msg.getObj();
                    String id = (String) map.get("id");
                    for (ManageDynamicData data : this.fragment.dataList) {
                        if (((String) map.get("type")).equals(String.valueOf(0)) && this.fragment.listType == 0) {
                            if (data.getId().equals(id)) {
                                data.setReplay_num(AppUtils.incrementCount(data.getReplay_num()));
                            }
                        } else if (((String) map.get("type")).equals(String.valueOf(1)) && this.fragment.listType == 1 && data.getTid().equals(id)) {
                            data.setReplies(AppUtils.incrementCount(data.getReplies()));
                        }
                    }
                }
                this.fragment.dynamicAdapter.notifyDataSetChanged();
            } else if (msg.getWhat() == 9) {
                if (this.fragment.bgaRefreshLayout != null) {
                    this.fragment.bgaRefreshLayout.beginRefreshing();
                }
            } else if (msg.getObj() != null && msg.getObj().equals("tabClickTag" + this.fragment.forumId) && this.fragment.recyclerView != null) {
                this.fragment.recyclerView.getLayoutManager().scrollToPosition(0);
            }
        }
    }
}
