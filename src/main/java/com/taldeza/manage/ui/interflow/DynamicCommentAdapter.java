/*
 * Binds comment rows for DynamicDetailActivity and picks fields and listeners by the activity's
 * type. Type 4 reads uname, context, create_time and uid. Types 5 and 15 read username, message
 * and dateline, with the avatar taken from the author id (type 5) or the uid (type 15). Content is
 * first turned from HTML into plain text and then rendered by HtmlTextHelper. Type 15 hides the
 * like and reply controls, and the other two types attach their own like listeners.
 */
package com.taldeza.manage.ui.interflow;

import android.content.Context;
import android.text.Html;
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
import com.taldeza.manage.utils.ImageUtils;

import java.util.List;

class DynamicCommentAdapter extends BaseRecyclerAdapter<DynamicCommentData> {
    final DynamicDetailActivity activity;

    DynamicCommentAdapter(DynamicDetailActivity activity, Context context, int layoutId, List<DynamicCommentData>
            datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, final DynamicCommentData data) {
        final TextView laudCountTV = (TextView) holder.getView(R.id.item_dynamic_laud_count);
        TextView contentTV = (TextView) holder.getView(R.id.item_dynamic_post_content);
        TextView userNameTV = (TextView) holder.getView(R.id.item_dynamic_username);
        TextView postTimeTV = (TextView) holder.getView(R.id.item_dynamic_post_time);
        View bottomLine = holder.getView(R.id.item_dynamic_bottom_line);
        final ImageView laudImage = (ImageView) holder.getView(R.id.item_dynamic_down_laud);
        final ImageView userImageView = (ImageView) holder.getView(R.id.item_dynamic_user_img);
        bottomLine.setVisibility(View.VISIBLE);
        final TextView replyButton = (TextView) holder.getView(R.id.item_dynamic_reply);
        // Tapping the avatar performs a click on the user name view. It therefore runs whichever
        // listener the branch below sets on the name: AuthorProfileClickListener,
        // AuthorClickListener or UserClickListener.
        userImageView.setOnClickListener(new ReplyClickForwarder(this, userNameTV));
        // Both like views are re-enabled before the switch because holders are reused. A row bound
        // as type 4 may have disabled them, and type 5 never sets the enabled state itself.
        laudImage.setEnabled(true);
        laudCountTV.setEnabled(true);
        // the detail type decides which fields of the comment are shown
        switch (activity.type) {
            case 4:
                userNameTV.setText(data.getUname());
                HtmlTextHelper.getInstance(activity.activity).setHtmlText(contentTV, Html.fromHtml(data.getContext()).toString());
                // create_time must hold a decimal long, because Long.parseLong throws
                // NumberFormatException on anything else, null included. The parsed number is then
                // formatted by formatRelativeTimeYesterday.
                postTimeTV.setText(DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getCreate_time())));
                ImageUtils.displayCircle(activity.activity, userImageView, AppUtils.getAvatarUrl(data.getUid()));
                // A reply count above 0 shows the number, so 3 shows "3"; a count of 0 or less
                // shows the word 回复.
                if (data.getReplynum() > 0)
                    replyButton.setText(String.valueOf(data.getReplynum()));
                else
                    replyButton.setText("回复");
                userNameTV.setOnClickListener(new AuthorProfileClickListener(this, data));
                // For a comment whose isprasied is not 0, both the like image and the count view
                // are disabled.
                laudImage.setEnabled(data.getIsprasied() == 0);
                // praise_num is compared as a string, so it must be non-null. Exactly "0" shows 赞,
                // and any other value goes through AppUtils.formatCount.
                laudCountTV.setText(data.getPraise_num().equals("0") ? "赞" : AppUtils.formatCount(data.getPraise_num
                        ()));
                laudCountTV.setEnabled(data.getIsprasied() == 0);
                laudImage.setOnClickListener(new PraiseClickListener(this, data, laudImage, laudCountTV));
                break;
            case 5:
                userNameTV.setText(data.getUsername());
                HtmlTextHelper.getInstance(activity.activity).setHtmlText(contentTV, Html.fromHtml(data.getMessage()).toString());
                postTimeTV.setText(DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getDateline())));
                // Here the avatar is built from the author id, unlike types 4 and 15, which use
                // the uid.
                ImageUtils.displayCircle(activity.activity, userImageView, AppUtils.getAvatarUrl(data.getAuthorid()));
                if (data.getReply_num() > 0)
                    replyButton.setText(String.valueOf(data.getReply_num()));
                else
                    replyButton.setText("回复");
                userNameTV.setOnClickListener(new AuthorClickListener(this, data));
                laudCountTV.setText(data.getPraise_num().equals("0") ? "赞" : AppUtils.formatCount(data.getPraise_num
                        ()));
                // Likes in type 5 go through CommentPraiseClickListener, which keys by pid; type 4
                // uses PraiseClickListener, which keys by id.
                laudImage.setOnClickListener(new CommentPraiseClickListener(this, data, laudImage, laudCountTV));
                break;
            case 15:
                // Type 15 rows have no reply button, like count or like image, and no like
                // listener is attached to them.
                replyButton.setVisibility(View.GONE);
                laudCountTV.setVisibility(View.GONE);
                laudImage.setVisibility(View.GONE);
                // The words 赞 and 回复 sit in frames around the like image and the reply count, so
                // the frames are hidden too.
                holder.getView(R.id.item_dynamic_laud_lyt).setVisibility(View.GONE);
                holder.getView(R.id.item_dynamic_reply_lyt).setVisibility(View.GONE);
                userNameTV.setText(data.getUsername());
                userNameTV.setOnClickListener(new UserClickListener(this, data));
                HtmlTextHelper.getInstance(activity.activity).setHtmlText(contentTV, Html.fromHtml(data.getMessage()).toString());
                postTimeTV.setText(DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getDateline())));
                ImageUtils.displayCircle(activity.activity, userImageView, AppUtils.getAvatarUrl(data.getUid()));
                break;
        }
        // This is set after the switch, so for every type a tap on the count text runs whatever
        // listener the like image has.
        laudCountTV.setOnClickListener(new ImageClickForwarder(this, laudImage));
    }
}
