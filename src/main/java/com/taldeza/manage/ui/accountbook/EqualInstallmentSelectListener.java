package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.R;
import com.taldeza.manage.views.ActionSheetDialog;

/**
 * Handles picking the equal-installment option. It shows the same sections as pay way "4" and
 * differs only in the stored code and label.
 */
class EqualInstallmentSelectListener implements ActionSheetDialog.ActionSheetItemListener {
    final AddNewNotRegularActivity activity;

    EqualInstallmentSelectListener(AddNewNotRegularActivity hostActivity) {
        activity = hostActivity;
    }

    // Pay way "1": equal installments of principal and interest
    @Override
    public void onItemClick(int itemPosition) {
        activity.payWay = "1";
        activity.payWayText.setText("\u7B49\u989D\u672C\u606F");
        activity.payWayText.setTextColor(activity.getResources().getColor(R.color.b7));
        activity.extraLayout.setVisibility(8);
        activity.maturityLayout.setVisibility(8);
        activity.installmentLayout.setVisibility(0);
        activity.interestFirstLayout.setVisibility(8);
        activity.defaultLayout.setVisibility(0);
    }
}
