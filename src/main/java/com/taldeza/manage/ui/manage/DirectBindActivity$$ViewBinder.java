/*
 * Connects DirectBindActivity's twelve view fields to its layout. bind finds each required view by
 * id in source, casts it to the field's type and assigns it, and gives the action view a click
 * listener; unbind sets the same twelve fields back to null. The lookups are independent, so their
 * order does not matter, but each id must exist in source.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

public class DirectBindActivity$$ViewBinder<T extends DirectBindActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call fails with an error naming the quoted field if source lacks
        // that id. Binding then stops at the first missing view, and later fields stay unset.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.direct_raise_img, "field 'directRaiseImg'");
        target.directRaiseImg = finder.castView(view, R.id.direct_raise_img, "field 'directRaiseImg'");
        view = finder.findRequiredView(source, R.id.direct_raise_tx, "field 'directRaiseTx'");
        target.directRaiseTx = finder.castView(view, R.id.direct_raise_tx, "field 'directRaiseTx'");
        view = finder.findRequiredView(source, R.id.direct_raise_tx_detail, "field 'directRaiseTxDetail'");
        target.directRaiseTxDetail = finder.castView(view, R.id.direct_raise_tx_detail, "field 'directRaiseTxDetail'");
        view = finder.findRequiredView(source, R.id.direct_card_img, "field 'directCardImg'");
        target.directCardImg = finder.castView(view, R.id.direct_card_img, "field 'directCardImg'");
        view = finder.findRequiredView(source, R.id.direct_card_tx, "field 'directCardTx'");
        target.directCardTx = finder.castView(view, R.id.direct_card_tx, "field 'directCardTx'");
        view = finder.findRequiredView(source, R.id.direct_card_tx_detail, "field 'directCardTxDetail'");
        target.directCardTxDetail = finder.castView(view, R.id.direct_card_tx_detail, "field 'directCardTxDetail'");
        view = finder.findRequiredView(source, R.id.direct_note_img, "field 'directNoteImg'");
        target.directNoteImg = finder.castView(view, R.id.direct_note_img, "field 'directNoteImg'");
        view = finder.findRequiredView(source, R.id.direct_note_tx, "field 'directNoteTx'");
        target.directNoteTx = finder.castView(view, R.id.direct_note_tx, "field 'directNoteTx'");
        view = finder.findRequiredView(source, R.id.direct_note_tx_detail, "field 'directNoteTxDetail'");
        target.directNoteTxDetail = finder.castView(view, R.id.direct_note_tx_detail, "field 'directNoteTxDetail'");
        // The quoted text mentions both the field and method 'onClick' because this view is both
        // stored and wired for taps.
        view = finder.findRequiredView(source, R.id.direct_inter_intent_action, "field 'directInterIntentAction' and method 'onClick'");
        target.directInterIntentAction = finder.castView(view, R.id.direct_inter_intent_action, "field 'directInterIntentAction'");
        // The listener is set on the view returned by findRequiredView, which is the same object
        // just cast into directInterIntentAction.
        view.setOnClickListener(new DirectBindClickListener(this,target));
        view = finder.findRequiredView(source, R.id.direct_card_result, "field 'direct_card_result'");
        // direct_card_result is the text view that DirectBindActivity.initData fills with the bind
        // result and its icon.
        target.direct_card_result = finder.castView(view, R.id.direct_card_result, "field 'direct_card_result'");
    }

    @Override public void unbind(T target) {
        // Only the activity's fields are cleared; the click listener stays on the view.
        target.titleBar = null;
        target.directRaiseImg = null;
        target.directRaiseTx = null;
        target.directRaiseTxDetail = null;
        target.directCardImg = null;
        target.directCardTx = null;
        target.directCardTxDetail = null;
        target.directNoteImg = null;
        target.directNoteTx = null;
        target.directNoteTxDetail = null;
        target.directInterIntentAction = null;
        target.direct_card_result = null;
    }
}
