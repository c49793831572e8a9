/*
 * Binds the platform filter terms into a list. Each row shows the term's name and its selected
 * state from the bean, and gets a fresh PlatformTermClickListener that toggles the term and
 * reloads the fragment's loan list.
 */
package com.taldeza.manage.ui.manage;

import android.content.Context;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.ManageProfitTermData;

import java.util.List;

class PlatformTermAdapter extends CommonAdapter {
    final ManageFragment fragment;

    PlatformTermAdapter(ManageFragment fragment, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder viewholder, Object obj) {
        // The cast assumes every list element is a ManageProfitTermData; any other type throws
        // ClassCastException here.
        bindPlatformItem(viewholder, (ManageProfitTermData) obj);
    }

    public void bindPlatformItem(ViewHolder viewholder, ManageProfitTermData term) {
        TextView textView = (TextView) viewholder.getView(R.id.item_manage_plat_tx);
        textView.setText(term.getName());
        textView.setSelected(term.getSelect());
        // A new listener is made on each bind and holds this row's current term, so a reused view
        // never acts on a previous item's term.
        textView.setOnClickListener(new PlatformTermClickListener(this, term));
    }
}
