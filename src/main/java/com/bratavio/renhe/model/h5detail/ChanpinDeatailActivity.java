/*
 * Shows a product detail web page. onCreate reads id, type and name from the launching intent,
 * puts the name in the title, and picks a base URL from Const by type. initView then sets up the
 * WebView and loads that base with the id and MainActivity's token added. A progress bar follows
 * page loading. The on-screen back button and the hardware back key both step back through the
 * WebView history before closing. The activity registers with App on create and unregisters on
 * destroy.
 */
package com.bratavio.renhe.model.h5detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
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
import com.bratavio.renhe.main.MainActivity;

import org.zackratos.ultimatebar.UltimateBar;

public class ChanpinDeatailActivity extends AppCompatActivity {

    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.webview)
    WebView webView;
    /**
     * These are filled from intent extras in onCreate. url stays null if type is none of "1", "2"
     * or "3".
     */
    String id, type, url, s_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UltimateBar(this)
                .setColorBar(ContextCompat.getColor(this, R.color.white));
        // LAYOUT_FULLSCREEN lets content draw under the status bar. LIGHT_STATUS_BAR gives dark
        // icons that stay readable on the white bar colour.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_chanpin_deatail);
        // Must come after setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        App.addActivity(this);

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        s_name = getIntent().getStringExtra("name");
        name.setText(s_name);

        // Comparing with "1".equals(type) means a missing type extra (null) falls through instead
        // of throwing.
        if ("1".equals(type)) {
            url = Const.GSCHANPING;
        } else if ("2".equals(type)) {
            url = Const.SCCHANPING;
        } else if ("3".equals(type)) {
            url = Const.GQCHANPING;
        }

        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // Setting a WebViewClient keeps link navigation inside this WebView. This plain chrome
        // client is replaced after loadUrl by the progress-tracking one below.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE fetches each page from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        // The id is appended directly to the base and the token is added as "&token=". For
        // example, base B, id 7 and token T give "B7&token=T".
        webView.loadUrl(url + id + "&token=" + MainActivity.token);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    // INVISIBLE rather than GONE keeps the bar's space, so the layout does not
                    // shift when loading ends.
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
        // Pairs with App.addActivity in onCreate.
        App.removeActivity(this);
    }

    @OnClick(R.id.toback)
    public void onViewClicked() {
        // Goes back through pages visited inside the WebView first, and finishes only when there
        // is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open while web history
        // remains. Any other key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
