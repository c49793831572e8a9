/*
 * Binds each ActivitiesData entry to a row of the activity list: a rounded picture loaded with
 * Glide and four text fields.
 */
package com.taldeza.manage.ui.findactivity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.ActivitiesData;
import com.taldeza.manage.utils.RoundTransformation;

import java.util.List;

class ActivitiesAdapter extends BaseRecyclerAdapter<ActivitiesData> {

  final FindActivitiesActivity activity;

  ActivitiesAdapter(FindActivitiesActivity activity, Context context, int layoutId, List activities) {
    super(context, layoutId, activities);
    this.activity = activity;
  }

  @Override
  public void convert(ViewHolder holder, ActivitiesData activitiesData) {
    TextView tx_item_now = (TextView) holder.getView(R.id.tx_item_now);
    ImageView iv_item_find_activities_photo = (ImageView) holder.getView(R.id.iv_item_find_activities_photo);
    TextView tx_item_ming_ying = (TextView) holder.getView(R.id.tx_item_ming_ying);
    TextView tx_item_red_new_user = (TextView) holder.getView(R.id.tx_item_red_new_user);
    TextView tx_hava_time = (TextView) holder.getView(R.id.tx_hava_time);
    // Any failure while setting up the image load is caught and printed, so the text fields are
    // still filled.
    try {
      // Caches both source and resized images on disk, fades the image in and rounds its corners
      // with a radius of 10.
      Glide.with(activity.activity)
          .load(activitiesData.getPic())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .crossFade()
          .transform(new RoundTransformation(activity.activity, 10.0F))
          .into(iv_item_find_activities_photo);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The status label shows the same fixed "in progress" text on every row.
    tx_item_now.setText("正在进行");
    tx_item_ming_ying.setText(activitiesData.getFeature_text());
    tx_item_red_new_user.setText(activitiesData.getEvents_type());
    // Wraps getDistance in the days-left text, so a distance of 5 shows 还剩5天.
    tx_hava_time.setText("还剩" + activitiesData.getDistance() + "天");
  }
}
