package com.bratavio.renhe.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the loaded picture by a radius given in dp.
 */
public class MyRoundCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.bratavio.renhe.view.MyRoundCornersTransformation";

    /**
     * Which corners are rounded.
     */
    public enum CornerType {
        ALL
    }

    private final int radius;
    private final CornerType cornerType;

    /**
     * @param radius     corner radius in dp
     * @param cornerType the corners to round
     */
    public MyRoundCornersTransformation(Context context, int radius, CornerType cornerType) {
        this.radius = Math.round(radius * context.getResources().getDisplayMetrics().density);
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    // Glide caches transformed pictures by key, so transformations with the same settings must
    // be equal and write the same key.
    @Override
    public boolean equals(Object o) {
        return o instanceof MyRoundCornersTransformation
                && ((MyRoundCornersTransformation) o).radius == radius
                && ((MyRoundCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return (ID + radius + cornerType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
