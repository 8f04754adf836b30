/*
 * Shows the web page at Const.HKTQ with MainActivity's token appended, inside a configured WebView
 * with a loading progress bar. One click handler serves two views. The back button walks back
 * through web history before finishing, and the guize text opens a DialogView_guize dialog. The
 * hardware back key follows the same history rule. The activity registers with App on create and
 * unregisters on destroy.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.dialog.DialogView_guize;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.view.AutoLayoutActivity;

import org.zackratos.ultimatebar.UltimateBar;

public class HeikatequanActivity extends AutoLayoutActivity {
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.guize)
    TextView guize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UltimateBar(this)
                .setColorBar(ContextCompat.getColor(this, R.color.white));
        // Content draws under the status bar, and the light-status-bar flag gives dark icons on
        // the white bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_heikatequan);
        // Must follow setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);
        App.addActivity(this);
        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // Setting a WebViewClient keeps navigation inside this WebView. This chrome client is
        // replaced after loadUrl.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        // Only the token is appended here, with no parameter name. Const.HKTQ itself therefore has
        // to end where the token value belongs.
        webView.loadUrl(Const.HKTQ + MainActivity.token);
        // Replaces the plain chrome client from above; only this one updates pb.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    // INVISIBLE keeps the bar's space, so the page layout does not jump when
                    // loading finishes.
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

    @OnClick({R.id.toback, R.id.guize})
    public void onViewClicked(View view) {
        // Both bound ids arrive here, and the clicked view's id picks the action. Any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.toback:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.guize:
                // Each tap builds and shows a new dialog.
                new DialogView_guize(this).showDialog();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so web history is walked before the activity can close.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
