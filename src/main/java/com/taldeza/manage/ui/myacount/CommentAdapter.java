/*
 * Binds each comment notice (PraiseData) to a row of CommentActivity's list, showing the author, a
 * relative time and the comment text converted from HTML to plain text. When the notice answers
 * one of five known source types and has a positive reply id, a "go next" bar is shown. That bar
 * opens a post or share detail screen through DynamicDetailClickListener, or a comment detail
 * screen through CommentDetailClickListener. Otherwise the raw content is stripped of the author
 * name and fixed link phrases. Tapping the name opens the author's page.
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

class CommentAdapter extends BaseRecyclerAdapter<PraiseData> {

    /**
     * The activity is kept so that row click listeners can start screens from its activity field.
     */
    CommentAdapter(CommentActivity activity, Context mCxt, int mLayoutId, List mDatas) {
        super(mCxt, mLayoutId, mDatas);
        this.activity = activity;
    }

    final CommentActivity activity;

    @Override
    public void convert(ViewHolder holder, PraiseData praiseData) {
        TextView header = holder.getView(R.id.item_header);

        // Rows are recycled, so visibility is set in both branches; otherwise a reused first-row
        // view would keep its header.
        if (holder.getPosition() == 0) {
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }
        TextView name = holder.getView(R.id.tv_name);
        TextView date = holder.getView(R.id.tv_time);
        TextView title = holder.getView(R.id.tv_title);
        HyperlinkedTextView content = holder.getView(R.id.tv_content);
        RelativeLayout rlGonextTitle = holder.getView(R.id.rl_gonext);
        TextView tv_gonext_title = holder.getView(R.id.tv_gonext_title);
        date.setText(DateUtils2.formatRelativeTimeAlt(praiseData.getDateline()));

        name.setText(praiseData.getAuthor() + " ");
        title.setText("评论了您");

        String html = "";

        int targetId = praiseData.getReply_id();
        String fromType = praiseData.getFrom_idtype();

        // Only a positive reply id combined with one of these five types takes the reply path. For
        // example, reply id 12 with "post" shows the bar, while reply id 0 or any other type uses
        // the content path.
        if (targetId > 0 && ("quote".equals(fromType) || "post".equals(fromType)
                || "lc_comment_main".equals(fromType) || "lc_comment_comment".equals(fromType)
                || "ty_reply_threadcomment".equals(fromType))) {

            rlGonextTitle.setVisibility(View.VISIBLE);
            html = praiseData.getReply_content();
            String fromId = praiseData.getFrom_id();
            // The outer check picks the detail screen to open, and the inner check picks only the
            // label: "post" and "quote" get the post label, and "lc_comment_main" gets the
            // finance-share label.
            if ("post".equals(fromType) || "lc_comment_main".equals(fromType)||"quote".equals(fromType)) {

                if ("post".equals(fromType)||"quote".equals(fromType)) {
                    tv_gonext_title.setText("您的帖子");
                } else {
                    tv_gonext_title.setText("您的理财分享");
                }

                rlGonextTitle.setOnClickListener(new DynamicDetailClickListener(this, fromType, fromId));

            } else if ("ty_reply_threadcomment".equals(fromType) || "lc_comment_comment".equals(fromType)) {
                tv_gonext_title.setText("您的评论");
                rlGonextTitle.setOnClickListener(new CommentDetailClickListener(this, fromType, fromId));
            }
        } else {

            // The bar is hidden here so that a recycled row which showed it does not keep it.
            rlGonextTitle.setVisibility(View.GONE);

            html = praiseData.getContent();
            if (!TextUtils.isEmpty(html)) {
                // The author name, newlines, &nbsp; entities and the fixed link phrases are
                // removed before rendering. Each check only skips a replace that would change
                // nothing.
                if (html.contains(praiseData.getAuthor())) {
                    html = html.replace(praiseData.getAuthor(), "");
                }
                if (html.contains("\n")) {
                    html = html.replace("\n", "");
                }
                if (html.contains("&nbsp;")) {
                    html = html.replace("&nbsp;", "");
                }
                if (html.contains("【 点击查看详情&gt;&gt;】")) {
                    html = html.replace("【 点击查看详情&gt;&gt;】", "");
                }
                if (html.contains("【点击查看详情&gt;&gt;】")) {
                    html = html.replace("【点击查看详情&gt;&gt;】", "");
                }
                if (html.contains("查看")) {
                    html = html.replace("查看", "");
                }
                if (html.contains("&rsaquo;")) {
                    html = html.replace("&rsaquo;", "");
                }
            }
        }

        String sp = "";
        // fromHtml turns entities such as &gt; into characters and drops tags before the
        // linkifying view receives the text.
        sp = Html.fromHtml(html).toString();
        content.applyLinkText(sp);
        // A fresh listener is set on each bind so that a recycled row opens the author of its
        // current item.
        name.setOnClickListener(new AuthorClickListener(this, praiseData));
    }

}
