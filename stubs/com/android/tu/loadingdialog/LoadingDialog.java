// Stand-in for LoadingDialog (com.android.tu.loadingdialog), written for this project:
// only the members this app calls.
package com.android.tu.loadingdialog;

import android.content.Context;

/** The same loading box as LoadingDailog, under the correctly spelled name; LoadingDialog.Builder is LoadingDailog's. */
public class LoadingDialog extends LoadingDailog {

    LoadingDialog(Context context, String message, boolean cancelable, boolean cancelOutside) {
        super(context, message, cancelable, cancelOutside);
    }
}
