/*
 * Handles the reply to the investment-detail summary request and fills the fragment's six summary
 * text views. When the reply's state is "0", the data object supplies the item name and five
 * amount strings, and each amount is parsed as a double and shown with two decimals. Any other
 * state changes nothing. A network failure switches the empty layout to NETWORK_ERROR.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.text.NumberFormat;

class InvestDetailInfoCallback implements HttpCallback {
    final Invest_detailFragment fragment;

    InvestDetailInfoCallback(Invest_detailFragment fragment) { this.fragment = fragment; }

        @Override
        public void onSuccess(String result) {
            JSONObject res = JSON.parseObject(result);
            String state = res.getString("state");
            if (state.equals("0")) {
                // The data field is read back as a string and parsed again, so it may arrive
                // either as a nested object or as JSON text.
                JSONObject data = JSON.parseObject(res.getString("data"));
                String dcunitName = data.getString("item_name");
                String allUnit = data.getString("amount");// 出借总额
                String totalUnit = data.getString("backed");// 已还本
                String huankuanUnit = data.getString("backing");// 还款中
                String yuqiUnit = data.getString("due");// 已逾期
                String huaizhaiUnit = data.getString("bad");// 坏账

                NumberFormat numberFormat = NumberFormat.getIntegerInstance();
                // The integer instance allows no decimals, and raising the minimum to 2 raises
                // that maximum with it, so values get exactly two decimals: 12345.6 shows as
                // 12,345.60 in an English locale.
                numberFormat.setMinimumFractionDigits(2);

                fragment.dcTotalUnit.setText(dcunitName);
                fragment.allUnitNum.setText(numberFormat.format(Double.valueOf(allUnit)));
                fragment.totalUnitNum.setText(numberFormat.format(Double.valueOf(totalUnit)));
                fragment.huaizhaiUnitNum.setText(numberFormat.format(Double.valueOf(huaizhaiUnit)));
                fragment.huankuanUnitNum.setText(numberFormat.format(Double.valueOf(huankuanUnit)));
                fragment.yuqiUnitNum.setText(numberFormat.format(Double.valueOf(yuqiUnit)));
            }
        }

        @Override
        public void onError(IOException e) {
            fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }


}
