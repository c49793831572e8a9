/*
 * Binds MainActivity's single ButterKnife field, the tab host found under the platform id
 * android.R.id.tabhost, and clears it in unbind. Binding fails if that view is missing or is not a
 * MyFragmentTabHost.
 */
package com.taldeza.manage.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.views.MyFragmentTabHost;

public class MainActivity$$ViewBinder<T extends MainActivity> implements
		ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.mTabHost = (MyFragmentTabHost) finder.castView(
				(View) finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'"),
				android.R.id.tabhost, "field 'mTabHost'");
	}

	@Override
	public void unbind(T target) {
		target.mTabHost = null;
	}

}
