/*
 * Raises the sign-in progress value by 10 every 150 ms until it reaches 80, posting each value to
 * the activity's handler as message 273.
 */
package com.taldeza.manage.ui.myacount;

import android.os.Message;

class SignProgressRunnable implements Runnable {
    final SignActivity activity;

    SignProgressRunnable(SignActivity ctx) {
        activity = ctx;
    }
    @Override
    public void run() {
        // Starting from 0, this sends 10, 20 and so on up to 80: eight messages over about 1.2
        // seconds.
        while(activity.unusedFlag < 80) {
            activity.unusedFlag = activity.unusedFlag + 10;
            try {
                Thread.sleep(150L);
            } catch(InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
            Message message = Message.obtain();
            message.what = 273;
            message.arg1 = activity.unusedFlag;
            activity.handler.sendMessage(message);
        }
    }
}
