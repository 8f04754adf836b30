// Stand-in for MobLink (cn.sharesdk.loopshare), written for this project: the share-link
// service is not part of this build, so ids are made locally and no link reopens a scene.
package cn.sharesdk.loopshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/** Share-link ids for scenes. */
public class MobLink {

    private MobLink() {
    }

    /**
     * Answers the listener on the main thread with an id for the scene, made from its path and
     * parameters (the same scene gives the same id).
     */
    public static void getMobID(Scene scene, final ActionListener<String> listener) {
        String key = scene.path + "|" + scene.params;
        final String mobId = Integer.toHexString(key.hashCode());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(mobId);
            }
        });
    }

    /** A link-opened intent would carry a scene for the activity; without the service none does. */
    public static void updateNewIntent(Intent intent, Activity activity) {
    }
}
