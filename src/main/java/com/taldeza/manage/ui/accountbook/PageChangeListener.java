/*
 * Action-sheet item handler that AliveProductsCallback creates for each product. A tap opens
 * AddNewNotStretchActivity with the captured product's id, name, last rate and alive id, plus the
 * platform's id and name.
 */
package com.taldeza.manage.ui.accountbook;

import android.os.Bundle;

import com.taldeza.manage.bean.CurrentPlatformData;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.views.ActionSheetDialog;

class PageChangeListener implements ActionSheetDialog.ActionSheetItemListener {

    final AliveProductsCallback parent;
    final CurrentPlatformData product;

    PageChangeListener(AliveProductsCallback parent, CurrentPlatformData product) {
        this.parent = parent;
        this.product = product;
    }

    @Override
    public void onItemClick(int position) {

        Bundle bundle = new Bundle();
        bundle.putString("id", product.getId());
        // company_id here is the platform's id, whereas the single-product path in
        // AliveProductsCallback takes it from the product.
        bundle.putString("company_id", parent.platform.getId());
        bundle.putString("company_name", parent.platform.getName());
        bundle.putString("name", product.getName());
        bundle.putString("last_rate", product.getLast_rate());
        bundle.putInt("alive_id", product.getAlive_id());
        ActivityUtils.startActivityWithBundle(parent.sortActivity.activity, AddNewNotStretchActivity.class, bundle);
    }
}
