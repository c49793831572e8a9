/*
 * Binds the person home page's views into the activity's fields. bind looks up each required view
 * in source by its id, casts it to the field's type and stores it on the target. The description
 * string names the field in the error Butter Knife raises when a view is missing. The head image
 * also gets a click listener that forwards to target.onClick. unbind clears every bound field so
 * the activity stops holding views after unbinding.
 */
package com.taldeza.manage.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.dragtoplayout.StickyNavLayout;

public class PersonHomePageActivity$$ViewBinder<T extends PersonHomePageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    // This view serves both a field and a click handler, which is why its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    // Butter Knife's debouncing listener ignores taps that arrive while an earlier tap is still
    // being handled, so onClick cannot run twice from a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped image view, so the activity's onClick sees R.id.img_head and can branch
        // on the page owner.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_nick, "field 'txtNick'");
    target.txtNick = finder.castView(view, R.id.txt_nick, "field 'txtNick'");
    view = finder.findRequiredView(source, R.id.isPerson, "field 'isPerson'");
    target.isPerson = finder.castView(view, R.id.isPerson, "field 'isPerson'");
    view = finder.findRequiredView(source, R.id.txt_describe, "field 'txtDescribe'");
    target.txtDescribe = finder.castView(view, R.id.txt_describe, "field 'txtDescribe'");
    view = finder.findRequiredView(source, R.id.txt_average_yield, "field 'txtAverageYield'");
    target.txtAverageYield = finder.castView(view, R.id.txt_average_yield, "field 'txtAverageYield'");
    view = finder.findRequiredView(source, R.id.txt_attention, "field 'txtAttention'");
    target.txtAttention = finder.castView(view, R.id.txt_attention, "field 'txtAttention'");
    view = finder.findRequiredView(source, R.id.txt_fans, "field 'txtFans'");
    target.txtFans = finder.castView(view, R.id.txt_fans, "field 'txtFans'");
    view = finder.findRequiredView(source, R.id.txt_visitor, "field 'txtVisitor'");
    target.txtVisitor = finder.castView(view, R.id.txt_visitor, "field 'txtVisitor'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.drag_top_layout, "field 'dragTopLayout'");
    target.dragTopLayout = finder.castView(view, R.id.drag_top_layout, "field 'dragTopLayout'");
    view = finder.findRequiredView(source, R.id.ll_attention, "field 'llAttention'");
    target.llAttention = finder.castView(view, R.id.ll_attention, "field 'llAttention'");
    view = finder.findRequiredView(source, R.id.ll_fans, "field 'llFans'");
    target.llFans = finder.castView(view, R.id.ll_fans, "field 'llFans'");
  }

  /**
   * Only the fields are nulled; the click listener set in bind stays on the image view and keeps
   * its reference to the target.
   */
  @Override
  public void unbind(T target) {
    target.toolBar = null;
    target.imgHead = null;
    target.txtNick = null;
    target.isPerson = null;
    target.txtDescribe = null;
    target.txtAverageYield = null;
    target.txtAttention = null;
    target.txtFans = null;
    target.txtVisitor = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.dragTopLayout = null;
    target.llAttention = null;
    target.llFans = null;
  }
}
