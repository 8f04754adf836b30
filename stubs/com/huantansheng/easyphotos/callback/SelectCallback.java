// Stand-in for EasyPhotos 2.x (com.huantansheng.easyphotos), written for this project:
// only the members this app uses.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** Receives the pictures the user picked. */
public abstract class SelectCallback {

    /**
     * @param photos     the picked pictures
     * @param paths      their file paths, in the same order
     * @param isOriginal whether the user asked to send the originals uncompressed
     */
    public abstract void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);
}
