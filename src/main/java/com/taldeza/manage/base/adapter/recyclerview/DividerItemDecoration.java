/*
 * Draws a divider after each child currently laid out in a RecyclerView and reserves matching
 * space for it: below items in vertical mode, to the right in horizontal mode. The divider is
 * either the theme's list divider or a solid color drawable sized from dp. Its intrinsic height or
 * width sets both the painted thickness and the item offset. getItemOffsets makes the room per
 * item position, and onDraw paints into that room from the current child bounds; both branch on
 * the same orientation field.
 */
package com.taldeza.manage.base.adapter.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration{


    /**
     * Theme attribute read by the first constructor; index 0 of the styled attributes refers to
     * this single entry.
     */
    private static final int[] ATTRS=new int[]{
            android.R.attr.listDivider
    };

    public static final int HORIZONTAL=0;

    public static final int VERTICAL=1;

    private Drawable divider;

    private int orientation;

    /**
     * Only the dp/color constructor sets this. When true, the item at position 0 gets extra top
     * space equal to the divider height, and only in vertical mode.
     */
    private boolean drawTop;


    public DividerItemDecoration(Context context, int orientation){
        TypedArray a=context.obtainStyledAttributes(ATTRS);
        this.divider=a.getDrawable(0);
        // Returns the TypedArray to the system once the drawable has been read from it.
        a.recycle();
        this.setOrientation(orientation);
    }

    /**
     * 分割线用colorRes颜色、dividerDp粗细；drawTop为true时第一项上方也留出同样的间隔
     */
    public DividerItemDecoration(Context context, int orientation, float dividerDp, int colorRes, boolean drawTop){
        // Converts dp to pixels, rounding to nearest: 1dp at density 1.5 gives 1.5+0.5=2.0, so
        // 2px; 0.5dp at density 2 gives 1.5, so 1px.
        int size=(int)(dividerDp*context.getResources().getDisplayMetrics().density+0.5f);
        GradientDrawable drawable=new GradientDrawable();
        drawable.setColor(context.getResources().getColor(colorRes));
        // Setting the size gives the drawable an intrinsic width and height, which the draw
        // methods and getItemOffsets read as the divider thickness.
        drawable.setSize(size,size);
        this.divider=drawable;
        this.drawTop=drawTop;
        this.setOrientation(orientation);
    }

    public void setOrientation(int orientation){
        // Only 0 (HORIZONTAL) or 1 (VERTICAL) is accepted; any other value throws before the field
        // changes.
        if(orientation!=0&&orientation!=1)
            throw new IllegalArgumentException("invalid orientation");
        this.orientation=orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if(this.orientation==1)
            this.drawVertical(c, parent);
        else
            this.drawHorizontal(c, parent);

    }

    public void drawVertical(Canvas c, RecyclerView parent){
        int left=parent.getPaddingLeft();
        int right=parent.getWidth()-parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for(int i=0;i<childCount;i++){
            View child = parent.getChildAt(i);
            new RecyclerView(parent.getContext());
            RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams)child.getLayoutParams();
            // The divider starts just past the child's bottom margin, inside the bottom offset
            // that getItemOffsets reserved, and spans the padded width. Only space below each
            // child is painted, so the gap reserved above the first item by drawTop stays
            // unpainted.
            int top=child.getBottom()+layoutParams.bottomMargin;
            int bottom=top+divider.getIntrinsicHeight();
            divider.setBounds(left,top,right,bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent){
        int top=parent.getPaddingTop();
        int bottom=parent.getHeight()-parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for(int i=0;i<childCount;i++){
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams)child.getLayoutParams();
            int left=child.getRight()+layoutParams.rightMargin;
            int right=left+divider.getIntrinsicWidth();
            divider.setBounds(left,top,right,bottom);
            divider.draw(c);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // With a 2px divider and drawTop set, position 0 gets (0,2,0,2) and other positions get
        // (0,0,0,2); the horizontal branch ignores top.
        int top=drawTop&&itemPosition==0?this.divider.getIntrinsicHeight():0;
        if(this.orientation==1)
            outRect.set(0,top,0,this.divider.getIntrinsicHeight());
        else
            outRect.set(0,0,this.divider.getIntrinsicWidth(),0);
    }

}
