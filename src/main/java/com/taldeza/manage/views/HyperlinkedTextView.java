/*
 * Turns a plain string into clickable text: each web address is replaced by a placeholder, the
 * result goes through HtmlTextHelper to build a spannable, and each placeholder then gets a link
 * span holding its address. A second pass marks every topic tag in the final text with a tag span.
 * Both passes find each occurrence by searching a shrinking copy of the text and add back an
 * offset to get its place in the full string, so spans are placed strictly from left to right.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.taldeza.manage.AppConstants;
import com.taldeza.manage.R;
import com.taldeza.manage.utils.permisson.HtmlTextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述 视 图 支 持 超 链 接 和话题 可 点 击
 */
public class HyperlinkedTextView extends TextView {

	Context context = null;

	public HyperlinkedTextView(Context context) {
		super(context);
		this.context = context;
	}

	public HyperlinkedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void applyLinkText(String content) {

		// 进行把 超链接 html 文本 转换成 普通 字符串
		Pattern p = Pattern.compile(AppConstants.URL_PATTERN);
		Matcher m = p.matcher(content);
		List<String> htmlList = new ArrayList<String>();
		while (m.find()) {
			String html = m.group();
			// Matches without an explicit http or https scheme are left as plain text and get no
			// link.
			if (html.contains("http://") || html.contains("https://")) {
				while (html.endsWith(",") || html.endsWith("，")
						|| html.endsWith(".") || html.endsWith("。")
						|| html.endsWith(";") || html.endsWith("；")
						|| html.endsWith("！") || html.endsWith("!")
						|| html.endsWith("?") || html.endsWith("？")) {
					html = html.substring(0, html.length() - 1);
				}
				htmlList.add(html);
				// Every occurrence of this address is swapped for the placeholder, and the list
				// order follows match order, so the i-th address belongs to the i-th placeholder.
				content = content.replace(html, AppConstants.LINK_TEXT);
			}
		}
		// 把 表 情 显 示
		SpannableString spannableString = HtmlTextHelper.getInstance(context).buildSpannable(content, this);
		// Positions are taken from the built text, not from content, because the helper may change
		// its length.
		String remaining = spannableString.toString();

		if (htmlList.size() > 0) {
			int addLocation = 0;
			for (int i = 0; i < htmlList.size(); i++) {
				String html = htmlList.get(i);
				// Link spans are placed in list order on successive placeholders; addLocation maps
				// the index in the shrinking remaining back to the full text.
				spannableString.setSpan(new LinkClickableSpan(this, html),
						remaining.indexOf(AppConstants.LINK_TEXT) + addLocation, remaining
								.indexOf(AppConstants.LINK_TEXT) + addLocation
								+ AppConstants.LINK_TEXT.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				try {
					Drawable d = context.getResources().getDrawable(R.mipmap.icon);
					// With zero bounds, the first character of the placeholder is drawn as an
					// empty image.
					d.setBounds(0, 0, 0, 0);
					// Failures while loading the image are swallowed, so the link span set above
					// still stands.
					spannableString.setSpan(new ImageSpan(d), remaining.indexOf(AppConstants.LINK_TEXT) + addLocation, remaining.indexOf(AppConstants.LINK_TEXT) + addLocation + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} catch (Exception e) {

				}

				setText(spannableString);
				setMovementMethod(LinkMovementMethod.getInstance());
				// Example: placeholder at 5 with length 4 gives addLocation 9, and remaining then starts
				// right after that placeholder.
				addLocation += remaining.indexOf(AppConstants.LINK_TEXT)
						+ AppConstants.LINK_TEXT.length();
				remaining = remaining.substring(remaining.indexOf(AppConstants.LINK_TEXT)
						+ AppConstants.LINK_TEXT.length());
			}
		}
		setText(spannableString);

		// The non-empty check also keeps the loop below finite, since any string contains the
		// empty string and the cut would never advance.
		if (!TextUtils.isEmpty(AppConstants.TOPIC_TAG)) {
			int addLocation = 0;
			remaining = spannableString.toString();
			while (remaining.contains(AppConstants.TOPIC_TAG)) {
				spannableString.setSpan(
						new TagClickableSpan(HyperlinkedTextView.this), remaining
								.indexOf(AppConstants.TOPIC_TAG) + addLocation, remaining
								.indexOf(AppConstants.TOPIC_TAG) + addLocation
								+ AppConstants.TOPIC_TAG.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				setText(spannableString);
				setMovementMethod(LinkMovementMethod.getInstance());
				addLocation += remaining.indexOf(AppConstants.TOPIC_TAG)
						+ AppConstants.TOPIC_TAG.length();
				remaining = remaining.substring(remaining.indexOf(AppConstants.TOPIC_TAG)
						+ AppConstants.TOPIC_TAG.length());
			}
		} else {
			setText(spannableString);
		}
	}
}
