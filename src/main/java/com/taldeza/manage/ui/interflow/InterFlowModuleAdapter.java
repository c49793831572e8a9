/*
 * Binds ModuleData cells for InterFlowFragment. Each cell shows the module's text and image
 * resource in a square cell.
 */
package com.taldeza.manage.ui.interflow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter2;
import com.taldeza.manage.bean.ModuleData;

import java.util.List;

class InterFlowModuleAdapter extends BaseRecyclerAdapter2<ModuleData> {
    final InterFlowFragment fragment;


    InterFlowModuleAdapter(InterFlowFragment target, Context context, int layoutId, List<ModuleData> datas) {
        super(context, layoutId, datas);
        this.fragment = target;
    }

    @Override
    public void convert(ViewHolder holder, ModuleData data) {
        // Each cell is forced to itemWidth by itemWidth pixels, so the fragment must set itemWidth
        // before items bind. For example, itemWidth 270 gives 270x270 cells, and 0 gives invisible
        // cells.
        holder.getItemView().setLayoutParams(new RecyclerView.LayoutParams(fragment.itemWidth, fragment.itemWidth));
        TextView txt_module = holder.getView(R.id.tx_module);
        ImageView img_module = holder.getView(R.id.img_module);
        txt_module.setText(data.getStr());
        img_module.setImageResource(data.getImg());
    }
}
