package com.taldeza.manage.ui.platform;

import android.os.Message;

import java.util.TimerTask;

/**
 * Posts a tick with what == 1 to the host's handler, so the countdown runs on the handler's
 * thread.
 */
class CountdownTask extends TimerTask {
    final JumpGotoActivity host;

    CountdownTask(JumpGotoActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        host.handler.sendMessage(message);
    }
}
