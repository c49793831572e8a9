package com.taldeza.manage.ui.accountbook;

import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.views.ActionSheetDialog;

/**
 * Handles picking the interest-first option. Which detail section it shows depends on the host's
 * repayDay.
 */
class InterestFirstSelectListener implements ActionSheetDialog.ActionSheetItemListener {
    final AddNewNotRegularActivity activity;

    InterestFirstSelectListener(AddNewNotRegularActivity hostActivity) {
        activity = hostActivity;
    }

    // Pay way "2": interest first, principal at the end
    @Override
    public void onItemClick(int itemPosition) {
        activity.payWay = "2";
        activity.repayStyleText.setText("\u5148\u606F\u540E\u672C");
        activity.repayStyleText.setTextColor(activity.getResources().getColor(R.color.b7));
        activity.dayIcon.setVisibility(View.GONE);
        activity.monthIcon.setVisibility(View.GONE);
        activity.monthUnselectIcon.setVisibility(View.VISIBLE);
        // Any repay day other than "0" shows the interest-first section in place of the default
        // one. A null repay day would throw here.
        if (!activity.repayDay.equals("0")) {
            activity.endLayout.setVisibility(View.VISIBLE);
            activity.qixiaLayout.setVisibility(View.GONE);
        } else {
            activity.endLayout.setVisibility(View.GONE);
            activity.qixiaLayout.setVisibility(View.VISIBLE);
        }
    }
}
