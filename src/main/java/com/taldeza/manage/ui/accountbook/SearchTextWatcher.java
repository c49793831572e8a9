/*
 * Watches the search box. When an edit begins at the start of the text, it resets the overlay
 * color and hides both the result list and the add prompt. After every edit, it calls
 * searchPlatforms with the full current text.
 */
package com.taldeza.manage.ui.accountbook;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SortPlatformActvity activity;

    SearchTextWatcher(SortPlatformActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // start below 1 means the change begins at offset 0, for example when typing the first
        // character or clearing the box.
        if(start < 1){
            activity.plan_find_result_bg.setBackgroundColor(Color.parseColor("#e0000000"));
            activity.plan_search_list.setVisibility(View.GONE);
            activity.plan_add.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        String key = activity.plan_search.getText().toString();
        // This runs on every change, including when the box becomes empty.
        activity.searchPlatforms(key);
    }
}
