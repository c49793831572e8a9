/*
 * Binds SignActivity's title bar and list fields to their layout views by id, where
 * findRequiredView stops binding when a view is missing, and clears both fields again on unbind so
 * the activity keeps no view references afterward.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;

public class SignActivity$$ViewBinder<T extends SignActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar,
                "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.recyclerView = (EmptyRecyclerView) finder.castView((View) finder.findRequiredView(source,
                R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    }
    
    @Override
    public void unbind(T target) {
        // Both fields are nulled, so any use of them after unbind and before another bind throws a
        // NullPointerException.
        target.mTitleBar = null;
        target.recyclerView = null;
    }
}
