/*
 * Connects the ten views MyInvitedActivity uses to their layout ids when bind runs: two title
 * bars, the invitation list with its refresh, container and error layouts, and four text fields.
 * Each id is looked up with findRequiredView, which throws when the view is absent. castView then
 * casts the view to the field's declared type and fails if the layout's view is of another class.
 * Both R.id.toolBar and R.id.title_bar are required, even though the activity hides the second.
 * unbind sets every field back to null so the activity keeps no views after it is unbound.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

public class MyInvitedActivity$$ViewBinder<T extends MyInvitedActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolBar, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.toolBar, "field 'mToolBar'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'");
        target.error_layout = finder.castView(view, R.id.error_layout, "field 'error_layout'");
        view = finder.findRequiredView(source, R.id.invite_total, "field 'inviteTotal'");
        target.inviteTotal = finder.castView(view, R.id.invite_total, "field 'inviteTotal'");
        view = finder.findRequiredView(source, R.id.invite_income, "field 'inviteIncome'");
        target.inviteIncome = finder.castView(view, R.id.invite_income, "field 'inviteIncome'");
        view = finder.findRequiredView(source, R.id.invite_card_total, "field 'inviteCardTotal'");
        target.inviteCardTotal = finder.castView(view, R.id.invite_card_total, "field 'inviteCardTotal'");
        view = finder.findRequiredView(source, R.id.invite_before_income, "field 'inviteBeforeIncome'");
        target.inviteBeforeIncome = finder.castView(view, R.id.invite_before_income, "field 'inviteBeforeIncome'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.recycler_lyt, "field 'recyclerLyt'");
        target.recyclerLyt = finder.castView(view, R.id.recycler_lyt, "field 'recyclerLyt'");
    }

    /**
     * Clears the same ten fields that bind sets. A field added to one method also has to be added
     * to the other.
     */
    @Override public void unbind(T target) {
        target.mToolBar = null;
        target.mTitleBar = null;
        target.recyclerView = null;
        target.error_layout = null;
        target.inviteTotal = null;
        target.inviteIncome = null;
        target.inviteCardTotal = null;
        target.inviteBeforeIncome = null;
        target.refreshLayout = null;
        target.recyclerLyt = null;
    }
}
