/*
 * Implements press-back-twice-to-exit. The first back press sets exitPending, shows a hint toast
 * and schedules ExitResetTask to clear the flag after 2000 ms. A second press inside that window
 * cancels the pending reset and the toast, then asks ActivityStack to finish all activities.
 */
package com.taldeza.manage.views;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ToastUtils;

public class BackPressHelper
{
    private final Activity activity;
    /**
     * Package-private so ExitResetTask can clear it. It is true only between a first back press
     * and the reset running.
     */
    boolean exitPending;
    private Handler handler;
    private Runnable resetExitTask = new ExitResetTask(this);

    public BackPressHelper( Activity activity )
    {
        this.activity = activity;
        // The handler is bound to the main looper, so the delayed reset runs on the UI thread.
        this.handler = new Handler( Looper.getMainLooper() );
    }

    public boolean handleKey( int keyCode, KeyEvent event )
    {
        if ( keyCode == KeyEvent.KEYCODE_BACK )
        {
            if ( exitPending )
            {
                handler.removeCallbacks( resetExitTask );
                ToastUtils.cancel();
                ActivityStack.getInstance().finishAll();
            }
            else
            {
                exitPending = true;
                ToastUtils.show( R.string.tip_double_click_exit );
                handler.postDelayed( resetExitTask, 2000L );
            }
            // Back is consumed in both branches, so the caller should not handle it further. Any
            // other key returns false, leaving it to default handling.
            return true;
        }
        return false;
    }
}
