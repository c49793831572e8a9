/*
 * Binds the reward screen's seven views and routes the share button's tap to the no-argument
 * onClick through a debouncing listener. All seven lookups are required. unbind clears all seven
 * fields, including share, but leaves the listener on the view.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

public class ReceiveRewardActivity$$ViewBinder<T extends ReceiveRewardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.ivSuccess = finder.castView(finder.<View>findRequiredView(source, R.id.ivSuccess, "field 'ivSuccess'"), R.id.ivSuccess, "field 'ivSuccess'");
        target.textWarn = finder.castView(finder.<View>findRequiredView(source, R.id.text_warn, "field 'textWarn'"), R.id.text_warn, "field 'textWarn'");
        target.lTop = finder.castView(finder.<View>findRequiredView(source, R.id.l_top, "field 'lTop'"), R.id.l_top, "field 'lTop'");
        target.textWarn1 = finder.castView(finder.<View>findRequiredView(source, R.id.text_warn_1, "field 'textWarn1'"), R.id.text_warn_1, "field 'textWarn1'");
        target.textWarn2 = finder.castView(finder.<View>findRequiredView(source, R.id.text_warn_2, "field 'textWarn2'"), R.id.text_warn_2, "field 'textWarn2'");
        View view;
        // The description names both the field and the method, so an error for a missing view
        // mentions both.
        view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
        target.share = finder.castView(view, R.id.share, "field 'share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick takes no view argument, since share is the only view routed to it.
                target.onClick();
            }
        });
        // The toolbar is bound last; each lookup is independent, so the order does not matter.
        target.toolBar = finder.castView(finder.<View>findRequiredView(source, R.id.toolBar, "field 'toolBar'"), R.id.toolBar, "field 'toolBar'");
    }

    @Override
    public void unbind(T target) {
        target.ivSuccess = null;
        target.textWarn = null;
        target.lTop = null;
        target.textWarn1 = null;
        target.textWarn2 = null;
        target.share = null;
        target.toolBar = null;
    }
}
