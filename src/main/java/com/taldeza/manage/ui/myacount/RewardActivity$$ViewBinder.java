/*
 * Binds RewardActivity's share button, title bar, segment control and pager by id, and wires the
 * share button to postRedPack. Each lookup is required, so a layout lacking one of these ids fails
 * with the quoted description; castView then converts the view to the field's declared type.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldeza.manage.R;

public class RewardActivity$$ViewBinder<T extends RewardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.post_red, "field 'postRed' and method 'postRedPack'");
    target.postRed = finder.castView(view, R.id.post_red, "field 'postRed'");
    // DebouncingOnClickListener ignores further clicks until a re-enable runnable it posts on the
    // view has run, so a quick double tap triggers postRedPack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.postRedPack();
      }
    });
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.my_rewards_control, "field 'myRewardsControl'");
    target.myRewardsControl = finder.castView(view, R.id.my_rewards_control, "field 'myRewardsControl'");
    view = finder.findRequiredView(source, R.id.my_rewards_vp, "field 'myRewardsVp'");
    target.myRewardsVp = finder.castView(view, R.id.my_rewards_vp, "field 'myRewardsVp'");
  }

  /**
   * Clears the fields bind set; the click listener is left attached to the post_red view.
   */
  @Override public void unbind(T target) {
    target.postRed = null;
    target.toolBar = null;
    target.myRewardsControl = null;
    target.myRewardsVp = null;
  }
}
