package com.taldeza.manage.views;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

@SuppressWarnings("deprecation")
public class FrameAnimationDrawable extends AnimationDrawable {
    private int frameIndex = 0;
    private FrameListener listener;

    public FrameAnimationDrawable(InputStream is, FrameListener listener) {
        // Delegates to the sized constructor; a size of 0 keeps each frame at its decoded size.
        this(is, 0, 0, listener);
    }

    public FrameAnimationDrawable(InputStream is, int width, int height, FrameListener listener) {
        this.listener = listener;
        FrameDecoder decoder = new FrameDecoder();
        decoder.read(is);
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            Bitmap bitmap = scaleBitmap(decoder.getFrame(i), width, height);
            Drawable frame = new BitmapDrawable(bitmap);
            frame.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            addFrame(frame, decoder.getDelay(i));
            /* 第一帧添加后，重设一下这个drawable的bounds */
            if (i == 0) {
                this.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
        }
    }

    /**
     * Factors are computed in floating point as target size over source size; e.g. 300 to 200
     * gives 0.667. A target of 0 keeps the source size along that axis.
     */
    private static Bitmap scaleBitmap(Bitmap src, int newWidth, int newHeight) {
        float scaleX = 0;
        float scaleY = 0;
        // A larger source gets a factor below 1, so it is shrunk to the target size.
        if (src.getWidth() > newWidth) {
            scaleX = newWidth > 0 ? (float) newWidth / src.getWidth() : 1f;
        } else {
            scaleX = (float) newWidth / src.getWidth();
        }
        if (src.getHeight() > newHeight) {
            scaleY = newHeight > 0 ? (float) newHeight / src.getHeight() : 1f;
        } else {
            scaleY = (float) newHeight / src.getHeight();
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
                matrix, true);
    }

    public void nextFrame() {
        // Wraps to 0 after the last frame. Zero frames make the modulo throw.
        frameIndex = (frameIndex + 1) % getNumberOfFrames();
        if (listener != null) {
            listener.onFrameChanged();
        }
    }

    public int getCurrentDuration() {
        return getDuration(frameIndex);
    }

    public Drawable getCurrentFrame() {
        return getFrame(frameIndex);
    }

    public interface FrameListener {
        void onFrameChanged();
    }
}
