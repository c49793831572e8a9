/*
 * Binds the detail screen's 21 views into ManageDetailsActivity's fields and later clears them,
 * using ButterKnife's Finder to look up each id in the given source. bind must run after the
 * activity's layout has been set, because every lookup is required and fails when its id is
 * absent. unbind sets every field that bind assigned back to null, so code that touches a view
 * field afterwards sees null. The binder writes the fields directly, so they must stay non-private
 * and the binder must stay in the activity's package.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.ProgressWebView;
import com.taldeza.manage.views.empty.EmptyLayout;

public class ManageDetailsActivity$$ViewBinder<T extends ManageDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each line takes two steps: findRequiredView resolves the id inside source and reports the
   * quoted field description if the view is missing, then castView converts the found View to the
   * field's declared type and reports the same description if that cast fails. For example, the
   * first line must yield a TitleBar.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.manage_details_title_bar = finder.castView(finder.findRequiredView(source, R.id.manage_details_title_bar, "field 'manage_details_title_bar'"), R.id.manage_details_title_bar, "field 'manage_details_title_bar'");
    target.tv_manager_details_platform = finder.castView(finder.findRequiredView(source, R.id.tv_manager_details_platform, "field 'tv_manager_details_platform'"), R.id.tv_manager_details_platform, "field 'tv_manager_details_platform'");
    target.tv_manage_details_bai_fen_bi = finder.castView(finder.findRequiredView(source, R.id.tv_manage_details_bai_fen_bi, "field 'tv_manage_details_bai_fen_bi'"), R.id.tv_manage_details_bai_fen_bi, "field 'tv_manage_details_bai_fen_bi'");
    target.tv_manage_details_num = finder.castView(finder.findRequiredView(source, R.id.tv_manage_details_num, "field 'tv_manage_details_num'"), R.id.tv_manage_details_num, "field 'tv_manage_details_num'");
    target.tv_manage_details_tou_zi_date_num = finder.castView(finder.findRequiredView(source, R.id.tv_manage_details_tou_zi_date_num, "field 'tv_manage_details_tou_zi_date_num'"), R.id.tv_manage_details_tou_zi_date_num, "field 'tv_manage_details_tou_zi_date_num'");
    target.tv1_manage_details_huan_kuan_mode = finder.castView(finder.findRequiredView(source, R.id.tv1_manage_details_huan_kuan_mode, "field 'tv1_manage_details_huan_kuan_mode'"), R.id.tv1_manage_details_huan_kuan_mode, "field 'tv1_manage_details_huan_kuan_mode'");
    // rl_investment_quota is the only RelativeLayout here, and the cast target comes from the
    // field's type, so changing the view class in the layout also means changing the field type.
    target.rl_investment_quota = finder.castView(finder.findRequiredView(source, R.id.rl_investment_quota, "field 'rl_investment_quota'"), R.id.rl_investment_quota, "field 'rl_investment_quota'");
    target.tv_manage_details_xian_e = finder.castView(finder.findRequiredView(source, R.id.tv_manage_details_xian_e, "field 'tv_manage_details_xian_e'"), R.id.tv_manage_details_xian_e, "field 'tv_manage_details_xian_e'");
    target.tv_manage_details_bao_zhang_mode = finder.castView(finder.findRequiredView(source, R.id.tv_manage_details_bao_zhang_mode, "field 'tv_manage_details_bao_zhang_mode'"), R.id.tv_manage_details_bao_zhang_mode, "field 'tv_manage_details_bao_zhang_mode'");
    target.tv_manage_details_item_type = finder.castView(finder.findRequiredView(source, R.id.tv_manage_details_item_type, "field 'tv_manage_details_item_type'"), R.id.tv_manage_details_item_type, "field 'tv_manage_details_item_type'");
    target.tv_panic_manage_buying = finder.castView(finder.findRequiredView(source, R.id.tv_panic_manage_buying, "field 'tv_panic_manage_buying'"), R.id.tv_panic_manage_buying, "field 'tv_panic_manage_buying'");
    target.tv_my_card_coupons = finder.castView(finder.findRequiredView(source, R.id.tv_my_card_coupons, "field 'tv_my_card_coupons'"), R.id.tv_my_card_coupons, "field 'tv_my_card_coupons'");
    target.tv_zhitoujiaxi = finder.castView(finder.findRequiredView(source, R.id.tv_zhitoujiaxi, "field 'tv_zhitoujiaxi'"), R.id.tv_zhitoujiaxi, "field 'tv_zhitoujiaxi'");
    target.tv_manage_details_explain = finder.castView(finder.findRequiredView(source, R.id.tv_manage_details_explain, "field 'tv_manage_details_explain'"), R.id.tv_manage_details_explain, "field 'tv_manage_details_explain'");
    target.tv_manage_details_remaining = finder.castView(finder.findRequiredView(source, R.id.tv_manage_details_remaining, "field 'tv_manage_details_remaining'"), R.id.tv_manage_details_remaining, "field 'tv_manage_details_remaining'");
    target.tv_manage_details_remaining_num = finder.castView(finder.findRequiredView(source, R.id.tv_manage_details_remaining_num, "field 'tv_manage_details_remaining_num'"), R.id.tv_manage_details_remaining_num, "field 'tv_manage_details_remaining_num'");
    // manage_details_error is an EmptyLayout and web_view_details below is a ProgressWebView, so
    // castView checks against those classes rather than TextView.
    target.manage_details_error = finder.castView(finder.findRequiredView(source, R.id.manage_details_error, "field 'manage_details_error'"), R.id.manage_details_error, "field 'manage_details_error'");
    target.tv_manage_details_reward = finder.castView(finder.findRequiredView(source, R.id.tv_manage_details_reward, "field 'tv_manage_details_reward'"), R.id.tv_manage_details_reward, "field 'tv_manage_details_reward'");
    target.web_view_details = finder.castView(finder.findRequiredView(source, R.id.web_view_details, "field 'web_view_details'"), R.id.web_view_details, "field 'web_view_details'");
    target.manage_ty_jx = finder.castView(finder.findRequiredView(source, R.id.manage_ty_jx, "field 'manage_ty_jx'"), R.id.manage_ty_jx, "field 'manage_ty_jx'");
    target.manage_ty_kq = finder.castView(finder.findRequiredView(source, R.id.manage_ty_kq, "field 'manage_ty_kq'"), R.id.manage_ty_kq, "field 'manage_ty_kq'");
  }

  /**
   * Clears the same 21 fields in the same order as bind. Nothing else is released here, so the
   * views themselves are neither detached nor destroyed.
   */
  @Override public void unbind(T target) {
    target.manage_details_title_bar = null;
    target.tv_manager_details_platform = null;
    target.tv_manage_details_bai_fen_bi = null;
    target.tv_manage_details_num = null;
    target.tv_manage_details_tou_zi_date_num = null;
    target.tv1_manage_details_huan_kuan_mode = null;
    target.rl_investment_quota = null;
    target.tv_manage_details_xian_e = null;
    target.tv_manage_details_bao_zhang_mode = null;
    target.tv_manage_details_item_type = null;
    target.tv_panic_manage_buying = null;
    target.tv_my_card_coupons = null;
    target.tv_zhitoujiaxi = null;
    target.tv_manage_details_explain = null;
    target.tv_manage_details_remaining = null;
    target.tv_manage_details_remaining_num = null;
    target.manage_details_error = null;
    target.tv_manage_details_reward = null;
    // After this runs web_view_details is null, and the activity's onDestroy null-checks it before
    // its cleanup.
    target.web_view_details = null;
    target.manage_ty_jx = null;
    target.manage_ty_kq = null;
  }
}
