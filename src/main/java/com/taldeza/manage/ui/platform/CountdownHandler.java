/*
 * Runs each countdown tick against state kept on JumpGotoActivity: it raises the shared elapsed
 * count, relabels the countdown view and, when no seconds remain, stops the timer and leaves for
 * the web page.
 */
package com.taldeza.manage.ui.platform;

import android.os.Handler;
import android.os.Message;

import com.taldeza.manage.ui.ActivityInfoWebActivity;
import com.taldeza.manage.utils.ActivityUtils;

/**
 * Counts down three ticks, then opens the web page and closes the host.
 */
class CountdownHandler extends Handler {
    final JumpGotoActivity host;

    CountdownHandler(JumpGotoActivity host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.what == 1) {
            host.elapsed++;
            host.jumpDownView.setText(3 - host.elapsed + "秒");
            // From elapsed 0, the ticks show 2, 1 and 0; the third tick ends the countdown.
            if ((3 - host.elapsed) <= 0) {
                // Cancelling stops further ticks from being scheduled once the host is finishing.
                if (host.timer != null) {
                    host.timerTask.cancel();
                    host.timer.cancel();
                }
                ActivityUtils.startWebActivity(host, ActivityInfoWebActivity.class, host.itemId, host.itemName);
                host.finish();
            }
        }
        super.handleMessage(msg);
    }
}
