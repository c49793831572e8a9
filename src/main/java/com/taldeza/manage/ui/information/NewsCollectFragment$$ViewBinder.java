/*
 * ButterKnife binder for the favorites fragment. bind looks up the title bar, recycler view and
 * error layout by id and casts them into the fragment's fields, and unbind sets those three fields
 * back to null.
 */
package com.taldeza.manage.ui.information;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;

public class NewsCollectFragment$$ViewBinder<T extends NewsCollectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws, naming the field, when the id is absent from the layout,
        // instead of leaving the field null.
        target.title_bar = (TitleBar) finder.castView((View) finder.findRequiredView(source,R.id.title_bar, "field 'title_bar'"), R.id.title_bar, "field 'title_bar'");
        target.recyclerView = (EmptyRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.errorLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'"), R.id.error_layout, "field 'errorLayout'");
    }

    @Override
    public void unbind(T target) {
        target.title_bar = null;
        target.recyclerView = null;
        target.errorLayout = null;
    }
}
