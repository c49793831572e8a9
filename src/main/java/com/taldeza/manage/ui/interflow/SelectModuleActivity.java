/*
 * Swipe activity whose getLayoutId returns 0 and whose initViews and initData bodies are empty.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.base.BaseSwipeActivity;

public class SelectModuleActivity extends BaseSwipeActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }
}
