/*
 * Abstract base for fragments hosted in a BaseActivity. onAttach stores the application context
 * and the host. onCreateView inflates the layout once and keeps rootView across view recreation.
 * The first time, it binds views with ButterKnife and runs initViews and then initData; on later
 * calls it detaches the cached view from its old parent and binds again, since onDestroyView
 * unbinds. Resume and pause are reported to Umeng analytics through the host activity.
 */
package com.taldeza.manage.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.taldeza.manage.AppContext;
import com.taldeza.manage.utils.ToastUtils;
import com.taldeza.manage.views.ProgressRefreshHeader;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    public View rootView;
    public AppContext appContext;
    public BaseActivity activity;
    public boolean lazyLoaded = false;
    public boolean animated = true;
    public ProgressRefreshHeader loadingView;
    public boolean statusBarTinted = true;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.appContext = AppContext.getInstance();
        // The cast fails with a ClassCastException if the host is not a BaseActivity.
        this.activity = (BaseActivity) activity;
        loadingView = new ProgressRefreshHeader(appContext, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // rootView survives onDestroyView, so the init hooks run only once per fragment
            // instance.
            if (rootView == null) {
                inflateLayout(getLayoutId());
                ButterKnife.bind(this, rootView);
                initViews();
                initData();
            } else {
                // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，
                // 要不然会发生这个rootview已经有parent的错误。
                ViewGroup parent = (ViewGroup) rootView.getParent();
                if (parent != null) {
                    parent.removeView(rootView);
                }
                // onDestroyView 解除了绑定，复用 rootView 时重新绑定
                ButterKnife.bind(this, rootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if inflation threw before rootView was set.
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * short cut for findViewById
     *
     * @param id view id
     * @param <VT> view type
     * @return view holder instance
     */
    public <VT extends View> VT findView(@IdRes int id) {
        // Works only after onCreateView has set rootView; before that it throws a
        // NullPointerException.
        return (VT) rootView.findViewById(id);
    }

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * get layout id
     *
     * @return layout id
     */
    protected abstract int getLayoutId();

    protected void inflateLayout(@LayoutRes int resId) {
        // Inflated with the application context and no parent, so the root layout params from the
        // XML are not applied.
        rootView = LayoutInflater.from(appContext).inflate(resId, null);
    }

    public void showToast(String tips) {
        ToastUtils.show(tips);
    }


    public void showToastRes(int resId) {
        ToastUtils.show(resId);
    }
}
