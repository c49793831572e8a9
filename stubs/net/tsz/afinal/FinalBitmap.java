// Stand-in for FinalBitmap of afinal (net.tsz.afinal), not served by Maven Central: display() shows the
// loading bitmap, fetches the image on a background thread (to the taldeza.server base when that
// property is set, as FinalHttp does), keeps the last images in memory and shows the image, or the
// failure bitmap, unless the view was given another url meanwhile.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FinalBitmap {
    /**
     * Only the last 64 bitmaps are kept, counted by entry and in memory only, where afinal also
     * keeps images in a disk cache.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(64);
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "FinalBitmap");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static FinalBitmap create(Context context) {
        return new FinalBitmap();
    }

    public void display(final ImageView imageView, final String uri, Bitmap loadingBitmap, final Bitmap loadfailBitmap) {
        imageView.setTag(uri);
        Bitmap cached = uri == null ? null : CACHE.get(uri);
        imageView.setImageBitmap(cached != null ? cached : loadingBitmap);
        if (cached != null || uri == null) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    InputStream in = FinalHttp.toServer(uri).openStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    CACHE.put(uri, bitmap);
                }
                final Bitmap result = bitmap != null ? bitmap : loadfailBitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uri.equals(imageView.getTag())) {
                            imageView.setImageBitmap(result);
                        }
                    }
                });
            }
        });
    }
}
