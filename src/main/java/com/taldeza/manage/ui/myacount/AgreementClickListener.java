/*
 * Opens a service-agreement web page for the tapped view, chosen by the type string. Type "2"
 * builds the page address from the listener's own item id, and type "3" builds it from the owning
 * CombinationInfoActivity's infoId. Any other type, including null, does nothing.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.utils.ActivityUtils;

class AgreementClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The literal is compared first, so a null type falls through without throwing.
        if ("2".equals(type)) {
            ActivityUtils.startWebActivity(activity.activity,
                    HomeRegularWebActivity.class,
                    "https://www.finance-portal.example/Ldcnewmobile/check_agreement?item_id=" + itemId,
                    "乐定存服务协议");
        } else if ("3".equals(type)) {
            ActivityUtils.startWebActivity(activity.activity,
                    HomeRegularWebActivity.class,
                    "https://www.finance-portal.example/fmmobile/agreement?product_id=" + activity.infoId,
                    "理财基金服务协议");
        }
    }

    AgreementClickListener(CombinationInfoActivity activity, String type, String itemId) {
        this.activity = activity;
        this.type = type;
        this.itemId = itemId;
    }

    final CombinationInfoActivity activity;
    final String type;
    final String itemId;

}
