/*
 * Butter Knife binder that looks up the title bar and the top recycler view by id, casts them into
 * PlateActivity's fields, and nulls both fields in unbind. A missing view makes bind fail and
 * names the field in the error.
 */
package com.taldeza.manage.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

public class PlateActivity$$ViewBinder<T extends PlateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.title_bar = finder.castView(view, R.id.title_bar, "field 'title_bar'");
    view = finder.findRequiredView(source, R.id.top_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.top_recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.title_bar = null;
    target.recyclerView = null;
  }
}
