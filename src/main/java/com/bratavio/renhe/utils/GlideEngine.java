/*
 * Adapts Glide to the EasyPhotos ImageEngine interface so the photo picker loads thumbnails, GIFs
 * and bitmaps through Glide. One lazily created instance is shared via getInstance(), which
 * creates it on first use inside a lock on the class.
 */
package com.bratavio.renhe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

    private GlideEngine() {

    }

    private static GlideEngine instance = null;

    public static GlideEngine getInstance() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull String uri, @NonNull ImageView imageView) {
        // The cross-fade transition fades the image in over whatever the view showed before.
        Glide.with(context)
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull String gifUri, @NonNull ImageView imageView) {
        // asBitmap() decodes only the first frame, so the GIF appears as a still image.
        Glide.with(context)
                .asBitmap()
                .load(gifUri)
                .into(imageView);
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull String gifUri, @NonNull ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(gifUri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull String uri, int maxWidth, int maxHeight) throws Exception {
        // submit().get() blocks until Glide finishes decoding at most maxWidth by maxHeight, so it
        // must run off the main thread. A failed load throws from get().
        return Glide.with(context).asBitmap().load(uri).submit(maxWidth, maxHeight).get();
    }
}
