/*
 * Runnable wrapper that calls startApm on the given BootstrapApplication when run.
 */
package com.alibaba.apmplus.agent.android;

class AppStarter implements Runnable {

    final BootstrapApplication app;

    AppStarter(BootstrapApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        app.startApm();
    }
}
