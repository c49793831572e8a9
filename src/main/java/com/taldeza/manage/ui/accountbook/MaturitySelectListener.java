/*
 * Action sheet handler that sets the host form's payWay to "3" and updates the repay label, icons
 * and sections to match.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.views.ActionSheetDialog;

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
        activity.dayIcon.setVisibility(View.GONE);
        // This is the only one of the four repay options that shows monthIcon and hides
        // monthUnselectIcon.
        activity.monthIcon.setVisibility(View.VISIBLE);
        activity.monthUnselectIcon.setVisibility(View.GONE);
        // Like the equal-payment options, it always shows qixiaLayout, with no check of repayDay.
        activity.endLayout.setVisibility(View.GONE);
        activity.qixiaLayout.setVisibility(View.VISIBLE);
    }
}
