/*
 * Records where each touch goes down in the web view, storing x in cachedWidth and y in
 * cachedHeight as whole pixels.
 */
package com.taldeza.manage.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 记录手指按下的位置
 */
class WebGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ProgressWebView webView;

    WebGestureListener(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        webView.cachedWidth = (int) e.getX();
        webView.cachedHeight = (int) e.getY();
        // Returning false means the down event is not reported as consumed.
        return false;
    }
}
