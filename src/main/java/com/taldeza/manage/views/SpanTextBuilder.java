/*
 * Builds styled text piece by piece on top of SpannableStringBuilder. Each two-argument append
 * adds one segment and attaches every given span to exactly that segment's characters, then
 * returns the builder so calls chain. The two-argument constructor and the seven alias methods
 * below all forward to that append.
 */
package com.taldeza.manage.views;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * 拼接带样式的文字：每段文字可带若干span（颜色、字号、点击）
 */
public class SpanTextBuilder extends SpannableStringBuilder {

    public SpanTextBuilder() {
    }

    public SpanTextBuilder(CharSequence text, Object... spans) {
        append(text, spans);
    }

    /**
     * Overridden only so that a single-argument append returns SpanTextBuilder and the chain can
     * continue.
     */
    @Override
    public SpanTextBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    /** 追加一段文字，spans只作用于这段文字 */
    public SpanTextBuilder append(CharSequence text, Object... spans) {
        // start is the length before appending, so the range start..length() used below covers
        // only the new text.
        int start = length();
        super.append(text == null ? "" : text);
        for (Object span : spans) {
            // EXCLUSIVE_EXCLUSIVE keeps text appended later out of the span. Setting a span object
            // that is already attached moves it to the new range, so each segment needs its own
            // span instances.
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanTextBuilder appendWithSpans(CharSequence text, Object... spans) {
        return append(text, spans);
    }

    public SpanTextBuilder appendWithSpan(CharSequence text, Object... spans) {
        return append(text, spans);
    }

    public SpanTextBuilder appendSpan(CharSequence text, Object... spans) {
        return append(text, spans);
    }

    public SpanTextBuilder addSpan(CharSequence text, Object... spans) {
        return append(text, spans);
    }

    public SpanTextBuilder appendColored(CharSequence text, Object... spans) {
        return append(text, spans);
    }

    public SpanTextBuilder appendClickable(CharSequence text, Object... spans) {
        return append(text, spans);
    }

    public SpanTextBuilder span(CharSequence text, Object... spans) {
        return append(text, spans);
    }
}
