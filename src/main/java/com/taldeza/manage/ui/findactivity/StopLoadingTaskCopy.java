/*
 * A Runnable that, when run, stops loading in the WebView of the web activity held by the given
 * JavaScript interface object.
 */
package com.taldeza.manage.ui.findactivity;

class StopLoadingTaskCopy implements Runnable {
    final WebActivity.ManageJsInterface task;

    StopLoadingTaskCopy(WebActivity.ManageJsInterface task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.webActivity.webView.stopLoading();
    }

}
