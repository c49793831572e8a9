/*
 * Claims one cash coupon on a click. When AppConfig.bankAccount is null or empty, a dialog with
 * the open_bank_text string is shown instead. Otherwise the coupon's serial goes to the fragment's
 * submitCashing.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.text.TextUtils;
import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.CashCouponData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityStack;

class CashCouponClickListener
    implements android.view.View.OnClickListener
{

    final CashCouponAdapter adapter;
    final CashCouponData coupon;

    CashCouponClickListener(CashCouponAdapter cashcouponadapter, CashCouponData cashcoupondata)
    {
        adapter = cashcouponadapter;
        coupon = cashcoupondata;
    }

    @Override
    public void onClick(View view)
    {
        if (TextUtils.isEmpty(AppConfig.bankAccount))
        {
            ActivityStack.getInstance().showDialog(adapter.fragment.activity, "提示", adapter.fragment.activity.getResources().getString(R.string.open_bank_text));
            return;
        } else
        {
            // The serial is read at click time from the coupon captured when the row was bound.
            adapter.fragment.submitCashing(coupon.getSerial());
            return;
        }
    }
}
