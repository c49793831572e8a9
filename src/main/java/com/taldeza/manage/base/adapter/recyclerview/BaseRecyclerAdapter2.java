/*
 * Single-layout RecyclerView adapter. onCreateViewHolder inflates a ViewHolder and attaches click
 * listeners once, and onBindViewHolder stores the position in the holder and calls the subclass's
 * convert with the item. The listeners look up the position and the listener field only when a
 * click happens, so subclasses can shift positions by overriding getHolderPosition, and the
 * listener may be set after rows exist.
 */
package com.taldeza.manage.base.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.ViewHolder;

import java.util.List;

/**
 * RecyclerView通用适配器：单一布局，子类实现convert，点击回调数据位置
 */
public abstract class BaseRecyclerAdapter2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public int layoutId;
    public List<T> datas;
    protected OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter2(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // No recycled view exists here, so get always inflates. The position stays -1 until the
        // first bind.
        ViewHolder holder = ViewHolder.get(context, null, parent, layoutId, -1);
        setListener(parent, holder, viewType);
        return holder;
    }

    protected int getHolderPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    /**
     * Subclasses return false for view types that should get no click listeners.
     */
    protected boolean isViewTypeEnabled(int viewType) {
        return true;
    }

    protected void setListener(final ViewGroup parent, final ViewHolder holder, int viewType) {
        if (!isViewTypeEnabled(viewType)) {
            return;
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, v, getHolderPosition(holder));
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener set, the long click returns false and is not consumed.
                return onItemClickListener != null
                        && onItemClickListener.onItemLongClick(parent, v, getHolderPosition(holder));
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // The position is updated before convert so that convert can read it through
        // getItemPosition.
        holder.updatePosition(position);
        convert(holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null datas gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public abstract void convert(ViewHolder holder, T t);
}
