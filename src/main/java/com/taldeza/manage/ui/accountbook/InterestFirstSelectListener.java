package com.taldeza.manage.ui.accountbook;

import com.taldeza.manage.R;
import com.taldeza.manage.views.ActionSheetDialog;

/**
 * Handles picking the interest-first option. Which detail section it shows depends on the host's
 * interestFirstFlag.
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
        activity.payWayText.setText("\u5148\u606F\u540E\u672C");
        activity.payWayText.setTextColor(activity.getResources().getColor(R.color.b7));
        activity.extraLayout.setVisibility(8);
        activity.maturityLayout.setVisibility(8);
        activity.installmentLayout.setVisibility(0);
        // Any flag value other than "0" shows the interest-first section in place of the default
        // one. A null flag would throw here.
        if (!activity.interestFirstFlag.equals("0")) {
            activity.interestFirstLayout.setVisibility(0);
            activity.defaultLayout.setVisibility(8);
        } else {
            activity.interestFirstLayout.setVisibility(8);
            activity.defaultLayout.setVisibility(0);
        }
    }
}
