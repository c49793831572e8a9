/*
 * An EditText whose left search icon and hint are centered while it is unfocused and empty, and
 * which shows a right-hand clear icon once focused. Focus changes set showClearIcon. onDraw then
 * either swaps the right drawable in or out, or shifts the canvas to center the icon. A tap inside
 * the right drawable's band empties the text.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.taldeza.manage.R;

public class SearchView extends EditText implements View.OnFocusChangeListener {
    private final String tag = SearchView.class.getSimpleName();
    private Drawable clearIcon;

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SearchView(Context context) {
        // Chains through the two- and three-argument constructors, so init runs three times here;
        // each run only sets the same focus listener again.
        this(context, null);
        init();
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        init();
    }

    private void init() {
        setOnFocusChangeListener(this);
    }

    private boolean showClearIcon = false;

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable normalIcon = drawables[0];

        if (showClearIcon) {
            // The clear icon shows only while there is text; the left drawable is kept on every
            // swap.
            if(length()>0){
                clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.search_cancle_pic);
                setCompoundDrawablesWithIntrinsicBounds(drawables[0], null,clearIcon, null);
            }else {
                setCompoundDrawablesWithIntrinsicBounds(drawables[0], null, null,null);
            }
            super.onDraw(canvas);
        } else {
            centerDrawable(normalIcon, canvas);
            super.onDraw(canvas);
        }
    }

    public void centerDrawable(Drawable normalIcon, Canvas canvas) {
        if (normalIcon != null) {
            float textWidth = getPaint().measureText(getHint().toString());
            int padding = getCompoundDrawablePadding();
            float drawableWidth = normalIcon.getIntrinsicWidth();
            // Centers hint plus icon: with width 600, hint 200, icon 40, drawable padding 10 and
            // side paddings of 20 each, the shift is (600 - 250 - 40) / 2 = 155 px.
            float bodyWidth = textWidth + drawableWidth + padding;
            if (normalIcon == getCompoundDrawables()[0]) {
                canvas.translate((getWidth() - bodyWidth
                        - getPaddingLeft() - getPaddingRight()) / 2, 0);
            } else {
                setPadding(getPaddingLeft(), getPaddingTop(),
                        (int) ((getWidth() - bodyWidth
                                - getPaddingLeft()
                                )), getPaddingBottom());
                canvas.translate((getWidth() - bodyWidth
                        - getPaddingLeft()) / 2, 0);
            }
        }
    }

    private boolean touched = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // clearIcon is assigned once text first appears and is not cleared here, so this check
        // stays true afterwards; the band test below uses the drawable's position, not whether it
        // is shown.
        if (clearIcon != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int eventX = (int) event.getX();
                // 抬起位置落在右侧图标区域内时清空输入
                boolean inIconArea = (eventX > getWidth() - getTotalPaddingRight()
                        && eventX < (getWidth() - getPaddingRight()));

                int height = clearIcon.getBounds().height();
                int eventY = (int) event.getY();
                int y = (getHeight() - height) / 2;
                if (inIconArea) {
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // showClearIcon changes only while the text is empty; with text present, gaining or losing
        // focus keeps the previous state.
        if (hasFocus && TextUtils.isEmpty(getText().toString())) {
            showClearIcon = hasFocus;

        } else if (!hasFocus && TextUtils.isEmpty(getText().toString())) {
            showClearIcon = hasFocus;

        }
    }
}
