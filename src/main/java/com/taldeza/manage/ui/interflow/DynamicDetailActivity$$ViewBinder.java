/*
 * Connects ten fields of DynamicDetailActivity to views in its layout, and releases them again,
 * through ButterKnife's ViewBinder contract. bind finds each view id in the source and casts it to
 * the field's type, and unbind clears the same fields.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

public class DynamicDetailActivity$$ViewBinder<T extends DynamicDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
   * instead of leaving a field null. The quoted field description goes into that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Two TitleBar fields are bound here, title_bar to titlebar and toolBar to mTitleBar; the
    // activity hides the first and sets titles on the second.
    view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'titlebar'");
    target.titlebar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'titlebar'");
    view = (View) finder.findRequiredView(source, R.id.toolBar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.toolBar, "field 'mTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'bgaRefreshLayout'");
    target.bgaRefreshLayout = (BGARefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'bgaRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (EmptyRecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.bottom_comment_assess, "field 'comment_assess'");
    target.comment_assess = (TextView) finder.castView(view, R.id.bottom_comment_assess, "field 'comment_assess'");
    view = (View) finder.findRequiredView(source, R.id.bottom_comment_collect, "field 'comment_collect'");
    target.comment_collect = (ImageView) finder.castView(view, R.id.bottom_comment_collect, "field 'comment_collect'");
    view = (View) finder.findRequiredView(source, R.id.bottom_comment_like, "field 'comment_like'");
    target.comment_like = (ImageView) finder.castView(view, R.id.bottom_comment_like, "field 'comment_like'");
    view = (View) finder.findRequiredView(source, R.id.bottom_comment_share, "field 'comment_share'");
    target.comment_share = (ImageView) finder.castView(view, R.id.bottom_comment_share, "field 'comment_share'");
    view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'");
    target.emptyLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'emptyLayout'");
    // dynamic_body is kept as a plain View, so it skips the castView step.
    view = (View) finder.findRequiredView(source, R.id.dynamic_body, "field 'dynamic_body'");
    target.dynamic_body = view;
  }

  /**
   * Nulls exactly the fields set in bind, so the activity holds no view references afterwards.
   * Header views that the activity looks up itself are not touched here.
   */
  @Override public void unbind(T target) {
    target.titlebar = null;
    target.mTitleBar = null;
    target.bgaRefreshLayout = null;
    target.recyclerView = null;
    target.comment_assess = null;
    target.comment_collect = null;
    target.comment_like = null;
    target.comment_share = null;
    target.emptyLayout = null;
    target.dynamic_body = null;
  }
}
