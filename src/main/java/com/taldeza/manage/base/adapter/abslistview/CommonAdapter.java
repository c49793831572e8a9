/*
 * ListView adapter over a list. getView gets a ViewHolder through ViewHolder.get, reusing the
 * recycled row when one is given, and passes it with the item to the subclass's convert.
 */
package com.taldeza.manage.base.adapter.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taldeza.manage.base.adapter.ViewHolder;

import java.util.List;

/**
 * ListView通用适配器，子类只需实现convert
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Held by reference, so changes made to it elsewhere show only after notifyDataSetChanged.
     */
    protected List<T> mDatas;
    protected int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.mDatas = datas;
    }

    public void setData(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never asked for a row.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so an item's id changes when rows are added or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    protected abstract void convert(ViewHolder holder, T t);
}
