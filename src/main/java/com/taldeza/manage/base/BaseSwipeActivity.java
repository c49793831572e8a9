/*
 * Adds swipe-to-go-back on top of BaseActivity. After the base onCreate has set up layout and
 * data, a SwipeBackActivityHelper is created and configured here, then completed in onPostCreate.
 * findViewById falls back to the helper's view tree, and prepareFinish makes the window
 * translucent before scrolling the activity away.
 */
package com.taldeza.manage.base;

import android.os.Bundle;
import android.view.View;

import com.taldeza.manage.views.swipeback.SwipeBackActivityInterface;
import com.taldeza.manage.views.swipeback.SwipeBackUtils;
import com.taldeza.manage.views.swipeback.app.SwipeBackActivityHelper;
import com.taldeza.manage.views.swipeback.app.SwipeBackLayout;

public abstract class BaseSwipeActivity extends BaseActivity implements SwipeBackActivityInterface {

    private SwipeBackLayout swipeBackLayout;
    private SwipeBackActivityHelper swipeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity setup runs first and binds views before swipeHelper exists; the null check
        // in findViewById covers that.
        super.onCreate(savedInstanceState);
        swipeHelper = new SwipeBackActivityHelper(this);
        swipeHelper.onActivityCreate();
        swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setEdgeTrackingEnabled(1);
        swipeBackLayout.addSwipeListener(new SwipeBackListenerAdapter(this));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // During super.onCreate swipeHelper is still null, so only the normal lookup is used.
        if (v == null && swipeHelper != null)
            return swipeHelper.findViewById(id);
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeEnabled(boolean enabled) {
        getSwipeBackLayout().setEnableGesture(enabled);
    }

    @Override
    public void prepareFinish() {
        // The window is made translucent first, then the layout scrolls off to finish the
        // activity.
        SwipeBackUtils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }
}
