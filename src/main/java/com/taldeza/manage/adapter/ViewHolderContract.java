/*
 * Declares the fluent setter contract that CommonViewHolder implements: each method takes a child
 * view id, applies one change to that view, and returns the holder so calls can be chained.
 */
package com.taldeza.manage.adapter;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 设置ViewHolder操作的接口
 */
public interface ViewHolderContract {

    /**
     * 提供对View控件操作的接口，所有方法根据传入的viewId
     * 获取View，并以此根据其他参数进行一系列操作
     * @param <VH> ViewHolder
     */
    public interface ViewHolderBinder<VH extends CommonViewHolder> {

        VH setText2(int viewId, String text);

        VH setTextColor2(int viewId, int color);

        /**
         * Despite the name, CommonViewHolder loads this id as a drawable and sets it on an
         * ImageView.
         */
        VH setTextColorFromRes(int viewId, int colorResId);

        /**
         * CommonViewHolder implements this as a no-op that just returns the holder.
         */
        VH setTextPlaceholder(int viewId, String text);

        VH setTextColorRes(int viewId, int colorRes);

        VH setTypeface(int viewId, Typeface typeface);

        VH setTypefaceForIds(Typeface typeface, int ... viewIds);

        VH setImageResource2(int viewId, int imageResId);

        VH setAlpha2(int viewId, float alpha);

        VH setBackgroundColor2(int viewId, int color);

        VH setBackgroundResource2(int viewId, int backgroundRes);

        VH setImageDrawable2(int viewId, Drawable drawable);

        VH setImageBitmap2(int viewId, Bitmap bitmap);

        /**
         * In CommonViewHolder, false maps to GONE, not INVISIBLE.
         */
        VH setVisible(int viewId, boolean visible);

        VH setVisibility2(int viewId, int visibility);

        VH setTag3(int viewId, Object tag);

        /**
         * The key follows View.setTag(int, Object), so it must be a resource id.
         */
        VH setTag2(int viewId, int key, Object tag);

        VH setChecked2(int viewId, boolean checked);

        VH setOnClickListener2(int viewId, View.OnClickListener clickListener);

    }

}
