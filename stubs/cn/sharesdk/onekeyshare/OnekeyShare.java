// Stand-in for ShareSDK OnekeyShare (cn.sharesdk.onekeyshare), written for this project: the
// share service is not part of this build, so the setters keep nothing and show() shows nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

/** Takes the content of one share (title, link, text, picture); without the service nothing is kept. */
public class OnekeyShare {

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageData(Bitmap imageData) {
    }

    public void setUrl(String url) {
    }

    /** Would open the share panel; without the service nothing is shown. */
    public void show(Context context) {
    }
}
