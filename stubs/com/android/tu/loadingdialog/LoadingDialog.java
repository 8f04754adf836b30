// Stand-in for LoadingDialog (com.android.tu.loadingdialog), written for this project:
// only the members this app calls.
package com.android.tu.loadingdialog;

import android.content.Context;

/** The same loading box as LoadingDailog, under the correctly spelled name. */
public class LoadingDialog extends LoadingDailog {

    LoadingDialog(Context context, String message, boolean cancelable, boolean cancelOutside) {
        super(context, message, cancelable, cancelOutside);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable = true;
        private boolean cancelOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Whether Back closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a touch outside the box closes the dialog. */
        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog create() {
            return new LoadingDialog(context, message, cancelable, cancelOutside);
        }
    }
}
