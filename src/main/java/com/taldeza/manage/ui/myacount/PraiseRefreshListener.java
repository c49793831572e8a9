/*
 * Connects the pull-to-refresh layout to PraiseActivity's paging. A refresh restarts at page 1
 * with an emptied adapter. Load-more moves the page forward before calling loadPraises.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

class PraiseRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final PraiseActivity activity;

    PraiseRefreshListener(PraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 重置读取页码
        activity.page = 1;
        // 清空相关数据集合
        activity.adapter.clear();
        // 重新加载最新数据
        activity.loadPraises();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // 递增分页-页码
        activity.page++;
        // 加载消息-赞 列表
        activity.loadPraises();
        // The returned flag comes from the previous response: PraiseRequestCallback sets animated
        // false once a page yields no visible items.
        return activity.animated;
    }
}
