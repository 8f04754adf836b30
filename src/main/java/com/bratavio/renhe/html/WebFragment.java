/*
 * Hosts a web page inside a fragment: a newInstance factory packs the url, an optional title and a
 * title-bar flag into the arguments Bundle, and init reads them back to build an AgentWeb view
 * inside llWeb and load the url. The page can call goBack through the JavaScript object named
 * "android", which closes the screen through finish. onResume forwards the resume to the AgentWeb
 * lifecycle, with a null check because init may not have run yet.
 */
package com.bratavio.renhe.html;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseFragment;
import com.bratavio.renhe.utils.NotNullUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

public class WebFragment extends BaseFragment {

    @BindView(R.id.llWeb)
    LinearLayout llWeb;

    private AgentWeb mAgentWeb;
    private String mTitle;
    private String mUrl;
    private String mToken;
    private boolean isShowTitle;

    /**
     * Without "isShowTitle" in the Bundle, getBoolean returns false in init, so both this factory
     * and the two-argument one hide the toolbar.
     */
    public static WebFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static WebFragment newInstance(String url, String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static WebFragment newInstance(String url, String title, boolean isShowTitle) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("isShowTitle", isShowTitle);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Arguments must come from a newInstance factory; a fragment built directly has null
        // arguments and fails here.
        mTitle = getArguments().getString("title");
        mUrl = getArguments().getString("url");
        isShowTitle = getArguments().getBoolean("isShowTitle");
        mAgentWeb = AgentWeb.with(WebFragment.this)
                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他页面时，弹窗质询用户前往其他应用
                .createAgentWeb()
                .ready()
                .go(mUrl);
        // Exposes this fragment to page scripts under the name "android"; only methods marked
        // @JavascriptInterface, here goBack, are callable from JavaScript.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", this);
        // LOAD_NO_CACHE makes each load go to the network instead of the WebView cache.
        mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        toolbar.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        if (NotNullUtil.notNull(mTitle))
            setTitle(mTitle);
    }

    @JavascriptInterface
    public void goBack() {
        finish();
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

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_webview;
    }
}
