/*
 * Wraps one list row for both ListView and RecyclerView adapters. get either inflates a new row or
 * recovers the holder stored in a recycled row's tag, and getView caches child lookups by id so
 * later binds skip findViewById. The setters return the holder so calls can chain, and the
 * position is rewritten on every reuse or bind.
 */
package com.taldeza.manage.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 列表项的ViewHolder，RecyclerView和ListView共用
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. A lookup that finds nothing is stored as null and searched again on the
     * next call.
     */
    private SparseArray<View> views = new SparseArray<>();
    private View convertView;
    private Context context;
    private int position;

    public ViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        super(itemView);
        this.context = context;
        this.convertView = itemView;
        this.position = position;
        // get reads this tag back when ListView reuses the row, which keeps the row view and its
        // holder paired.
        convertView.setTag(this);
    }

    /**
     * ListView复用convertView，RecyclerView传入null
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ViewHolder(context, itemView, parent, position);
        }
        // Assumes the recycled view came from this method, so its tag is a ViewHolder; any other
        // tag fails the cast.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast, so asking for the wrong view type fails with ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    public <T extends View> T findView(int viewId) {
        return getView(viewId);
    }

    public View getConvertView() {
        return convertView;
    }

    public View getItemView() {
        return convertView;
    }

    /** 数据位置（不含头部） */
    public int getItemPosition() {
        return position;
    }

    public void updatePosition(int position) {
        this.position = position;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden view gives up its space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
