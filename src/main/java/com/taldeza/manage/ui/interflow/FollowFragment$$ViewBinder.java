/*
 * Binds the recycler_view and error_layout views of a FollowFragment layout to its recyclerView
 * and emptyLayout fields, casting each to the field's type. unbind sets both fields back to null
 * so the fragment keeps no view references.
 */
package com.taldeza.manage.ui.interflow;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.views.empty.EmptyLayout;

public class FollowFragment$$ViewBinder<T extends FollowFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.error_layout, "field 'emptyLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
