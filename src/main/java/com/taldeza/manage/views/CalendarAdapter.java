/*
 * Binds calendar day models to grid cells. Each cell is styled from three things: whether it is
 * today, whether it is in the shown month, and whether it matches the date selected in
 * CalendarView. Each cell gets its size from CalendarView's cellWidth and cellHeight. It also gets
 * a CalendarItemClickListener, which changes the selection and rebinds the cell.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.BaseCalendarItemModel;

import java.util.List;

class CalendarAdapter extends BaseRecyclerAdapter<BaseCalendarItemModel> {
    /**
     * Gives access to the selected date, cell size and date strings, which are shared with the
     * click listener.
     */
    final CalendarView calendarView;

    CalendarAdapter(CalendarView view, Context context, int relLayoutID, List<BaseCalendarItemModel> datas){
        super(context, relLayoutID, datas);
        calendarView = view;
    }

    @Override
    public void convert(ViewHolder holder, BaseCalendarItemModel item) {
        TextView tvTime = holder.getView(R.id.calendar_time);
        tvTime.setText(item.getDayNumber());

        int position = holder.getItemPosition();
        View itemView = holder.getConvertView();

        TextView mTvInfo = holder.getView(R.id.calendar_first_info);
        TextView ms8vInfo = holder.getView(R.id.calendar_se_info);
        TextView mThreeTvInfo = holder.getView(R.id.calendar_three_info);
        TextView mFourTvInfo = holder.getView(R.id.calendar_four_info);


        // Today's cell gets white text on a coloured background, and every other cell has its
        // background cleared.
        if (item.isToday()) {
            tvTime.setTextColor(context.getResources().getColor(R.color.white));
            tvTime.setBackgroundResource(R.color.color_50);
        } else {
            tvTime.setTextColor(context.getResources().getColor(R.color.color_40));
            tvTime.setBackgroundResource(0);
        }

        // This check runs after the today check, so its text colour replaces the one set there.
        // Only the today background remains.
        if (!item.isCurrentMonth()) {
            tvTime.setTextColor(context.getResources().getColor(R.color.color_9D));
            itemView.setBackgroundResource(R.drawable.bg_shape_calendar_item_normal);
        } else {
            tvTime.setTextColor(context.getResources().getColor(R.color.color_40));
            itemView.setBackgroundResource(R.drawable.bg_shape_calendar_item_pressed);

        }

        // Shows the four info lines only on positions 0, 15, 30 and so on; position 16, for
        // example, hides them.
        if (position % 15 == 0) {
            mTvInfo.setVisibility(View.VISIBLE);
            ms8vInfo.setVisibility(View.VISIBLE);
            mThreeTvInfo.setVisibility(View.VISIBLE);
            mFourTvInfo.setVisibility(View.VISIBLE);
        } else {
            mTvInfo.setVisibility(View.GONE);
            ms8vInfo.setVisibility(View.GONE);
            mThreeTvInfo.setVisibility(View.GONE);
            mFourTvInfo.setVisibility(View.GONE);
        }

        // The selected date is painted last, so its colour replaces the month background chosen
        // above.
        if (!TextUtils.isEmpty(calendarView.date) && calendarView.date.equals(item.getTime())) {
            itemView.setBackgroundResource(R.color.color_ef);
        }

        // Sets the cell size on every bind from the values held by CalendarView.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(calendarView.cellWidth, calendarView.cellHeight));

        // A new listener is made on each bind, holding this bind's item, position and holder.
        itemView.setOnClickListener(new CalendarItemClickListener(this, item, position, holder));
    }
}
