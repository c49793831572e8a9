/*
 * When the handler runs it, it starts showAnim on the activity it reaches through its owning
 * DelayedRefreshListener.
 */
package com.taldeza.manage.ui.main;

class DelayedRefreshRunnable implements Runnable {
    final DelayedRefreshListener owner;

    DelayedRefreshRunnable(DelayedRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showAnim.start();
    }
}
