/*
 * A titleless dialog with a title, content, an optional custom view and a cancel/confirm button
 * pair, all built in code in onCreate before the dialog first appears. Each setter stores its
 * value and, once the views exist, applies it at once; onCreate then replays every stored value,
 * so setters work before or after show. Clicks on either button go to onClick, which calls the
 * matching listener or else dismisses.
 */
package com.taldeza.manage.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：标题、内容、可选的自定义View，确定和取消按钮
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    private static final int CONFIRM_COLOR = 0xFF3F9FE0;
    private static final int CANCEL_COLOR = 0xFFB0B0B0;

    private String titleText;
    private String contentText;
    private String confirmText = "确定";
    private String cancelText = "取消";
    /**
     * False by default, so the cancel button stays hidden unless setCancelText or showCancelButton
     * turns it on.
     */
    private boolean showCancel;
    /**
     * True gives both buttons the confirm color; false gives cancel its own grey.
     */
    private boolean cancelBackground;
    private View customView;
    private TextView titleTextView;
    private TextView contentTextView;
    private FrameLayout customContainer;
    private Button confirmButton;
    private Button cancelButton;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context) {
        super(context);
    }

    /** alertType为提示类型，对话框统一以文字显示 */
    public SweetAlertDialog(Context context, int alertType) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        titleTextView = new TextView(context);
        titleTextView.setTextSize(18);
        titleTextView.setGravity(Gravity.CENTER);
        contentTextView = new TextView(context);
        contentTextView.setGravity(Gravity.CENTER);
        contentTextView.setPadding(0, padding / 2, 0, padding / 2);
        customContainer = new FrameLayout(context);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        cancelButton = new Button(context);
        cancelButton.setOnClickListener(this);
        confirmButton = new Button(context);
        confirmButton.setOnClickListener(this);
        // Cancel is added first, so it sits to the left of confirm.
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        root.addView(titleTextView);
        root.addView(contentTextView);
        root.addView(customContainer);
        root.addView(buttons);
        setContentView(root);
        // The views exist only from here on. Replaying the stored fields applies everything set
        // before show, including the default button texts.
        setTitleText(titleText);
        setContentText(contentText);
        setView(customView);
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
        showCancelButton(showCancel);
        setCancelBackground(cancelBackground);
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        if (titleTextView != null) {
            titleTextView.setText(text);
            // null hides the view entirely instead of leaving an empty line.
            titleTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Routes Dialog.setTitle to the custom title view, since the window has no title bar.
        setTitleText(title == null ? null : title.toString());
    }

    public SweetAlertDialog setContentText(String text) {
        contentText = text;
        if (contentTextView != null) {
            contentTextView.setText(text);
            contentTextView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /** 内容下方的自定义View，如输入框 */
    public SweetAlertDialog setView(View view) {
        customView = view;
        // A null view leaves the container as it was; a non-null view replaces whatever was in it.
        if (customContainer != null && view != null) {
            customContainer.removeAllViews();
            customContainer.addView(view);
        }
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
        return this;
    }

    /** 设置取消文字即显示取消按钮 */
    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        if (cancelButton != null) {
            cancelButton.setText(text);
        }
        // Any non-null text shows the cancel button, and null hides it.
        return showCancelButton(text != null);
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        if (cancelButton != null) {
            cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /** 取消按钮与确定按钮同色，两个按钮是并列的两个选项 */
    public SweetAlertDialog setCancelBackground(boolean same) {
        cancelBackground = same;
        // Both buttons are created together in onCreate, so checking one covers both. Before that,
        // only the flag is stored.
        if (cancelButton != null) {
            confirmButton.setBackgroundColor(CONFIRM_COLOR);
            cancelButton.setBackgroundColor(same ? CONFIRM_COLOR : CANCEL_COLOR);
        }
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public void dismissWithAnimation() {
        // Just dismisses; no animation is run.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Any click not on the confirm button is treated as cancel. A set listener takes over
        // closing, so the dialog stays open unless that listener dismisses it.
        OnSweetClickListener listener = v == confirmButton ? confirmClickListener : cancelClickListener;
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }
}
