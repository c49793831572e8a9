/*
 * Adapter for lists whose rows use different layouts. A MultiItemTypeSupport maps each position
 * and item to a view type, and each view type to a layout id. getItemViewType asks the support for
 * the type, and onCreateViewHolder builds a holder for that type's layout through ViewHolder.get
 * and wires listeners with setListener. Binding is left to the base class and subclasses.
 */
package com.taldeza.manage.base.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.ViewHolder;

import java.util.List;

public abstract class MultiItemTypeAdapter<T> extends BaseRecyclerAdapter2<T> {


    protected MultiItemTypeSupport<T> typeSupport;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MultiItemTypeAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> typeSupport) {
        // The base adapter gets layout -1 because layouts come per view type from the support; a
        // null support is then rejected with IllegalArgumentException.
        super(context, -1, datas);
        this.typeSupport = typeSupport;
        if (typeSupport == null) {
            throw new IllegalArgumentException("the mMultiItemTypeSupport can not be null.");
        }
    }

    @Override
    public int getItemViewType(int position) {
        return typeSupport != null ? typeSupport.getItemViewType(position, datas.get(position)) :
                super.getItemViewType(position);
    }

    @Override
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        if (typeSupport == null) {
            holder = super.createHolder(parent, viewType);
        } else {
            int layoutId = typeSupport.getLayoutId(viewType);
            holder = ViewHolder.get(context, null, parent, layoutId, -1);
            setListener(parent, holder, viewType);
        }
        return holder;
    }

}
