/*
 * ListView adapter whose rows come from one CommonViewHolder kept for the adapter's lifetime.
 * getView passes the recycled view and the layout to its obtain, lets convert fill the returned
 * holder with the position and item, and returns that holder's getFirstView as the row.
 */
package com.taldeza.manage.base.adapter.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taldeza.manage.adapter.CommonViewHolder;

import java.util.List;

/**
 * 基于CommonViewHolder的ListView适配器
 */
public abstract class EasyLVAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;
    protected int layoutId;
    private CommonViewHolder holderFactory = new CommonViewHolder();

    public EasyLVAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list means zero rows, which keeps getItem from being called on it.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = holderFactory.obtain(context, position, convertView, parent, layoutId);
        convert(holder, position, getItem(position));
        return holder.getFirstView();
    }

    public abstract void convert(CommonViewHolder holder, int position, T item);
}
