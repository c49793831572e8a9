/*
 * Polls the foreground task every 500 ms on a background thread and opens the gesture unlock
 * screen when this app's own package is on top and the lock helper reports locked. The field
 * currentPackage is the gate that the thread and the broadcast receiver share: null allows one
 * launch, the thread sets it to "" right after launching, and having the home launcher on top
 * resets it to null. An unlock broadcast overwrites it with its "packname" extra.
 */
package com.taldeza.manage.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.SystemClock;

import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.myacount.UnlockGesturePasswordActivity;
import com.taldeza.manage.utils.LockPatternHelper;

public class LockPatternService extends Service {
    /**
     * Read by the polling loop on every pass; onDestroy sets it to false so the loop ends.
     */
    private boolean running = true;
    private ActivityManager activityManager;
    private LockPatternHelper lockManager;
    private UnlockReceiver unlockReceiver;
    private String currentPackage;
    Intent unlockIntent;
    private MonitorThread monitorThread;

    @Override
    public IBinder onBind(Intent intent) {
        getApplicationContext();
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        unlockReceiver = new UnlockReceiver();
        IntentFilter filter = new IntentFilter(AppConfig.UNLOCK_ACTION);
        registerReceiver(unlockReceiver, filter);
        lockManager = new LockPatternHelper(this);
        monitorThread = new MonitorThread();
        monitorThread.start();
    }

    /**
     * Returns the package that resolves the HOME intent. Returns null when there is no activity
     * info, or when the resolved package is "android" rather than a launcher app.
     */
    private String getLauncherPackageName(Context context) {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        final ResolveInfo res = context.getPackageManager().resolveActivity(intent, 0);
        if (res.activityInfo == null) {
            return null;
        }
        if (res.activityInfo.packageName.equals("android")) {
            return null;
        } else {
            return res.activityInfo.packageName;
        }
    }

    @Override
    public void onDestroy() {
        running = false;
        unregisterReceiver(unlockReceiver);
        unlockReceiver = null;
        super.onDestroy();
    }

    // 轮询前台应用，回到本应用且尚未解锁时弹出手势解锁页
    private class MonitorThread extends Thread {
        @Override
        public void run() {
            unlockIntent = new Intent(LockPatternService.this, UnlockGesturePasswordActivity.class);
            unlockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            while (running) {
                String packageName = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
                // While the launcher is on top the gate re-arms, so returning to this app later
                // shows the unlock screen again.
                if (packageName.equals(getLauncherPackageName(LockPatternService.this))) {
                    currentPackage = null;
                }
                if (lockManager.isLocked() && packageName.equals(getPackageName())) {
                    if (currentPackage == null) {
                        currentPackage = "";
                        unlockIntent.putExtra("packname", packageName);
                        // There is one launch per re-arm, because the "" set above stops repeat
                        // launches on later passes.
                        startActivity(unlockIntent);
                    }
                }
                SystemClock.sleep(500);
            }
        }
    }

    private class UnlockReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            currentPackage = intent.getStringExtra("packname");

        }
    }
}
