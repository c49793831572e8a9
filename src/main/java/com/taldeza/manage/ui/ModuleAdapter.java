/*
 * Binds each ModuleData in the plate list to one row. The row's text view shows the module's
 * string, and its image view shows the module's drawable resource id. The caller supplies the
 * layout id, and that layout must contain tx_module and img_module.
 */
package com.taldeza.manage.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter2;
import com.taldeza.manage.bean.ModuleData;

import java.util.List;

class ModuleAdapter extends BaseRecyclerAdapter2<ModuleData> {
    final PlateActivity activity;

    ModuleAdapter(PlateActivity activity, Context context, int mLayoutId, List<ModuleData> mDatas) {
        super(context, mLayoutId, mDatas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, ModuleData moduleData) {
        TextView name = (TextView) holder.getView(R.id.tx_module);
        ImageView img = (ImageView) holder.getView(R.id.img_module);
        name.setText(moduleData.getStr());
        img.setImageResource(moduleData.getImg());
    }

}
