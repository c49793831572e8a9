/*
 * Binds five fields of an EditInforActivity to views in a source by resource id, and sets them to
 * null again. These fields are the title bar, the avatar image, the signature editor, its
 * remaining-count label and the change-photo row. bind looks up each view and casts it to the
 * field's declared type. unbind clears every field that bind assigned.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

/**
 * The bound type is generic, so subclasses of EditInforActivity reuse this binder.
 */
public class EditInforActivity$$ViewBinder<T extends EditInforActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The layout id toolBar fills the field named toolbar. The quoted name is what a failed
        // lookup or cast reports.
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'"), R.id.toolBar, "field 'toolbar'");
        target.ivPhoto = finder.castView((View) finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'"), R.id.iv_photo, "field 'ivPhoto'");
        target.et_content = finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'et_content'"), R.id.et_content, "field 'et_content'");
        target.tv_content_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_content_num, "field 'tv_content_num'"), R.id.tv_content_num, "field 'tv_content_num'");
        target.rl_change_photo = finder.castView((View) finder.findRequiredView(source, R.id.rl_change_photo, "field 'rl_change_photo'"), R.id.rl_change_photo, "field 'rl_change_photo'");
    }


    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields hits null until bind runs again.
        target.toolbar = null;
        target.ivPhoto = null;
        target.et_content = null;
        target.tv_content_num = null;
        target.rl_change_photo = null;
    }
}
