/*
 * Draws an A to Z plus # index in a strip barWidth wide at the view's right edge and reports each
 * new letter under the finger while it is pressed or dragged. onTouchEvent maps the touch y to one
 * of 27 equal rows, keeps the row in choose and animates the bubble position from y toward the
 * finger. onDraw paints the letters, highlights choose and, while a row is chosen, draws a bubble
 * with that letter to the left of the strip.
 */
package com.taldeza.manage.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条：按住或滑过字母时回调该字母，手指处弹出一个圆形气泡显示当前字母
 */
public class WaveSideBarView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int TEXT_COLOR = 0xFF969696;
    private static final int CHOOSE_COLOR = 0xFF508CEE;

    /** 气泡中心的纵坐标，由动画更新 */
    public float y;
    /**
     * Index of the highlighted letter, or -1 when no finger is down; -1 also suppresses the bubble
     * in onDraw.
     */
    private int choose = -1;
    private float barWidth;
    private OnTouchLetterChangeListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barWidth = 24 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * density);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 只有按在右侧字母条上才开始处理
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getX() < getWidth() - barWidth) {
            // Returning false for the down event means no later events of this gesture come to
            // this view, so touches left of the strip reach views underneath.
            return false;
        }
        // Rows are equal slices of the view height. For example, with height 540 and y 105, 105 /
        // 540 * 27 = 5.25, which gives row 5, letter F. Moves above or below the view clamp to A
        // or #.
        int index = Math.max(0, Math.min(LETTERS.length - 1, (int) (event.getY() / getHeight() * LETTERS.length)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener fires only when the row changes, not on every move.
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onLetterChange(LETTERS[index]);
                    }
                }
                // Any running animation is cancelled first, so only one animator drives the
                // bubble. The new one starts from wherever y currently is.
                if (animator != null) {
                    animator.cancel();
                }
                animator = ValueAnimator.ofFloat(y, event.getY());
                animator.addUpdateListener(new WaveAnimatorUpdateListener(this));
                animator.start();
                break;
            default:
                // Up, cancel and any other action clear the selection and redraw, which removes
                // the highlight and the bubble.
                choose = -1;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / LETTERS.length;
        float x = getWidth() - barWidth / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? CHOOSE_COLOR : TEXT_COLOR);
            // The baseline sits at 0.8 of each row's height, so the text falls inside its row.
            canvas.drawText(LETTERS[i], x, itemHeight * (i + 0.8f), paint);
        }
        if (choose != -1) {
            float radius = barWidth;
            // The radius equals barWidth, and the center sits three bar widths from the right
            // edge. The circle therefore spans from four to two bar widths left of the edge.
            float cx = getWidth() - barWidth * 3;
            paint.setColor(CHOOSE_COLOR);
            canvas.drawCircle(cx, y, radius, paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawText(LETTERS[choose], cx, y + paint.getTextSize() / 3, paint);
        }
    }
}
