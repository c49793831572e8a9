/*
 * RecyclerView adapter for InterFlowModuleSelectView that binds each ModuleData to a square cell
 * showing its text and image.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.ModuleData;

import java.util.List;

class ModuleAdapter extends BaseRecyclerAdapter<ModuleData> {
    final InterFlowModuleSelectView owner;

    ModuleAdapter(InterFlowModuleSelectView owner, Context context, int layoutId, List mDatas) {
        super( context, layoutId, mDatas );
        this.owner = owner;
    }

    @Override
    public void convert( ViewHolder holder, ModuleData moduleData ) {
        // Width and height both come from owner.itemWidth, so each cell is square; for example,
        // itemWidth 200 gives a 200 by 200 cell. The params are set on every bind, so recycled
        // views also take the current itemWidth.
        holder.getConvertView().setLayoutParams( new RecyclerView.LayoutParams( owner.itemWidth, owner.itemWidth ) );
        TextView tx = (TextView) holder.getView( R.id.tx_module );
        ImageView img = (ImageView) holder.getView( R.id.img_module );
        tx.setText( moduleData.getStr() );
        // getImg is passed to setImageResource, so it must be a drawable resource id.
        img.setImageResource( moduleData.getImg() );
    }
}
