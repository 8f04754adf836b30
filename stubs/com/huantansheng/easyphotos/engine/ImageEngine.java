// Stand-in for EasyPhotos 2.x (com.huantansheng.easyphotos), written for this project:
// only the members this app uses.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** Loads pictures (given as path or uri strings) for the album screens. */
public interface ImageEngine {

    void loadPhoto(Context context, String uri, ImageView imageView);

    void loadGifAsBitmap(Context context, String gifUri, ImageView imageView);

    void loadGif(Context context, String gifUri, ImageView imageView);

    Bitmap getCacheBitmap(Context context, String uri, int width, int height) throws Exception;
}
