/*
 * Binds DirectBindJumpActivity's title bar and two image views by id, failing if any id is missing
 * from source. unbind clears all three fields, so the activity drops its view references.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

public class DirectBindJumpActivity$$ViewBinder<T extends DirectBindJumpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.iv_tyicon, "field 'ivTyIcon'");
    target.ivTyIcon = finder.castView(view, R.id.iv_tyicon, "field 'ivTyIcon'");
    view = finder.findRequiredView(source, R.id.iv_othericon, "field 'ivOtehrIcon'");
    target.ivOtehrIcon = finder.castView(view, R.id.iv_othericon, "field 'ivOtehrIcon'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.ivTyIcon = null;
    target.ivOtehrIcon = null;
  }
}
