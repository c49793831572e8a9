/*
 * Binds ManageFragment's two header views, the drop-down menu and the title bar, from the inflated
 * layout into the fragment's fields, and clears them on unbind. findRequiredView fails with an
 * error naming the quoted field when an id is absent, so both ids must exist in the layout.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.DropDownMenu;

public class ManageFragment$$ViewBinder<T extends com.taldeza.manage.ui.manage.ManageFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drop_down_menu, "field 'mDropDownMenu'");
    target.mDropDownMenu = finder.castView(view, R.id.drop_down_menu, "field 'mDropDownMenu'");
    view = finder.findRequiredView(source, R.id.manage_Bar, "field 'manage_Bar'");
    target.manage_Bar = finder.castView(view, R.id.manage_Bar, "field 'manage_Bar'");
  }

  @Override public void unbind(T target) {
    target.mDropDownMenu = null;
    target.manage_Bar = null;
  }
}
