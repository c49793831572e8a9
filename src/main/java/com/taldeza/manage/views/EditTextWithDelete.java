/*
 * Adds a right-side icon to a text field that appears only while the field has text, and clears
 * the text or runs a callback when that icon is tapped. The constructors store the context and
 * call init, which records the left and right drawables set at inflation, loads the clear icon and
 * applies the first icon state. updateDrawables picks the icons from the text length,
 * onFocusChange picks them from focus, and onTouchEvent hit-tests the right drawable's area on
 * finger release.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.taldeza.manage.R;
import com.taldeza.manage.callback.VoidCallback;

public class EditTextWithDelete extends EditText implements View.OnFocusChangeListener {

	private Drawable clearDrawable;
	private Drawable leftDrawable;
	private Drawable rightDrawable;
	private Context context;

	public EditTextWithDelete(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public EditTextWithDelete(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}

	public EditTextWithDelete(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {
		// Used as the right icon whenever no custom right drawable is set, and must be non-null
		// for taps to be handled at all.
		clearDrawable = context.getResources().getDrawable(R.drawable.search_cancle_pic);
		// Compound drawables come as left, top, right, bottom, so index 0 and 2 are the left and
		// right ones given in XML.
		leftDrawable = getCompoundDrawables()[0];
		rightDrawable = getCompoundDrawables()[2];
		this.addTextChangedListener(new DeleteTextWatcher(this));
		updateDrawables();
	}

	final void updateDrawables() {
		if (length() == 0) {
			setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null,null, null);
		} else {
			// A custom right drawable wins over the clear icon; one set through setDrawableRight
			// shows only on the next call here or focus change.
			this.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable == null ? clearDrawable : rightDrawable, null);
		}
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the release of a touch is tested, so one tap clears or calls back once, and the
		// event still goes to the superclass afterward.
		if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
			int x = (int) event.getX();
			// 判断触摸点是否在水平范围内
			boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight())) && (x < (getWidth() - getPaddingRight()));
			// 获取删除图标的边界，返回一个Rect对象
			Rect rect = clearDrawable.getBounds();
			// 获取删除图标的高度
			int height = rect.height();
			int y = (int) event.getY();
			// 计算图标底部到控件底部的距离
			int distance = (getHeight() - height) / 2;
			// 只按水平范围判断是否点中右侧图标
			if (isInnerWidth) {
				if(drawableRightClickListener==null){
					this.setText("");
				}else{
					drawableRightClickListener.onDone();
				}

			}
		}
		return super.onTouchEvent(event);
	}



	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			updateDrawables();
		} else {
			// Losing focus shows the right icon even when the field is empty.
			this.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable == null ? clearDrawable : rightDrawable, null);
		}
	}
	public void setDrawableRight(Drawable drawableRight){
		this.rightDrawable=drawableRight;
	}


	private VoidCallback drawableRightClickListener;

	public void setDrawableRightClickListener(VoidCallback drawableRightClickListener) {
		this.drawableRightClickListener = drawableRightClickListener;
	}
}
