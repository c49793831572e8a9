/*
 * List adapter for CollectNewsFragment whose items are strings. Each bind shows the first divider,
 * hides the second, and looks up the row's icon, title and description views.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * 资讯Adapter
 */
class ConsultNewsAdapter extends BaseRecyclerAdapter<String> {

    final CollectNewsFragment fragment;

    ConsultNewsAdapter(CollectNewsFragment fragment, Context mCxt, int mLayoutId, List mDatas) {
        super(mCxt, mLayoutId, mDatas);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, String addNewsListIndustry) {
        View iv_lineone = holder.getView(R.id.iv_lineone);
        View iv_linetwo = holder.getView(R.id.iv_linetwo);
        // Both dividers are set on every bind, since a recycled row may carry another state.
        iv_lineone.setVisibility(View.VISIBLE);
        iv_linetwo.setVisibility(View.GONE);
        ImageView iv_consult_icon = holder.getView(R.id.iv_consult_icon);
        TextView tv_consult_title = holder.getView(R.id.tv_consult_title);
        TextView tv_consult_desc = holder.getView(R.id.tv_consult_desc);
    }

}
