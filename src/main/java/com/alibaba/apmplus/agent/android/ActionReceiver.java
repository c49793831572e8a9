/*
 * Receives the package-scoped broadcasts sent by ApmPlus and applies each command by its integer
 * type: 1 saves a user token, 2 sets and 3 clears the debug directory, and 4 saves an app version.
 * Errors are logged through the owning AgentCore rather than thrown.
 */
package com.alibaba.apmplus.agent.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class ActionReceiver extends BroadcastReceiver {

    final AgentCore owner;

    ActionReceiver(final AgentCore owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (TextUtils.equals(intent.getAction(), "com.alibaba.apmplus.android.ACTION")) {
                // A missing extra yields -1, which, like any unlisted type, matches no case and is
                // ignored.
                switch (intent.getIntExtra("type", -1)) {
                    case 1:
                        AgentCore.saveUserToken(context, intent.getStringExtra("user_token"));
                        break;
                    case 2:
                        String dir = intent.getStringExtra("debug_dir");
                        // An empty or absent directory is logged as a failure and leaves the
                        // current setting untouched.
                        if (!TextUtils.isEmpty(dir)) {
                            AgentInfo.setTempDir(dir);
                            owner.LOG.debug("open debug dir[" + dir + "] successfully");
                        } else {
                            owner.LOG.error("open debug dir failed");
                        }
                        break;
                    case 3:
                        owner.LOG.debug("close debug");
                        AgentInfo.clearTempDir();
                        break;
                    case 4:
                        AgentCore.saveAppVersion(context, intent.getStringExtra("app_version"));
                        break;
                }
            }
        } catch (Throwable t) {
            owner.LOG.error("broadcastReceiver failed", t);
        }
    }

}
