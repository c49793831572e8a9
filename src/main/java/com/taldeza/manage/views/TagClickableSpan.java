/*
 * Span for tags in HyperlinkedTextView that draws its text red with no underline. Its onClick is
 * empty, so a tap on a tag triggers no action.
 */
package com.taldeza.manage.views;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class TagClickableSpan extends ClickableSpan {
    final HyperlinkedTextView mView;

    TagClickableSpan(HyperlinkedTextView mView) {
        this.mView = mView;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState( ds );
        ds.setColor( Color.RED );
        ds.setUnderlineText( false );
    }

    @Override
    public void onClick(View widget) {
    }
}
