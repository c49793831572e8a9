/*
 * TextView that centres its text and right-hand drawable as one block. In onDraw it measures the
 * pair, adds right padding equal to the unused width, and shifts the canvas by half that width.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class DrawableRightTextView extends TextView {

    private Drawable[] compoundDrawables;
    private Drawable rightDrawable;

    public DrawableRightTextView(Context context) {
        super(context);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // The compound drawables are read once on the first draw and cached, so drawables set
        // later are not picked up.
        if(this.compoundDrawables==null){
            this.compoundDrawables = this.getCompoundDrawables();
        }

        if(this.rightDrawable==null){
            // Index 2 is the right drawable; the array order is left, top, right, bottom.
            this.rightDrawable=compoundDrawables[2];
        }

        if(rightDrawable!=null){
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            float drawableWidth = rightDrawable.getIntrinsicWidth();
            // For example, 100 px of text, a 24 px drawable and 8 px of padding give 132. In a 300
            // px view that means 168 px of right padding and an 84 px shift.
            float bodyWidth = textWidth + drawableWidth +drawablePadding;
            this.setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
            canvas.translate((this.getWidth() - bodyWidth) / 2, 0);
        }

        super.onDraw(canvas);

    }

}
