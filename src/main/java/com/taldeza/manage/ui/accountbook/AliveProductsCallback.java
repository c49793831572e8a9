/*
 * Handles the server reply listing the products of a chosen platform. On code "200" it parses the
 * data array into CurrentPlatformData objects. A single product opens AddNewNotStretchActivity at
 * once, with its fields in a Bundle. Several products are offered in an action sheet, and each
 * item carries a PageChangeListener that opens the same screen for that product. Any other code
 * shows the server message as a toast through the sort activity.
 */
package com.taldeza.manage.ui.accountbook;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.CurrentPlatformData;
import com.taldeza.manage.bean.FindPlatformData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.views.ActionSheetDialog;

import java.io.IOException;
import java.util.List;

class AliveProductsCallback implements HttpCallback {

    final SortPlatformActvity sortActivity;
    /**
     * Platform whose products were requested; its name becomes company_name in the single-product
     * Bundle, and PageChangeListener reads its id and name for the multi-product case.
     */
    final FindPlatformData platform;

    AliveProductsCallback(SortPlatformActvity sortActivity, FindPlatformData platform) {
        this.sortActivity = sortActivity;
        this.platform = platform;
    }

    @Override
    public void onSuccess(String result) {

        JSONObject obj = JSON.parseObject(result);

        // Only the exact string "200" counts as success; any other code shows the server message.
        if (obj.getString("code").equals("200")) {

            List<CurrentPlatformData> datas = JSON.parseArray(obj.getString("data"), CurrentPlatformData.class);
            // An empty list does nothing: no screen opens and no toast is shown.
            if (datas.size() > 0) {

                // With exactly one product the picker is skipped; company_id here comes from the
                // product itself, while company_name comes from the platform.
                if (datas.size() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", datas.get(0).getId());
                    bundle.putString("company_id", datas.get(0).getCompany_id());
                    bundle.putString("company_name", platform.getName());
                    bundle.putString("name", datas.get(0).getName());
                    bundle.putString("last_rate", datas.get(0).getLast_rate());
                    bundle.putInt("alive_id", datas.get(0).getAlive_id());
                    ActivityUtils.startActivityWithBundle(sortActivity.activity, AddNewNotStretchActivity.class, bundle);

                } else {

                    ActionSheetDialog dialog = new ActionSheetDialog(sortActivity.activity);
                    dialog.builder().titleVisible(true).cancelable(true);
                    for (int i = 0; i < datas.size(); i++) {
                        final CurrentPlatformData p = datas.get(i);
                        // Each item gets its own listener holding its product, so the tapped row's
                        // data is used without looking up the position.
                        dialog.addItem(datas.get(i).getName(), ActionSheetDialog.ActionSheetDialogColor.Blue, new PageChangeListener(this, p));
                    }

                    dialog.show();
                }
            }

        } else {

            sortActivity.showToast(obj.getString("message"));
        }
    }

    /**
     * Transport errors end here with no UI change.
     */
    @Override
    public void onError(IOException e) {

    }
}
