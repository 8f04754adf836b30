// Stand-in for ShareSDK OnekeyShare (cn.sharesdk.onekeyshare), written for this project: the
// share service is not part of this build, so show() keeps the content and shows nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

/** The content of one share: title, link, text, picture. */
public class OnekeyShare {

    private String title;
    private String titleUrl;
    private String text;
    private Bitmap imageData;
    private String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Would open the share panel; without the service nothing is shown. */
    public void show(Context context) {
    }
}
