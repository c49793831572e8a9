/*
 * Binds each saved news item to a favorites row, with its title, a relative date and an icon, plus
 * a divider that only the first row shows. Images load through ImageUtils with a placeholder,
 * using the fragment's activity as context.
 */
package com.taldeza.manage.ui.information;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.NewsCollectData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.ImageUtils;

import java.util.List;

class NewsCollectAdapter extends BaseRecyclerAdapter<NewsCollectData> {
    final NewsCollectFragment fragment;

    NewsCollectAdapter(NewsCollectFragment fragment, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, NewsCollectData data) {
        View lineView = holder.getView(R.id.item_collection_news_line_one);
        ImageView iconView = (ImageView) holder.getView(R.id.iv_collect_consult_icon);
        TextView titleView = (TextView) holder.getView(R.id.tv_item_news_collection_title);
        TextView dateView = (TextView) holder.getView(R.id.tv_item_news_collection_date);
        // The line view is set explicitly in both branches, so a recycled view that once held row
        // 0 does not keep its divider.
        if(holder.getPosition() == 0)
            lineView.setVisibility(View.VISIBLE);
        else
            lineView.setVisibility(View.GONE);
        titleView.setText(data.getTitle());
        // An empty dateline gives an empty date. Otherwise it must be a numeric string, because
        // Long.parseLong throws on anything else.
        dateView.setText(TextUtils.isEmpty(data.getDateline())?"":DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getDateline())));
        // An http-prefixed thumb_pic is loaded as is. Otherwise pic is treated as a path under the
        // attachment base address.
        if(!TextUtils.isEmpty(data.getThumb_pic()) && data.getThumb_pic().startsWith("http")){
            ImageUtils.displayAvatar(
                    fragment.activity,
                    iconView,
                    data.getThumb_pic(),
                    R.drawable.place_pic);
        }else {
            ImageUtils.displayAvatar(
                    fragment.activity,
                    iconView,
                    "http://www.app.example/data/attachment/" + data.getPic(),
                    R.drawable.place_pic);
        }
    }
}
