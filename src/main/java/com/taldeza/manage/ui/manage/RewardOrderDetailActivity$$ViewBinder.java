/*
 * ButterKnife view binder for RewardOrderDetailActivity. bind finds eleven views by id in source
 * and assigns them to the activity's fields, and unbind sets the same eleven fields back to null.
 * The target fields must stay non-private for this class to assign them.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class RewardOrderDetailActivity$$ViewBinder<T extends RewardOrderDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not in the layout, and the string names the field
        // in that error message.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        // castView casts to the field's type, which comes from the generic target field, and uses
        // the same description if the cast fails.
        target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.reward_title, "field 'reward_title'");
        target.reward_title = finder.castView(view, R.id.reward_title, "field 'reward_title'");
        view = finder.findRequiredView(source, R.id.reward_time, "field 'reward_time'");
        target.reward_time = finder.castView(view, R.id.reward_time, "field 'reward_time'");
        view = finder.findRequiredView(source, R.id.reward_raise_lyt, "field 'reward_raise_lyt'");
        // Both layout containers are plain View fields, so they are assigned with no cast.
        target.reward_raise_lyt = view;
        view = finder.findRequiredView(source, R.id.reward_raise_title, "field 'reward_raise_title'");
        target.reward_raise_title = finder.castView(view, R.id.reward_raise_title, "field 'reward_raise_title'");
        view = finder.findRequiredView(source, R.id.reward_raise_time, "field 'reward_raise_time'");
        target.reward_raise_time = finder.castView(view, R.id.reward_raise_time, "field 'reward_raise_time'");
        view = finder.findRequiredView(source, R.id.reward_raise_btn, "field 'reward_raise_btn'");
        target.reward_raise_btn = finder.castView(view, R.id.reward_raise_btn, "field 'reward_raise_btn'");
        view = finder.findRequiredView(source, R.id.reward_card_lyt, "field 'reward_card_lyt'");
        // As with reward_raise_lyt, the card container is kept as a plain View.
        target.reward_card_lyt = view;
        view = finder.findRequiredView(source, R.id.reward_card_title, "field 'reward_card_title'");
        target.reward_card_title = finder.castView(view, R.id.reward_card_title, "field 'reward_card_title'");
        view = finder.findRequiredView(source, R.id.reward_card_time, "field 'reward_card_time'");
        target.reward_card_time = finder.castView(view, R.id.reward_card_time, "field 'reward_card_time'");
        view = finder.findRequiredView(source, R.id.reward_card_btn, "field 'reward_card_btn'");
        target.reward_card_btn = finder.castView(view, R.id.reward_card_btn, "field 'reward_card_btn'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity holds no view references, so bind must run again before any of
        // these fields is used.
        target.titleBar = null;
        target.reward_title = null;
        target.reward_time = null;
        target.reward_raise_lyt = null;
        target.reward_raise_title = null;
        target.reward_raise_time = null;
        target.reward_raise_btn = null;
        target.reward_card_lyt = null;
        target.reward_card_title = null;
        target.reward_card_time = null;
        target.reward_card_btn = null;
    }
}
