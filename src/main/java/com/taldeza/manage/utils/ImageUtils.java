/*
 * Loads network images into views through Glide with different placeholder, crop and cache
 * settings. It also decodes local image files at reduced size and resolves file and content URIs
 * to file paths.
 */
package com.taldeza.manage.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldeza.manage.R;

/**
 * 图片工具类：Glide 加载网络图片，本地图片解码
 */
public class ImageUtils {

    public static void display(Context context, ImageView imageView, String url) {
        // Caches both the source and the transformed result on disk.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    // 头像，带占位图
    public static void displayAvatar(Context context, ImageView imageView, String url, int placeholderRes) {
        // The same drawable covers both loading and failure.
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    // 圆形头像
    public static void displayCircle(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(R.drawable.user_circle_icon).centerCrop()
                .transform(new RoundTransformation(context, 100f)).into(imageView);
    }

    // 大图（PhotoView）
    public static void displayPhoto(Context context, ImageView imageView, String url) {
        // dontAnimate avoids a crossfade into the zoomable view.
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    public static Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Uses the smaller of the two ratios so neither side drops below the requested size. For
        // example, a 4000x3000 file with 800x600 requested gives 5. The decoder rounds this down
        // to 4. width and height must be non-zero.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    // file:// 地址取路径
    public static String getPathFromUri(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }

    // content:// 地址查询路径
    public static String getPathFromContentUri(Context context, Uri uri) {
        // Asks the content provider for the MediaStore DATA column. The result is null if there is
        // no cursor or no row.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // The cursor is closed even if reading the column throws.
            cursor.close();
        }
    }
}
