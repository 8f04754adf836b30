// Stand-in for AgentWeb 4.x (com.just.agentweb), written for this project:
// only the members this app uses, on android.webkit.
package com.just.agentweb;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web links inside the WebView; a link to another app (tel:, mailto:, intent:, an app's
 * own scheme ...) is opened after the user agrees.
 */
public class DefaultWebClient extends WebViewClient {

    /** What to do with a link that only another app can open. */
    public enum OpenOtherPageWays {
        /** Ask the user first, then open the other app. */
        ASK
    }

    private final Activity mActivity;

    DefaultWebClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return openOtherPage(url);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return openOtherPage(request.getUrl().toString());
    }

    /** @return true when the link was taken away from the WebView */
    private boolean openOtherPage(String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("about")
                || scheme.equals("data") || scheme.equals("file") || scheme.equals("javascript")) {
            return false;
        }
        final Intent intent;
        try {
            intent = scheme.equals("intent") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (Exception e) {
            return true;
        }
        if (!mActivity.isFinishing()) {
            new AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage("是否离开当前页面，打开其他应用？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                mActivity.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No app on the device opens this link.
                            }
                        }
                    })
                    .show();
        }
        return true;
    }
}
