/*
 * Subclass of SpanTextBuilder that only passes its text to the parent constructor.
 */
package com.taldeza.manage.views;

/**
 * 同SpanTextBuilder
 */
public class HighlightTextBuilder extends SpanTextBuilder {

    public HighlightTextBuilder(CharSequence text) {
        super(text);
    }
}
