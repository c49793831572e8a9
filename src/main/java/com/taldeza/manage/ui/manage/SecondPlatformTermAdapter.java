/*
 * Binds the second set of filter terms into a list. It matches the platform term adapter, except
 * that each row gets a SecondPlatformTermClickListener, which updates the fragment's
 * selectedBackgroundTerms.
 */
package com.taldeza.manage.ui.manage;

import android.content.Context;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.ManageProfitTermData;

import java.util.List;

class SecondPlatformTermAdapter extends CommonAdapter {
    final ManageFragment fragment;

    SecondPlatformTermAdapter(ManageFragment fragment, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder viewholder, Object obj) {
        // The cast assumes every list element is a ManageProfitTermData; any other element throws
        // ClassCastException.
        bindPlatformItem(viewholder, (ManageProfitTermData) obj);
    }

    public void bindPlatformItem(ViewHolder viewholder, ManageProfitTermData term) {
        TextView textView = (TextView) viewholder.getView(R.id.item_manage_plat_tx);
        textView.setText(term.getName());
        textView.setSelected(term.getSelect());
        // A fresh listener is made on each bind for this row's current term, so a reused view
        // never acts on an earlier item.
        textView.setOnClickListener(new SecondPlatformTermClickListener(this, term));
    }
}
