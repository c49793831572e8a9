/*
 * Turns HTML content into a SpannableString through Html.fromHtml and sets it on a TextView.
 * getInstance returns a single shared instance.
 */
package com.taldeza.manage.utils.permisson;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.widget.TextView;

/**
 * 帖子内容（html）转为可显示的文本
 */
public class HtmlTextHelper {

    private static HtmlTextHelper instance;

    public static synchronized HtmlTextHelper getInstance(Context context) {
        if (instance == null) {
            instance = new HtmlTextHelper();
        }
        return instance;
    }

    public SpannableString buildSpannable(String content, TextView textView) {
        // Null content is treated as an empty string, so fromHtml always receives a string.
        return new SpannableString(Html.fromHtml(content == null ? "" : content));
    }

    public void setHtmlText(TextView textView, String content) {
        textView.setText(buildSpannable(content, textView));
    }
}
