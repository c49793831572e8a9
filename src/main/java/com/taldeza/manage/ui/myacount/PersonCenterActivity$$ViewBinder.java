/*
 * Binds the person center screen's views to the activity's fields and sends taps from six rows to
 * the activity's single onClick, which tells them apart by view id. bind looks up each required
 * view in source, casts it to the field's declared type and assigns it. unbind later clears the
 * ten fields so the activity no longer holds the views. Each tap goes through a
 * DebouncingOnClickListener, which ignores a tap that arrives while an earlier one is still being
 * handled.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

public class PersonCenterActivity$$ViewBinder<T extends PersonCenterActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not in source, and the quoted description names
        // the field in that error. castView then casts to the field's type, and a type mismatch
        // fails with the same description.
        target.toolBar = finder.castView(finder.<View>findRequiredView(source, R.id.toolBar, "field 'toolBar'"), R.id.toolBar, "field 'toolBar'");
        target.ivPhoto = finder.castView(finder.<View>findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'"), R.id.iv_photo, "field 'ivPhoto'");
        target.tvLoginName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_login_name, "field 'tvLoginName'"), R.id.tv_login_name, "field 'tvLoginName'");
        target.tvLoginContent = finder.castView(finder.<View>findRequiredView(source, R.id.tv_login_content, "field 'tvLoginContent'"), R.id.tv_login_content, "field 'tvLoginContent'");
        target.llLoginLayout = finder.castView(finder.<View>findRequiredView(source, R.id.ll_login_layout, "field 'llLoginLayout'"), R.id.ll_login_layout, "field 'llLoginLayout'");
        // One local serves each clickable row in turn, so a single lookup feeds both the field
        // assignment and the listener.
        View view;
        view = finder.findRequiredView(source, R.id.person_center_info_layout, "field 'personCenterInfoLayout' and method 'onClick'");
        target.personCenterInfoLayout = finder.castView(view, R.id.person_center_info_layout, "field 'personCenterInfoLayout'");
        // Passing p0 through unchanged is what lets onClick switch on the tapped view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_center_collect, "field 'personCenterCollect' and method 'onClick'");
        target.personCenterCollect = finder.castView(view, R.id.person_center_collect, "field 'personCenterCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_center_info, "field 'personCenterInfo' and method 'onClick'");
        target.personCenterInfo = finder.castView(view, R.id.person_center_info, "field 'personCenterInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_center_anquan, "field 'personCenterAnquan' and method 'onClick'");
        target.personCenterAnquan = finder.castView(view, R.id.person_center_anquan, "field 'personCenterAnquan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_center_setting, "field 'personCenterSetting' and method 'onClick'");
        target.personCenterSetting = finder.castView(view, R.id.person_center_setting, "field 'personCenterSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The exit row has a listener but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.more_user_exit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared here; the click listeners stay set on the views.
     */
    @Override
    public void unbind(T target) {
        target.toolBar = null;
        target.ivPhoto = null;
        target.tvLoginName = null;
        target.tvLoginContent = null;
        target.llLoginLayout = null;
        target.personCenterInfoLayout = null;
        target.personCenterCollect = null;
        target.personCenterInfo = null;
        target.personCenterAnquan = null;
        target.personCenterSetting = null;
    }

}
