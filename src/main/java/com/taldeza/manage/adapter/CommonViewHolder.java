package com.taldeza.manage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder Item中的View的操作
 */
public class CommonViewHolder implements ViewHolderContract.ViewHolderBinder<CommonViewHolder> {

    protected Context context;
    protected int position;
    protected int layoutId;

    private View convertView;
    private SparseArray<View> viewCache = new SparseArray<>();
    private SparseArray<View> contentViews = new SparseArray<>();

    public CommonViewHolder() {
    }

    /**
     * 获取ViewHolder对象
     */
    public <BVH extends CommonViewHolder> BVH obtain(
            Context context, int position, View convertView,
            ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return (BVH) new CommonViewHolder(context, position, parent, layoutId);
        } else {
            // Assumes every non-null convertView was tagged by this class's constructor.
            CommonViewHolder viewHolder = (CommonViewHolder) convertView.getTag();
            if (viewHolder.layoutId != layoutId) {
                viewHolder = new CommonViewHolder(context, position, parent, layoutId);
            } else {
                viewHolder.setPosition(position);
            }
            return (BVH) viewHolder;
        }
    }

    /**
     * 初始化ViewHolder，相当于重建
     * ViewHolder
     */
    protected CommonViewHolder(Context context, int position, ViewGroup parent, int layoutId) {
        convertView = contentViews.get(layoutId);
        this.position = position;
        this.context = context;
        this.layoutId = layoutId;
        if (convertView == null) {
            // attachToRoot false: the list attaches the view itself; parent only supplies layout
            // params.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            contentViews.put(layoutId, convertView);
            convertView.setTag(this);
        }
    }

    /** 获取当前item的View */
    public View getFirstView() {
        return contentViews.valueAt(0);
    }

    /** 根据布局id获取缓存的item View */
    public View getCachedView(int viewId) {
        return contentViews.get(viewId);
    }

    /**
     * 通过viewId获取View对象
     */
    public <V extends View> V findView(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return (V) view;
    }


    /** 当前项的position */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 返回item的布局
     *
     * @return 布局layout对应id
     */
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * 设置TextView的文本
     *
     * @param viewId View的id
     * @param text   需要显示的文本
     * @return current instance of ViewHolder
     */
    @Override
    public CommonViewHolder setText2(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 设置TextView文本颜色
     *
     * @param viewId View的id
     * @param color  int类型color
     * @return current instance of ViewHolder
     */
    @Override
    public CommonViewHolder setTextColor2(int viewId, int color) {
        TextView view = findView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * 设置TextView文本颜色
     *
     * @param viewId View的id
     * @return current instance of ViewHolder
     */
    @Override
    public CommonViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = findView(viewId);
        view.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /**
     * 设置ImageView的图片资源
     *
     * @param viewId     viewId
     * @param colorResId 图片对应的Res Id
     * @return current instance of ViewHolder
     */
    @Override
    public CommonViewHolder setImageResource2(int viewId, int colorResId) {
        ImageView view = findView(viewId);
        view.setImageResource(colorResId);
        return this;
    }

    /**
     * 设置View背景颜色
     *
     * @param viewId View的id
     * @param color  int类型的Color
     * @return current instance of ViewHolder
     */
    @Override
    public CommonViewHolder setBackgroundColor2(int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置View背景资源
     *
     * @param viewId       View的id
     * @param backGroundId 背景资源的id（如R.drawable.bg_text）
     * @return current instance of ViewHolder
     */
    @Override
    public CommonViewHolder setBackgroundResource2(int viewId, int backGroundId) {
        View view = findView(viewId);
        view.setBackgroundResource(backGroundId);
        return this;
    }

    /**
     * 设置ImageView的资源
     *
     * @param viewId   View的id
     * @param drawable drawable
     * @return current instance of ViewHolder
     */
    @Override
    public CommonViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * 通过drawable资源id设置ImageView的图片
     *
     * @param viewId        View的id
     * @param compatColorId drawable资源id
     * @return current instance of ViewHolder
     */
    @Override
    public CommonViewHolder setTextColorFromRes(int viewId, int compatColorId) {
        return setImageDrawable2(viewId, ContextCompat.getDrawable(context, compatColorId));
    }

    /**
     * 不做任何处理，直接返回当前实例
     *
     * @param viewId      View的id
     * @param placeholder 占位符
     * @return current instance of ViewHolder
     */
    @Override
    public CommonViewHolder setTextPlaceholder(int viewId, String placeholder) {

        return this;
    }

    /**
     * 设置ImageView的位图
     *
     * @param viewId View的id
     * @param bitmap bitmap
     * @return current instance of ViewHolder
     */
    @Override
    public CommonViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * 设置是否显示
     *
     * @param viewId    View的id
     * @param isVisible 是否显示
     * @return current instance of ViewHolder
     */
    @Override
    public CommonViewHolder setVisible(int viewId, boolean isVisible) {
        findView(viewId).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Visibility
     *
     * @param viewId View的id
     * @return current instance of ViewHolder
     */
    @Override
    public CommonViewHolder setVisibility2(int viewId, int visibility) {
        findView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * Wrapper for {@link View#setTag(Object)}
     *
     * @param viewId View的id
     * @param tag    tag
     * @return current instance of ViewHolder
     */
    @Override
    public CommonViewHolder setTag3(int viewId, Object tag) {
        findView(viewId).setTag(tag);
        return this;
    }

    /**
     * Wrapper for {@link View#setTag(int, Object)}
     *
     * @param viewId View的id
     * @param key    Key (注意：key必须是资源id)
     * @param tag    tag
     * @return current instance of ViewHolder
     */
    @Override
    public CommonViewHolder setTag2(int viewId, int key, Object tag) {
        findView(viewId).setTag(key, tag);
        return this;
    }

    /**
     * Wrapper for {@link Checkable#setChecked(boolean)}
     *
     * @param viewId    View的id
     * @param isChecked 是否选中
     * @return current instance of ViewHolder
     */
    @Override
    public CommonViewHolder setChecked2(int viewId, boolean isChecked) {
        Checkable view = findView(viewId);
        view.setChecked(isChecked);
        return this;
    }


    /**
     * <p>Sets the alpha of the view</p>
     *
     * @param viewId View的id
     * @param value  alpha
     */
    @Override
    public CommonViewHolder setAlpha2(int viewId, float value) {
        if (Build.VERSION.SDK_INT >= 11) {
            findView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }


    /**
     * 设置文本Typeface 并开启亚像素绘制
     *
     * @param viewId      View的id
     * @param typeface    typeface
     */
    @Override
    public CommonViewHolder setTypeface(int viewId, Typeface typeface) {
        TextView view = findView(viewId);
        view.setTypeface(typeface);
        // OR keeps the existing paint flags and only adds subpixel text positioning.
        view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    /**
     * 设置文本Typeface 并开启亚像素绘制
     *
     * @param typeface    typeface
     * @param  viewIds   设置字体的viewIds
     */
    @Override
    public CommonViewHolder setTypefaceForIds(Typeface typeface, int ... viewIds) {
        // An empty id list does nothing and still returns this.
        for (int viewId : viewIds) {
            TextView view = findView(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }

        return this;
    }

    /**
     * Wrapper for {@link View#setOnClickListener(View.OnClickListener)}
     *
     * @param viewId View的id
     * @param l      l
     * @return current instance of ViewHolder
     */
    @Override
    public CommonViewHolder setOnClickListener2(int viewId, View.OnClickListener l) {
        findView(viewId).setOnClickListener(l);
        return this;
    }
}
