/*
 * Shows one article page in a WebView and lets the user share it to WeChat. onCreate reads the id,
 * type, title, contentSummary and url extras before initView runs, because initView builds the
 * page address from id and type, and fengXiang reuses that address as the shared link. The back
 * key and the toback button step back through WebView history before leaving the screen. The share
 * button opens a bottom dialog whose choices call fengXiang, and the worker thread there closes
 * the dialog held in the shared dialog field.
 */
package com.bratavio.renhe.model.h5detail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.bratavio.renhe.utils.BitmapUtils;
import com.bratavio.renhe.view.AutoLayoutActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.zackratos.ultimatebar.UltimateBar;

public class XizunDetailActivity extends AutoLayoutActivity {

    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Holds the dialog from the latest showShareDialog call; the cancel row and the worker thread
     * in fengXiang both close it through this field.
     */
    Dialog dialog;
    Window window;
    String contentSummary = "";

    String type;
    /**
     * url is an image address used only for the share thumbnail, not the page that is loaded;
     * title and contentSummary also feed only the share message.
     */
    String url;
    String id;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBar ultimateBar = new UltimateBar(this);
        ultimateBar.setColorBar(ContextCompat.getColor(this, R.color.white));
        // The white bar plus LIGHT_STATUS_BAR asks for dark status icons so they stay readable on
        // white; LAYOUT_FULLSCREEN lets the layout extend under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_xizun_detail);
        ButterKnife.bind(this);
        App.addActivity(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        url = getIntent().getStringExtra("url");
        title=getIntent().getStringExtra("title");
        contentSummary=getIntent().getStringExtra("contentSummary");
        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // Applies to the calling thread, here the main thread: disk reads, disk writes and network
        // access on it are only logged, never turned into crashes, since penaltyLog is the only
        // penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);

        // This policy is VM-wide: it logs any leaked SQLite object or unclosed Closeable,
        // including ones in other screens after this one opens.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects().penaltyLog().build());
        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app, which is what gives canGoBack a history to report.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        // The same concatenation is repeated in fengXiang so the shared link matches the loaded
        // page; both places must change together.
        webView.loadUrl(Const.ZIXUNDETAIL+id+"&consultationType="+type);
        // Replaces the client set above, so only this one is active. Progress 40 shows the bar at
        // 40; progress 100 hides it with INVISIBLE, which keeps its layout space.
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    pb.setVisibility(View.INVISIBLE);   //Make the bar disappear after URL is loaded
                } else {
                    pb.setVisibility(View.VISIBLE);
                    pb.setProgress(progress);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    /**
     * Consumes the back key while the WebView has history; otherwise the default handling runs,
     * which closes the activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.toback, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toback:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.share:
                showShareDialog();
                break;
        }
    }

    /**
     * Builds a new dialog on each tap; width and gravity are set on its window after show().
     */
    private void showShareDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.share_zixun, null);
        TextView vx = inflate.findViewById(R.id.vx);
        TextView pyq = inflate.findViewById(R.id.pyq);

        TextView cancle = inflate.findViewById(R.id.cancle);
        dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(inflate);
        dialog.show();
        dialog.setCancelable(true);
        // One listener serves all three rows by view id: vx shares to a chat session, pyq to the
        // timeline, cancle only closes. The share rows do not close the dialog here; fengXiang
        // does after sending.
        View.OnClickListener cli = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.vx:
                        fengXiang(SendMessageToWX.Req.WXSceneSession);
                        break;
                    case R.id.pyq:
                        fengXiang(SendMessageToWX.Req.WXSceneTimeline);
                        break;
                    case R.id.cancle:
                        dialog.dismiss();
                        break;
                }
            }
        };
        vx.setOnClickListener(cli);
        pyq.setOnClickListener(cli);
        cancle.setOnClickListener(cli);
        window = dialog.getWindow();
        // Zero decor padding together with MATCH_PARENT width removes the default window inset, so
        // the sheet spans the full screen width at the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    /**
     * scene goes straight into req.scene: a chat session or the timeline. The
     * thumbnail is fetched over the network, so the message is built off the UI thread.
     */
    private void fengXiang(int scene) {
        // A new API instance is created and registered on every share rather than kept in a field.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = Const.ZIXUNDETAIL+id+"&consultationType="+type;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        wxMediaMessage.title = title;
        // A null or empty summary falls back to a fixed description string.
        if(TextUtils.isEmpty(contentSummary)){
            wxMediaMessage.description = "查看阅读全文";
        }else{
            wxMediaMessage.description = contentSummary;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A missing or unloadable image falls back to the logo.
                Bitmap bitmap = TextUtils.isEmpty(url) ? null : BitmapUtils.getBitmap(url);
                if (bitmap != null) {
                    // Any fetched image is scaled to 200 by 200 pixels before becoming the
                    // thumbnail, whatever its original size.
                    bitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                    wxMediaMessage.setThumbImage(bitmap);
                    bitmap.recycle();
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo2);
                    wxMediaMessage.thumbData = BitmapUtils.getBitmapBytes(bitmap, false);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = BitmapUtils.buildTransaction("webpage");
                req.message = wxMediaMessage;
                req.scene = scene;
                api.sendReq(req);
                // The dialog closes right after the request is handed to WeChat, whatever the
                // outcome (dismiss passes itself to the UI thread).
                dialog.dismiss();
            }
        }).start();
    }
}
