/*
 * Binds AccountFragment's trade_rec text view and emptyLayout to the trade_rec and error_layout
 * ids. findRequiredView throws if either id is missing, naming the field in its message. unbind
 * sets both fields back to null so the fragment stops holding the views.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.views.empty.EmptyLayout;

public class AccountFragment$$ViewBinder<T extends AccountFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        t.trade_rec = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.trade_rec, "field 'trade_rec'"), R.id.trade_rec, "field 'trade_rec'");
        t.emptyLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(obj, R.id.error_layout, "field 'emptyLayout'"), R.id.error_layout, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T t) {
        t.trade_rec = null;
        t.emptyLayout = null;
    }
}
