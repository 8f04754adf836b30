// Stand-in for EasyPhotos 2.x (com.huantansheng.easyphotos), written for this project:
// only the members this app uses.
package com.huantansheng.easyphotos.models.album.entity;

/** One picked picture. */
public class Photo {

    /** File name. */
    public String name;
    /** Absolute file path. */
    public String path;
    /** MIME type, e.g. image/jpeg. */
    public String type;
    /** Size in bytes. */
    public long size;

    public Photo(String name, String path, String type, long size) {
        this.name = name;
        this.path = path;
        this.type = type;
        this.size = size;
    }
}
