/*
 * Styles and handles the agreement link in the SMS login notice. The span is drawn in a fixed
 * colour with a transparent background and no underline. A tap opens the service agreement page in
 * ActivityInfoWebActivity with a fixed title.
 */
package com.taldeza.manage.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

class SmsAgreementSpan extends ClickableSpan {

    final SMSLoginActivity activity;

    SmsAgreementSpan(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first so that the colour, background and underline set next override the
        // default link style.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#5B99EE"));    //设置文字颜色
        ds.bgColor = Color.TRANSPARENT;
        ds.setUnderlineText(false);      //设置下划线
    }

    @Override
    public void onClick(View widget) {
        String url = "https://www.service.example/agreement/service_agreement?terminal=mobile";
        String title = "P2P理财服务协议";
        ActivityUtils.startWebActivity(activity.activity, ActivityInfoWebActivity.class, url, title);
    }
}
