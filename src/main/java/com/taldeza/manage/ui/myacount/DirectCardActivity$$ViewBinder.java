/*
 * Connects DirectCardActivity's annotated fields to the views of its layout through ButterKnife.
 * Each view is looked up by resource id and cast to the field's type. bind also attaches a
 * listener object to each of the three filter text views, while unbind only clears the fields.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

public class DirectCardActivity$$ViewBinder<T extends DirectCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id makes binding fail with the quoted description
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mToolBar'");
    target.mToolBar = (TitleBar) finder.castView(view, R.id.toolBar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'bgaRefreshLayout'");
    target.bgaRefreshLayout = (BGARefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'bgaRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (EmptyRecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'");
    target.emptyLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'emptyLayout'");
    // The filter views carry both a field and a click handler, hence the longer description. The
    // same view reference is reused after the cast to attach the listener.
    view = finder.findRequiredView(source, R.id.direct_filter_new, "field 'directFilterNew' and method 'onClick'");
    target.directFilterNew = (TextView) finder.castView(view, R.id.direct_filter_new, "field 'directFilterNew'");
    // Each listener receives this binder and the target activity; the new, more and invest filters
    // get three different listener classes.
    view.setOnClickListener(new DirectCardButtonListener(this, target));
    view = finder.findRequiredView(source, R.id.direct_filter_more, "field 'directFilterMore' and method 'onClick'");
    target.directFilterMore = (TextView) finder.castView(view, R.id.direct_filter_more, "field 'directFilterMore'");
    view.setOnClickListener(new DirectCardSecondButtonListener(this, target));
    view = finder.findRequiredView(source, R.id.direct_filter_invest, "field 'directFilterInvest' and method 'onClick'");
    target.directFilterInvest = (TextView) finder.castView(view, R.id.direct_filter_invest, "field 'directFilterInvest'");
    view.setOnClickListener(new DirectCardThirdButtonListener(this, target));
    view = finder.findRequiredView(source, R.id.recycler_lyt, "field 'recyclerLyt'");
    target.recyclerLyt = (RelativeLayout) finder.castView(view, R.id.recycler_lyt, "field 'recyclerLyt'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field assigned in bind, so the target keeps no view references afterwards. The
    // click listeners set on the views stay attached.
    target.mToolBar = null;
    target.bgaRefreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.directFilterNew = null;
    target.directFilterMore = null;
    target.directFilterInvest = null;
    target.recyclerLyt = null;
  }
}
