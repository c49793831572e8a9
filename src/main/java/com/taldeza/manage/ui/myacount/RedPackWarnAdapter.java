/*
 * Binds each red-packet warning to a row. Only position 0 shows the header. The row shows a time
 * from DateUtils2.formatRelativeTimeAlt, a title already set by the request callbacks, and the
 * message with its last four characters coloured blue_one. A tap on the row is routed by the
 * item's type through RedPackWarnItemClickListener.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.RedWarnData;
import com.taldeza.manage.utils.DateUtils2;

import java.util.List;

class RedPackWarnAdapter extends BaseRecyclerAdapter<RedWarnData> {
    final RedPackWarnActivity activity;

    RedPackWarnAdapter(RedPackWarnActivity activity, Context context, int layoutId, List<RedWarnData> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, RedWarnData redWarnData) {
        TextView item_header = (TextView) holder.getView(R.id.item_header);
        // Position 0 alone shows the header; the else branch hides it again on reused rows.
        if (holder.getPosition() == 0) {
            item_header.setVisibility(View.VISIBLE);
        } else {
            item_header.setVisibility(View.GONE);
        }
        RelativeLayout rl_cotent = (RelativeLayout) holder.getView(R.id.rl_cotent);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_content_style_two = (TextView) holder.getView(R.id.tv_content_style_two);
        // The second-style content view is set visible on every bind before its text is filled.
        tv_content_style_two.setVisibility(View.VISIBLE);

        // 设置红包预警时间
        tv_time.setText(DateUtils2.formatRelativeTimeAlt(redWarnData.getAdd_time()));
        // 设置红包标题
        tv_title.setText(redWarnData.getTitle());

        // 设置红包信息概况，末尾4个字符显示为蓝色
        String content = redWarnData.getMessage();
        SpannableStringBuilder style0 = new SpannableStringBuilder(content);
        // The span runs from content.length() - 4 to content.length(), so a 12-character message
        // colours indices 8 to 11. It assumes the message has at least four characters.
        style0.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.blue_one)), content.length() - 4, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content_style_two.setText(style0);

        // 获取 单条红包预警信息数据 类型
        final String type = redWarnData.getType();
        // Only the type is captured for the tap, so the target screen depends on nothing else in
        // the item.
        rl_cotent.setOnClickListener(new RedPackWarnItemClickListener(this, type));
    }
}
