/*
 * Title-bar action that shows the sort activity's search panel, focuses its search field and opens
 * the soft keyboard on that field.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

import com.taldeza.manage.utils.KeyboardUtils;
import com.taldeza.manage.utils.TitleBar;

class SearchIconClickListener extends TitleBar.TitleBarAction {

    final SortPlatformActvity sortActivity;

    SearchIconClickListener(SortPlatformActvity sortActivity, int drawable) {
        super(drawable);
        this.sortActivity = sortActivity;

    }

    @Override
    public void onClick(View view) {

        sortActivity.plan_view.setVisibility(View.VISIBLE);
        sortActivity.plan_search.requestFocus();
        sortActivity.plan_search.setFocusable(true);
        KeyboardUtils.showKeyboard(sortActivity.plan_search);
    }
}
