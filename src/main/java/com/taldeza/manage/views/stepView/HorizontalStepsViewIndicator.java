/*
 * Divides the width into equal slots, one per step, and draws the connecting lines first, then a
 * circle and caption at each slot center, so the circles cover the line ends. Line colors come
 * from currentStep, while circle colors come from each item's own state, current and gift flags,
 * so the two are set independently. setTotal only caps later setCurrentStep values.
 */
package com.taldeza.manage.views.stepView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向步骤条：每步一个圆点和文字，已走过的步骤及连线为高亮色，有礼包的步骤为金色
 */
public class HorizontalStepsViewIndicator extends View {

    private static final int DONE_COLOR = 0xFF508CEE;
    private static final int UNDONE_COLOR = 0xFFDDDDDD;
    private static final int GIFT_COLOR = 0xFFEBB844;
    private static final int TEXT_COLOR = 0xFF999999;

    private List<StepViewItem> steps = new ArrayList<>();
    private int total;
    private int currentStep;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;

    public HorizontalStepsViewIndicator(Context context) {
        this(context, null);
    }

    public HorizontalStepsViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * density);
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setSteps(List<StepViewItem> steps) {
        this.steps = steps;
        requestLayout();
        invalidate();
    }

    /** 当前走到第几步（从1起），不超过总步数 */
    public void setCurrentStep(int currentStep) {
        // With total unset at 0 no cap applies; with total 5, an input of 8 becomes 5.
        this.currentStep = total > 0 ? Math.min(currentStep, total) : currentStep;
        invalidate();
    }

    public void refreshSteps() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 48dp unless the parent fixes it; width takes what the spec offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (48 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = steps.size();
        if (count == 0) {
            return;
        }
        // Step i is centered at (i + 0.5) times the slot width, so 4 steps over 400px put centers
        // at 50, 150, 250 and 350.
        float space = (float) getWidth() / count;
        float cy = 16 * density;
        float radius = 5 * density;
        paint.setStrokeWidth(2 * density);
        for (int i = 0; i < count - 1; i++) {
            // Line i joins the circles of steps i+1 and i+2 and is colored done only when i+1 <
            // currentStep; for example, currentStep 3 colors the first two lines.
            paint.setColor(i + 1 < currentStep ? DONE_COLOR : UNDONE_COLOR);
            canvas.drawLine(space * (i + 0.5f), cy, space * (i + 1.5f), cy, paint);
        }
        for (int i = 0; i < count; i++) {
            StepViewItem step = steps.get(i);
            float cx = space * (i + 0.5f);
            // Gift takes priority over done, so a completed gift step stays gold.
            paint.setColor(step.gift ? GIFT_COLOR : (step.state == 1 || step.current ? DONE_COLOR : UNDONE_COLOR));
            // The current step's circle is drawn 1.6 times larger.
            canvas.drawCircle(cx, cy, step.current ? radius * 1.6f : radius, paint);
            paint.setColor(step.current ? DONE_COLOR : TEXT_COLOR);
            canvas.drawText(step.text, cx, cy + 24 * density, paint);
        }
    }
}
