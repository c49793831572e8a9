/*
 * Builds a fixed-height title bar in code. It has a left back text view that finishes the hosting
 * Activity by default, a centred single-line title, a right-aligned row that grows with each
 * addAction call, and a divider along the bottom edge. Every child uses the 48dp height held in
 * mHeight. Action subclasses carry either an icon resource or a text, and each also acts as the
 * click listener of the view built for it.
 */
package com.taldeza.manage.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldeza.manage.views.RightPointImageView;

/**
 * 标题栏：左侧返回，中间标题，右侧按钮（addAction），底部分割线
 */
public class TitleBar extends RelativeLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final LinearLayout rightLayout;
    private final View dividerView;
    private final int mHeight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The height is computed once, before any child is added, because the layout params of
        // every child use it.
        mHeight = dp(48);
        leftView = new TextView(context);
        leftView.setText("返回");
        // 返回与文字按钮用黑字，白底和蓝底（titlebg）的标题栏上都看得清
        leftView.setTextColor(Color.BLACK);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(dp(12), 0, dp(12), 0);
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context is finished; with any other context the tap does
                // nothing until setLeftClickListener replaces this listener.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, mHeight));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, mHeight);
        titleParams.addRule(CENTER_HORIZONTAL);
        addView(titleView, titleParams);
        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, mHeight);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rightParams);
        dividerView = new View(context);
        dividerView.setBackgroundColor(Color.LTGRAY);
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // The divider has no vertical rule, so it sits at the top of the RelativeLayout; a top
        // margin of mHeight - 1 moves it onto the last pixel row of the bar.
        dividerParams.topMargin = mHeight - 1;
        addView(dividerView, dividerParams);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel. At density 1.5, 3dp gives 4.5 + 0.5 = 5.0, which is 5. At
        // density 2.75, 12dp gives 33.5, which truncates to 33.
        return (int) (getResources().getDisplayMetrics().density * value + 0.5f);
    }

    public TitleBar setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    // 标题右侧的图标
    public void setTitleDrawable(int resId) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setTitleClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    public void setTitleBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setDividerColor(int color) {
        dividerView.setBackgroundColor(color);
    }

    public void setLeftVisible(boolean visible) {
        leftView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    /**
     * Returns the bar height in pixels, not in dp.
     */
    public int getmHeight() {
        return mHeight;
    }

    // 图标按钮返回 RightPointImageView，文字按钮返回 TextView
    public View addAction(Action action) {
        View view;
        // A null text selects the icon branch; any non-null text builds a plain text button.
        if (action.text == null) {
            // 图标是占位色块，色块下写上它的字（与图标同名的字符串）：字在前，图标叠在它上面接点按，字随图标显隐
            final TextView wordView = new TextView(getContext());
            // Finds a string resource whose entry name equals the drawable's entry name.
            // getIdentifier returns 0 when there is none, and then the label stays empty.
            int word = getResources().getIdentifier(getResources().getResourceEntryName(action.drawable), "string", getContext().getPackageName());
            if (word != 0) {
                wordView.setText(word);
            }
            wordView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            wordView.setTextColor(Color.BLACK);
            wordView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            wordView.setPadding(0, 0, 0, dp(3));
            LinearLayout.LayoutParams wordParams = new LinearLayout.LayoutParams(dp(44), mHeight);
            // A negative right margin equal to the label's own width makes the icon view added
            // next start at the same x, so the icon lies on top of the label instead of after it.
            wordParams.rightMargin = -dp(44);
            rightLayout.addView(wordView, wordParams);
            ImageView imageView = new RightPointImageView(getContext()) {
                @Override
                public void setVisibility(int visibility) {
                    super.setVisibility(visibility);
                    wordView.setVisibility(visibility);
                }
            };
            imageView.setImageResource(action.drawable);
            view = imageView;
        } else {
            TextView textView = new TextView(getContext());
            textView.setText(action.text);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            view = textView;
        }
        // 图标宽 24dp，连左右各 10dp 正好盖住 44dp 宽的字；底下留 16dp 给字
        view.setPadding(dp(10), 0, dp(10), action.text == null ? dp(16) : 0);
        // The Action itself is the click listener, so its onClick receives the created view.
        view.setOnClickListener(action);
        // Views are appended in call order, so the first action added ends up leftmost in the
        // right-hand row.
        rightLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, mHeight));
        return view;
    }

    /**
     * The constructor is package-private; callers subclass TitleBarAction or TitleBarAction2 and
     * implement onClick.
     */
    public abstract static class Action implements OnClickListener {
        final int drawable;
        final String text;

        Action(int drawable, String text) {
            this.drawable = drawable;
            this.text = text;
        }
    }

    // 图标按钮
    public abstract static class TitleBarAction extends Action {
        public TitleBarAction(int drawable) {
            super(drawable, null);
        }
    }

    // 文字按钮
    public abstract static class TitleBarAction2 extends Action {
        public TitleBarAction2(String text) {
            super(0, text);
        }
    }
}
