/*
 * The shared screen for web detail pages. onCreate sets a white status bar, inflates the layout,
 * binds the views, registers with App and then sets up the WebView and loads pageUrl(). The back
 * image and the hardware back key both step back through the page history first, and close the
 * screen only when there is no history. onDestroy unregisters the screen from App.
 */
package com.bratavio.renhe.model.h5detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.view.AutoLayoutActivity;

import org.zackratos.ultimatebar.UltimateBar;

/**
 * A web detail page as ChanpinDeatailActivity shows one: back image, progress line and WebView.
 * Each subclass builds its page address from its extras in {@link #pageUrl()}.
 */
public abstract class WebDetailActivity extends AutoLayoutActivity {
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * The address to load, read from the intent's extras.
     */
    protected abstract String pageUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is white, so the light-status-bar flag below turns its icons dark to keep
        // them visible.
        new UltimateBar(this)
                .setColorBar(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_web_detail);
        // Binding must come before initView, which uses webView and pb.
        ButterKnife.bind(this);
        // Pairs with removeActivity in onDestroy, so App.finishAllActivity can close this screen,
        // for example after a login.
        App.addActivity(this);
        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // A plain WebViewClient keeps links that are tapped inside this WebView instead of handing
        // them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        // The subclass builds the address from this screen's intent extras, which are available by
        // now.
        webView.loadUrl(pageUrl());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The line hides once the page reaches 100 and shows again for the next load.
                // INVISIBLE keeps its space in the layout.
                if (newProgress == 100) {
                    pb.setVisibility(View.INVISIBLE);
                } else {
                    pb.setVisibility(View.VISIBLE);
                    pb.setProgress(newProgress);
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    @OnClick(R.id.toback)
    public void onViewClicked() {
        // This and onKeyDown share one rule: go back in the page history while there is any,
        // otherwise leave the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key. Without history, the default handling closes the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
