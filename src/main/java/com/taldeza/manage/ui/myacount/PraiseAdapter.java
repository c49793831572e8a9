/*
 * Binds each praise notification to a list row. Only the first row shows the section header. Each
 * row gets the author, a time from DateUtils2.formatRelativeTimeAlt, and a title naming what was
 * praised, and the content is cleaned before it goes to the link-aware content view. The
 * from_idtype value read here picks both the title label and, through PraiseContentClickListener,
 * where a tap on the row goes. PraiseAuthorClickListener handles taps on the author name. Both
 * listeners reach the host screen through the activity field.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.PraiseData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.views.HyperlinkedTextView;

import java.util.List;

/**
 * 消息-赞 列表适配器
 */
class PraiseAdapter extends BaseRecyclerAdapter<PraiseData> {
    /**
     * Host screen; the click listeners built below use owner.activity.activity as the context when
     * they start new screens.
     */
    final PraiseActivity activity;

    PraiseAdapter(PraiseActivity activity, Context context, int layoutId, List<PraiseData> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, PraiseData praiseData) {
        // Any exception while binding is caught and printed, so a bad item leaves its row partly
        // filled rather than stopping the list.
        try {
            TextView tv_time;
            RelativeLayout rl_content;
            final TextView tv_name;
            final TextView tv_title;
            TextView item_header;
            HyperlinkedTextView tv_content;

            item_header = (TextView) holder.getView(R.id.item_header);
            // Position 0 alone shows the header; every other row sets GONE so it takes no space.
            // The else branch matters because a reused row may still carry the visible header from
            // position 0.
            if (holder.getPosition() == 0) {
                item_header.setVisibility(View.VISIBLE);
            } else {
                item_header.setVisibility(View.GONE);
            }
            rl_content = (RelativeLayout) holder.getView(R.id.rl_content);
            tv_name = (TextView) holder.getView(R.id.tv_name);
            tv_time = (TextView) holder.getView(R.id.tv_time);
            tv_title = (TextView) holder.getView(R.id.tv_title);
            tv_content = (HyperlinkedTextView) holder.getView(R.id.tv_content);
            // Content is forced onto one line ending in an ellipsis; newlines are also stripped
            // from the text further down.
            tv_content.setSingleLine(true);
            tv_content.setEllipsize(TextUtils.TruncateAt.END);
            tv_time.setText(DateUtils2.formatRelativeTimeAlt(praiseData.getDateline()));
            String from_idtype = praiseData.getFrom_idtype();
            // The chain below always reassigns this. Both comment types map to the comment label
            // and ty_praise_thread to the thread label. Any other value, null included, falls to
            // the finance-share label.
            String moduleName = "";
            /**
             * 判断 点赞的来源类型 
             * 点赞 理财分享 点赞
             * 点赞 平台帖子 点赞
             * 点赞 平台帖子评论 点赞
             */
            if ("ty_praise_comment".equals(from_idtype) || "lc_praise_comment".equals(from_idtype)) {
                moduleName = "评论";
            } else if ("ty_praise_thread".equals(from_idtype)) {
                moduleName = "帖子";
            } else {
                moduleName = "理财分享";
            }

            // The trailing space on the name and the leading space on the title keep the two texts
            // apart where they meet.
            tv_name.setText(praiseData.getAuthor() + " ");
            tv_title.setText(" 赞了您的" + moduleName);
            String content = praiseData.getContent();
            // Null or empty content skips all cleanup and leaves tv_content as it is.
            if (!TextUtils.isEmpty(content)) {
                // Removes the author name, newlines, the two action phrases, the view-details tail
                // in escaped and plain form, and &nbsp; entities. Each contains check only guards
                // a replace. For example, author Li with content "Li点赞了 hi" leaves " hi".
                if (content.contains((praiseData.getAuthor()))) {
                    content = content.replace(praiseData.getAuthor(), "");
                }
                if (content.contains(("\n"))) {
                    content = content.replace("\n", "");
                }
                if (content.contains("点赞了")) {
                    content = content.replace("点赞了", "");
                }
                if (content.contains("评论了")) {
                    content = content.replace("评论了", "");
                }
                if (content.contains("【 点击查看详情&gt;&gt;】")) {
                    content = content.replace("【 点击查看详情&gt;&gt;】", "");
                }
                if (content.contains("&nbsp;")) {
                    content = content.replace("&nbsp;", "");
                }
                if (content.contains("【 点击查看详情&gt;&gt;】")) {
                    content = content.replace("【 点击查看详情&gt;&gt;】", "");
                }
                if (content.contains("【 点击查看详情>>】")) {
                    content = content.replace("【 点击查看详情>>】", "");
                }
                // Text that already mentions the user's comment is shown after HTML decoding
                // alone. Otherwise it gets the module label as a prefix, so thread content
                // <b>hi</b> becomes 您的帖子: hi, because the Spanned is turned into plain text when
                // concatenated.
                if (content.contains("您的评论")) {
                    tv_content.applyLinkText(Html.fromHtml(content).toString());
                } else {
                    tv_content.applyLinkText("您的" + moduleName + ": " + Html.fromHtml(content));
                }
            }
            // New listeners are made on every bind with the current item, so a reused row always
            // acts on the item it now shows.
            tv_name.setOnClickListener(new PraiseAuthorClickListener(this, praiseData));
            rl_content.setOnClickListener(new PraiseContentClickListener(this, from_idtype, praiseData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
