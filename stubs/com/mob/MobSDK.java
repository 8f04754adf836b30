// Stand-in for MobSDK (com.mob), written for this project: the Mob services are not part of
// this build.
package com.mob;

import android.content.Context;

/** Holder of the context that the Mob services run in. */
public class MobSDK {

    private MobSDK() {
    }

    /** The context given at initialisation; this app never initialises the SDK, so null. */
    public static Context getContext() {
        return null;
    }
}
