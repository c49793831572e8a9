/*
 * Toggles one term in the fragment's selectedBackgroundTerms and keeps "不限" apart from the others.
 * Then it redraws the list and reloads the loan list from page 1.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;

import com.taldeza.manage.bean.ManageProfitTermData;

class SecondPlatformTermClickListener implements View.OnClickListener {
    final SecondPlatformTermAdapter adapter;
    final ManageProfitTermData data;

    SecondPlatformTermClickListener(SecondPlatformTermAdapter adapter, ManageProfitTermData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The view flips first and is copied into data after the loop. When data is "不限" itself,
        // the loop's false is then replaced by its new state.
        v.setSelected(!v.isSelected());
        if (data.getName().equals("不限")) {
            for (ManageProfitTermData term : adapter.fragment.selectedBackgroundTerms) {
                term.setSelect(false);
            }
        } else {
            for (ManageProfitTermData term : adapter.fragment.selectedBackgroundTerms) {
                if (term.getName().equals("不限"))
                    term.setSelect(false);
            }
        }
        data.setSelect(v.isSelected());
        adapter.notifyDataSetChanged();
        // Resetting to page 1 before the request keeps a changed filter from continuing from an
        // older page.
        adapter.fragment.pageNum = 1;
        adapter.fragment.requestLoanList();
    }
}
