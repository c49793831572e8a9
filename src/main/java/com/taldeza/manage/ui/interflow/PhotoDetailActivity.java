/*
 * Full-screen image viewer that reads image URLs and a start position from the launching intent
 * and shows them in a ViewPager through an ImagePagerAdapter. A hint text in the form
 * current/total is kept up to date as pages change. initViews finds the pager and hint before
 * loadIntentData runs, since showImages writes to both.
 */
package com.taldeza.manage.ui.interflow;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.adapter.ImagePagerAdapter;
import com.taldeza.manage.base.BaseSwipeActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoDetailActivity extends BaseSwipeActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private TextView hintView;
    private ImagePagerAdapter pagerAdapter;
    List<String> imageUrls;
    int position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_detail;
    }

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        hintView = (TextView) findViewById(R.id.hint);
        loadIntentData();
    }

    public void showImages(List<String> urls, final int pos) {
        // The adapter is created only once and only for a non-null, non-empty list. A second call,
        // or a null or empty list, leaves the pager unchanged.
        if (pagerAdapter == null && urls != null && urls.size() != 0) {
            pagerAdapter = new ImagePagerAdapter(PhotoDetailActivity.this, urls);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(pos);
            viewPager.addOnPageChangeListener(this);
            // The hint is 1-based: pos 0 with 5 images shows 1/5.
            hintView.setText((pos + 1) + "/" + urls.size());
        }
    }

    @Override
    protected void initData() {

    }

    public void loadIntentData() {
        try {
            Intent intent = getIntent();
            imageUrls = intent.getStringArrayListExtra("images");
            position = intent.getIntExtra("position", 0);
            // a single image may be passed instead of a list
            if (imageUrls == null) {
                String url = intent.getStringExtra("imageUrl");
                imageUrls = new ArrayList<>();
                // When the list extra is absent, the result is always a one-element list. If
                // imageUrl is also absent, that single element is null.
                imageUrls.add(url);
            }
            showImages(imageUrls, position);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is 0-based, so the second of 4 pages arrives as 1 and shows 2/4.
        hintView.setText((position + 1) + "/" + imageUrls.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
