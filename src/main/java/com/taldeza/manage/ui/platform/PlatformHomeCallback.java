/*
 * Handles the main platform response from loadPlatform and drives the rest of the page load. On
 * code "200" it stores the raw data and the platform's url and id on the activity and clears the
 * two data flags when their sections are empty. It then chooses between fetching a recommended
 * loan and calling fillItems directly, and fills the header views. Code "4013" shows the server
 * message and closes the screen; any other code only hides the progress indicator.
 */
package com.taldeza.manage.ui.platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.ImageUtils;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

class PlatformHomeCallback implements HttpCallback {

    final PlatformHomeActivity activity;

    PlatformHomeCallback(PlatformHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject result = JSON.parseObject(response);
        activity.hideProgress();
        if ("200".equals(result.getString("code"))) {
            activity.homeData = result.getString("data");
            JSONObject data = JSON.parseObject(activity.homeData);
            String achievement = data.getString("achievement");
            String evaluate = data.getString("evaluate");
            String platformInfo = data.getString("platformInfo");
            String cpas_loans = data.getString("cpas_loans");
            JSONArray platformSevenDayData = JSONArray.parseArray(data.getString("platformSevenDayData"));


            activity.platformUrl = JSON.parseObject(platformInfo).getString("url");
            // The platform id replaces the key from the intent, so later requests always send the
            // id even if the screen was opened by name.
            activity.platformKey = JSONObject.parseObject(platformInfo).getString("id");

            // The flags are set before the loan request and fillItems, because initTabs reads
            // them.
            if(achievement.equals("{}")){
                activity.hasAchievement=false;
            }
            if(platformSevenDayData.size()==0||platformSevenDayData.get(0).toString().equals("[]")){
                activity.hasSevenDayData=false;
            }

            // A recommended loan is fetched only when cpas_loans is present and its is_loans is
            // "1"; in every other case fillItems runs at once with empty loan values.
            if(StringUtils.isNotEmpty(cpas_loans)&&StringUtils.isNotEmpty(JSONObject.parseObject(cpas_loans).getString("is_loans"))&&JSONObject.parseObject(cpas_loans).getString("is_loans").equals("1")){
                activity.loadRecommendLoan();
            }else {
                activity.fillItems(activity.homeData, "", "", "");
            }


            JSONObject plat_info = JSONObject.parseObject(platformInfo);
            String name = plat_info.getString("name");
            String imgurl = plat_info.getString("icon");
            String level = plat_info.getString("rate_level");
            String rank = plat_info.getString("rank");

            // A missing or blank score becomes "0"; StringUtils.isBlank alone already covers the
            // empty case.
            String temp = JSONObject.parseObject(evaluate).getString("score");
            int score = 0;
            if (StringUtils.isEmpty(temp) || StringUtils.isBlank(temp)) {
                temp = "0";
            }
            // The score is rounded to the nearest whole number, e.g. "3.6" becomes 4 and "2.5"
            // becomes 3.
            score = (int) Math.round(Double.valueOf(Double.parseDouble(temp)));
            activity.nameText.setText(name);
            activity.titleText.setText(name);
            // A missing or blank rank or level shows the 未上榜 placeholder.
            activity.rankText.setText((!StringUtils.isEmpty(rank) && !StringUtils.isBlank(rank)) ? rank : "未上榜");
            activity.assessText.setText((!StringUtils.isEmpty(level) && !StringUtils.isBlank(level)) ? level : "未上榜");
            ImageUtils.displayAvatar(activity.activity, activity.logoImage,
                    imgurl, R.drawable.plat_placeholder_background);
            // Scores 0 and 1 share the first image; a score outside 0 to 5 leaves the background
            // as it was.
            if (score == 0) {
                activity.rankImage.setBackgroundResource(R.drawable.passess1);
            } else if (score == 1) {
                activity.rankImage.setBackgroundResource(R.drawable.passess1);
            } else if (score == 2) {
                activity.rankImage.setBackgroundResource(R.drawable.passess2);
            } else if (score == 3) {
                activity.rankImage.setBackgroundResource(R.drawable.passess3);
            } else if (score == 4) {
                activity.rankImage.setBackgroundResource(R.drawable.passess4);
            } else if (score == 5) {
                activity.rankImage.setBackgroundResource(R.drawable.passess5);
            }
        }else if ("4013".equals(result.getString("code"))) {
            activity.showToast(result.getString("message"));
            activity.finish();
        }
        activity.hideProgress();
    }

    @Override
    public void onError(IOException e) {
        activity.hideProgress();
    }
}
