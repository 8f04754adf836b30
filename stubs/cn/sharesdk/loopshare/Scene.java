// Stand-in for MobLink (cn.sharesdk.loopshare), written for this project: the share-link
// service is not part of this build.
package cn.sharesdk.loopshare;

import java.util.HashMap;

/** A place in the app that a shared link leads back to: a path and its parameters. */
public class Scene {
    public String path;
    public HashMap<String, Object> params;

    public HashMap<String, Object> getParams() {
        return params;
    }
}
