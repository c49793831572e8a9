/*
 * Span for a link inside HyperlinkedTextView. It draws its text in color c1 with no underline. On
 * click it opens ActivityInfoWebActivity through ActivityUtils.startWebActivity, passing the
 * stored link and an empty string.
 */
package com.taldeza.manage.views;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.ui.ActivityInfoWebActivity;
import com.taldeza.manage.utils.ActivityUtils;

class LinkClickableSpan extends ClickableSpan {
    final HyperlinkedTextView mView;
    final String link;

    LinkClickableSpan(HyperlinkedTextView mView, String link) {
        this.mView = mView;
        this.link = link;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState( ds );
        ds.setColor( mView.getContext().getResources().getColor( R.color.c1 ) );
        ds.setUnderlineText( false );
    }

    @Override
    public void onClick(View widget) {
        try {
            // The cast requires the view's context to be an Activity. A ClassCastException, like
            // any other exception here, is printed and not propagated.
            ActivityUtils.startWebActivity( (Activity)mView.getContext(), ActivityInfoWebActivity.class, link, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
