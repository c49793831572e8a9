/*
 * Lists the five bottom tabs of the main screen. Each tab ties a title string, an icon drawable
 * and the fragment class that fills it. values() returns the constants in declaration order, so
 * reordering them reorders anything that iterates the enum.
 */
package com.taldeza.manage.views;

import com.taldeza.manage.R;
import com.taldeza.manage.ui.information.InforMationFragment;
import com.taldeza.manage.ui.interflow.InterFlowFragment;
import com.taldeza.manage.ui.main.MainFragment;
import com.taldeza.manage.ui.manage.ManageFragment;
import com.taldeza.manage.ui.myacount.MyFragment;

/**
 * 首页底部的五个标签：首页、理财直投、交流圈、新闻资讯、我的账户
 */
public enum MainTab {

    HOME(R.string.tab_home, R.drawable.tab_home, MainFragment.class),
    MANAGE(R.string.tab_manage, R.drawable.tab_manage, ManageFragment.class),
    INTERFLOW(R.string.tab_interflow, R.drawable.tab_interflow, InterFlowFragment.class),
    INFORMATION(R.string.tab_information, R.drawable.tab_information, InforMationFragment.class),
    MY(R.string.tab_my, R.drawable.tab_my, MyFragment.class);

    private final int titleRes;
    private final int iconRes;
    /**
     * Holds a Class object, not an instance; no fragment is created here.
     */
    private final Class<?> fragmentClass;

    MainTab(int titleRes, int iconRes, Class<?> fragmentClass) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.fragmentClass = fragmentClass;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }
}
