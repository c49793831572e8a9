/*
 * Wires MyFragment's thirteen view fields to the views with matching ids and attaches its header
 * click handler. bind resolves each id with findRequiredView and casts it to the field's declared
 * type. The rl_infor_layout view only gets a listener that forwards to target.onClick. unbind
 * nulls every field, but the click listener stays on its view.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class MyFragment$$ViewBinder<T extends com.taldeza.manage.ui.myacount.MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_keyong_num, "field 'tvKeyongNum'");
    target.tvKeyongNum = finder.castView(view, R.id.tv_keyong_num, "field 'tvKeyongNum'");
    view = finder.findRequiredView(source, R.id.tv_available_num, "field 'tvAvailableNum'");
    target.tvAvailableNum = finder.castView(view, R.id.tv_available_num, "field 'tvAvailableNum'");
    // The layout id toolBar is stored in the field named mTitleBar.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.toolBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.ll_login_layout, "field 'll_login_layout'");
    target.ll_login_layout = finder.castView(view, R.id.ll_login_layout, "field 'll_login_layout'");
    view = finder.findRequiredView(source, R.id.tv_login_content, "field 'tv_login_content'");
    target.tv_login_content = finder.castView(view, R.id.tv_login_content, "field 'tv_login_content'");
    view = finder.findRequiredView(source, R.id.tv_login_name, "field 'tv_login_name'");
    target.tv_login_name = finder.castView(view, R.id.tv_login_name, "field 'tv_login_name'");
    view = finder.findRequiredView(source, R.id.tv_no_login, "field 'tv_no_login'");
    target.tv_no_login = finder.castView(view, R.id.tv_no_login, "field 'tv_no_login'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.my_direct_investment, "field 'myDirectInvestment'");
    target.myDirectInvestment = finder.castView(view, R.id.my_direct_investment, "field 'myDirectInvestment'");
    view = finder.findRequiredView(source, R.id.my_direct_girdview, "field 'myDirectGirdview'");
    target.myDirectGirdview = finder.castView(view, R.id.my_direct_girdview, "field 'myDirectGirdview'");
    view = finder.findRequiredView(source, R.id.my_tyq_girdview, "field 'myTyqGirdview'");
    target.myTyqGirdview = finder.castView(view, R.id.my_tyq_girdview, "field 'myTyqGirdview'");
    view = finder.findRequiredView(source, R.id.my_tool_girdview, "field 'myToolGirdview'");
    target.myToolGirdview = finder.castView(view, R.id.my_tool_girdview, "field 'myToolGirdview'");
    // This view is looked up only to attach a listener; it is kept in no field, which is why
    // unbind never clears it.
    view = finder.findRequiredView(source, R.id.rl_infor_layout, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls doClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // onClick switches on v's id, so the view passed here must be rl_infor_layout for anything
        // to happen.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment drop its view references once its view is destroyed.
    target.tvTotalNum = null;
    target.tvKeyongNum = null;
    target.tvAvailableNum = null;
    target.mTitleBar = null;
    target.ll_login_layout = null;
    target.tv_login_content = null;
    target.tv_login_name = null;
    target.tv_no_login = null;
    target.iv_photo = null;
    target.myDirectInvestment = null;
    target.myDirectGirdview = null;
    target.myTyqGirdview = null;
    target.myToolGirdview = null;
  }
}
