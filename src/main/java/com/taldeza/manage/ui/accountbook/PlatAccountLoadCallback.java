/*
 * Fills the platform account screen from the summary reply. On code "200" it sets the total and
 * the title, stores the company name and repay day on the activity, writes the four counted tab
 * titles, and shows or hides the overdue and bad-debt tabs by their counts. It then chooses which
 * tab to open by comparing activity.currentTab with the status codes used in the StatusNum_ keys.
 * Error codes only show the message, and network errors do nothing.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class PlatAccountLoadCallback implements HttpCallback {
    final PlatAccountHomeActivity activity;

    PlatAccountLoadCallback(PlatAccountHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        JSONObject jsonObject = JSON.parseObject(content);
        String code = jsonObject.getString("code");
        if (code.equals("200")) {
            JSONObject data = JSON.parseObject(jsonObject.getString("data"));

            String invest_account = data.getString("AmountValue");
            // extraLabel and stateLabel are kept on the activity as the name and repay_day values
            // that PlatAccountTypeCallback and its listeners later put into bundles.
            activity.extraLabel = data.getString("comapnyName");
            activity.stateLabel = data.getString("repay_day");

            activity.investAllNum.setText(invest_account);
            activity.titleBar.setTitle(activity.extraLabel);

            String collectNum = data.getString("StatusNum_1");
            String receivedNum = data.getString("StatusNum_2");
            String overdueNum = data.getString("StatusNum_4");
            String badDebtNum = data.getString("StatusNum_3");

            activity.tabTitles[0] = "待收( " + collectNum + " )";
            activity.tabTitles[1] = "已收( " + receivedNum + " )";
            activity.tabTitles[2] = "逾期( " + overdueNum + " )";
            activity.tabTitles[3] = "坏账( " + badDebtNum + " )";

            activity.tabDs.setText(activity.tabTitles[0]);
            activity.tabYs.setText(activity.tabTitles[1]);
            activity.tabYq.setText(activity.tabTitles[2]);
            activity.tabHz.setText(activity.tabTitles[3]);

            //表示没有逾期没有坏账
            if (overdueNum.equals("0") && badDebtNum.equals("0")) {
                activity.selectState = "0";
                //设置逾期和坏账的标签隐藏
                activity.tabYq.setVisibility(View.GONE);
                activity.tabHz.setVisibility(View.GONE);
            } else if (overdueNum.equals("0") && !badDebtNum.equals("0")) {
                activity.selectState = "1";
                //设置逾期和坏账的标签显示
                activity.tabYq.setVisibility(View.VISIBLE);
                activity.tabHz.setVisibility(View.VISIBLE);
            } else if (!overdueNum.equals("0") && badDebtNum.equals("0")) {
                activity.selectState = "2";
                //显示逾期标签，隐藏坏账标签
                activity.tabYq.setVisibility(View.VISIBLE);
                activity.tabHz.setVisibility(View.GONE);
            } else {
                activity.selectState = "1";
                //设置逾期和坏账的标签显示
                activity.tabYq.setVisibility(View.VISIBLE);
                activity.tabHz.setVisibility(View.VISIBLE);
            }
            //显示总额度
            activity.investHead.setVisibility(View.VISIBLE);

            //更新ViewPager的数据
            activity.pagerAdapter.setTitles(activity.tabTitles);

            //处理ViewPager的跳转
            if (activity.currentTab == 3) {
                if (badDebtNum.equals("0")) {
                    activity.selectTab(0);
                } else {
                    activity.selectTab(3);
                }
            } else if (activity.currentTab == 4) {
                if (overdueNum.equals("0")) {
                    activity.selectTab(0);
                } else {
                    activity.selectTab(2);
                }
            } else if (activity.currentTab == 2) {
                activity.selectTab(1);
            } else {

                // Only this default branch also marks firstFragment visible, and any exception
                // here is printed rather than passed on.
                try {
                    activity.selectTab(0);
                    activity.firstFragment.setUserVisibleHint(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            //弹出错误提示
            activity.showToast(jsonObject.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {
    }
}
