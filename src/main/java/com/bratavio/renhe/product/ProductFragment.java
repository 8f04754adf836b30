/*
 * Shows the product screen: a product list filtered by four tabs, a two-column service menu, and a
 * call panel that fades in and out. init sets the tab titles, hides the call panel and starts a
 * one-second timer; when the timer fires it reads the "is_show_module" preference to decide
 * whether the product frame is shown, loaded and refreshable. initData loads the menu, and
 * initEvent builds the tabs and attaches the refresh and tab listeners. The presenter answers
 * through setProductData, setProductMenuData and setMenuContentData. updateStatus receives
 * investor flags and consultant contact details, and checkIdentity uses those flags to gate taps
 * on product details.
 */
package com.bratavio.renhe.product;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.base.BaseAdapter;
import com.bratavio.renhe.base.BaseMvpFragment;
import com.bratavio.renhe.bean.MenuBean;
import com.bratavio.renhe.bean.NoticeBean;
import com.bratavio.renhe.bean.ProductBean;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.home.bean.GetAboutmeBean;
import com.bratavio.renhe.model.login.activity.LoginActivity;
import com.bratavio.renhe.model.my.observer.Observer;
import com.bratavio.renhe.model.touzi.activity.ProductAdapter;
import com.bratavio.renhe.model.touzi.activity.ServerAdapter;
import com.bratavio.renhe.utils.ActivityUtil;
import com.bratavio.renhe.utils.AlertUtil;
import com.bratavio.renhe.utils.LogUtil;
import com.bratavio.renhe.utils.NotNullUtil;
import com.bratavio.renhe.utils.SPUtil;
import com.bratavio.renhe.verify.VerifyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ProductFragment extends BaseMvpFragment<ProductContract.ProductView, ProductContract.ProductPresenter> implements ProductContract.ProductView, Observer {
    @BindView(R.id.srl_product)
    SmartRefreshLayout srlProduct;
    @BindView(R.id.tl_product)
    TabLayout tlProduct;
    @BindView(R.id.rv_product_server)
    RecyclerView rvServer;
    @BindView(R.id.tv_product_hint)
    TextView tvProductHint;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.cl_call)
    ConstraintLayout clCall;
    @BindView(R.id.tv_call_name)
    TextView tvCallName;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.fl_product)
    FrameLayout flProduct;
    /**
     * Tab labels, where each index doubles as the typeId sent to the presenter; getViews makes one
     * tab per entry present when it runs.
     */
    private List<String> mTabTitle = new ArrayList<>();
    /**
     * Index of the selected tab; the timer, refresh and load-more all reuse it, and it starts at
     * 0, the "全部" tab.
     */
    private int mType = 0;
    /**
     * The same list instance is handed to ProductAdapter, so clearing or appending here and then
     * calling notifyDataSetChanged is how the list on screen updates.
     */
    private List<ProductBean> mProductList = new ArrayList<>();

    /**
     * 投资者状态
     */
    private boolean mIsRealName;
    /**
     * These flags stay false until updateStatus sets them, so before that any product tap shows
     * the real-name prompt.
     */
    private boolean mIsRisk;
    private boolean mIsInvestor;
    /**
     * Default hotline, restored by updateStatus when no consultant phone is supplied.
     */
    private String mCallPhone = "400-0000-000";
    /**
     * The one-second module check, disposed with the view it touches.
     */
    private Disposable mModuleTimer;

    public ProductFragment() {
        // Required empty public constructor
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_product;
    }

    @Override
    protected void init() {
        toolbar.setVisibility(View.GONE);
        // Starts with the panel faded out and the phone text disabled, and sets isShowCall to true
        // so the first fab tap shows the panel.
        hideCall();
        mTabTitle.add("全部");
        mTabTitle.add("类固收");
        mTabTitle.add("证券投资");
        mTabTitle.add("私募股权");
        initModule();
    }

    private void initModule() {
        // Fires once after 1000 ms and delivers on the main thread; the Disposable is kept so
        // onDestroyView can cancel a callback that has not run yet.
        mModuleTimer = Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Throwable {
                // With the flag absent the default is false: the frame stays hidden, no product
                // request is made and pull-to-refresh is off.
                boolean isShow = SPUtil.getBoolean(getActivity(), "is_show_module", false);
                LogUtil.e(isShow + "");
                flProduct.setVisibility(isShow ? View.VISIBLE : View.GONE);
                if (isShow) {
                    // The first page is requested only when the frame is shown, using whatever tab
                    // is selected when the timer fires.
                    presenter.loadProductData(true, mType);
                }
                srlProduct.setEnableRefresh(isShow);
            }
        });
    }

    @Override
    protected void initData() {
        // The service menu loads whatever the module flag is.
        presenter.loadMenuData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending timer so its callback cannot touch views of a destroyed view
        // hierarchy.
        mModuleTimer.dispose();
    }

    @Override
    public ProductContract.ProductPresenter createPresenter() {
        return new ProductPresenterImpl(getActivity());
    }

    @Override
    protected void initEvent() {
        srlProduct.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The spinner is closed straight away rather than when the next page arrives.
                presenter.loadProductData(false, mType);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadProductData(true, mType);
                // The refresh indicator closes after one second whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(1000);
            }
        });
        // The tabs are added before the listener is registered, so the automatic selection of the
        // first added tab triggers no setStatus call and no extra load.
        getViews();
        tlProduct.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a new selection restyles and reloads; reselecting the current tab does
                // nothing.
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Walks every tab, giving the chosen one gold bold-italic 15sp text with its underline view
     * visible and the rest grey normal 14sp text with the underline invisible. It also records the
     * index and reloads the first page. Each tab needs a custom view with tv and view children,
     * which getViews supplies.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tlProduct.getTabCount(); i++) {
            View customView = tlProduct.getTabAt(i).getCustomView();
            TextView tvTab = customView.findViewById(com.bratavio.renhe.R.id.tv);
            View view = customView.findViewById(com.bratavio.renhe.R.id.view);
            if (i == tab.getPosition()) {//选中状态
                tvTab.setTextColor(getResources().getColor(com.bratavio.renhe.R.color.glod));
                tvTab.setTextSize(15);
                tvTab.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
                view.setVisibility(View.VISIBLE);
                mType = i;
                // For example, choosing "证券投资" gives i = 2, so mType becomes 2 and a refresh load
                // asks for typeId 2.
                presenter.loadProductData(true, i);
            } else {//默认状态
                tvTab.setTextColor(getResources().getColor(com.bratavio.renhe.R.color.nine));
                tvTab.setTextSize(14);
                tvTab.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Inflates one tab_study view per title, with a trailing space added to the label. The first
     * tab gets the same selected styling that setStatus applies, so the start-up look matches a
     * selected tab 0.
     */
    private void getViews() {
        for (int i = 0; i < mTabTitle.size(); i++) {
            // Inflated without a parent; the tab's custom-view container supplies the layout.
            final View view = LayoutInflater.from(getActivity()).inflate(com.bratavio.renhe.R.layout.tab_study, null);
            TextView tvTab = view.findViewById(R.id.tv);
            View vsl = view.findViewById(R.id.view);
            tvTab.setText(mTabTitle.get(i) + " ");
            tvTab.setTextSize(i == 0 ? 15 : 14);
            if (i == 0) {
                //让默认状态改成加粗
                tvTab.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
            } else {
                tvTab.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
            tvTab.setTextColor(i == 0 ? getResources().getColor(R.color.glod) : getResources().getColor(R.color.nine));
            vsl.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
            tlProduct.addTab(tlProduct.newTab().setCustomView(view));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(boolean token, String errorText) {
        // A token error clears the stored user info; no other error is shown to the user.
        if (token) App.clearUserInfo();
    }

    @Override
    public void setProductData(boolean update, List<ProductBean> data) {
        // update true replaces the list and false appends; for example, a refresh of 10 items
        // followed by a load-more of 10 leaves 20 items.
        if (update) mProductList.clear();
        mProductList.addAll(data);
        // The empty hint depends on the merged list, so an empty page that is appended to existing
        // items keeps the hint hidden.
        tvProductHint.setVisibility(mProductList.size() == 0 ? View.VISIBLE : View.GONE);
        // The adapter is created on the first result and bound to mProductList itself, so later
        // results only need a change notification.
        if (mProductAdapter == null) {
            rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
            mProductAdapter = new ProductAdapter(getActivity(), mProductList, R.layout.item_product);
            mProductAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The detail page opens only if all three investor checks pass; otherwise
                    // checkIdentity has already shown its dialog.
                    if (!checkIdentity()) return;
                    ProductBean productBean = mProductList.get(position);
                    Map<String, String> map = new ArrayMap<>();
                    map.put("web_title", productBean.getName());
                    // The detail URL joins the detail base, the product id and the current token,
                    // which may be empty for a guest.
                    map.put("web_url", Const.PRODUCT_DETAIL + productBean.getId() + "&token=" + MainActivity.token);
                    ActivityUtil.startActivity(getActivity(), WebviewActivity.class, map);
                }
            });
            rvProduct.setAdapter(mProductAdapter);
        } else {
            mProductAdapter.notifyDataSetChanged();
        }
    }

    private ProductAdapter mProductAdapter;

    /**
     * 产品服务菜单
     */
    @Override
    public void setProductMenuData(List<MenuBean> data) {
        // A null or empty menu leaves any existing grid untouched.
        if (!NotNullUtil.notNull(data)) return;
        // Each call installs a new two-column layout manager and adapter, replacing the previous
        // grid.
        rvServer.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ServerAdapter adapter = new ServerAdapter(getActivity(), data, R.layout.item_server);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                MenuBean menuBean = data.get(position);
                // The tap only requests content; the page opens later through setMenuContentData.
                presenter.loadMenuContent(menuBean.getId());
            }
        });
        rvServer.setAdapter(adapter);
    }

    /**
     * Checks real-name, then risk assessment, then investor status, and the first one missing
     * picks the message. For example, if real-name is done and risk is not, the risk message is
     * shown and investor status is not checked. The same test on msg decides both whether the
     * dialog appears and the return value, so showing a dialog always pairs with returning false.
     */
    private boolean checkIdentity() {
        String msg = "";
        if (!mIsRealName) {
            msg = "根据监管要求，您需要完成实名认证，才能继续浏览产品信息。";
        } else if (!mIsRisk) {
            msg = "根据监管要求，您需要完成风险测评，才能继续浏览产品信息。";
        } else if (!mIsInvestor) {
            msg = "根据监管要求，您需要完成合格投资者认证，才能继续浏览产品信息。";
        }
        if (NotNullUtil.notNull(msg)) {
            AlertUtil.Builder builder = new AlertUtil.Builder(getActivity())
                    .setView(R.layout.dialog_renzheng_layout)
                    .setText(R.id.text, msg)
                    .setOnClick(R.id.cancle, new AlertUtil.OnClickListener() {
                        @Override
                        public void onClick(View view, View parent, AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .setOnClick(R.id.goon, new AlertUtil.OnClickListener() {
                        @Override
                        public void onClick(View view, View parent, AlertDialog dialog) {
                            // A guest has no stored "user_info" for VerifyActivity: login comes first.
                            if (TextUtils.isEmpty(MainActivity.token)) {
                                ActivityUtil.startActivityAndFinish(getActivity(), LoginActivity.class);
                            } else {
                                ActivityUtil.startActivity(getActivity(), VerifyActivity.class);
                            }
                            dialog.dismiss();
                        }
                    });
            builder.show();
        }
        return !NotNullUtil.notNull(msg);
    }

    /**
     * 菜单内容 点击进入webView
     */
    @Override
    public void setMenuContentData(NoticeBean data) {
        // The notice content is used directly as the page URL, with its title as the page title.
        if (!NotNullUtil.notNull(data)) return;
        Map<String, String> map = new ArrayMap<>();
        map.put("web_title", data.getTitle());
        map.put("web_url", data.getContent());
        ActivityUtil.startActivity(getActivity(), WebviewActivity.class, map);
    }

    /**
     * True while the call panel is faded out, meaning the next fab tap should show it; hideCall
     * sets it and showCall clears it.
     */
    private boolean isShowCall;

    /**
     * Both animations are created on first use and reused afterwards.
     */
    private AlphaAnimation mShowAlpha; //渐显动画
    private AlphaAnimation mHideAlpha;//渐隐动画
    @OnClick({R.id.fab_phone, R.id.tv_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_phone:
                if (isShowCall) showCall();
                else hideCall();
                break;
            case R.id.tv_call_phone:
                hideCall();
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mCallPhone));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void showCall() {
        isShowCall = false;
        if (mShowAlpha == null)
            mShowAlpha = new AlphaAnimation(0f, 1f);
        mShowAlpha.setDuration(500);
        // fillAfter keeps the final alpha after the animation ends; the panel's visibility is
        // never changed, so only opacity hides it.
        mShowAlpha.setFillAfter(true);
        clCall.startAnimation(mShowAlpha);
        // A disabled view fires no click, so the phone number can be tapped only while the panel
        // is shown.
        tvCallPhone.setEnabled(true);
    }

    private void hideCall() {
        isShowCall = true;
        if (mHideAlpha == null)
            mHideAlpha = new AlphaAnimation(1f, 0f);
        mHideAlpha.setDuration(500);
        mHideAlpha.setFillAfter(true);
        clCall.startAnimation(mHideAlpha);
        // Disabling the phone text stops taps on the invisible panel from opening the dialer.
        tvCallPhone.setEnabled(false);
    }

    /**
     * 投资者状态与顾问联系方式
     */
    @Override
    public void updateStatus(Object data) {
        // The cast means any payload other than GetAboutmeBean throws ClassCastException.
        GetAboutmeBean getAboutmeBean = (GetAboutmeBean) data;
        GetAboutmeBean.ResultBodyBean resultBody = getAboutmeBean.getResultBody();
        // A missing body keeps the previous flags and contact details.
        if (NotNullUtil.notNull(resultBody)) {
            // Only a status of 1 counts as done; any other value leaves that check failing.
            mIsRealName = resultBody.getRealNameStatus() == 1;
            mIsRisk = resultBody.getRiskAssessmentStatus() == 1;
            mIsInvestor = resultBody.getInvestorStatus() == 1;
            String consultantName = resultBody.getConsultantName();
            mCallPhone = resultBody.getConsultantPhone();
            // Falls back to the "客服热线" label and the default hotline when the consultant fields
            // are empty.
            consultantName = !NotNullUtil.notNull(consultantName) ? "客服热线" : consultantName;
            tvCallName.setText(consultantName);
            mCallPhone = !NotNullUtil.notNull(mCallPhone) ? "400-0000-000" : mCallPhone;
            tvCallPhone.setText(mCallPhone);
        }
    }
}
