/*
 * Offers buttons that share a web page link to a WeChat chat or to Moments, plus a back button.
 * onCreate styles the status bar, inflates the layout, registers with App and binds the four image
 * views. Every click arrives at onViewClicked, which switches on the view id. fengXiang builds a
 * webpage message with the app logo as thumbnail and sends it through the WeChat SDK to the scene
 * its caller picks.
 */
package com.bratavio.renhe.model.my.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.utils.BitmapUtils;
import com.bratavio.renhe.view.AutoLayoutActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.zackratos.ultimatebar.UltimateBar;

public class YaoqinghaoyouActivity extends AutoLayoutActivity {


    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.vx)
    ImageView vx;
    @BindView(R.id.pyq)
    ImageView pyq;
    @BindView(R.id.qq)
    ImageView qq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBar ultimateBar = new UltimateBar(this);
        ultimateBar.setColorBar(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_yaoqinghaoyou);
        App.addActivity(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }


    @OnClick({R.id.toback, R.id.vx, R.id.pyq, R.id.qq})
    public void onViewClicked(View view) {
        // One handler serves every id listed in @OnClick, so the view id chooses the action; vx
        // and pyq differ only in the scene constant handed to fengXiang.
        switch (view.getId()) {
            case R.id.toback:
                finish();
                break;
            case R.id.vx:
                fengXiang(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.pyq:
                fengXiang(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.qq:
                break;
        }
    }

    /**
     * scene is a SendMessageToWX.Req constant: WXSceneSession sends to a chat, and WXSceneTimeline
     * posts to Moments.
     */
    private void fengXiang(int scene) {
        // A fresh IWXAPI is created and registered on every share, so no SDK object outlives a
        // click.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared link is ApiManager.H5_URL with "shareIntro" appended.
        webpage.webpageUrl = ApiManager.H5_URL + "shareIntro";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "推荐您使用示例APP-独立第三方财富管理机构";
        msg.description = "持续为高净值客户甄选和配置稳健收益的金融产品";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo2);
        // Thumbnail bytes come from the logo2 mipmap, decoded to a Bitmap and converted by
        // BitmapUtils.
        msg.thumbData = BitmapUtils.getBitmapBytes(thumb, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The SDK returns this transaction string in its response, which is how a reply can be
        // matched to this particular request.
        req.transaction = BitmapUtils.buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        // Hands the request to the WeChat app; nothing here waits for or reads the result.
        api.sendReq(req);
    }
}
