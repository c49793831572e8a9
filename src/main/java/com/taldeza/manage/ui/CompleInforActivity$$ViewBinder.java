/*
 * Looks up each required view by id and casts it into the matching CompleInforActivity field,
 * throwing when an id is absent. unbind sets the same six fields back to null.
 */
package com.taldeza.manage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

public class CompleInforActivity$$ViewBinder<T extends CompleInforActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title bar is found under R.id.toolBar here, not under R.id.title_bar as in the other
    // screens' binders.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mTitle'");
    target.mTitle = (TitleBar) finder.castView(view, R.id.toolBar, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_tip_content, "field 'tv_tip_content'");
    target.tv_tip_content = (TextView) finder.castView(view, R.id.tv_tip_content, "field 'tv_tip_content'");
    view = finder.findRequiredView(source, R.id.tv_property_name, "field 'tv_property_name'");
    target.tv_property_name = (TextView) finder.castView(view, R.id.tv_property_name, "field 'tv_property_name'");
    // et_content is the single input, used for either the user name or the password depending on
    // the screen's mode.
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = (EditText) finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_click, "field 'tv_click'");
    target.tv_click = (TextView) finder.castView(view, R.id.tv_click, "field 'tv_click'");
    view = finder.findRequiredView(source, R.id.tv_forget_click, "field 'tv_forget_click'");
    target.tv_forget_click = (TextView) finder.castView(view, R.id.tv_forget_click, "field 'tv_forget_click'");
  }

  /**
   * Clears all six fields set in bind.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.tv_tip_content = null;
    target.tv_property_name = null;
    target.et_content = null;
    target.tv_click = null;
    target.tv_forget_click = null;
  }
}
