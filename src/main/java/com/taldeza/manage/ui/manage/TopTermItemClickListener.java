/*
 * Handles a tap in the profit drop-down. It records the position, clears screenAdapter's
 * selection, shows the chosen term's name as the tab text, closes the menu, stores the term's
 * value and reloads loans from page 1.
 */
package com.taldeza.manage.ui.manage;

import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.base.adapter.recyclerview.OnItemClickListener;

class TopTermItemClickListener implements OnItemClickListener {
    final ManageFragment fragment;

    TopTermItemClickListener(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(ViewGroup viewgroup, View view, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    @Override
    public void onItemClick(ViewGroup viewgroup, View view, int position) {
        fragment.profitPosition = position;
        fragment.screenAdapter.clearSelection();
        // The position indexes screenProfitTerms directly, so that list must match the adapter's
        // item order.
        fragment.mDropDownMenu.setTabText(fragment.screenProfitTerms.get(position).getName());
        fragment.mDropDownMenu.closeMenu();

        fragment.profitValue = fragment.screenProfitTerms.get(position).getValue();

        fragment.statusBarTinted = true;
        // Reset before the request so the new profit filter starts at the first page.
        fragment.pageNum = 1;
        fragment.requestLoanList();
    }
}
