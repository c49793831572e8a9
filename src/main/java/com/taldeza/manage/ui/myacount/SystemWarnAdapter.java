/*
 * Binds one system-notice row, with a layout that depends on the activity's warnType. Type 13
 * shows ordinary notices as a title plus cleaned note text in the second content view. It shows
 * "follower" notices as a fixed new-follower title with a tappable author name. Type 14 shows the
 * title and note in the first content view. Only the first row shows the list header, and every
 * row shows a relative time built from its dateline.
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
import com.taldeza.manage.bean.SystemWarnData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.views.HyperlinkedTextView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

class SystemWarnAdapter extends BaseRecyclerAdapter<SystemWarnData> {

    final SystemWarnActivity activity;

    SystemWarnAdapter(SystemWarnActivity systemWarnActivity, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        activity = systemWarnActivity;
    }

    @Override
    public void convert(ViewHolder holder, SystemWarnData data) {
        TextView header = (TextView) holder.getView(R.id.item_header);
        // Visibility is set both ways because recycled rows keep their earlier state.
        if (holder.getItemPosition() == 0) {
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }
        TextView time = (TextView) holder.getView(R.id.tv_time);
        TextView title = (TextView) holder.getView(R.id.tv_title);
        HyperlinkedTextView style1 = (HyperlinkedTextView) holder.getView(R.id.tv_content_style_one);
        HyperlinkedTextView style2 = (HyperlinkedTextView) holder.getView(R.id.tv_content_style_two);
        RelativeLayout style3 = (RelativeLayout) holder.getView(R.id.rl_style_three);
        TextView style3Name = (TextView) holder.getView(R.id.tv_name_style_three);
        String type = data.getType();
        time.setText(DateUtils2.formatRelativeTimeAlt(data.getDateline()));
        // Any warnType other than 13 or 14 sets only the header and the time.
        if (13 == activity.warnType) {
            if (!"follower".equals(type)) {
                style2.setVisibility(View.VISIBLE);
                style3.setVisibility(View.GONE);
                // An empty or null title hides the title view instead of leaving a blank line.
                if (StringUtils.isEmpty(data.getTitle())) {
                    title.setVisibility(View.GONE);
                } else {
                    title.setVisibility(View.VISIBLE);
                    title.setText(data.getTitle());
                }
                String note = data.getNote();
                if (!TextUtils.isEmpty(note)) {
                    // strip call-to-action phrases that have no link in the list
                    if (note.contains("点击参与")) {
                        note = note.replace("点击参与", "");
                    }
                    if (note.contains("立即参与")) {
                        note = note.replace("立即参与", "");
                    }
                    if (note.contains("看看我能做什么")) {
                        note = note.replace("看看我能做什么", "");
                    }
                    if (note.contains("点击查看")) {
                        note = note.replace("点击查看", "");
                    }
                    // This runs after the longer phrases that contain 查看, so those are removed
                    // whole first; this step then removes any leftover occurrences.
                    if (note.contains("查看")) {
                        note = note.replace("查看", "");
                    }
                    if (note.contains("参与活动请点击")) {
                        note = note.replace("参与活动请点击", "");
                    }
                    // fromHtml would turn this entity into a visible angle quote, so it is removed
                    // before decoding.
                    if (note.contains("&rsaquo;")) {
                        note = note.replace("&rsaquo;", "");
                    }
                    // fromHtml drops the markup and decodes entities, leaving plain text for
                    // applyLinkText.
                    style2.applyLinkText(Html.fromHtml(note).toString());
                }
            } else {
                // The follower layout hides the note view and always shows a title, since its text
                // is fixed.
                style2.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                style3.setVisibility(View.VISIBLE);
                title.setText("您收到新的粉丝");
                style3Name.setText(data.getAuthor());
                // A new listener is attached on each bind, so a tap opens the profile of the
                // author bound most recently.
                style3Name.setOnClickListener(new WarnAuthorClickListener(this, data));
            }
        } else if (14 == activity.warnType) {
            style1.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(data.getTitle())) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setText(data.getTitle());
            }
            // A null note is shown as empty text.
            style1.applyLinkText(Html.fromHtml(data.getNote() == null ? "" : data.getNote()).toString());
        }
    }
}
