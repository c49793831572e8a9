/*
 * Binds thirteen views of an IWanttoInvestActivity to its fields by resource id, and releases them
 * again. bind looks up each view with findRequiredView, which fails with the quoted field name in
 * its message when the id is missing from the layout, then casts it with castView to the field's
 * declared type: list views, a scroll view, layouts, text views, a title bar and an empty layout.
 * unbind sets the same thirteen fields to null. A field added to the activity with a Bind
 * annotation needs a lookup in bind and a matching null in unbind.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.MyScrollview;
import com.taldeza.manage.views.NoScrollListView;
import com.taldeza.manage.views.empty.EmptyLayout;

public class IWanttoInvestActivity$$ViewBinder<T extends IWanttoInvestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two list views are NoScrollListView fields and the scroll view is MyScrollview; castView
    // returns whatever type the target field declares.
    view = finder.findRequiredView(source, R.id.rv_home_page_le_ding_cun, "field 'rv_home_page_le_ding_cun'");
    target.rv_home_page_le_ding_cun = finder.castView(view, R.id.rv_home_page_le_ding_cun, "field 'rv_home_page_le_ding_cun'");
    view = finder.findRequiredView(source, R.id.rv_home_page_li_cai, "field 'rv_home_page_li_cai'");
    target.rv_home_page_li_cai = finder.castView(view, R.id.rv_home_page_li_cai, "field 'rv_home_page_li_cai'");
    view = finder.findRequiredView(source, R.id.my_s2, "field 'my_s2'");
    target.my_s2 = finder.castView(view, R.id.my_s2, "field 'my_s2'");
    view = finder.findRequiredView(source, R.id.ll_item_fragment_mian_letoubao, "field 'll_item_fragment_mian_letoubao'");
    target.ll_item_fragment_mian_letoubao = finder.castView(view, R.id.ll_item_fragment_mian_letoubao, "field 'll_item_fragment_mian_letoubao'");
    view = finder.findRequiredView(source, R.id.tv_le_tou_bao_money, "field 'tv_le_tou_bao_money'");
    target.tv_le_tou_bao_money = finder.castView(view, R.id.tv_le_tou_bao_money, "field 'tv_le_tou_bao_money'");
    view = finder.findRequiredView(source, R.id.tv_le_tou_bao_date, "field 'tv_le_tou_bao_date'");
    target.tv_le_tou_bao_date = finder.castView(view, R.id.tv_le_tou_bao_date, "field 'tv_le_tou_bao_date'");
    view = finder.findRequiredView(source, R.id.tv_le_tou_bao_qi_gou, "field 'tv_le_tou_bao_qi_gou'");
    target.tv_le_tou_bao_qi_gou = finder.castView(view, R.id.tv_le_tou_bao_qi_gou, "field 'tv_le_tou_bao_qi_gou'");
    view = finder.findRequiredView(source, R.id.tv_home_page_qiang_gou, "field 'tv_home_page_qiang_gou'");
    target.tv_home_page_qiang_gou = finder.castView(view, R.id.tv_home_page_qiang_gou, "field 'tv_home_page_qiang_gou'");
    view = finder.findRequiredView(source, R.id.ll_li_cai_ji_jin, "field 'll_li_cai_ji_jin'");
    target.ll_li_cai_ji_jin = finder.castView(view, R.id.ll_li_cai_ji_jin, "field 'll_li_cai_ji_jin'");
    view = finder.findRequiredView(source, R.id.ll_le_tou_bao, "field 'll_le_tou_bao'");
    target.ll_le_tou_bao = finder.castView(view, R.id.ll_le_tou_bao, "field 'll_le_tou_bao'");
    view = finder.findRequiredView(source, R.id.invest_title, "field 'invest_title'");
    target.invest_title = finder.castView(view, R.id.invest_title, "field 'invest_title'");
    // The iwanttoinvest_error_layout id fills the camel-case field iwanttoinvestErrorLayout, so
    // the id and the field name differ here.
    view = finder.findRequiredView(source, R.id.iwanttoinvest_error_layout, "field 'iwanttoinvestErrorLayout'");
    target.iwanttoinvestErrorLayout = finder.castView(view, R.id.iwanttoinvest_error_layout, "field 'iwanttoinvestErrorLayout'");
    // The last lookup; the button that opens the platform web page.
    view = finder.findRequiredView(source, R.id.ll_see_platform, "field 'll_see_platform'");
    target.ll_see_platform = finder.castView(view, R.id.ll_see_platform, "field 'll_see_platform'");
  }

  /**
   * Nulls the fields in the same order bind set them.
   */
  @Override public void unbind(T target) {
    target.rv_home_page_le_ding_cun = null;
    target.rv_home_page_li_cai = null;
    target.my_s2 = null;
    target.ll_item_fragment_mian_letoubao = null;
    target.tv_le_tou_bao_money = null;
    target.tv_le_tou_bao_date = null;
    target.tv_le_tou_bao_qi_gou = null;
    target.tv_home_page_qiang_gou = null;
    target.ll_li_cai_ji_jin = null;
    target.ll_le_tou_bao = null;
    target.invest_title = null;
    target.iwanttoinvestErrorLayout = null;
    target.ll_see_platform = null;
  }
}
