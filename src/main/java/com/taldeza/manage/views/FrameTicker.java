/*
 * Runnable that moves the owner's FrameAnimationDrawable forward one frame. It then reposts
 * itself, so the animation loops for as long as the handler keeps running.
 */
package com.taldeza.manage.views;

import android.os.Handler;

class FrameTicker implements Runnable {
    final AnimatedImageSpan owner;
    final Handler handler;

    FrameTicker(AnimatedImageSpan in, Handler handler) {
        owner = in;
        this.handler = handler;
    }

    @Override
    public void run() {
        ((FrameAnimationDrawable) owner.drawable).nextFrame();
        // Reads the duration after nextFrame, so the wait is the new frame's own delay.
        handler.postDelayed(this, ((FrameAnimationDrawable) owner.drawable).getCurrentDuration());
    }
}
