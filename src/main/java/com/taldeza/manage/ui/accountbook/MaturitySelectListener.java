package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.R;
import com.taldeza.manage.views.ActionSheetDialog;

/**
 * Handles picking the maturity option. It is the only pay way that shows the maturity section and
 * hides the installment section.
 */
class MaturitySelectListener implements ActionSheetDialog.ActionSheetItemListener {
    final AddNewNotRegularActivity activity;

    MaturitySelectListener(AddNewNotRegularActivity hostActivity) {
        activity = hostActivity;
    }

    // Pay way "3": principal and interest at maturity
    @Override
    public void onItemClick(int itemPosition) {
        activity.payWay = "3";
        activity.payWayText.setText("\u5230\u671F\u8FD8\u672C\u606F");
        activity.payWayText.setTextColor(activity.getResources().getColor(R.color.b7));
        activity.extraLayout.setVisibility(8);
        // This swap is the reverse of the other options: maturity becomes visible and installment
        // becomes GONE.
        activity.maturityLayout.setVisibility(0);
        activity.installmentLayout.setVisibility(8);
        activity.interestFirstLayout.setVisibility(8);
        activity.defaultLayout.setVisibility(0);
    }
}
