/*
 * Binds each DirectCardData to a card row in a recycler list. A row shows the name, up to two
 * restriction lines parsed from a JSON array string, an expiry line and the face value. Its
 * styling is chosen by the card type. Colors come from the owning DirectCardActivity's activity
 * context, and the first row also shows a header view.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.DirectCardData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.MessageFormatter;

import java.util.List;

class DirectCardAdapter extends BaseRecyclerAdapter<DirectCardData> {
    final DirectCardActivity activity;


    DirectCardAdapter(DirectCardActivity directCardActivity, Context context, int i, List list) {
        super(context, i, list);
        activity = directCardActivity;
    }

    @Override
    public void convert(ViewHolder viewHolder, DirectCardData directCardData) {
        View view = viewHolder.getView(R.id.item_header);
        // Only the row at position 0 shows the header; the others hide it explicitly because
        // recycled views may have shown it before.
        if (viewHolder.getPosition() == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        RelativeLayout layout = viewHolder.getView(R.id.rl_layout);
        TextView name = viewHolder.getView(R.id.tv_red_name);
        TextView time = viewHolder.getView(R.id.tv_red_time);
        TextView info = viewHolder.getView(R.id.tv_red_info);
        TextView unit = viewHolder.getView(R.id.tv_money_unit);
        TextView value = viewHolder.getView(R.id.tv_money_num);
        TextView percent = viewHolder.getView(R.id.tv_money_percent);
        TextView timeout = viewHolder.getView(R.id.tv_red_content);
        ImageView imageView = viewHolder.getView(R.id.item_card_invest);

        name.setText(directCardData.getName());
        // Entry 0 of the parsed array goes to the time text and entry 1 to the info text; any
        // later entries are ignored.
        JSONArray restrict = JSON.parseArray(directCardData.getRestrict());

        // Fewer than two restriction entries clears the time and info texts and hides the info
        // text.
        if (restrict != null && !restrict.isEmpty() && restrict.size() >= 2) {
            time.setText(restrict.getString(0));
            info.setText(restrict.getString(1));
            info.setVisibility(View.VISIBLE);
        } else {
            time.setText("");
            info.setText("");
            info.setVisibility(View.GONE);
        }
        String type = directCardData.getType();

        // The expire time string is formatted as a date and substituted for the {expire_time}
        // placeholder.
        timeout.setText(MessageFormatter.create("有效期至：{expire_time}")
                .arg("expire_time", DateUtils2.formatEpochStringAsDate(directCardData.getExpire_time()))
                .build());
        timeout.setTextColor(ContextCompat.getColor(activity.activity, R.color.color_9D));
        value.setText(directCardData.getFace_value());
        // Type "1" shows the value with a percent sign and no unit; type "2" shows the unit and no
        // percent. Any other type leaves visibility, colors and background as the recycled view
        // last had them.
        switch (type) {
            case "1":
                unit.setVisibility(View.GONE);
                percent.setVisibility(View.VISIBLE);
                value.setTextColor(ContextCompat.getColor(activity.activity, R.color.color_EB));
                percent.setTextColor(ContextCompat.getColor(activity.activity, R.color.color_EB));
                layout.setBackgroundResource(R.drawable.card_availabele_jiaxi);
                break;
            case "2":
                unit.setVisibility(View.VISIBLE);
                percent.setVisibility(View.GONE);
                value.setTextColor(ContextCompat.getColor(activity.activity, R.color.color_2E));
                unit.setTextColor(ContextCompat.getColor(activity.activity, R.color.color_2E));
                layout.setBackgroundResource(R.drawable.card_availabele_raise);
                break;
        }
        // Flag 1 shows the overlay image and 0 hides it; any other value leaves the image as the
        // recycled view had it.
        if (directCardData.getExpire_flag() == 0) {
            imageView.setVisibility(View.GONE);
        } else if (directCardData.getExpire_flag() == 1) {
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
