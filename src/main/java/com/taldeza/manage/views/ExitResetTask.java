/*
 * Runnable posted by BackPressHelper. When it runs, it clears exitPending, so the next back press
 * starts a new double-press window.
 */
package com.taldeza.manage.views;

class ExitResetTask implements Runnable {
    final BackPressHelper owner;

    ExitResetTask(BackPressHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.exitPending = false;
    }
}
