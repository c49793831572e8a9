package com.taldeza.manage.ui.platform;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

/**
 * Posts a tick with what == 1 to a CountdownHandler, so the countdown runs on the thread that
 * created this task.
 */
class CountdownTask extends TimerTask {
    final JumpGotoActivity host;
    final Handler handler;

    CountdownTask(JumpGotoActivity host) {
        this.host = host;
        this.handler = new CountdownHandler(host);
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }
}
