/*
 * Holds a panel with a four-column grid of modules above a group image, which slides vertically in
 * and out of view. The two-argument constructor fills the module list from two parallel resource
 * arrays, builds both children and starts hidden. onMeasure records the height used as the slide
 * distance, show and hide animate translationY between that negative height and zero, and each
 * reports the new state to the visibility listener; toggle chooses between them by shownState.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.ObjectAnimator;
import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.ModuleData;
import com.taldeza.manage.callback.ValueCallback;
import com.taldeza.manage.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 可 上 下 滑 动 显 示 隐 藏 的 模 块 选 择 视 图
 */
public class InterFlowModuleSelectView extends LinearLayout {
	ImageView groupImage;
	RecyclerView moduleRecycler;
	BaseRecyclerAdapter<ModuleData> moduleAdapter;
	List<ModuleData> moduleList = new ArrayList<ModuleData>();
	ValueCallback visibleListener;
	ObjectAnimator showAnimator;
	ObjectAnimator hideAnimator;

	private int shownState = 0; // 0 is hidden, 1 is shown
	int itemWidth;
	private int measuredHeight;

	public InterFlowModuleSelectView(Context context) {
		// Only the constructor that takes attributes builds the grid and image; this one leaves
		// the layout empty.
		super(context);
	}

	public InterFlowModuleSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		String[] moduleStrs = getResources().getStringArray(
				R.array.InterFlowModuleStr);
		TypedArray a = context.getResources().obtainTypedArray(
				R.array.InterFlowModuleImg);
		for (int i = 0; i < moduleStrs.length; i++) {
			ModuleData data = new ModuleData();
			// Names and images are paired by index, and a missing image entry gives resource id 0.
			data.setImg(a.getResourceId(i, 0));
			data.setStr(moduleStrs[i]);
			moduleList.add(data);
		}
		a.recycle();
		// A quarter of the screen width matches the four grid columns, for example 1080 pixels
		// gives 270 per item.
		itemWidth = ScreenUtil.getScreenWidth(context) / 4;
		moduleRecycler = new RecyclerView(context);
		moduleRecycler.setLayoutManager(new GridLayoutManager(context, 4));
		moduleAdapter = new ModuleAdapter(this, context, R.layout.item_interflow_module, moduleList);
		moduleRecycler.setAdapter(moduleAdapter);
		moduleAdapter.setOnItemClickListener(new ModuleItemClickListener(this));
		groupImage = new ImageView(context);
		groupImage.setImageResource(R.drawable.module_group);
		groupImage.setBackgroundResource(R.color.white);
		int gpadding = (int) getResources().getDimension(R.dimen.search_wheel_textsize);
		groupImage.setPadding(0, gpadding, 0, gpadding);
		LinearLayout.LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(moduleRecycler, layoutParams);
		addView(groupImage, layoutParams);
		// Runs before the first measure, so hide uses its fallback distance and the listener, not
		// yet set, is not called.
		hide();
	}


	public void setModuleVisibleListener(ValueCallback listener) {
		this.visibleListener = listener;
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The size comes from the parent's height spec and is stored for the next show or hide.
		measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

	}

	/**
	 * show
	 */
	public void show() {
		// With a height of 600 the panel slides from 600 pixels above its place down to it over
		// 300 ms.
		showAnimator = ObjectAnimator.ofFloat(this, "translationY",
				-measuredHeight, 0).setDuration(300);
		if (showAnimator.isRunning())
			return;
		showAnimator.start();
		shownState = 1;
		setVisibility(VISIBLE);
		if (visibleListener != null)
			visibleListener.onToggle(true);
	}

	/**
	 * hide
	 */
	public void hide() {
		// A hide requested while the show animation runs is ignored, leaving the state shown.
		if (showAnimator != null && showAnimator.isRunning()) {
		} else {
			// Before any measure the height is 0, so 1000 pixels is used to move the panel fully
			// out of sight.
			if (measuredHeight == 0) measuredHeight = 1000;
			hideAnimator = ObjectAnimator.ofFloat(this, "translationY",
					0, -measuredHeight);
			hideAnimator.setDuration(300);
			if (hideAnimator.isRunning())
				return;
			hideAnimator.start();
			// The view stays visible after the slide; it is only moved upward out of its place.
			shownState = 0;
			if (visibleListener != null)
				visibleListener.onToggle(false);
		}
	}


	/**
	 * 切换 显 示 隐 藏 状 态
	 */

	public void toggle() {
		if (shownState == 0) {
			show();
		} else {
			hide();
		}

	}


	public boolean isModuleShown() {
		return shownState == 0 ? false : true;
	}
}
