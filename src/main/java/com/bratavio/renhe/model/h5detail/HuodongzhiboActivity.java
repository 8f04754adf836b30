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
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.utils.NotNullUtil;
import com.bratavio.renhe.view.AutoLayoutActivity;

import org.zackratos.ultimatebar.UltimateBar;

/**
 * Shows an activity or live page for the "id" extra. A live entry ("kind" "1" from the discover
 * tabs, or "from" "myshipin" from the appointment video tab) opens Const.LIVE_DETAIL with the live
 * stream "externalurl"; any other entry opens Const.HDDETAIL. Both carry the user's name, phone and
 * token, as the home and study screens send them.
 */
public class HuodongzhiboActivity extends AutoLayoutActivity {
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.webview)
    WebView webView;
    String id, kind, from, externalurl, url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UltimateBar(this)
                .setColorBar(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_huodongzhibo);
        ButterKnife.bind(this);
        App.addActivity(this);
        id = getIntent().getStringExtra("id");
        kind = getIntent().getStringExtra("kind");
        from = getIntent().getStringExtra("from");
        externalurl = getIntent().getStringExtra("externalurl");
        String name = NotNullUtil.notNull(MainActivity.name) ? MainActivity.name : "";
        String phone = NotNullUtil.notNull(MainActivity.phone) ? MainActivity.phone : "";
        String token = NotNullUtil.notNull(MainActivity.token) ? MainActivity.token : "";
        if ("1".equals(kind) || "myshipin".equals(from)) {
            url = Const.LIVE_DETAIL + id + "&name=" + name + "&phone=" + phone + "&token=" + token + "&liveUrl=" + externalurl;
        } else {
            url = Const.HDDETAIL + id + "&name=" + name + "&phone=" + phone + "&token=" + token;
        }
        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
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
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
