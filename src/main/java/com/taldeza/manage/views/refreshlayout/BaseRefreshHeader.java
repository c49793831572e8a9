/*
 * Base for pull-to-refresh headers: the subclass builds the view in createView and reacts to the
 * refresh layout's callbacks. onPull runs during a drag, onReadyToRelease on passing full height,
 * onRestore or onLoading on release, and onFinish then onReset when refreshing ends.
 */
package com.taldeza.manage.views.refreshlayout;

import android.content.Context;
import android.view.View;

/**
 * 下拉刷新头部：BGARefreshLayout在各个状态回调子类
 */
public abstract class BaseRefreshHeader {

    protected Context context;
    protected View headerView;
    protected int defaultBackgroundRes = -1;
    protected int customBackgroundRes = -1;
    /**
     * The refresh layout reads this to decide whether its load-more footer may show.
     */
    protected boolean isLoadingMoreEnabled;

    public BaseRefreshHeader(Context context, boolean isLoadingMoreEnabled) {
        this.context = context;
        this.isLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    /**
     * 头部背景，传入颜色或图片资源id
     */
    public void setBackgroundColor(int backgroundRes) {
        customBackgroundRes = backgroundRes;
        if (headerView != null) {
            headerView.setBackgroundResource(backgroundRes);
        }
    }

    public abstract View createView();

    /** percent为下拉距离与头部高度之比，offset为下拉距离 */
    public abstract void onPull(float percent, int offset);

    public abstract void onReset();

    public abstract void onRestore();

    public abstract void onReadyToRelease();

    public abstract void onLoading();

    public abstract void onFinish();
}
