/*
 * Lists account records that arrive in the "list" extra and makes no request of its own. initViews
 * reads that list and then calls initView, which finds the refresh layout and the ListView by id
 * and attaches AccountDetailAdapter over the list. initData sets the title and makes the title bar
 * visible.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.base.adapter.abslistview.CommonAdapter;
import com.taldeza.manage.bean.AccountData;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.List;

/**
 * @描述 交易明细
 */
public class TradeDetailActivity extends BaseSwipeActivity {
    @Bind(R.id.title_bar)
    TitleBar titleBar;

    private ListView listView;
    BGARefreshLayout refreshLayout;
    CommonAdapter<AccountData> adapter;

    /**
     * Holds the very list read from the intent; the adapter is built over this reference.
     */
    public List<AccountData> accountList;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;

    @Override
    public int getLayoutId() {
        return R.layout.include_listview;
    }

    @Override
    protected void initViews() {
        // The extra is cast to List<AccountData> without a check, and it must be read before
        // initView so that the adapter receives it.
        accountList = (List<AccountData>) getIntent().getSerializableExtra("list");
        initView();
    }

    @Override
    protected void initData() {
        titleBar.setTitle("交易明细");
        titleBar.setVisibility(View.VISIBLE);
    }

    private void initView() {
        // These two views are not bound, so they are looked up here by hand; findViewById needs
        // the layout already inflated.
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
        listView = (ListView) findViewById(R.id.listview);
        refreshLayout.setRefreshViewHolder(loadingView);
        // Pull-to-refresh goes to TradeDetailRefreshListener, built with this activity.
        refreshLayout.setDelegate(new TradeDetailRefreshListener(this));
        adapter = new AccountDetailAdapter(this, activity, R.layout.fragment_tradedetail_item, accountList);
        listView.setAdapter(adapter);
    }

}
