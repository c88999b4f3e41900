/*
 * Loads the picture at a URL into an ImageView through one Volley ImageLoader. The loader is
 * created on first use and then shared by every call, along with its memory cache.
 */
package com.dalrivo.rdaimagecachelibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public final class RDACachingPictureHelpers
{
    /**
     * Loaded pictures stay in memory, so a recycled row shows its picture without loading it again.
     */
    private static ImageLoader imageLoader;

    private RDACachingPictureHelpers()
    {

    }

    public static void setCachedImage(Context context, String url, ImageView imageView)
    {
        if (imageLoader == null)
        {
            // The queue and loader are built once from the application context; later calls reuse
            // both, and the cache with them.
            imageLoader = new ImageLoader(Volley.newRequestQueue(context.getApplicationContext()), new ImageLoader.ImageCache()
            {
                // LruCache's default sizeOf counts entries, so this cache holds up to 50 bitmaps
                // whatever their byte size, evicting the least recently used.
                private final LruCache<String, Bitmap> cache = new LruCache<>(50);

                @Override
                public Bitmap getBitmap(String url)
                {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap)
                {
                    cache.put(url, bitmap);
                }
            });
        }

        // The zero resource ids mean no placeholder is shown while loading and no error picture is
        // shown on failure.
        imageLoader.get(url, ImageLoader.getImageListener(imageView, 0, 0));
    }
}
