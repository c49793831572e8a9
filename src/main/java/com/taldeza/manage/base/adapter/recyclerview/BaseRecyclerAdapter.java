/*
 * RecyclerView adapter that places header views, then the data rows of BaseRecyclerAdapter2, then
 * footer views in one position space. getItemViewType tags each position with a band of type
 * numbers, and onCreateViewHolder wraps the stored header or footer view directly.
 * onBindViewHolder and the click callbacks subtract the header count before reaching the data.
 * Every mutation ends in notifyDataSetChanged, so each change rebinds the whole list.
 */
package com.taldeza.manage.base.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 带头部、尾部的RecyclerView通用适配器；convert和点击回调得到的都是数据位置
 */
public abstract class BaseRecyclerAdapter<T> extends BaseRecyclerAdapter2<T> {

    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    protected Context mContext;
    private List<View> headerViews = new ArrayList<>();
    private List<View> footerViews = new ArrayList<>();
    // 清空头部后递增，使新头部的viewType不与已回收的旧头部相同
    private int headerTypeOffset = 0;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void addHeader(View view) {
        addHeaderView(view);
    }

    public void clearHeaders() {
        // Example: two headers had types 100000 and 100001. After clearing, the offset is 2, so
        // the next header added gets type 100002.
        headerTypeOffset += headerViews.size();
        headerViews.clear();
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    /**
     * Needs datas to be non-null and modifiable, because it is changed in place.
     */
    public void addAll(List<T> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Counts only data rows, so headers and footers alone still report empty.
     */
    public boolean isEmpty() {
        return datas.isEmpty();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void clearSelection() {
        notifyDataSetChanged();
    }

    private int dataCount() {
        // Calls the parent's count, which is the data size, because this class's getItemCount also
        // adds headers and footers.
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 5 items and 1 footer: positions 0 and 1 map to 100000 and 100001
        // plus the offset, positions 2 to 6 take the parent type for data indexes 0 to 4, and
        // position 7 gives 200000.
        if (position < headerViews.size()) {
            return TYPE_HEADER + headerTypeOffset + position;
        }
        if (position >= headerViews.size() + dataCount()) {
            return TYPE_FOOTER + position - headerViews.size() - dataCount();
        }
        return super.getItemViewType(position - headerViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER) {
            // 头部、尾部不经父布局inflate，没有布局参数时占满列表宽度
            View view = viewType >= TYPE_FOOTER ? footerViews.get(viewType - TYPE_FOOTER) : headerViews.get(viewType - TYPE_HEADER - headerTypeOffset);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // Footer types also pass the header test, so the footer check must come first.
        if (viewType >= TYPE_FOOTER) {
            // Header and footer holders are built here rather than through setListener, so they
            // get no item clicks and their position stays -1.
            return new ViewHolder(context, footerViews.get(viewType - TYPE_FOOTER), parent, -1);
        }
        if (viewType >= TYPE_HEADER) {
            return new ViewHolder(context, headerViews.get(viewType - TYPE_HEADER - headerTypeOffset), parent, -1);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected int getHolderPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition() - headerViews.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only data rows are bound. With 2 headers, position 3 binds data index 1.
        if (getItemViewType(position) < TYPE_HEADER) {
            bindViewHolder((ViewHolder) holder, position - headerViews.size());
        }
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + dataCount() + footerViews.size();
    }
}
