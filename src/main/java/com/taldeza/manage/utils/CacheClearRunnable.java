package com.taldeza.manage.utils;

import android.app.Activity;

import com.a.a.m;

final class CacheClearRunnable implements Runnable {
    final Activity activity;

    CacheClearRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        m.b(activity).l();
        m.b(activity).k();
    }
}
