/*
 * Once layout is done, sizes the list's placeholder header to the measured height of the
 * fragment's header view, then installs that header and a fresh payAmountAdapter over dataList.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.taldeza.manage.adapter.payAmountAdapter;

class InvestDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Invest_detailFragment fragment;

    InvestDetailLayoutListener(Invest_detailFragment fragment) { this.fragment = fragment; }


        @Override
        public void onGlobalLayout() {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // placeholder header takes the height of the header view
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, fragment.headerView.getHeight());
            fragment.placeholderView.setLayoutParams(lp);
            p.setMargins(0, -fragment.headerView.getHeight(), 0, 0);
            // The listener removes itself so it runs only once; each later layout pass would
            // otherwise add the placeholder header again.
            fragment.headerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            // The header goes in before setAdapter, because older Android versions require
            // ListView headers to be added first.
            fragment.listView.addHeaderView(fragment.placeholderView);
            fragment.adapter = new payAmountAdapter(fragment.activity, fragment.dataList);
            fragment.listView.setAdapter(fragment.adapter);
        }


}
