/*
 * A filter bar with a horizontal row of tabs, a thin underline and a content frame stacked
 * vertically. The constructor builds these three parts from XML attributes, and setPopupViews must
 * run before any tab click, because it creates the tabs, the error layout, the dimming mask and
 * the popup container. Tabs and dividers alternate in tabMenu, so tab k is child 2k while its
 * popup is popupContainer child k; the code converts with i / 2. selectedIndex holds the child
 * index of the open tab, or -1 when closed. onTabClicked opens or switches popups, while
 * closeMenu, a mask click or a second click on the open tab closes them.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.callback.DropDownDefultListener;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.util.List;

/**
 * 下拉菜单控件
 */
public class DropDownMenu extends LinearLayout {

    /**
     * Default colours; each is replaced by its XML attribute when present.
     */
    private int maskColor = 0x88888888;
    private int dividerColor = 0xffcccccc;
    /**
     * Applied to the open or filtered tab (onTabClicked, updateSpecialTabText) and to tab 0 at
     * creation, while selectedTextColor is used for tabs in their resting look.
     */
    int textColor = 0xff890c85;
    private int selectedTextColor = 0xff111111;
    private int selectedIconRes;
    private int unselectedIconRes;
    /**
     * Treated as pixels, both as the attribute default and in setTextSize with COMPLEX_UNIT_PX.
     */
    private int textSize = 14;
    private LinearLayout tabMenu;
    private FrameLayout popupContainer;
    private View maskView;
    private FrameLayout contentLayout;
    private EmptyLayout errorLayout;

    /**
     * Child index in tabMenu of the open tab, always even when set, or -1 when no popup is shown.
     */
    private int selectedIndex = -1;
    /**
     * Read only by resetSpecialTabs, where true keeps the tab at child 6 from being reset.
     */
    private boolean changeColor = false;
    DropDownDefultListener dropDownListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        // Read before dividerColor is reassigned below, so its fallback is the field's initial
        // value, not the dddividerColor attribute.
        int underlineColor = a.getColor(R.styleable.DropDownMenu_ddunderlineColor, dividerColor);

