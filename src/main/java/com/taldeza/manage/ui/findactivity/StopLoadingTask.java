/*
 * A Runnable that stops the current page load in the WebView of the web activity reached through
 * the given JavaScript interface object.
 */
package com.taldeza.manage.ui.findactivity;

class StopLoadingTask implements Runnable {

    final WebActivity.ManageJsInterface task;

    StopLoadingTask(WebActivity.ManageJsInterface task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.webActivity.webView.stopLoading();
    }
}
