/*
 * Shows a five-page guide in a ViewPager and, when the last page is tapped, records that it was
 * seen and opens MainActivity. onCreate sets window flags, then calls initViews before
 * bindAdapter, because bindAdapter uses the pager and adapter that initViews creates. The page
 * views are kept in vList, which is handed to GuidePagerAdapter.
 */
package com.taldeza.manage.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.taldeza.manage.R;
import com.taldeza.manage.adapter.GuidePagerAdapter;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.utils.ProtectionTextUtils;

import java.util.ArrayList;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class HomeGuideActivity extends Activity {

    private GuidePagerAdapter mAdapter;
    private ViewPager mPager;
    private ArrayList<View> vList;
    private View page1;
    private View page2;
    private View page3;
    private View page4;
    private View page5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= 11) {

            try {
                // Any exception from hiding the navigation bar is only printed, so the guide still
                // opens.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onCreate(savedInstanceState);

        getLayoutInflater();
        View mParentLayout = LayoutInflater.from(this).inflate(
                R.layout.activity_guide, null);
        setContentView(mParentLayout);
        initViews();
        bindAdapter();

    }

    private void initViews() {

        final LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        page1 = mInflater.inflate(R.layout.guide_view01, null);
        page2 = mInflater.inflate(R.layout.guide_view02, null);
        page3 = mInflater.inflate(R.layout.guide_view03, null);
        page4 = mInflater.inflate(R.layout.guide_view04, null);
        page5 = mInflater.inflate(R.layout.guide_view05, null);

        // The pager comes from activity_guide, so setContentView must run before this lookup.
        mPager = (ViewPager) findViewById(R.id.viewpager);

        // Insertion order sets page order in the pager, page1 first and page5 last.
        vList = new ArrayList<View>();

        vList.add(page1);
        vList.add(page2);
        vList.add(page3);
        vList.add(page4);
        vList.add(page5);

        mAdapter = new GuidePagerAdapter(vList);

        // Only the last page reacts to taps; earlier pages are passed by swiping.
        page5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMain();
            }
        });

    }

    private void bindAdapter() {
        // here mpager is ViewPager
        mPager.setAdapter(mAdapter);
    }

    final void goToMain() {
        // Mode 0 is MODE_PRIVATE; the file name is whatever ProtectionTextUtils.protect returns
        // for "login".
        SharedPreferences sharedPreferences = getSharedPreferences(ProtectionTextUtils.protect("login"), 0);
        // commit writes synchronously, so the flag is stored before MainActivity starts.
        sharedPreferences.edit().putBoolean("isLogined_guide1",true).commit();

        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the guide from the back stack, so Back from MainActivity does not
        // return here.
        HomeGuideActivity.this.finish();
    }

}
