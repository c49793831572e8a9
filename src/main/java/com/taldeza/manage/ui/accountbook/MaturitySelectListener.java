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
        activity.repayStyleText.setText("\u5230\u671F\u8FD8\u672C\u606F");
        activity.repayStyleText.setTextColor(activity.getResources().getColor(R.color.b7));
        activity.dayIcon.setVisibility(8);
        // This swap is the reverse of the other options: maturity becomes visible and installment
        // becomes GONE.
        activity.monthIcon.setVisibility(0);
        activity.monthUnselectIcon.setVisibility(8);
        activity.endLayout.setVisibility(8);
        activity.qixiaLayout.setVisibility(0);
    }
}
