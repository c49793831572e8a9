/*
 * Builds a bottom sheet of option rows in code. builder, or its aliases build and init, creates
 * the dialog, the title, a scrollable item area and a cancel row, and must run before any setter
 * because they all touch those views. addItem only records a name, a colour and a listener. show
 * turns the recorded items into rows each time it runs and then shows the dialog.
 */
package com.taldeza.manage.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taldeza.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项列表：标题、若干选项、取消
 */
public class ActionSheetDialog {

    private Context context;
    /**
     * Created by builder and null until then, so setCancelable, setCanceledOnTouchOutside and show
     * need builder to have run first.
     */
    Dialog dialog;
    private TextView titleView;
    private LinearLayout itemLayout;
    /**
     * The three lists are parallel: index i of each holds the name, colour and listener of the
     * same row, and addItem keeps them aligned.
     */
    private List<String> itemNames = new ArrayList<>();
    private List<ActionSheetDialogColor> itemColors = new ArrayList<>();
    private List<ActionSheetItemListener> itemListeners = new ArrayList<>();

    public enum ActionSheetDialogColor {
        /**
         * Colours are ARGB ints, passed straight to setTextColor.
         */
        Blue(0xFF037BFF), Red(0xFFFD4A2E);

        private int color;

        ActionSheetDialogColor(int color) {
            this.color = color;
        }
    }

    public interface ActionSheetItemListener {
        /** which从1开始 */
        void onItemClick(int which);
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * 创建对话框，须在其他方法之前调用
     */
    public ActionSheetDialog builder() {
        int padding = dp(14);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFEFEFF4);
        // A minimum width equal to the screen width makes the sheet span the whole display.
        root.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.GRAY);
        titleView.setBackgroundColor(Color.WHITE);
        titleView.setPadding(padding, padding, padding, padding);
        // Stays hidden until setTitle or titleVisible(true) is called.
        titleView.setVisibility(View.GONE);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(itemLayout);
        TextView cancelView = newItemView("取消", Color.BLACK);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; no item listener is called.
                dialog.dismiss();
            }
        });
        root.addView(titleView);
        root.addView(scrollView);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = dp(8);
        root.addView(cancelView, cancelParams);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Bottom-left gravity pins the full-width window to the bottom edge of the screen.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        return this;
    }

    public ActionSheetDialog build() {
        return builder();
    }

    public ActionSheetDialog init() {
        return builder();
    }

    public ActionSheetDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog titleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog cancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addItem(String name, ActionSheetDialogColor color, ActionSheetItemListener listener) {
        itemNames.add(name);
        itemColors.add(color);
        itemListeners.add(listener);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, ActionSheetDialogColor color, ActionSheetItemListener listener) {
        return addItem(name, color, listener);
    }

    public void show() {
        // Rows are rebuilt from the lists on every show, so items added after an earlier show
        // appear and no row is duplicated.
        itemLayout.removeAllViews();
        for (int i = 0; i < itemNames.size(); i++) {
            ActionSheetDialogColor color = itemColors.get(i);
            // A null colour falls back to Blue.
            TextView item = newItemView(itemNames.get(i), (color == null ? ActionSheetDialogColor.Blue : color).color);
            // i + 1 makes the first row report which = 1, as the listener contract states.
            item.setOnClickListener(new DialogItemClickListener(this, itemListeners.get(i), i + 1));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 1px gap lets the root's light grey background show between the white rows as a
            // separator.
            params.topMargin = 1;
            itemLayout.addView(item, params);
        }
        dialog.show();
    }

    private TextView newItemView(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(18);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        view.setPadding(0, dp(12), 0, dp(12));
        return view;
    }

    private int dp(int value) {
        // Truncates instead of rounding: 14dp at density 2.75 is 38.5 and gives 38.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
