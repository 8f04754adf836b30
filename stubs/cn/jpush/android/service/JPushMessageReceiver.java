// Stand-in for the JPush SDK (cn.jpush.android.service), written for this project: the push
// service itself is not part of this build.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Base of the app's push receiver. Without the push service no message arrives through it. */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
