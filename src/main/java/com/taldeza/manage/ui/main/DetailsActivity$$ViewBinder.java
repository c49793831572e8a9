/*
 * Connects the view fields of DetailsActivity to the views of a layout, and later releases them.
 * bind looks up each id in source through the finder, casts the view to the field's declared type,
 * and stores it on target. unbind sets the same twenty-two fields back to null. bind must finish
 * before the activity reads any of these fields. After unbind, every one of them is null.
 */
package com.taldeza.manage.ui.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;

/**
 * T is bounded by DetailsActivity, so this binder also serves subclasses. It can assign the fields
 * directly because they are package-private and live in this package.
 */
public class DetailsActivity$$ViewBinder<T extends DetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is whatever the finder searches, such as the activity or a root view. The quoted text
     * after each id names the field in the failure message if the lookup or the cast does not
     * succeed.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // 顶部标题
        view = finder.findRequiredView(source, R.id.details_title_bar, "field 'details_title_bar'");
        target.details_title_bar = finder.castView(view, R.id.details_title_bar, "field 'details_title_bar'");
        // The single local view is reused for every pair, so each castView must directly follow
        // its own lookup.
        view = finder.findRequiredView(source, R.id.tv_details_shou_yi, "field 'tv_details_shou_yi'");
        target.tv_details_shou_yi = finder.castView(view, R.id.tv_details_shou_yi, "field 'tv_details_shou_yi'");
        view = finder.findRequiredView(source, R.id.tv_details_bai_fen_bi, "field 'tv_details_bai_fen_bi'");
        target.tv_details_bai_fen_bi = finder.castView(view, R.id.tv_details_bai_fen_bi, "field 'tv_details_bai_fen_bi'");
        view = finder.findRequiredView(source, R.id.tv_details_zhuan_ye, "field 'tv_details_zhuan_ye'");
        target.tv_details_zhuan_ye = finder.castView(view, R.id.tv_details_zhuan_ye, "field 'tv_details_zhuan_ye'");
        view = finder.findRequiredView(source, R.id.tv_details_date, "field 'tv_details_date'");
        target.tv_details_date = finder.castView(view, R.id.tv_details_date, "field 'tv_details_date'");
        view = finder.findRequiredView(source, R.id.tv_details_mode, "field 'tv_details_mode'");
        target.tv_details_mode = finder.castView(view, R.id.tv_details_mode, "field 'tv_details_mode'");
        view = finder.findRequiredView(source, R.id.tv_details_qi_gou, "field 'tv_details_qi_gou'");
        target.tv_details_qi_gou = finder.castView(view, R.id.tv_details_qi_gou, "field 'tv_details_qi_gou'");
        view = finder.findRequiredView(source, R.id.tv_details_qi_xi_date, "field 'tv_details_qi_xi_date'");
        target.tv_details_qi_xi_date = finder.castView(view, R.id.tv_details_qi_xi_date, "field 'tv_details_qi_xi_date'");
        view = finder.findRequiredView(source, R.id.tv_details_shou_yi_mode, "field 'tv_details_shou_yi_mode'");
        target.tv_details_shou_yi_mode = finder.castView(view, R.id.tv_details_shou_yi_mode, "field 'tv_details_shou_yi_mode'");
        view = finder.findRequiredView(source, R.id.tv_details_dan_bao_mechanism, "field 'tv_details_dan_bao_mechanism'");
        target.tv_details_dan_bao_mechanism = finder.castView(view, R.id.tv_details_dan_bao_mechanism, "field 'tv_details_dan_bao_mechanism'");
        view = finder.findRequiredView(source, R.id.tv_panic_buying, "field 'tv_panic_buying'");
        target.tv_panic_buying = finder.castView(view, R.id.tv_panic_buying, "field 'tv_panic_buying'");
        view = finder.findRequiredView(source, R.id.ll_manage_dec, "field 'll_manage_dec'");
        target.ll_manage_dec = finder.castView(view, R.id.ll_manage_dec, "field 'll_manage_dec'");
        // Each section header TextView is paired with a WebView holding that section's page. If
        // the layout declares a different view type under one of these ids, castView fails with
        // that field's description.
        view = finder.findRequiredView(source, R.id.ll_manage_dec_web, "field 'll_manage_dec_web'");
        target.ll_manage_dec_web = finder.castView(view, R.id.ll_manage_dec_web, "field 'll_manage_dec_web'");
        view = finder.findRequiredView(source, R.id.ll_manage_org, "field 'll_manage_org'");
        target.ll_manage_org = finder.castView(view, R.id.ll_manage_org, "field 'll_manage_org'");
        view = finder.findRequiredView(source, R.id.ll_manage_org_web, "field 'll_manage_org_web'");
        target.ll_manage_org_web = finder.castView(view, R.id.ll_manage_org_web, "field 'll_manage_org_web'");
        view = finder.findRequiredView(source, R.id.ll_manage_trip, "field 'll_manage_trip'");
        target.ll_manage_trip = finder.castView(view, R.id.ll_manage_trip, "field 'll_manage_trip'");
        view = finder.findRequiredView(source, R.id.ll_manage_trip_web, "field 'll_manage_trip_web'");
        target.ll_manage_trip_web = finder.castView(view, R.id.ll_manage_trip_web, "field 'll_manage_trip_web'");
        view = finder.findRequiredView(source, R.id.ll_manage_ensure, "field 'll_manage_ensure'");
        target.ll_manage_ensure = finder.castView(view, R.id.ll_manage_ensure, "field 'll_manage_ensure'");
        view = finder.findRequiredView(source, R.id.ll_manage_ensure_web, "field 'll_manage_ensure_web'");
        target.ll_manage_ensure_web = finder.castView(view, R.id.ll_manage_ensure_web, "field 'll_manage_ensure_web'");
        view = finder.findRequiredView(source, R.id.ll_myaccount_toptip, "field 'll_myaccount_toptip'");
        target.ll_myaccount_toptip = finder.castView(view, R.id.ll_myaccount_toptip, "field 'll_myaccount_toptip'");
        // details_error is cast to EmptyLayout and details_sv to ScrollView. The activity uses
        // these for reload clicks and for scrolling to the bottom.
        view = finder.findRequiredView(source, R.id.details_error, "field 'details_error'");
        target.details_error = finder.castView(view, R.id.details_error, "field 'details_error'");
        view = finder.findRequiredView(source, R.id.details_sv, "field 'details_sv'");
        target.details_sv = finder.castView(view, R.id.details_sv, "field 'details_sv'");
    }

    /**
     * Clearing every field drops the activity's references to the views, so they can be reclaimed.
     * The order of the assignments does not matter.
     */
    @Override public void unbind(T target) {
        target.details_title_bar = null;
        target.tv_details_shou_yi = null;
        target.tv_details_bai_fen_bi = null;
        target.tv_details_zhuan_ye = null;
        target.tv_details_date = null;
        target.tv_details_mode = null;
        target.tv_details_qi_gou = null;
        target.tv_details_qi_xi_date = null;
        target.tv_details_shou_yi_mode = null;
        target.tv_details_dan_bao_mechanism = null;
        target.tv_panic_buying = null;
        target.ll_manage_dec = null;
        target.ll_manage_dec_web = null;
        target.ll_manage_org = null;
        target.ll_manage_org_web = null;
        target.ll_manage_trip = null;
        target.ll_manage_trip_web = null;
        target.ll_manage_ensure = null;
        target.ll_manage_ensure_web = null;
        target.ll_myaccount_toptip = null;
        target.details_error = null;
        target.details_sv = null;
    }
}
