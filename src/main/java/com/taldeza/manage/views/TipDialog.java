/*
 * Shows a titleless white dialog with a fixed success title and a tip line below it. The whole
 * view is built in the constructor, so setTipVisibility works before or after show.
 */
package com.taldeza.manage.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 发布成功的提示框，下方的提示语可显示或隐藏
 */
public class TipDialog extends Dialog {

    private final TextView tipView;

    public TipDialog(Context context) {
        super(context);
        // The window feature must be requested before setContentView; it cannot be changed once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp converted to pixels, e.g. 60 px at density 3, used as padding on all four sides.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setText("发布成功");
        tipView = new TextView(context);
        tipView.setText("稍后可在我的帖子中查看");
        root.addView(titleView);
        root.addView(tipView);
        setContentView(root);
        setCanceledOnTouchOutside(true);
    }

    public void setTipVisibility(int visibility) {
        tipView.setVisibility(visibility);
    }
}
