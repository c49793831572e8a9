/*
 * Handles the invest-list response for IWanttoInvestActivity. The body is parsed as JSON; on state
 * "0" the three product arrays under data replace the host's lists and decide which sections show,
 * the first ltb entry fills a single-product card, and the two list adapters are refreshed. Any
 * other state, or a failed request, switches the host's error layout to type 1.
 */
package com.taldeza.manage.ui.platform;

import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.MainLeDingCunData;
import com.taldeza.manage.bean.MainLeTouBaoData;
import com.taldeza.manage.bean.MainLiCaiJiJinData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.SpanTextBuilder;

import java.io.IOException;
import java.util.List;

class WanttoInvestCallbackImpl implements HttpCallback {
    final IWanttoInvestActivity host;

    WanttoInvestCallbackImpl(IWanttoInvestActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String html) {

        JSONObject data = JSON.parseObject(html);

        if (data.getString("state").equals("0")) {

            // The lists are emptied and refilled in place, so the host's references stay the same
            // and rows from an earlier response do not pile up.
            host.leDingCunList.clear();
            host.liCaiJiJinList.clear();
            host.leTouBaoList.clear();

            // The data object carries three arrays under the keys ldc, lzq and ltb; each is read
            // as a string and then bound to its row class.
            String recentlyData = JSON.parseObject(data.getString("data")).getString("ldc");
            String zyczData = JSON.parseObject(data.getString("data")).getString("lzq");
            String ltbData = JSON.parseObject(data.getString("data")).getString("ltb");

            List<MainLeDingCunData> recentlyDatas = JSONArray.parseArray(recentlyData, MainLeDingCunData.class);
            List<MainLiCaiJiJinData> zyczDatas = JSONArray.parseArray(zyczData, MainLiCaiJiJinData.class);
            List<MainLeTouBaoData> ltbDatas = JSONArray.parseArray(ltbData, MainLeTouBaoData.class);

            host.leDingCunList.addAll(recentlyDatas);
            host.liCaiJiJinList.addAll(zyczDatas);
            host.leTouBaoList.addAll(ltbDatas);

            // Only the lzq section's visibility follows its data here; the ldc section is left as
            // it was.
            if (!host.liCaiJiJinList.isEmpty()) {
                host.ll_li_cai_ji_jin.setVisibility(View.VISIBLE);
            } else {
                host.ll_li_cai_ji_jin.setVisibility(View.GONE);
            }

            if (!host.leTouBaoList.isEmpty()) {
                host.ll_le_tou_bao.setVisibility(View.VISIBLE);
                // Only the first ltb entry is shown; an empty id on it turns the purchase label
                // into the sold-out text and disables it.
                if (host.leTouBaoList.get(0).getId().equals("")) {
                    host.tv_home_page_qiang_gou.setText("已售罄");
                    host.tv_home_page_qiang_gou.setEnabled(false);
                } else {
                    host.tv_home_page_qiang_gou.setText("抢购");
                    host.tv_home_page_qiang_gou.setEnabled(true);
                }
                // Example: a rate of 5.2 renders as 5.2% with the percent sign at 70% of the text
                // size.
                SpanTextBuilder builder = new SpanTextBuilder(host.leTouBaoList.get(0).getRate())
                        .append("%", new RelativeSizeSpan(0.7f));
                host.tv_le_tou_bao_money.setText(builder);
                host.tv_le_tou_bao_date.setText("灵活赎回");
                host.tv_le_tou_bao_qi_gou.setText(host.leTouBaoList.get(0).getStart_money() + "元起投");

            } else {
                host.ll_le_tou_bao.setVisibility(View.GONE);
            }

            // The ltb data is shown only through the card views above, so just the two list
            // adapters are notified.
            host.liCaiJiJinAdapter.notifyDataSetChanged();
            host.leDingCunAdapter.notifyDataSetChanged();
        } else {
            // A non-"0" state uses the server's msg field as the toast text.
            host.iwanttoinvestErrorLayout.setErrorType(1);
            host.showToast(data.getString("msg"));
        }
    }

    @Override
    public void onError(IOException e) {
        // A network failure sets the same error type as a bad state but shows no toast.
        host.iwanttoinvestErrorLayout.setErrorType(1);
    }
}
