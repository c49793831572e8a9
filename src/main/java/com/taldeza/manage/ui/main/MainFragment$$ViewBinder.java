/*
 * Connects MainFragment's view fields to the inflated layout and sends three clickable views to
 * its onClick. bind looks up each view by resource ID in the given source, casts it to the field's
 * declared type and writes it straight into the target's field, so those fields must stay
 * non-private and in this package. It then gives debounced click listeners to three views that
 * have no field. unbind clears every field that bind set, which leaves the target with no view
 * references, while the listeners stay on the views themselves.
 */
package com.taldeza.manage.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

/**
 * Typed on T extends MainFragment, so the same binder works for subclasses; every assignment below
 * goes directly to a field declared in MainFragment.
 */
public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines overwrites it, so its value
    // matters only to the cast or listener call that follows its own lookup.
    View view;
    // findRequiredView throws an exception naming the quoted field when the ID is missing from the
    // source, so every view listed here must exist in the layout. castView then converts the view
    // to the field's declared type, here Banner, and also fails with an exception if the view is
    // of another type.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.banner_1, "field 'banner1'");
    target.banner1 = finder.castView(view, R.id.banner_1, "field 'banner1'");
    view = finder.findRequiredView(source, R.id.banner_border, "field 'banner_border'");
    target.banner_border = finder.castView(view, R.id.banner_border, "field 'banner_border'");
    view = finder.findRequiredView(source, R.id.banner_2, "field 'banner2'");
    target.banner2 = finder.castView(view, R.id.banner_2, "field 'banner2'");
    view = finder.findRequiredView(source, R.id.banner_border1, "field 'banner_border1'");
    target.banner_border1 = finder.castView(view, R.id.banner_border1, "field 'banner_border1'");
    view = finder.findRequiredView(source, R.id.manage_picture_communication, "field 'manage_picture_communication'");
    target.manage_picture_communication = finder.castView(view, R.id.manage_picture_communication, "field 'manage_picture_communication'");
    view = finder.findRequiredView(source, R.id.manage_picture_zhaopingtai, "field 'manage_picture_zhaopingtai'");
    target.manage_picture_zhaopingtai = finder.castView(view, R.id.manage_picture_zhaopingtai, "field 'manage_picture_zhaopingtai'");
    view = finder.findRequiredView(source, R.id.manage_picture_zhangben, "field 'manage_picture_zhangben'");
    target.manage_picture_zhangben = finder.castView(view, R.id.manage_picture_zhangben, "field 'manage_picture_zhangben'");
    view = finder.findRequiredView(source, R.id.my_sl, "field 'my_sl'");
    target.my_sl = finder.castView(view, R.id.my_sl, "field 'my_sl'");
    view = finder.findRequiredView(source, R.id.ll_li_cai_tyq, "field 'll_li_cai_tyq'");
    target.ll_li_cai_tyq = finder.castView(view, R.id.ll_li_cai_tyq, "field 'll_li_cai_tyq'");
    view = finder.findRequiredView(source, R.id.ll_plat_mark_view, "field 'll_plat_mark_view'");
    target.ll_plat_mark_view = finder.castView(view, R.id.ll_plat_mark_view, "field 'll_plat_mark_view'");
    view = finder.findRequiredView(source, R.id.ll_plat_hot_view, "field 'll_plat_hot_view'");
    target.ll_plat_hot_view = finder.castView(view, R.id.ll_plat_hot_view, "field 'll_plat_hot_view'");
    view = finder.findRequiredView(source, R.id.manage_picture_sign, "field 'manage_picture_sign'");
    target.manage_picture_sign = finder.castView(view, R.id.manage_picture_sign, "field 'manage_picture_sign'");
    view = finder.findRequiredView(source, R.id.rl_mian_title, "field 'rlMianTitle'");
    target.rlMianTitle = finder.castView(view, R.id.rl_mian_title, "field 'rlMianTitle'");
    view = finder.findRequiredView(source, R.id.manage_all_title, "field 'manageAllTitle'");
    target.manageAllTitle = finder.castView(view, R.id.manage_all_title, "field 'manageAllTitle'");
    view = finder.findRequiredView(source, R.id.main_error_layout, "field 'main_error_layout'");
    target.main_error_layout = finder.castView(view, R.id.main_error_layout, "field 'main_error_layout'");
    view = finder.findRequiredView(source, R.id.my_plat_money, "field 'my_plat_money'");
    target.my_plat_money = finder.castView(view, R.id.my_plat_money, "field 'my_plat_money'");
    view = finder.findRequiredView(source, R.id.plat_mark_view, "field 'platMarkView'");
    target.platMarkView = finder.castView(view, R.id.plat_mark_view, "field 'platMarkView'");
    view = finder.findRequiredView(source, R.id.plat_hot_view, "field 'platHotView'");
    target.platHotView = finder.castView(view, R.id.plat_hot_view, "field 'platHotView'");
    // Here the resource ID and the field name differ: the list with ID rv_home_page_li_cai is
    // stored in rv_home_page_touyouquan. The description string uses the field name, so error
    // messages name the field and not the ID.
    view = finder.findRequiredView(source, R.id.rv_home_page_li_cai, "field 'rv_home_page_touyouquan'");
    target.rv_home_page_touyouquan = finder.castView(view, R.id.rv_home_page_li_cai, "field 'rv_home_page_touyouquan'");
    view = finder.findRequiredView(source, R.id.user_num, "field 'userNum'");
    target.userNum = finder.castView(view, R.id.user_num, "field 'userNum'");
    view = finder.findRequiredView(source, R.id.user_earn_pay, "field 'userEarnPay'");
    target.userEarnPay = finder.castView(view, R.id.user_earn_pay, "field 'userEarnPay'");
    view = finder.findRequiredView(source, R.id.search_edit1, "field 'search_edit1'");
    target.search_edit1 = finder.castView(view, R.id.search_edit1, "field 'search_edit1'");
    view = finder.findRequiredView(source, R.id.home_page_toke, "field 'home_page_toke'");
    target.home_page_toke = finder.castView(view, R.id.home_page_toke, "field 'home_page_toke'");
    view = finder.findRequiredView(source, R.id.main_refreshLayout, "field 'main_refreshLayout'");
    target.main_refreshLayout = finder.castView(view, R.id.main_refreshLayout, "field 'main_refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_notice_layout, "field 'll_notice_layout'");
    target.ll_notice_layout = finder.castView(view, R.id.ll_notice_layout, "field 'll_notice_layout'");
    view = finder.findRequiredView(source, R.id.off_trumpet, "field 'off_trumpet'");
    target.off_trumpet = finder.castView(view, R.id.off_trumpet, "field 'off_trumpet'");
    view = finder.findRequiredView(source, R.id.tv_letoubaoinfor_message, "field 'tv_letoubaoinfor_message'");
    target.tv_letoubaoinfor_message = finder.castView(view, R.id.tv_letoubaoinfor_message, "field 'tv_letoubaoinfor_message'");
    view = finder.findRequiredView(source, R.id.hot_plat_name, "field 'hotPlatName'");
    target.hotPlatName = finder.castView(view, R.id.hot_plat_name, "field 'hotPlatName'");
    view = finder.findRequiredView(source, R.id.my_plat_des, "field 'myPlatDes'");
    target.myPlatDes = finder.castView(view, R.id.my_plat_des, "field 'myPlatDes'");
    view = finder.findRequiredView(source, R.id.ll_main_hot_view, "field 'll_main_hot_view'");
    target.ll_main_hot_view = finder.castView(view, R.id.ll_main_hot_view, "field 'll_main_hot_view'");
    // From here on the description says method instead of field: these three views are not stored,
    // they only get listeners. They must still be in the layout, or binding fails.
    view = finder.findRequiredView(source, R.id.snap_up, "method 'onClick'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Passes the clicked view through, so MainFragment.onClick can tell snap_up, more_mark
          // and more_hot_plat apart by ID. DebouncingOnClickListener calls doClick for one click
          // and drops further clicks until it re-enables itself on the main thread.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.more_mark, "method 'onClick'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Same forwarding for more_mark, which the fragment's switch routes to the tab change.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.more_hot_plat, "method 'onClick'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Same forwarding for more_hot_plat, which shares its branch with the platform-search
          // entry.
          target.onClick(p0);
        }
      });
  }

  /**
   * Undoes bind for the fields only, setting each to null in the same order. After this, code in
   * MainFragment must null-check these fields, as setRightPoint does. The three click listeners
   * attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.banner = null;
    target.banner1 = null;
    target.banner_border = null;
    target.banner2 = null;
    target.banner_border1 = null;
    target.manage_picture_communication = null;
    target.manage_picture_zhaopingtai = null;
    target.manage_picture_zhangben = null;
    target.my_sl = null;
    target.ll_li_cai_tyq = null;
    target.ll_plat_mark_view = null;
    target.ll_plat_hot_view = null;
    target.manage_picture_sign = null;
    target.rlMianTitle = null;
    target.manageAllTitle = null;
    target.main_error_layout = null;
    target.my_plat_money = null;
    target.platMarkView = null;
    target.platHotView = null;
    target.rv_home_page_touyouquan = null;
    target.userNum = null;
    target.userEarnPay = null;
    target.search_edit1 = null;
    target.home_page_toke = null;
    target.main_refreshLayout = null;
    target.ll_notice_layout = null;
    target.off_trumpet = null;
    target.tv_letoubaoinfor_message = null;
    target.hotPlatName = null;
    target.myPlatDes = null;
    target.ll_main_hot_view = null;
  }
}
