/*
 * Applies the platform-info reply to DirectInvestPlatformActivity and restarts its list. Whatever
 * the code, it stops both refresh indicators, clears dataList, resets page to 1 and requests the
 * first list page. That request is for direct investments when type is "1" and for the price list
 * otherwise. A "200" reply then fills the header: name, rating block, icon, up to three tags and,
 * for other types, rate, term and reward.
 */
package com.taldeza.manage.ui.myacount;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.PlatInfoData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.ImageUtils;
import com.taldeza.manage.utils.DensityUtils;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 平台信息请求回调
 */
class PlatformInfoCallback implements HttpCallback {
    final DirectInvestPlatformActivity activity;

    PlatformInfoCallback(DirectInvestPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
        GetResultData resultData = JsonResultUtils.parseResult(json);
        // Resetting before the follow-up request means the list callbacks, which append, start
        // from an empty list.
        activity.dataList.clear();
        activity.page = 1;
        // The list request goes out even when this reply carries an error code.
        if (activity.type.equals("1")) {
            activity.requestDirectInvest();
        } else {
            activity.requestInterPrice();
        }
        if ("200".equals(resultData.getCode())) {
            PlatInfoData platInfoData = JSON.parseObject(resultData.getData(), PlatInfoData.class);
            List<String> tagStrings = platInfoData.getBackground_arr();

            activity.platNameText.setText(platInfoData.getName());
            // When type is "1" these three views are left alone here; MyInvestListCallback writes
            // its own totals into the same views.
            if (!activity.type.equals("1")) {
                // A positive rate_z is shown alone, e.g. "8.5" gives "8.5%". An empty or
                // non-positive value falls back to a range such as "6~12%" built from the start
                // and end rates.
                activity.investRateText.setText(!TextUtils.isEmpty(platInfoData.getRate_z()) && Double.parseDouble(platInfoData.getRate_z()) > 0
                        ? platInfoData.getRate_z() + "%"
                        : platInfoData.getStart_rate() + "~" + platInfoData.getEnd_rate() + "%");
                activity.investTermText.setText(platInfoData.getInterval());
                // The reward text is one of two fixed amounts, chosen by the is_loans flag.
                activity.investRewardText.setText(platInfoData.is_loans() ? "150.00元" : "0元");
            }

            // A null or empty rating hides the whole level block.
            if (TextUtils.isEmpty(platInfoData.getRating())) {
                activity.levelLayout.setVisibility(View.GONE);
            } else {
                activity.levelLayout.setVisibility(View.VISIBLE);
                activity.levelText.setText("星辰评级\n" + platInfoData.getRating());
            }

            // The icon url is kept on the activity and is also loaded into platImg.
            activity.iconUrl = platInfoData.getIcon();
            ImageUtils.display(activity.activity, activity.platImg, platInfoData.getIcon());

            if (tagStrings == null || tagStrings.isEmpty()) {
                activity.tagsLayout.setVisibility(View.GONE);
            } else {
                activity.tagsLayout.setVisibility(View.VISIBLE);
                // Old tag views are removed first so repeated refreshes do not stack tags.
                activity.tagsLayout.removeAllViews();
                // At most three tags are built; a list of five shows only tags 0, 1 and 2.
                for (int i = 0; i < (tagStrings.size() > 3 ? 3 : tagStrings.size()); i++) {
                    String tagString = tagStrings.get(i);
                    TextView tagView = new TextView(activity.activity);
                    tagView.setText(tagString);
                    tagView.setTextSize(13);
                    tagView.setTextColor(Color.WHITE);
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.plat_bg_tag);
                    // Bounds are set so setCompoundDrawables will draw the tag's background image.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tagView.setCompoundDrawables(drawable, null, null, null);
                    tagView.setCompoundDrawablePadding((int) activity.getResources().getDimension(R.dimen.space_5));
                    tagView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams tagViewParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                    // Every tag after the first gets a 22dp left margin, converted to pixels for
                    // the app context.
                    if (i > 0) {
                        tagViewParams.leftMargin = DensityUtils.dp2px(activity.appContext, 22);
                    }
                    tagView.setLayoutParams(tagViewParams);
                    activity.tagsLayout.addView(tagView);
                }
            }
        } else {
            ToastUtils.show(resultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
    }
}
