/*
 * Sets up swipe-back for an activity in two steps: onActivityCreate clears the window background
 * and creates the layout, then onPostCreate moves the activity's content into it. onPostCreate
 * needs onActivityCreate first, since the layout is otherwise null, and findViewById returns null
 * until then.
 */
package com.taldeza.manage.views.swipeback.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * 把Activity的内容放进SwipeBackLayout
 */
public class SwipeBackActivityHelper {

    private Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onActivityCreate() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    public void onPostCreate() {
        swipeBackLayout.attachToActivity(activity);
    }

    public View findViewById(int id) {
        return swipeBackLayout == null ? null : swipeBackLayout.findViewById(id);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
