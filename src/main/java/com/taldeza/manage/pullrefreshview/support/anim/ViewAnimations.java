/*
 * Helpers that scale or rotate a view, keeping at most one rotation animator per view in a weak
 * map so that a new rotation or a cancel call can stop the old one.
 */
package com.taldeza.manage.pullrefreshview.support.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 刷新头部用到的View动画
 */
public class ViewAnimations {

    /**
     * Weak keys let a discarded view be collected without an explicit cancel; only animators
     * started by rotate are stored here.
     */
    private static final Map<View, Animator> running = new WeakHashMap<>();

    /** 缩放到scale */
    public static void scale(View view, float scale, int duration, int delay) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration).setStartDelay(delay).start();
    }

    /** 转到rotation角度，repeat为重复次数（ValueAnimator.INFINITE一直转） */
    public static void rotate(View view, float rotation, int duration, int delay, int repeat) {
        // Cancelling first stops any earlier rotation on this view, so two rotate calls never run
        // at once on one view.
        cancel(view);
        // Starting from the current rotation avoids a jump when an earlier rotation was
        // interrupted midway.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", view.getRotation(), rotation);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.setRepeatCount(repeat);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        running.put(view, animator);
        animator.start();
    }

    public static void cancel(View view) {
        // Stops any property animation such as one from scale before the stored rotation animator
        // is removed and cancelled.
        view.animate().cancel();
        Animator animator = running.remove(view);
        if (animator != null) {
            animator.cancel();
        }
    }
}