        dividerColor = a.getColor(R.styleable.DropDownMenu_dddividerColor, dividerColor);
        textColor = a.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor, textColor);
        selectedTextColor = a.getColor(R.styleable.DropDownMenu_ddtextSelectedColor, selectedTextColor);
        int menuBackgroundColor = a.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, 0xffffffff);
        maskColor = a.getColor(R.styleable.DropDownMenu_ddmaskColor, maskColor);
        textSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, textSize);
        selectedIconRes = a.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, selectedIconRes);
        unselectedIconRes = a.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon, unselectedIconRes);
        a.recycle();

        //初始化tabMenu
        tabMenu = new LinearLayout(context);
        // A 2dp translationZ lifts the tab bar above the content on API 21 and later; older
        // versions get no elevation.
        LinearLayout.LayoutParams tabMenuLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tabMenu.setTranslationZ(dpToPx(2));
        }
        tabMenu.setOrientation(HORIZONTAL);
        tabMenu.setBackgroundColor(menuBackgroundColor);
        tabMenu.setLayoutParams(tabMenuLp);
        // Explicit indices fix the order: tab bar, underline, then content frame.
        addView(tabMenu, 0);

        View underLine = new View(getContext());
        underLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(0.5f)));
        underLine.setBackgroundColor(underlineColor);
        addView(underLine, 1);


        contentLayout = new FrameLayout(context);
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        addView(contentLayout, 2);

    }

    /**
     * 返回 tabMenu 用以调用者自己修改
     */
    public LinearLayout getTabMenuView() {
        return tabMenu;
    }

    /**
     * Only swaps the reference. The given layout is not added to this view and the old bar stays
     * attached, yet later tab methods act on the given layout.
     */
    public void setTabMenuView(LinearLayout tab){
        this.tabMenu = tab;
    }

    public void setDropDownDefultListener(DropDownDefultListener listener) {
        this.dropDownListener = listener;
    }

    /**
     * 初始化DropDownMenu
     *
     * @param tabTexts    菜单文字
     * @param popupViews  menu对应的装填dropView的容器view
     * @param contentView 主体部分
     */
    public void setPopupViews(@NonNull List<String> tabTexts, @NonNull List<View> popupViews, @NonNull View contentView) {

        // Fails before any view is added, so a mismatch leaves the menu unchanged.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        //初始化Tab的文字
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }

        // Frame children are content 0, error layout 1, mask 2 and popup container 3; later
        // children draw on top, so popups sit over the mask, which covers content and error
        // layout.
        contentLayout.addView(contentView, 0);

        errorLayout = new EmptyLayout(getContext());
        errorLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        contentLayout.addView(errorLayout, 1);


        //添加 内容遮罩
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        contentLayout.addView(maskView, 2);
        // Mask and popup container start hidden until a tab opens them.
        maskView.setVisibility(GONE);

        //添加popupMenu
        popupContainer = new FrameLayout(getContext());
        popupContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        popupContainer.setVisibility(GONE);
        contentLayout.addView(popupContainer, 3);

        //添加弹出filterView容器
        for (int i = 0; i < popupViews.size(); i++) {
            // Every popup gets a fixed 410dp height whatever its content. All start visible inside
            // the hidden container; the first tab click hides every one but the clicked tab's
            // popup.
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(410)));
            popupContainer.addView(popupViews.get(i), i);
        }
    }

    /**
     * Adds the tab for tabTexts index i and, unless it is the last, a divider after it. Called in
     * order from setPopupViews, so children alternate tab, divider, tab. For example, four tabs
     * give seven children with tabs at 0, 2, 4 and 6.
     */
    public void addTab(@NonNull List<String> tabTexts, int i) {
        //添加tab
        DrawableRightTextView tab = new DrawableRightTextView(getContext());
        // The tag starts as the same literal that resetSpecialTabs compares against; setTabText
        // replaces it when a filter is chosen.
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setTag("不限");
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Zero width with weight 1 shares the bar's width equally among tabs, each 44dp tall.
        LayoutParams layoutParams = new LayoutParams(0, dpToPx(44), 1.0f);
        tab.setLayoutParams(layoutParams);
        tab.setTextColor(textColor);
        // Tab 0 keeps textColor and no icon, while the other tabs start in the resting look with
        // the unselected icon.
        if (i != 0) {
            tab.setTextColor(selectedTextColor);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(
                    unselectedIconRes), null);
        }

        tab.setText(tabTexts.get(i));
        tab.setOnClickListener(new DropDownItemClickListener(i, tab));
        tabMenu.addView(tab);
        //添加分割线
        if (i < tabTexts.size() - 1) {
            // Dividers are 0.5dp wide; the margins are set on the params object after it is
            // assigned and still apply at layout.
            View view = new View(getContext());
            LayoutParams lps = new LayoutParams(dpToPx(0.5f), LayoutParams.MATCH_PARENT);
            view.setLayoutParams(lps);
            lps.setMargins(0, dpToPx(11), 0, dpToPx(11));
            view.setBackgroundColor(dividerColor);
            view.setTag("不限");
            tabMenu.addView(view);
        }
    }

    /**
     * 替换当前选中tab的tag
     */
    public void setTabText(String tabText) {
        try {
            // With no open tab the call does nothing. Otherwise the tag goes on the open tab's
            // child, and any exception is only printed.
            if (selectedIndex == -1) return;
            tabMenu.getChildAt(selectedIndex).setTag(tabText);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置指定位置tab的文字
     */
    public void setTabTextAt(int i, String tabText) {
        // Takes a child index, not a tab number: tab k is at 2k, and an odd index points at a
        // divider, which is not a TextView.
        TextView menu = (TextView) tabMenu.getChildAt(i);
        menu.setText(tabText);
    }

    public void setTabClickable(boolean clickable) {
        // Steps by two so only tabs, not dividers, change clickability.
        for (int i = 0; i < tabMenu.getChildCount(); i = i + 2) {
            tabMenu.getChildAt(i).setClickable(clickable);
        }
    }

    /**
     * 关闭menu
     */
    public void closeMenu() {
        // Runs only while a popup is open; it hides the container and mask with their out
        // animations and marks the menu closed.
        if (selectedIndex != -1) {
            popupContainer.setVisibility(View.GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));

            selectedIndex = -1;
        }
    }

    /**
     * 判断menu是否打开
     */
    public boolean isMenuOpen() {
        return selectedIndex != -1;
    }


    /**
     * tab点击监听
     */
    private class DropDownItemClickListener implements OnClickListener {
        private int index;
        private DrawableRightTextView textView;

        public DropDownItemClickListener(int i, DrawableRightTextView textView) {
            this.index = i;
            this.textView = textView;
        }

        /**
         * Tab 0 never opens a popup while a DropDownDefultListener is set; the listener gets
         * onFirstItemSelected instead. Without a listener, tab 0 goes through onTabClicked like
         * the others.
         */
        @Override
        public void onClick(View v) {
            // 默认 tab 不弹出筛选框, 交给监听重置筛选条件
            if (index == 0 && dropDownListener != null) {
                dropDownListener.onFirstItemSelected();
                return;
            }
            onTabClicked(v);
        }
    }

    /**
     * Walks the tabs by even child index, matches the clicked view, and maps each tab to its popup
     * with i / 2.
     */
    private void onTabClicked(View v) {
        for (int i = 0; i < tabMenu.getChildCount(); i = i + 2) {
            if (v == tabMenu.getChildAt(i)) {
                // Clicking the tab that is already open closes the menu.
                if (selectedIndex == i) {
                    closeMenu();
                } else {
                    // The first open shows the mask and container with their in animations.
                    // Switching tabs only reveals the new popup, because the loop's else branch
                    // hides the others.
                    if (selectedIndex == -1) {
                        maskView.setVisibility(View.VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        popupContainer.setVisibility(View.VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        popupContainer.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    } else {
                        popupContainer.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    }
                    // Only the clicked tab and tab 0 are recoloured here; a previously opened tab
                    // keeps the active colour and selected icon until resetTabColors or
                    // resetSpecialTabs runs.
                    selectedIndex = i;
                    ((TextView) tabMenu.getChildAt(i)).setTextColor(textColor);
                    ((TextView) tabMenu.getChildAt(0)).setTextColor(selectedTextColor);
                    ((TextView) tabMenu.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                            i == 0 ? null : getResources().getDrawable(selectedIconRes), null);
                }
            } else {
                // Every popup except the clicked tab's is hidden, whichever order the loop reaches
                // them.
                popupContainer.getChildAt(i / 2).setVisibility(View.GONE);
            }

        }
    }


    public EmptyLayout getError() {
        return errorLayout;
    }

    /**
     * Only replaces the reference returned by getError; the layout added in setPopupViews stays in
     * the content frame.
     */
    public void setError(EmptyLayout error) {
        this.errorLayout = error;
    }

    /**
     * 重置tab标签显示颜色
     */
    public void resetTabColors() {
        // Closes the menu, then returns every tab to the resting colour, with the unselected icon
        // on all but tab 0.
        closeMenu();
        for (int i = 0; i < tabMenu.getChildCount(); i = i + 2) {
            ((TextView) tabMenu.getChildAt(i)).setTextColor(selectedTextColor);
            ((TextView) tabMenu.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                    i == 0 ? null : getResources().getDrawable(unselectedIconRes), null);
        }
    }

    /**
     * dp转换像素
     */
    public int dpToPx(float dpValue) {
        int pxValue = 0;
        try {
            // Adding 0.5 before the int cast rounds to nearest. For example, 0.5dp at density 3
            // gives 1.5 + 0.5 = 2 px, and 410dp at density 2 gives 820.5, cast to 820. On failure
            // it returns 0.
            pxValue = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources()
                    .getDisplayMetrics()) + 0.5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pxValue;
    }


    /**
     * 重置收益和两个特殊tab 颜色
     */

    public void resetSpecialTabs() {
        // Expects tabs at children 2, 4 and 6 with the labels checked below. The first two reset
        // only while their tag is still the default literal, meaning no filter was chosen; the
        // third resets only when changeColor is false. A missing child, a divider or a null tag
        // throws, and the catch skips the remaining checks.
        try {
            closeMenu();
            if (((TextView) tabMenu.getChildAt(2)).getText().toString().equals("收益") && tabMenu.getChildAt(2).getTag().toString().equals("不限")) {
                ((TextView) tabMenu.getChildAt(2)).setTextColor(selectedTextColor);
                ((TextView) tabMenu.getChildAt(2)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(unselectedIconRes), null);
            }
            if (((TextView) tabMenu.getChildAt(4)).getText().toString().equals("期限") && tabMenu.getChildAt(4).getTag().toString().equals("不限")) {
                ((TextView) tabMenu.getChildAt(4)).setTextColor(selectedTextColor);
                ((TextView) tabMenu.getChildAt(4)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(unselectedIconRes), null);
            }
            if (((TextView) tabMenu.getChildAt(6)).getText().toString().equals("平台") && changeColor == false) {
                ((TextView) tabMenu.getChildAt(6)).setTextColor(selectedTextColor);
                ((TextView) tabMenu.getChildAt(6)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(unselectedIconRes), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选中了筛选项的tab显示为选中颜色和图标
     */
    public void updateSpecialTabText(DrawableRightTextView tab) {
        // Gives the given tab the active colour and selected icon without changing selectedIndex
        // or opening its popup.
        tab.setTextColor(textColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedIconRes), null);
    }

    public boolean isChangeColor() {
        return changeColor;
    }

    public void setChangeColor(boolean changeColor) {
        this.changeColor = changeColor;
    }
}
