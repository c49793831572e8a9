/*
 * Handles a tap in the period drop-down. It records the position, clears profitTermAdapter's
 * selection, shows the chosen term's name as the tab text, closes the menu, stores the term's
 * value and reloads loans from page 1.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;

class SecondTermItemClickListener implements OnItemClickListener {
    final ManageFragment fragment;

    SecondTermItemClickListener(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(ViewGroup viewgroup, View view, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    @Override
    public void onItemClick(ViewGroup viewgroup, View view, int position) {
        fragment.periodPosition = position;
        fragment.profitTermAdapter.clearSelection();
        // The position indexes backgroundTerms directly, so that list must match the adapter's
        // item order.
        fragment.mDropDownMenu.setTabText(fragment.backgroundTerms.get(position).getName());
        fragment.mDropDownMenu.closeMenu();
        fragment.periodValue = fragment.backgroundTerms.get(position).getValue();

        fragment.statusBarTinted = true;
        // Reset before the request so the new period's results start at the first page.
        fragment.pageNum = 1;
        fragment.requestLoanList();
    }
}
