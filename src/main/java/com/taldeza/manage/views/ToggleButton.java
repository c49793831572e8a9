/*
 * A TextView used as an on/off switch: setChecked stores the state as the view's selected flag and
 * swaps between the on and off background drawables.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.taldeza.manage.R;

/**
 * 根据选中状态切换背景的开关按钮
 */
public class ToggleButton extends TextView {

    public ToggleButton(Context context) {
        super(context);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        if (checked) {
            setBackgroundResource(R.drawable.more_gesture_on);
        } else {
            setBackgroundResource(R.drawable.more_gesture_off);
        }
    }
}
