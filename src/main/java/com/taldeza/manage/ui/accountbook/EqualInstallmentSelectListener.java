/*
 * Action sheet handler that sets the host form's payWay to "1" and updates the repay label, icons
 * and sections to match.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.views.ActionSheetDialog;

class EqualInstallmentSelectListener implements ActionSheetDialog.ActionSheetItemListener {
    final AddNewNotRegularActivity activity;

    EqualInstallmentSelectListener(AddNewNotRegularActivity hostActivity) {
        activity = hostActivity;
    }

    // Pay way "1": equal installments of principal and interest
    @Override
    public void onItemClick(int itemPosition) {
        // payWay holds the chosen code; the sibling listeners set "2", "3" and "4".
        activity.payWay = "1";
        activity.repayStyleText.setText("\u7B49\u989D\u672C\u606F");
        activity.repayStyleText.setTextColor(activity.getResources().getColor(R.color.b7));
        // Day and month icons hide and the unselected month icon shows; only the maturity option
        // shows monthIcon.
        activity.dayIcon.setVisibility(View.GONE);
        activity.monthIcon.setVisibility(View.GONE);
        activity.monthUnselectIcon.setVisibility(View.VISIBLE);
        // qixiaLayout shows whatever repayDay holds, unlike the interest-first option.
        activity.endLayout.setVisibility(View.GONE);
        activity.qixiaLayout.setVisibility(View.VISIBLE);
    }
}
