/*
 * Turns part of the registration screen's text into a link, and a tap on it opens the service
 * agreement page in ActivityInfoWebActivity with a fixed title.
 */
package com.taldeza.manage.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

class RegisterAgreementSpan extends ClickableSpan {
    final RegisterActivity activity;

    RegisterAgreementSpan(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first so the default link colour stays; only the underline is switched off
        // afterwards.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);    //设置下划线，若为true，字体下面有一条下划线
    }

    @Override
    public void onClick(View widget) {
        String url = "https://www.service.example/agreement/service_agreement?terminal=mobile";
        String title = "P2P理财服务协议";
        ActivityUtils.startWebActivity(activity.activity, ActivityInfoWebActivity.class, url, title);
    }
}
