/*
 * Shows a web page or raw HTML in an activity and can share it through a link that reopens this
 * screen. init reads the url, share url, title and display flags from the launching Intent, then
 * loads an http(s) url or else loads the string itself as HTML. The share button asks MobLink for
 * a mob id describing the current page, and the success callback opens a share panel whose link
 * carries that id. When the app is opened from such a link, onNewIntent hands the Intent to
 * MobLink and onReturnSceneData writes the scene's title, url and share url back into the fields.
 */
package com.bratavio.renhe.html;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.sharesdk.loopshare.ActionListener;
import cn.sharesdk.loopshare.MobLink;
import cn.sharesdk.loopshare.Scene;
import cn.sharesdk.loopshare.SceneRestorable;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.base.BaseActivity;
import com.bratavio.renhe.bean.EventBean;
import com.bratavio.renhe.utils.ActivityUtil;
import com.bratavio.renhe.utils.BitmapUtils;
import com.bratavio.renhe.utils.EventBusUtil;
import com.bratavio.renhe.utils.LogUtil;
import com.bratavio.renhe.utils.NotNullUtil;
import com.bratavio.renhe.verify.VerifyActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.mob.MobSDK;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class WebviewActivity extends BaseActivity implements SceneRestorable {

    @BindView(R.id.llWeb)
    LinearLayout llWeb;

    private AgentWeb mAgentWeb;
    private Dialog mShareDialog;
    private Window mShareWindow;
    private String mTitle;
    private String mUrl;
    private String mShareUrl;

    @Override
    public int getContentView() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {
        mUrl = getIntent().getStringExtra("web_url");
        mShareUrl = getIntent().getStringExtra("web_share_url");
        mTitle = getIntent().getStringExtra("web_title");
        // The toolbar shows unless is_show_title is false, and the share button is wired only when
        // is_show_right_share is true.
        boolean isShowTitle = getIntent().getBooleanExtra("is_show_title", true);
        boolean isShowShare = getIntent().getBooleanExtra("is_show_right_share", false);
        toolbar.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        if (isShowShare) {
            setRightIvOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getMobId();
                }
            });
        }
        if (NotNullUtil.notNull(mTitle)) setTitle(mTitle);
        AgentWeb.PreAgentWeb preAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他页面时，弹窗质询用户前往其他应用
                .createAgentWeb()
                .ready();
        // With no web_url, mAgentWeb stays null and no JavaScript object is added, which is why
        // onResume checks for null.
        if (NotNullUtil.notNull(mUrl)) {
            LogUtil.e(mUrl);
            // Only these two prefixes count as a web address; a value such as "<p>hi</p>" takes
            // the HTML branch.
            if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
                mAgentWeb = preAgentWeb.go(mUrl);
            } else {
                // 非网址时按 HTML 内容加载
                mAgentWeb = preAgentWeb.get();
                // Wide viewport and overview mode are set only for HTML strings, so the content is
                // laid out at page width and zoomed out to fit the screen.
                mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
                mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
                mAgentWeb.getUrlLoader().loadData(mUrl, null, null);
            }
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", this);
            mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
    }

    @JavascriptInterface
    public void goBack() {
        // Posts the event at once, but opens VerifyActivity and finishes this screen only 500 ms
        // later.
        EventBusUtil.post(new EventBean("refresh_user_info"));
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                ActivityUtil.startActivityAndFinish(WebviewActivity.this, VerifyActivity.class);
            }
        }, 500);
    }

    @JavascriptInterface
    public void goLogin(){
        // Page-callable; it only clears the stored user info and leaves this screen open.
        App.clearUserInfo();
    }

    @Override
    public void onGoBack(View view) {
        // Without a web_url no page was created, so back leaves the screen.
        if (mAgentWeb == null || !mAgentWeb.back()) {
            // back() returns false once the page has no history left, so back presses first walk
            // the page history and only then reach the base handling.
            super.onGoBack(view);
        }
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a MobLink scene with path "/demo/a" carrying title, url and shareUrl, and requests
     * its mob id; shareVx runs only on success and errors are dropped, so a failed request shows
     * no share panel.
     */
    private void getMobId() {
        //第一步：构建回调对象
        final ActionListener listener = new ActionListener<String>() {
            @Override
            public void onResult(String mobId) {
                shareVx(mobId);
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        //第二步：构建场景对象
        Scene scene = new Scene();
        //设置场景对象参数
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("title", mTitle);
        params.put("url", mUrl);
        params.put("shareUrl", mShareUrl);
        //设置场景路径
        scene.path = "/demo/a";
        //设置场景参数
        scene.params = params;
        //第三步：获取moblinkId
        MobLink.getMobID(scene, listener);
    }

    /**
     * The share link always ends with "&mobid=" plus the id, so the url it extends needs a query
     * already; e.g. share url "p?id=3" with id "ab" gives "p?id=3&mobid=ab", and with no share
     * url, url "p?id=3" gives "p?id=3&share=1&mobid=ab".
     */
    private void shareVx(String mobid) {
        String path = "";
        if (NotNullUtil.notNull(mShareUrl)) {
            path = mShareUrl + "&mobid=" + mobid;
        } else {
            path = mUrl + "&share=1&mobid=" + mobid;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(mTitle);
        /**跳转路径 **/
        oks.setTitleUrl(path);
        oks.setText("查看阅读全文");
        Bitmap bt = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        oks.setImageData(bt);
        /**网址 **/
        oks.setUrl(path);
        //启动分享
        oks.show(MobSDK.getContext());
    }

    private void fengXiang(int type) {
        String appId = "WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        // 将应用的appId注册到微信
        api.registerApp(appId);

//初始化一个 WXWebpageObject 对象
        WXWebpageObject webpage = new WXWebpageObject();
//填写网页的 url
        webpage.webpageUrl = mUrl;

//用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);

//填写网页标题、描述、位图
        msg.title = mTitle;
        msg.description = "查看阅读全文";

        if (!TextUtils.isEmpty(mUrl)) {
            Bitmap thumb = BitmapUtils.getBitmap(mUrl);
            Bitmap b = Bitmap.createScaledBitmap(thumb, 200, 200, true);
            msg.setThumbImage(b);
            b.recycle();
        } else {
            Bitmap bt = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            byte[] thumb = BitmapUtils.getBitmapBytes(bt, false);
            msg.thumbData = thumb;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = BitmapUtils.buildTransaction("webpage");
        req.message = msg;
        req.scene = type;
        api.sendReq(req);
        mShareDialog.dismiss();
    }

    @Override
    public void onReturnSceneData(Scene scene) {
        //获取场景的参数
        HashMap<String, Object> params = scene.getParams();
        // Scene params hold Object values, and the casts rely on the strings getMobId put there;
        // only the fields change, so a page init already loaded is not reloaded here.
        mTitle = (String) params.get("title");
        mUrl = (String) params.get("url");
        mShareUrl = (String) params.get("shareUrl");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new Intent, so MobLink reads the link that reopened
        // this activity rather than the one that first started it.
        setIntent(intent);
        MobLink.updateNewIntent(this.getIntent(), this);
    }
}
