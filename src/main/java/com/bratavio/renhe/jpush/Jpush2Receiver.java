/*
 * Extends the JPush message receiver base class and overrides none of its callbacks.
 */
package com.bratavio.renhe.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

public class Jpush2Receiver extends JPushMessageReceiver {

}
