/*
 * Shows a five-page swipeable introduction before the main screen. onCreate makes the status bar
 * translucent and hides the navigation bar, inflates the pager layout, then runs initViews and
 * setupViewPager in that order, since initViews assigns both the pager and the adapter that
 * setupViewPager joins. Of the five inflated pages, only the fifth gets a click listener, built
 * around this activity. onGuideFinished records that the guide was seen in private preferences,
 * removes this activity from the app's activity stack, opens MainActivity and finishes.
 */
package com.taldeza.manage.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.taldeza.manage.R;
import com.taldeza.manage.adapter.ViewListPagerAdapter;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.Md5Utils;

import java.util.ArrayList;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class HomeGuideActivity extends Activity {
	private ViewPager viewPager;
	private ArrayList<View> guideViews;
	private ViewListPagerAdapter guideAdapter;
	private View guideView1;
	private View guideView2;
	private View guideView3;
	private View guideView4;
	private View guideView5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window flags are set before the content view is attached, so the first layout pass
		// already uses a translucent status bar.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
			// Any failure while hiding the navigation bar is only logged, and the guide still
			// opens.
			try {
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		super.onCreate(savedInstanceState);
		// The inflated root has no parent, so setContentView supplies its layout parameters.
		View view = LayoutInflater.from(this).inflate(R.layout.activity_guide, null);
		setContentView(view);
		initViews();
		setupViewPager();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		guideView1 = inflater.inflate(R.layout.guide_view01, null);
		guideView2 = inflater.inflate(R.layout.guide_view02, null);
		guideView3 = inflater.inflate(R.layout.guide_view03, null);
		guideView4 = inflater.inflate(R.layout.guide_view04, null);
		guideView5 = inflater.inflate(R.layout.guide_view05, null);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		guideViews = new ArrayList<>();
		guideViews.add(guideView1);
		guideViews.add(guideView2);
		guideViews.add(guideView3);
		guideViews.add(guideView4);
		guideViews.add(guideView5);
		guideAdapter = new ViewListPagerAdapter(guideViews);

		// Only the last page reacts to taps; the earlier pages can only be swiped past.
		guideView5.setOnClickListener(new HomeGuideClickListener(this));

	}

	private void setupViewPager() {
		// setup pageradapter:
		viewPager.setAdapter(guideAdapter);
	}

	/**
	 * The preferences file name is whatever Md5Utils returns for "login", and isLogined_guide2 is
	 * set to true there. apply() updates the in-memory value at once and writes to disk later, so
	 * MainActivity already sees the flag when it starts.
	 */
	final void onGuideFinished() {
		getSharedPreferences(Md5Utils.getStringMd5("login"), Context.MODE_PRIVATE)
				.edit().putBoolean("isLogined_guide2", true).apply();

		ActivityStack.getInstance().removeActivity((Context) this);

		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		startActivity(intent);
		finish();
	}
}
