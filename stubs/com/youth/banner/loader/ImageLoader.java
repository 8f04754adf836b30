// Stand-in for Banner 1.4.x (com.youth.banner), written for this project:
// only the members this app uses.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes the view for each banner page and loads the picture into it. */
public abstract class ImageLoader {

    /** Loads one of the objects given to Banner.setImages into the page's view. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view of one page. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
