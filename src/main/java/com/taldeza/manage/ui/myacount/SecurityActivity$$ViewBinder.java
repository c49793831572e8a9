/*
 * Wires the security screen's views into a SecurityActivity. bind looks up each required view by
 * resource id and casts it into the matching field. For the five clickable views it also attaches
 * a debouncing listener that forwards to the activity's single onClick, which then branches on the
 * view id. unbind nulls the same seven fields. bind needs the layout to be already set, because
 * findRequiredView fails on any id the layout lacks and reports it using the description string.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class SecurityActivity$$ViewBinder<T extends com.taldeza.manage.ui.myacount.SecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title bar gets a field only and no click listener.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.bank_bind, "field 'bankBind' and method 'onClick'");
    target.bankBind = finder.castView(view, R.id.bank_bind, "field 'bankBind'");
    // ButterKnife's DebouncingOnClickListener drops a second tap that arrives before the first has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.more_user_updPsw, "field 'moreUserUpdPsw' and method 'onClick'");
    target.moreUserUpdPsw = finder.castView(view, R.id.more_user_updPsw, "field 'moreUserUpdPsw'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.more_user_updTraPsw, "field 'moreUserUpdTraPsw' and method 'onClick'");
    target.moreUserUpdTraPsw = finder.castView(view, R.id.more_user_updTraPsw, "field 'moreUserUpdTraPsw'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The toggle's clicks go to the same onClick as the rows, so the activity tells them apart
    // only by view id.
    view = finder.findRequiredView(source, R.id.csb_button, "field 'csbButton' and method 'onClick'");
    target.csbButton = finder.castView(view, R.id.csb_button, "field 'csbButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.more_user_updcsbPsw, "field 'moreUserUpdcsbPsw' and method 'onClick'");
    target.moreUserUpdcsbPsw = finder.castView(view, R.id.more_user_updcsbPsw, "field 'moreUserUpdcsbPsw'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // This label is bound without a listener, because the activity only changes its text in
    // onResume.
    view = finder.findRequiredView(source, R.id.more_user_updTraPsw_tv, "field 'moreUserUpdTraPswTv'");
    target.moreUserUpdTraPswTv = finder.castView(view, R.id.more_user_updTraPsw_tv, "field 'moreUserUpdTraPswTv'");
  }

  @Override
  public void unbind(T target) {
    // These are the seven fields assigned in bind; the listeners stay attached to the views
    // themselves.
    target.titleBar = null;
    target.bankBind = null;
    target.moreUserUpdPsw = null;
    target.moreUserUpdTraPsw = null;
    target.csbButton = null;
    target.moreUserUpdcsbPsw = null;
    target.moreUserUpdTraPswTv = null;
  }
}
