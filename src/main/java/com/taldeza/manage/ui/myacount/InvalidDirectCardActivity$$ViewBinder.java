/*
 * Looks up the title bar, segment control and view pager of an InvalidDirectCardActivity by id and
 * casts each into its bound field; unbind nulls the same three fields.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;
import com.sevenheaven.segmentcontrol.SegmentControl;

public class InvalidDirectCardActivity$$ViewBinder<T extends InvalidDirectCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming its field, when the id is absent, so a layout missing any of
    // these views fails at bind time.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.invalid_direct_control, "field 'invalidDirectControl'");
    target.invalidDirectControl = finder.castView(view, R.id.invalid_direct_control, "field 'invalidDirectControl'");
    view = finder.findRequiredView(source, R.id.invalid_direct_vp, "field 'invalidDirectVp'");
    target.invalidDirectVp = finder.castView(view, R.id.invalid_direct_vp, "field 'invalidDirectVp'");
  }

  @Override
  public void unbind(T target) {
    target.toolBar = null;
    target.invalidDirectControl = null;
    target.invalidDirectVp = null;
  }
}
