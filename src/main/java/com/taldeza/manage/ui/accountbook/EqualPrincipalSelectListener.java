/*
 * Action sheet handler that sets the host form's payWay to "4" and updates the repay label, icons
 * and sections to match.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.views.ActionSheetDialog;

class EqualPrincipalSelectListener implements ActionSheetDialog.ActionSheetItemListener {
    final AddNewNotRegularActivity activity;

    EqualPrincipalSelectListener(AddNewNotRegularActivity hostActivity) {
        activity = hostActivity;
    }

    // Pay way "4": equal principal
    @Override
    public void onItemClick(int itemPosition) {
        activity.payWay = "4";
        activity.repayStyleText.setText("\u7B49\u989D\u672C\u91D1");
        // Color b7 marks the label as chosen, the same color the date pickers apply.
        activity.repayStyleText.setTextColor(activity.getResources().getColor(R.color.b7));
        activity.dayIcon.setVisibility(View.GONE);
        activity.monthIcon.setVisibility(View.GONE);
        activity.monthUnselectIcon.setVisibility(View.VISIBLE);
        // This option always hides the end section and shows qixiaLayout, with no check of
        // repayDay.
        activity.endLayout.setVisibility(View.GONE);
        activity.qixiaLayout.setVisibility(View.VISIBLE);
    }
}
