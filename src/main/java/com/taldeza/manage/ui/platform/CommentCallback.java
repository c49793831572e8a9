/*
 * Handles the response of a platform's comment page, posted by PlatformHomeActivity.loadComments
 * for the current page number. On success it turns each JSON comment into a string map tagged type
 * "3" and appends it to the activity's commentItems, then refreshes whichever adapter shows them.
 * On failure it steps the shared page counter back, so the counter again names the last page that
 * was loaded. In every outcome it first stops the refresh layout's loading indicators.
 */
package com.taldeza.manage.ui.platform;

import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class CommentCallback implements HttpCallback {

    final PlatformHomeActivity activity;

    CommentCallback(PlatformHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Both indicators are stopped before parsing, so they are cleared even if the response
        // turns out to be an error code.
        activity.refreshLayout.endLoadingMore();
        activity.refreshLayout.endRefreshing();
        JSONObject obj = JSON.parseObject(response);
        if ("200".equals(obj.getString("code"))) {
            JSONArray reslutArr = JSONArray.parseArray(obj.getString("data"));
            // An empty array means there are no further comments; the activity's animated flag is
            // cleared and nothing is appended.
            if (reslutArr.isEmpty()) {
                activity.animated = false;
            } else {
                for (int i = 0; i < reslutArr.size(); i++) {
                    JSONObject one = reslutArr.getJSONObject(i);
                    Map<String, String> item = new HashMap<>();
                    item.put("uname", one.getString("uname"));
                    // The server field online_time is stored under create_time, the key the
                    // comment rows use for their date.
                    item.put("create_time", one.getString("online_time"));
                    item.put("content", one.getString("content"));
                    item.put("service_score", one.getString("service_score"));
                    item.put("ex_score", one.getString("ex_score"));
                    item.put("safe_score", one.getString("safe_score"));
                    item.put("type", "3");
                    activity.commentItems.add(item);
                }
                // Page 1 refreshes the outer adapter; later pages pin the list to its bottom so
                // appended rows scroll into view, and refresh the nested adapter only if it exists
                // yet.
                if (activity.page > 1) {
                    activity.listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                    if (activity.adapter.getPlathomeitemAdapter() != null)
                        activity.adapter.getPlathomeitemAdapter().notifyDataSetChanged();
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } else {
            // The guard keeps page at 1 or above; for example a failed page 3 drops it to 2, while
            // a failed page 1 leaves it at 1.
            if (activity.page > 1) {
                activity.page--;
            }
            activity.showToast(obj.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {
        activity.refreshLayout.endLoadingMore();
        activity.refreshLayout.endRefreshing();
        // Same rollback as the non-200 branch, but no toast is shown for a transport error.
        if (activity.page > 1) {
            activity.page--;
        }
    }
}
