/*
 * An ImageView whose four corners are cut to transparent quarter-ellipses. Each draw renders the
 * normal image into an offscreen bitmap, erases one corner region per corner with a
 * destination-out paint, then copies the bitmap onto the real canvas. The radii come from XML
 * attributes or, when there are no attributes, from a 5 dp default.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taldeza.manage.R;

/**
 * 圆角ImageView，支持将图片的四个角分别进行圆角化处理
 */
public class RoundAngleImageView extends ImageView {

    private Paint cornerPaint;

    // 四个圆角的半径，单位为像素
    private int radiusX = 5;
    /**
     * Without attributes the 5 defaults are scaled by display density, so on a density 3 screen
     * both become 15 px; from XML they are pixel sizes, falling back to an unscaled 5 px.
     */
    private int radiusY = 5;

    private Paint  bitmapPaint;

    public RoundAngleImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
            radiusX = a.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundWidth, radiusX);
            radiusY = a.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundHeight, radiusY);
        }
        else {
            float radiusPx = context.getResources().getDisplayMetrics().density;
            radiusX *= radiusPx;
            radiusY *= radiusPx;
        }

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT clears the destination wherever the path is drawn, using only the paint's alpha,
        // so white here leaves fully transparent corners rather than white ones.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // ARGB_8888 keeps an alpha channel, so the erased corners can be transparent; super.draw
        // renders the usual image into it first, and the corners are cut afterwards.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas temp = new Canvas(bitmap);
        super.draw(temp);
        
        drawTopLeftCorner(temp);
        drawTopRightCorner(temp);
        drawBottomLeftCorner(temp);
        drawBottomRightCorner(temp);
        
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // On a hardware canvas the bitmap may still be referenced by the recorded drawing, so it
        // is recycled only for software canvases.
        if (!canvas.isHardwareAccelerated()) {
            bitmap.recycle();
        }
    }

    private void drawTopLeftCorner(Canvas canvas) {
        // The path runs from the left edge at radiusY up to the corner, across to radiusX, then
        // back along the oval of 2 x radiusX by 2 x radiusY from its top point at -90 degrees,
        // sweeping -90 to its left point; with radius 15 this is the sliver between the corner and
        // a 15 px arc.
        Path path = new Path();
        path.moveTo(0, radiusY);
        path.lineTo(0, 0);
        path.lineTo(radiusX, 0);
        RectF rectF = new RectF(0, 0, radiusX * 2, radiusY * 2);
        path.arcTo(rectF, -90, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, getHeight() - radiusY);
        path.lineTo(0, getHeight());
        path.lineTo(radiusX, getHeight());
        RectF rectF = new RectF(0, getHeight() - radiusY * 2, 0 + radiusX * 2, getHeight());
        path.arcTo(rectF, 90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - radiusX, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - radiusY);
        RectF rectF = new RectF(getWidth() -  radiusX * 2, getHeight() - radiusY * 2, getWidth(), getHeight());
        path.arcTo(rectF, 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth(), radiusY);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - radiusX, 0);
        RectF mRectF = new RectF(
                getWidth() - radiusX * 2,
                0, getWidth(),
                0 + radiusY * 2);
        
        path.arcTo(mRectF, -90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }
}
