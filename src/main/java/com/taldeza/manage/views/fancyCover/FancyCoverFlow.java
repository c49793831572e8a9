/*
 * Shrinks and desaturates each gallery child by how far its center sits from the gallery's center,
 * reaching the full effect at the action distance. The setters only store parameters, and the work
 * happens in getChildStaticTransformation. The Gallery calls that method for each child because
 * the constructor enables static transformations.
 */
package com.taldeza.manage.views.fancyCover;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * 封面流：居中的一项正常显示，离中间越远的项越小、越灰
 */
public class FancyCoverFlow extends Gallery {

    private float unselectedScale = 1.0f;
    private float unselectedSaturation = 1.0f;
    private float scaleDownGravity = 0.5f;
    /** 效果由中间渐变到最大所经过的距离，Integer.MAX_VALUE 表示取控件宽度的一半 */
    private int actionDistance = Integer.MAX_VALUE;

    public FancyCoverFlow(Context context) {
        this(context, null);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    public void setUnselectedSaturation(float unselectedSaturation) {
        this.unselectedSaturation = unselectedSaturation;
    }

    /** 缩小时的纵向基准：0 顶部，0.5 中间，1 底部 */
    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
    }

    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        // With the default, a width of 400 gives a distance of 200; taking the max with 1 keeps
        // the later division from using zero.
        int distance = actionDistance == Integer.MAX_VALUE ? Math.max(1, getWidth() / 2) : Math.max(1, actionDistance);
        float offset = Math.abs(child.getLeft() + child.getWidth() / 2f - getWidth() / 2f);
        float effect = Math.min(1.0f, offset / distance);
        // Scale is linear in effect: with unselectedScale 0.6 and a child 100px off center over a
        // distance of 200, effect 0.5 gives scale 0.8. Saturation follows the same formula.
        float scale = 1 - (1 - unselectedScale) * effect;
        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        // The scale pivots on the child's horizontal center and at a height set by
        // scaleDownGravity, so a value of 1 keeps the bottom edge fixed.
        t.getMatrix().postScale(scale, scale, child.getWidth() / 2f, child.getHeight() * scaleDownGravity);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(1 - (1 - unselectedSaturation) * effect);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // The saturation filter reaches the child through its hardware layer paint, not through
        // the transformation.
        child.setLayerType(LAYER_TYPE_HARDWARE, paint);
        return true;
    }
}
