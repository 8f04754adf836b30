// Stand-in for AgentWeb 4.x (com.just.agentweb), written for this project:
// only the members this app uses, on android.webkit.WebView.
package com.just.agentweb;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView put into a given parent, with JavaScript on and an optional progress line on top:
 * AgentWeb.with(activity or fragment).setAgentWebParent(parent, params) ... .createAgentWeb()
 * .ready().go(url).
 */
public class AgentWeb {

    private final WebView mWebView;

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.activity;
        FrameLayout frame = new FrameLayout(activity);
        mWebView = new WebView(activity);
        frame.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new DefaultWebClient(activity));
        if (builder.useDefaultIndicator) {
            final ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            indicator.setVisibility(View.GONE);
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            mWebView.setWebChromeClient(new WebChromeClient());
        }
        builder.parent.addView(frame, builder.layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public class AgentWebSettings {
        public WebSettings getWebSettings() {
            return mWebView.getSettings();
        }
    }

    public class UrlLoader {
        /** Shows the given content, as WebView.loadData does (mimeType null means text/html). */
        public void loadData(String data, String mimeType, String encoding) {
            mWebView.loadData(data, mimeType, encoding);
        }
    }

    public class JsInterfaceHolder {
        /** Makes the object's @JavascriptInterface methods callable from the page's JavaScript as name. */
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            mWebView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class WebLifeCycle {
        public void onResume() {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useDefaultIndicator;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        /** The view group the WebView is added to, with these layout params. */
        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** Shows a thin progress line above the page while it loads. */
        public AgentBuilder useDefaultIndicator() {
            useDefaultIndicator = true;
            return this;
        }

        /** ASK, the only way: a link to another app is opened after the user agrees. */
        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            return this;
        }

        /** Builds the WebView and puts it into the parent. */
        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** The built AgentWeb before it loads anything. */
    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /** Loads the url and hands out the AgentWeb. */
        public AgentWeb go(String url) {
            agentWeb.mWebView.loadUrl(url);
            return agentWeb;
        }

        /** Hands out the AgentWeb without loading anything. */
        public AgentWeb get() {
            return agentWeb;
        }
    }
}
