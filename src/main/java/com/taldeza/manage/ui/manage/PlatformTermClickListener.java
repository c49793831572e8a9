/*
 * Toggles one platform filter term and keeps the "不限" entry apart from the others. Then it redraws
 * the list and reloads the fragment's loans from page 1.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;

import com.taldeza.manage.bean.ManageProfitTermData;

class PlatformTermClickListener implements View.OnClickListener {
    final PlatformTermAdapter adapter;
    final ManageProfitTermData data;

    PlatformTermClickListener(PlatformTermAdapter adapter, ManageProfitTermData data) {
        this.adapter = adapter;
        this.data = data;

    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
        if (data.getName().equals("不限")) {
            for (ManageProfitTermData term : adapter.fragment.selectedPlatTerms) {
                term.setSelect(false);
            }
        } else {
            for (ManageProfitTermData term : adapter.fragment.selectedPlatTerms) {
                if (term.getName().equals("不限"))
                    term.setSelect(false);
            }
        }
        data.setSelect(v.isSelected());
        adapter.notifyDataSetChanged();
        // The page is reset before the request, so results under the changed filter start from the
        // first page.
        adapter.fragment.pageNum = 1;
        adapter.fragment.requestLoanList();
    }
}
