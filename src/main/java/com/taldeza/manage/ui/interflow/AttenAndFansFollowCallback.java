/*
 * Handles the server reply to a follow request made from the following/fans list. On a "200" code
 * it restarts the list's pull-to-refresh and raises the global followChanged flag. Any other code
 * shows the server's message as a toast.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.AppConstants;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;

import java.io.IOException;

class AttenAndFansFollowCallback implements HttpCallback {
    final AttenAndFansActivity activity;
    final BaseActivity baseActivity;

    AttenAndFansFollowCallback(AttenAndFansActivity attenandfansactivity, BaseActivity baseactivity) {
        activity = attenandfansactivity;
        baseActivity = baseactivity;
    }

    @Override
    public void onSuccess( String result ) {
        GetResultData data = JsonResultUtils.parseResult(result);
        switch (data.getCode()) {
            case "200":
                // Null-checked; without a refresh layout only the flag below is set.
                if (activity.bgaRefreshLayout != null)
                    activity.bgaRefreshLayout.beginRefreshing();
                // Set only on success, so readers of the flag are not told of a change the server
                // rejected.
                AppConstants.followChanged = true;
                break;
            default:
                baseActivity.showToast(data.getMessage());
                break;
        }
    }

    @Override
    public void onError( IOException ex ) {
    }
}
