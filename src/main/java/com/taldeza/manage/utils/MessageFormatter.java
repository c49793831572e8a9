/*
 * Fills {name} placeholders in a text, one arg call per name, and build returns the result.
 */
package com.taldeza.manage.utils;

/**
 * 按 {name} 占位符替换文本
 */
public class MessageFormatter {

    private String text;

    private MessageFormatter(String text) {
        this.text = text;
    }

    public static MessageFormatter create(String pattern) {
        return new MessageFormatter(pattern);
    }

    public MessageFormatter arg(String name, String value) {
        // Replaces every occurrence of that placeholder, and null counts as "". For example, "Hi
        // {n}" with arg("n","Li") gives "Hi Li", and placeholders never given an arg stay in the
        // text.
        text = text.replace("{" + name + "}", value == null ? "" : value);
        return this;
    }

    public String build() {
        return text;
    }
}
