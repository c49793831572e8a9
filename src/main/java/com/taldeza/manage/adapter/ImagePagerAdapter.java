/*
 * Shows one zoomable photo per URL in a ViewPager, loading each page's image once and keeping the
 * inflated page in a per-position cache so later visits reuse it; tapping a photo closes the
 * hosting activity through ImageTapListener.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.ImageUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 显示放大的图片
 */
public class ImagePagerAdapter extends PagerAdapter {

    private List<String> imageUrls;
    private SparseArray<View> viewCache;
    private ViewGroup rootContainer;
    Context context;

    public ImagePagerAdapter(Context context, List<String> imgUrls) {
        this.context = context;
        this.imageUrls = imgUrls;
        // The cache is sized from the URL list, so a null list fails here.
        viewCache = new SparseArray<>(imgUrls.size());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (rootContainer == null) {
            rootContainer = container;
        }
        // A page removed by destroyItem stays in this cache, so revisiting a position reattaches
        // the same view without inflating it or reloading its image.
        View itemView = viewCache.get(position);
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.vp_item_image, container, false);
            itemView.setTag(position);
            PhotoView imageView = (PhotoView) itemView.findViewById(R.id.photo_view);
            ImageUtils.displayPhoto(context, imageView, imageUrls.get(position));
            imageView.setOnPhotoTapListener(new ImageTapListener(this));
            viewCache.put(position, itemView);
        }

        container.addView(itemView);
        return itemView;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as the page's key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((View) object));
    }


}
