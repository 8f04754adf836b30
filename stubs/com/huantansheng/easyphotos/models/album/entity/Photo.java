// Stand-in for EasyPhotos 2.x (com.huantansheng.easyphotos), written for this project:
// only the members this app uses.
package com.huantansheng.easyphotos.models.album.entity;

/** One picked picture. */
public class Photo {

    /** Absolute file path. */
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
