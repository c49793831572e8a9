/*
 * Handles the first page of hot news. It replaces the fragment's news list, stops both refresh
 * indicators and, when at least three items arrive, rebuilds a three-page banner from them with a
 * caption and indicator dots. The page-change and tap listeners get this callback and reach the
 * fragment through it. The list adapter is bound afterwards, and a network error only sets the
 * error state.
 */
package com.taldeza.manage.ui.information;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.NewsConsultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.DensityUtils;
import com.taldeza.manage.utils.ImageUtils;

import java.io.IOException;

import org.apache.commons.lang3.StringEscapeUtils;

class BannerLoadCallback implements HttpCallback {
    final HotNewsFragment fragment;

    BannerLoadCallback(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String body) {
        fragment.emptyLayout.showContent();
        // Clearing before adding makes each success a full replacement, so a refresh never
        // duplicates rows already shown.
        fragment.newsList.clear();
        fragment.newsList.addAll(JSON.parseArray(body,
                NewsConsultData.class));
        fragment.materialRefreshLayout.endRefreshing();
        fragment.materialRefreshLayout.endLoadingMore();
        fragment.pageHistory.add(fragment.tabIndex);
        // Dots and banner views are emptied before the rebuild; otherwise a second refresh would
        // add three more dots.
        fragment.pointGroup.removeAllViews();
        fragment.bannerViews.clear();
        // The loop reads indexes 0 to 2, so banners are built only when there are at least three
        // items.
        if (fragment.newsList != null && fragment.newsList.size() >= 3) {
            for (int i = 0; i < 3; i++) {
                NewsConsultData data = fragment.newsList.get(i);
                // A thumbnail is used only when it is non-empty and starts with http. Otherwise
                // the raw pic value is stored instead.
                if (!TextUtils.isEmpty(data.getThumb_pic())
                        && data.getThumb_pic().startsWith("http"))
                    fragment.bannerUrls[i] = data.getThumb_pic();
                else
                    fragment.bannerUrls[i] = data.getPic();
                // Concatenating with an empty string turns a null title into the text "null"
                // instead of throwing, and HTML entities are then unescaped.
                fragment.bannerTitles[i] = StringEscapeUtils
                        .unescapeHtml4("" + data.getTitle());
                ImageView banner = new ImageView(fragment.activity);
                banner.setScaleType(ImageView.ScaleType.FIT_XY);
                if (!TextUtils.isEmpty(data.getThumb_pic())
                        && data.getThumb_pic().startsWith("http")) {
                    ImageUtils.displayAvatar(
                            fragment.activity,
                            banner,
                            data.getThumb_pic(),
                            R.drawable.place_pic);
                } else {
                    // A pic without an http thumbnail is treated as a path and prefixed with the
                    // attachment base address.
                    ImageUtils.displayAvatar(
                            fragment.activity,
                            banner,
                            "http://www.app.example/data/attachment/"
                                    + data.getPic(),
                            R.drawable.place_pic);
                }
                fragment.bannerViews.add(banner);
                // 动态添加轮播图小圆点
                View point = new View(fragment.activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DensityUtils.dp2px(fragment.activity, 9),
                        DensityUtils.dp2px(fragment.activity, 2));
                params.leftMargin = DensityUtils.dp2px(fragment.activity, 4);
                params.topMargin = DensityUtils.dp2px(fragment.activity, 10);
                point.setLayoutParams(params);
                // Every dot starts disabled; the one for the current banner is enabled below and
                // then by the page-change listener.
                point.setEnabled(false);
                point.setBackgroundResource(R.drawable.point_bg);
                fragment.pointGroup.addView(point);
            }

            // The adapter is created once and reused, so later refreshes only notify it of the
            // rebuilt banner views.
            if (fragment.pagerAdapter == null)
                fragment.pagerAdapter = fragment.new HeaderPagerAdapter();
            else
                fragment.pagerAdapter.notifyDataSetChanged();
            fragment.bannerPager.setAdapter(fragment.pagerAdapter);
            fragment.bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
            fragment.bannerPager.setOnSingleTouchListener(new BannerTouchListener(this));
            // refreshCount holds the selected banner index. Captions over 18 characters are cut,
            // so a 25-character title shows characters 0 to 17.
            String s = fragment.bannerTitles[fragment.refreshCount];
            if (s.length() > 18)
                fragment.bannerDescription.setText(s.substring(0, 18));
            else
                fragment.bannerDescription.setText(s);

            fragment.pointGroup.getChildAt(fragment.refreshCount).setEnabled(true);
        }
        // The list adapter is bound whether or not a banner was built, so fewer than three items
        // still appear in the list.
        if (fragment.listAdapter == null)
            fragment.listAdapter = fragment.new NewsListAdapter();
        else
            fragment.listAdapter.notifyDataSetChanged();
        fragment.mListView.setAdapter(fragment.listAdapter);
    }

    @Override
    public void onError(IOException ioe) {
        // Sets the empty layout to error type 1 and leaves the news list as it was.
        fragment.emptyLayout.setErrorType(1);
        fragment.materialRefreshLayout.endRefreshing();
        fragment.materialRefreshLayout.endLoadingMore();
    }
}
