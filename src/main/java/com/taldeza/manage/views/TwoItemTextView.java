/*
 * Builds a LinearLayout with a title TextView and a content TextView. Colours, sizes and texts
 * come from the TwoItemTextView styleable attributes, with black, 12 and "--" as defaults. The
 * constructor reads them and then calls initViews. The setters update both the stored field and
 * the live child view, so they work only after construction, once the children exist.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldeza.manage.R;

/**
 * 非常通用的左标题，右内容的控件
 */
public class TwoItemTextView extends LinearLayout {
    /**
     * Placeholder texts used when the attributes give no text.
     */
    CharSequence title = "--";
    CharSequence content = "--";

    /**
     * Field initialisers run before the constructor body, so the metrics are ready when sizes are
     * read.
     */
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

    private TextView titleView;
    private TextView contentView;
    int titleColor;
    int contentColor;
    float titleSize;
    float contentSize;
    /**
     * Receives the multiplier passed to setLineSpacing.
     */
    private float lineSpacingMultiplier;
    /**
     * Top margin in pixels between title and content, set through setLineSpace.
     */
    float lineSpace;

    public TwoItemTextView(Context context) {
        this(context, null);
    }

    public TwoItemTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoItemTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // A null attrs, as from the one-argument constructor, leaves every default in place.
        TypedArray types = getContext().obtainStyledAttributes(attrs, R.styleable.TwoItemTextView);
        titleColor = types.getColor(R.styleable.TwoItemTextView_titleColor, getResources().getColor(R.color.black));
        contentColor = types.getColor(R.styleable.TwoItemTextView_contentColor, getResources().getColor(R.color.black));

        // The 12 default is turned into pixels and truncated to an int, so a density of 2.625
        // gives 31 rather than 31.5.
        titleSize = types.getDimension(R.styleable.TwoItemTextView_titleSize, (int) (displayMetrics.density * 12));
        contentSize = types.getDimension(R.styleable.TwoItemTextView_contentSize, (int) (displayMetrics.density * 12));

        if (types.hasValue(R.styleable.TwoItemTextView_titleText)) {
            title = types.getString(R.styleable.TwoItemTextView_titleText);
        }

        if(types.hasValue(R.styleable.TwoItemTextView_contentText)) {
            content = types.getString(R.styleable.TwoItemTextView_contentText);
        }


        // Converts the pixel sizes back into the unit that setTextSize(float) expects, which is
        // sp. A density of 2.75 turns 33 px back into 12, while a density of 2.625 turns 31 px
        // into about 11.81.
        titleSize = titleSize / displayMetrics.density;
        contentSize = contentSize / displayMetrics.density;

        // Runs after every attribute is read, so the children start with the resolved values.
        initViews();
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
        contentView.setTextColor(contentColor);
    }

    /**
     * Replaces the content's layout params with wrap-content ones, so any earlier params on it are
     * lost.
     */
    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) lineSpace;
        contentView.setLayoutParams(lp);
    }

    /**
     * The value is in sp, the same unit the constructor converts to.
     */
    public void setContentSize(float contentSize) {
        this.contentSize = contentSize;
        contentView.setTextSize(contentSize);
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        titleView.setTextColor(titleColor);
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        titleView.setTextSize(titleSize);
    }

    /**
     * The title is added first and the content second; their arrangement follows the
     * LinearLayout's orientation.
     */
    private void initViews() {
        titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(titleSize);

        contentView = new TextView(getContext());
        contentView.setTextColor(contentColor);
        contentView.setTextSize(contentSize);
        contentView.setText(content);


        addView(titleView);
        addView(contentView);
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
        titleView.setText(title);
    }

    public void setContentText(CharSequence content) {
        this.content = content;
        contentView.setText(content);
    }

    /**
     * Only the multiplier is stored; the extra spacing goes straight to the content view.
     */
    public void setLineSpacing(float multiplier, float add) {
        this.lineSpacingMultiplier = multiplier;
        contentView.setLineSpacing(lineSpacingMultiplier, add);
    }
}
