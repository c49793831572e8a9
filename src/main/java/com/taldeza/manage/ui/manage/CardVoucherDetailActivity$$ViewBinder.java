/*
 * Connects CardVoucherDetailActivity's view fields to its layout. bind looks up each view by id in
 * source, casts it to the field's type, stores it, and attaches click listeners to the two
 * clickable text views; unbind clears the same fields, so the activity stops holding the views.
 * Any field added to the activity with @Bind needs a matching lookup here and a matching null in
 * unbind.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

public class CardVoucherDetailActivity$$ViewBinder<T extends CardVoucherDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field in that error. A layout missing any of these ids therefore cannot be bound.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.card_name, "field 'cardName'");
        target.cardName = finder.castView(view, R.id.card_name, "field 'cardName'");
        view = finder.findRequiredView(source, R.id.card_rate, "field 'cardRate'");
        target.cardRate = finder.castView(view, R.id.card_rate, "field 'cardRate'");
        view = finder.findRequiredView(source, R.id.card_gap, "field 'cardGap'");
        target.cardGap = finder.castView(view, R.id.card_gap, "field 'cardGap'");
        view = finder.findRequiredView(source, R.id.card_highest, "field 'cardHighest'");
        target.cardHighest = finder.castView(view, R.id.card_highest, "field 'cardHighest'");
        view = finder.findRequiredView(source, R.id.card_validity, "field 'cardValidity'");
        target.cardValidity = finder.castView(view, R.id.card_validity, "field 'cardValidity'");
        view = finder.findRequiredView(source, R.id.card_condition, "field 'cardCondition'");
        target.cardCondition = finder.castView(view, R.id.card_condition, "field 'cardCondition'");
        view = finder.findRequiredView(source, R.id.card_intent_inter_list, "field 'cardIntentInterList' and method 'onClick'");
        target.cardIntentInterList = finder.castView(view, R.id.card_intent_inter_list, "field 'cardIntentInterList'");
        // Each clickable view gets its own listener built from this binder and the target rather
        // than a shared instance. The activity's onClick switches on these same two ids.
        view.setOnClickListener(new ActivityClickListener(this,target));

        view = finder.findRequiredView(source, R.id.card_use, "field 'cardUse' and method 'onClick'");
        target.cardUse = finder.castView(view, R.id.card_use, "field 'cardUse'");
        view.setOnClickListener(new CardVoucherDetailClickListener(this,target));

        view = finder.findRequiredView(source, R.id.card_condition_tx, "field 'card_condition_tx'");
        target.card_condition_tx = finder.castView(view, R.id.card_condition_tx, "field 'card_condition_tx'");
        view = finder.findRequiredView(source, R.id.card_head, "field 'card_head'");
        // card_head is declared as a plain View, so it is stored without castView.
        target.card_head = view;
        view = finder.findRequiredView(source, R.id.card_descripition, "field 'cardDescripition'");
        target.cardDescripition = finder.castView(view, R.id.card_descripition, "field 'cardDescripition'");
        view = finder.findRequiredView(source, R.id.card_plat, "field 'cardPlat'");
        target.cardPlat = finder.castView(view, R.id.card_plat, "field 'cardPlat'");
        view = finder.findRequiredView(source, R.id.card_plat_tx, "field 'cardPlatTx'");
        target.cardPlatTx = finder.castView(view, R.id.card_plat_tx, "field 'cardPlatTx'");
    }

    @Override public void unbind(T target) {
        // Only the activity's references are dropped here; the listeners set in bind stay attached
        // to their views.
        target.titleBar = null;
        target.cardName = null;
        target.cardRate = null;
        target.cardGap = null;
        target.cardHighest = null;
        target.cardValidity = null;
        target.cardCondition = null;
        target.cardIntentInterList = null;
        target.cardUse = null;
        target.card_condition_tx = null;
        target.card_head = null;
        target.cardDescripition = null;
        target.cardPlat = null;
        target.cardPlatTx = null;
    }
}
