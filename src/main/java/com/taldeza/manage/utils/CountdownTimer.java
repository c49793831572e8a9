/*
 * Runs a once-per-second countdown on a Handler tied to the looper of the thread that built it.
 * start saves the view's text, resets the counter and posts this runnable. Each run disables the
 * view and shows the formatted count until the count reaches zero. stop then restores the saved
 * text and re-enables the view. The view comes either directly or lazily from a TextViewProvider,
 * and an optional listener hears of start, each tick and stop.
 */
package com.taldeza.manage.utils;

import android.os.Handler;
import android.widget.TextView;

/**
 * Counts down once per second, showing the remaining seconds on a TextView
 * and disabling it until the countdown ends.
 */

public class CountdownTimer implements Runnable {

    private Handler handler;
    private TextView textView;
    private TextViewProvider viewProvider;
    private String format;
    private int totalSeconds;
    /**
     * Seconds still to show. run displays the value and then decrements it, so a 60-second
     * countdown shows 60 down to 1.
     */
    private int remaining;
    /**
     * Text the view held when start was called; stop puts it back.
     */
    private String originalText;
    private boolean running;
    private CountdownListener listener;

    public CountdownTimer(TextView textView, String format, int seconds) {
        this.textView = textView;
        this.format = format;
        this.totalSeconds = seconds;
        this.handler = new Handler();
    }

    public CountdownTimer(TextViewProvider provider, String format, int seconds) {
        this.viewProvider = provider;
        this.format = format;
        this.totalSeconds = seconds;
        this.handler = new Handler();
    }

    public CountdownTimer(TextView textView, String format) {
        this(textView, format, 60);
    }

    public CountdownTimer(TextViewProvider provider, String format) {
        this(provider, format, 60);
    }

    /**
     * A direct view takes priority over the provider. start, run and stop all use the result
     * without a check, so one of the two must be set.
     */
    private TextView getTextView() {
        if (textView != null) {
            return textView;
        }
        return viewProvider != null ? viewProvider.getTextView() : null;
    }

    @Override
    public void run() {
        // Example with 3 seconds: ticks show 3, 2 and 1 one second apart. The fourth run finds 0
        // and calls stop, about three seconds after start.
        if (remaining > 0) {
            TextView tv = getTextView();
            tv.setEnabled(false);
            tv.setText(String.format(format, remaining));
            if (listener != null) {
                listener.onUpdate(remaining);
            }
            remaining--;
            handler.postDelayed(this, 1000L);
        } else {
            stop();
        }
    }

    public void start() {
        TextView tv = getTextView();
        originalText = tv.getText().toString();
        remaining = totalSeconds;
        // Clearing pending posts first means a repeated start does not run two tick chains at
        // once, which would count down twice per second.
        handler.removeCallbacks(this);
        handler.post(this);
        if (listener != null) {
            listener.onStart();
        }
        running = true;
    }

    public void stop() {
        TextView tv = getTextView();
        tv.setEnabled(true);
        tv.setText(originalText);
        handler.removeCallbacks(this);
        if (listener != null) {
            listener.onStop();
        }
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public int getTotalSeconds() {
        return totalSeconds;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Changes the next value shown without touching totalSeconds. A value of 0 or less makes the
     * next run call stop.
     */
    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public interface TextViewProvider {
        TextView getTextView();
    }

    public interface CountdownListener {
        void onStart();
        void onUpdate(int remaining);
        void onStop();
    }
}
