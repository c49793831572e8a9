/*
 * Routes a click on one item to the details screen, choosing which extras to pass by the item's
 * type string.
 */
package com.taldeza.manage.adapter;

import android.app.Activity;
import android.view.View;

import com.taldeza.manage.bean.MainTyqData;
import com.taldeza.manage.ui.main.DetailsActivity;
import com.taldeza.manage.utils.ActivityUtils;

class TouYouQuanClickListener implements View.OnClickListener {
    final MainTyqData data;
    final TouYouQuanAdapter adapter;

    TouYouQuanClickListener(TouYouQuanAdapter adapter, MainTyqData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // Types "ldc" and "ltb" pass product id and line date, "lzq" passes only the id; any other
        // type does nothing, and a null type throws.
        if (data.getType().equals("ldc") || data.getType().equals("ltb")) {
            ActivityUtils.startActivityWithLineDate((Activity) adapter.context, DetailsActivity.class,
                    data.getProduct_id(), data.getLine_date());
        } else if (data.getType().equals("lzq")) {
            ActivityUtils.startActivityWithIdOnly((Activity) adapter.context, DetailsActivity.class, data.getId());
        }
    }
}
