/*
 * Lays a status overlay over a list: a spinner while loading, and a message with an optional image
 * for errors or empty data, plus an optional highlighted button text. setErrorType is the single
 * place that decides visibility and text, and the image and button setters call it again with the
 * stored type so the shown state redraws. The two message setters instead update the text directly
 * when their state is showing. Clicks on the whole layout reach the registered listener except
 * while loading.
 */
package com.taldeza.manage.views.empty;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中、网络错误、无数据时盖在列表上的提示布局
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {

    /**
     * These are the codes setErrorType accepts; any other value leaves the layout visible with no
     * spinner, image or button, showing the no-data text.
     */
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_WITH_BUTTON = 5;

    private ImageView errorImage;
    private ProgressBar progressBar;
    private TextView messageText;
    private TextView rewardText;
    private String noDataContent = "暂无数据";
    private String errorMessage = "网络异常，点击重新加载";
    private int errorImageRes;
    private int errorType = HIDE_LAYOUT;
    private View.OnClickListener layoutClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        errorImage = new ImageView(context);
        progressBar = new ProgressBar(context);
        messageText = new TextView(context);
        messageText.setGravity(Gravity.CENTER);
        rewardText = new TextView(context);
        rewardText.setTextColor(Color.WHITE);
        rewardText.setBackgroundColor(0xFFF0A030);
        // This is 10dp in pixels, and the button text gets twice that on the sides; for example,
        // density 2 gives 20px top and bottom and 40px left and right.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        rewardText.setPadding(padding * 2, padding, padding * 2, padding);
        addView(errorImage);
        addView(progressBar);
        addView(messageText);
        addView(rewardText);
        // This goes to the superclass because the overridden setOnClickListener only stores a
        // listener for forwarding; this line makes onClick the view's real handler.
        super.setOnClickListener(this);
        // The layout starts hidden, which also sets the message to the no-data text.
        setErrorType(HIDE_LAYOUT);
    }

    /**
     * 1 网络错误，2 加载中，3 无数据，4 隐藏，5 无数据并显示按钮
     */
    public void setErrorType(int type) {
        errorType = type;
        setVisibility(type == HIDE_LAYOUT ? GONE : VISIBLE);
        progressBar.setVisibility(type == NETWORK_LOADING ? VISIBLE : GONE);
        // The image shows only after a nonzero resource has been set through setErrorImag.
        errorImage.setVisibility((type == NETWORK_ERROR || type == NODATA || type == NODATA_WITH_BUTTON)
                && errorImageRes != 0 ? VISIBLE : GONE);
        // In plain no-data state, the button appears only after a click listener has been put on
        // it.
        rewardText.setVisibility(type == NODATA_WITH_BUTTON || (type == NODATA && rewardText.hasOnClickListeners())
                ? VISIBLE : GONE);
        if (type == NETWORK_ERROR) {
            messageText.setText(errorMessage);
        } else if (type == NETWORK_LOADING) {
            messageText.setText("加载中...");
        } else {
            // Hidden and no-data states both carry the no-data text, so switching from hidden to
            // NODATA needs no text change.
            messageText.setText(noDataContent);
        }
    }

    public void dismiss() {
        setErrorType(HIDE_LAYOUT);
    }

    public void hide() {
        dismiss();
    }

    public void hideLoading() {
        dismiss();
    }

    public void showContent() {
        dismiss();
    }

    public void setNoDataContent(String noDataContent) {
        this.noDataContent = noDataContent;
        // The shown text changes only when a no-data state is on screen; otherwise the value waits
        // for the next setErrorType.
        if (errorType == NODATA || errorType == NODATA_WITH_BUTTON) {
            messageText.setText(noDataContent);
        }
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        if (errorType == NETWORK_ERROR) {
            messageText.setText(errorMessage);
        }
    }

    public void setErrorImag(int imageRes) {
        errorImageRes = imageRes;
        errorImage.setImageResource(imageRes);
        // Re-running the current state makes the image visibility follow the new resource; for
        // example, 0 hides it.
        setErrorType(errorType);
    }

    public void setViewBackground(int backgroundRes) {
        setBackgroundResource(backgroundRes);
    }

    public TextView getRewardTextView() {
        return rewardText;
    }

    /** 点击错误或无数据提示时回调（加载中不响应） */
    public void setOnLayoutClickListener(View.OnClickListener listener) {
        layoutClickListener = listener;
    }

    /** 布局里的按钮，index目前只有0 */
    public void setOnLayoutClickListener(int index, View.OnClickListener listener) {
        setButtonClickListener(index, listener);
    }

    public void setButtonClickListener(int index, View.OnClickListener listener) {
        // Every index targets the same single button text.
        rewardText.setOnClickListener(listener);
        // The state is re-applied because the button's visibility in NODATA depends on whether it
        // has a listener.
        setErrorType(errorType);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        setOnLayoutClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        // Clicks while loading are dropped.
        if (layoutClickListener != null && errorType != NETWORK_LOADING) {
            layoutClickListener.onClick(v);
        }
    }
}
