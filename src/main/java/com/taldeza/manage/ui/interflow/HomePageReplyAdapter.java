/*
 * Binds HomePageReplyData rows for HomePageReplyFragment, and each row's status, set by the load
 * callback, picks which fields are shown. Status 1 rows take the title from context, and the
 * content, time and source from reply_to, create_time and text_lcdt. Status 2 and 3 rows use
 * message, subject, dateline and the forum name. Content is first reduced to plain text with
 * Html.fromHtml(...).toString() and then handed to HtmlTextHelper.
 */
package com.taldeza.manage.ui.interflow;

import android.content.Context;
import android.text.Html;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter2;
import com.taldeza.manage.bean.HomePageReplyData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.permisson.HtmlTextHelper;
import com.taldeza.manage.views.SpanTextBuilder;

import java.util.List;

class HomePageReplyAdapter extends BaseRecyclerAdapter2<HomePageReplyData> {
    final HomePageReplyFragment fragment;


    HomePageReplyAdapter(HomePageReplyFragment target, Context context, int layoutId, List<HomePageReplyData> datas) {
        super(context, layoutId, datas);
        this.fragment = target;
    }

    @Override
    public void convert(ViewHolder holder, HomePageReplyData data) {
        View headerView = holder.getView(R.id.item_header);

        // Holders are recycled, so visibility is set in both branches. A header left VISIBLE would
        // otherwise reappear on later rows.
        if (holder.getPosition() == 0) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }

        TextView txt_title = holder.getView(R.id.txt_title);
        TextView txt_content = holder.getView(R.id.txt_content);
        TextView txt_time = holder.getView(R.id.reply_time);
        TextView txt_from = holder.getView(R.id.reply_type);

        // Statuses other than 1 to 3 set no text, so a recycled holder keeps the previous row's
        // text.
        switch (data.getStatus()) {
            //帖子回复分享的
            case 1:
                if (data.getReply_to().getType().equals("1")) {
                    final String text = data.getContext().contains("回复") ? data.getContext() : "回复:" + data.getContext();
                    // 原标题直接来自API，如果包含“回复”2个字就直接显示，否则自动添加“回复”2个字。
                    txt_title.setText(text);
                } else if (data.getReply_to().getType().equals("2")) {
                    // 评论帖子回复的标题， 比如： 回复@用户名  : 评论内容
                    SpanTextBuilder builder = new SpanTextBuilder("回复");
                    // For example, username "abc" and context "hi" give 回复@abc:hi, with only @abc
                    // coloured by color_5B.
                    builder.span("@" + data.getReply_to().getUsername(), new ForegroundColorSpan(fragment.getResources().getColor(R.color.color_5B)))
                            .append(":" + data.getContext());
                    txt_title.setText(builder);
                }

                //内容
                HtmlTextHelper.getInstance(fragment.activity).setHtmlText(txt_content, Html.fromHtml(data.getReply_to().getContext()).toString());
                // create_time must parse as a long. A null or non-numeric value throws
                // NumberFormatException here, and the same applies to dateline below.
                txt_time.setText(DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getCreate_time())));
                txt_from.setText(fragment.getString(R.string.text_lcdt));
                break;
            //发表帖子" 或者 "回复帖子
            case 2:
            case 3:
                String text = data.getMessage().contains("回复") ? data.getMessage() : "回复:" + data.getMessage();
                txt_title.setText(text);
                //内容
                HtmlTextHelper.getInstance(fragment.activity).setHtmlText(txt_content, Html.fromHtml(data.getSubject()).toString());
                txt_time.setText(DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getDateline())));
                txt_from.setText(data.getFname());
                break;
        }
    }

}
