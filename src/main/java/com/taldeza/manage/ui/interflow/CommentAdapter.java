/*
 * Binds each reply row of the comment detail list, choosing fields and click handlers by the
 * activity's type. Type 3 uses the uname, create_time and context fields, with reply-to formatting
 * and per-row praise state. Type 8 uses the username, dateline and message fields. Each bind
 * creates new listener objects that hold this adapter and the row's data. Those listeners reach
 * shared state (pid, topicId, the parent comment) through the activity field. Any other type sets
 * only the background, the divider and the avatar and username listeners.
 */
package com.taldeza.manage.ui.interflow;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.permisson.HtmlTextHelper;
import com.taldeza.manage.views.SpanTextBuilder;
import com.taldeza.manage.utils.ImageUtils;

import java.util.List;

class CommentAdapter extends BaseRecyclerAdapter<DynamicCommentData> {
    /**
     * Source of type, pid, topicId and the parent comment, both for binding and for every listener
     * created here.
     */
    final CommentDetailActivity activity;
    CommentAdapter(CommentDetailActivity activity, Context context, int layoutId, List<DynamicCommentData> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, final DynamicCommentData data) {
        // Set on every bind, so a recycled row cannot keep a different background.
        holder.getConvertView().setBackgroundResource(R.color.sysbackground);
        TextView laudCount = holder.getView(R.id.item_dynamic_laud_count);
        TextView postContent = holder.getView(R.id.item_dynamic_post_content);
        TextView username = holder.getView(R.id.item_dynamic_username);
        TextView postTime = holder.getView(R.id.item_dynamic_post_time);
        View bottom = holder.getView(R.id.item_dynamic_bottom_line);
        ImageView laud = holder.getView(R.id.item_dynamic_down_laud);
        ImageView userImg = holder.getView(R.id.item_dynamic_user_img);

        bottom.setVisibility(View.VISIBLE);
        TextView replay = holder.getView(R.id.item_dynamic_reply);

        // Avatar taps are forwarded to the username view, so both open the same profile through
        // OpenUserClickListener.
        userImg.setOnClickListener(new ClickForwarder(this, username));
        username.setOnClickListener(new OpenUserClickListener(this, data));

        switch (activity.type) {
            case 3:
                username.setText(Html.fromHtml(data.getUname()));
                // create_time must parse as a long; a null or non-numeric value throws
                // NumberFormatException here.
                postTime.setText(DateUtils2.formatRelativeTimeYesterday
                        (Long.parseLong(data.getCreate_time())));
                ImageUtils.displayCircle(activity.activity, userImg, AppUtils.getAvatarUrl(data
                        .getUid()));
                // A between_uid of 0 marks a plain reply, rendered as HTML; any other value
                // prefixes "回复" and a clickable "name:" span in color_50 before the text.
                if (data.getBetween_uid() == 0) {
                    HtmlTextHelper.getInstance(activity.activity).setHtmlText(postContent, Html.fromHtml(data
                            .getContext()).toString());
                } else {
                    postContent.setText((new SpanTextBuilder("回复").appendClickable(data.getBetween_uname()
                            + ":", new RepliedUserClickSpan(this, data), new
                            ForegroundColorSpan(activity.getResources()
                            .getColor(R.color.color_50))).append(data
                            .getContext())));
                    // Without LinkMovementMethod the RepliedUserClickSpan would render but not
                    // react to taps.
                    postContent.setMovementMethod(LinkMovementMethod.getInstance());
                }

                // The praise icon stays tappable only while this row's isprasied is 0.
                if (data.getIsprasied() == 0) {
                    laud.setEnabled(true);
                } else {
                    laud.setEnabled(false);
                }
                // The count's enabled state is taken from the activity's parent comment rather
                // than from this row's data.
                if (activity.comment.getIsprasied() == 0) {
                    laudCount.setEnabled(true);
                } else {
                    laudCount.setEnabled(false);
                }
                // A praise_num of exactly "0" shows the label "赞"; any other value goes through
                // AppUtils.formatCount.
                laudCount.setText((data
                        .getPraise_num().equals("0")) ? "赞" :
                        AppUtils.formatCount(data.getPraise_num()));
                // The icon and count views are handed to the listener, which passes them with the
                // row data to AppUtils.recommendItem.
                laud.setOnClickListener(new InvestReplyPraiseClickListener(this, data, laud,
                        laudCount));
                replay.setOnClickListener(new InvestReplyClickListener(this, data));
                break;
            // Type 8 rows always render the message as HTML and set no enabled state on the praise
            // views.
            case 8:
                username.setText(Html.fromHtml(data.getUsername()));
                HtmlTextHelper.getInstance(activity.activity).setHtmlText(postContent, Html.fromHtml(data
                        .getMessage()).toString());
                // dateline must parse as a long, the same as create_time in type 3.
                postTime.setText(DateUtils2.formatRelativeTimeYesterday
                        (Long.parseLong(data.getDateline())));
                ImageUtils.displayCircle(activity.activity, userImg, AppUtils.getAvatarUrl(data
                        .getUid()));
                replay.setOnClickListener(new ForumReplyClickListener(this, data));
                laudCount.setText((data
                        .getPraise_num().equals("0")) ? "赞" :
                        AppUtils.formatCount(data.getPraise_num()));
                laud.setOnClickListener(new ForumPraiseClickListener(this, laud,
                        data, laudCount));

                break;
            default:
                break;
        }
    }
}
