/*
 * Hosts the main screen. Four tab labels switch between four fragments that share one container
 * and are shown and hidden rather than replaced. On creation it takes a token from the launching
 * intent, asks for storage and camera permissions, fetches a module-visibility flag, and fetches
 * an advert that may pop up after a delay. On every resume it reloads the user profile and the
 * unread-message status. The public static fields name, phone and token hold the signed-in user.
 * Server code 1004 on any of its calls clears stored user info, and EventBus events can reload the
 * profile or switch to the second tab.
 */
package com.bratavio.renhe.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.bean.AdvBean;
import com.bratavio.renhe.bean.EventBean;
import com.bratavio.renhe.bean.MsgStatusBean;
import com.bratavio.renhe.bean.RequestBean;
import com.bratavio.renhe.bean.ResponseListBean;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.model.home.activity.HomeFragment;
import com.bratavio.renhe.model.home.bean.GetAboutmeBean;
import com.bratavio.renhe.model.login.activity.LoginActivity;
import com.bratavio.renhe.model.my.activity.MyFragment;
import com.bratavio.renhe.model.my.observer.RefreshSubject;
import com.bratavio.renhe.product.ProductFragment;
import com.bratavio.renhe.study.YanjiuFragment;
import com.bratavio.renhe.utils.ActivityUtil;
import com.bratavio.renhe.utils.EventBusUtil;
import com.bratavio.renhe.utils.LogUtil;
import com.bratavio.renhe.utils.NotNullUtil;
import com.bratavio.renhe.utils.PackageUtil;
import com.bratavio.renhe.utils.SPUtil;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements HomeFragment.call {


    /**
     * Static, so it outlives any one instance. It is set from the profile response and stays empty
     * until that arrives.
     */
    public static String name = "";
    public static String phone = "";
    /**
     * Replaced in onCreate only when NotNullUtil accepts the intent's value. If empty, the fourth
     * tab goes to login, and the value is still sent as-is to the profile and message-status
     * calls.
     */
    public static String token = "";
    /**
     * Tab labels injected by ButterKnife. Their selected state marks the current tab.
     */
    @BindView(R.id.txt_1)
    TextView txt1;
    @BindView(R.id.txt_2)
    TextView txt2;
    @BindView(R.id.txt_3)
    TextView txt3;
    @BindView(R.id.txt_4)
    TextView txt4;
    private HomeFragment homeFragment;
    private YanjiuFragment yanjiuFragment;
    private ProductFragment productFragment;
    private MyFragment myFragment;
    private RefreshSubject refreshSubject;
    /**
     * Request code tagging the permission request made in getPermissions.
     */
    private int REQUEST_PERMISSION_CODE = 6;
    /**
     * The same three permissions that getPermissions checks. All of them are requested together if
     * any one is missing.
     */
    private String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before initView, which reads txt1 to mark the first tab.
        ButterKnife.bind(this);
        App.addActivity(this);
        // Registered here and unregistered in onDestroy, so onEvent receives events for the
        // activity's whole life.
        EventBusUtil.register(this);
        // A token from the launch intent replaces the static one. Otherwise a value left by an
        // earlier instance stays.
        String extra = getIntent().getStringExtra("token");
        if (NotNullUtil.notNull(extra)) token = extra;
        // initView creates refreshSubject and the fragments before onResume triggers the first
        // profile load that notifies them.
        initView();
        getPermissions();
        getAdv();
        loadShowMoudle();
    }

    /**
     * Asks the server whether a module should be shown and stores the answer under is_show_module.
     * Only status 1 writes the flag, and errors are ignored.
     */
    private void loadShowMoudle() {

        RequestBean body = new RequestBean();
        body.setKind(1);
        body.setType(2);
        body.setVersion(PackageUtil.getVersionName(this));

        DisposableObserver<MsgStatusBean> observer = new DisposableObserver<MsgStatusBean>() {
            @Override
            public void onNext(MsgStatusBean statusBean) {

                if (statusBean.getStatus() == 1) {
                    LogUtil.e(statusBean.getResultBody());
                    // resultBody 0 stores true and any other value stores false, e.g. 0 gives true
                    // and 1 gives false.
                    SPUtil.putBoolean(MainActivity.this, "is_show_module", statusBean.getResultBody() == 0);
                }

                // Checked apart from status, so code 1004 clears user info even when status is not
                // 1.
                if (statusBean.getCode() == 1004) App.clearUserInfo();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        //是否显示模块
        ApiManager.getInstence().getWealthApi()
                .loadShowMoudle(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Fetches the advert list and shows at most one advert as a popup. Request errors are only
     * logged.
     */
    private void getAdv() {
        DisposableObserver<ResponseListBean<AdvBean>> observer = new DisposableObserver<ResponseListBean<AdvBean>>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.getMessage());
            }

            @Override
            public void onNext(ResponseListBean<AdvBean> data) {

                if (data.getStatus() == 1) {

                    List<AdvBean> list = data.getResultBody();
                    if (NotNullUtil.notNull(list)) {
                        // Only the first advert is used, and any further entries are ignored.
                        AdvBean bean = list.get(0);
                        showAdv(bean);
                    }
                }

                if (data.getCode() == 1004) App.clearUserInfo();
            }
        };

        // The request runs on an io thread and results arrive on the main thread, so onNext can
        // touch views and preferences.
        ApiManager.getInstence().getWealthApi()
                .loadAdv()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Builds a full-screen popup with the advert image and a close button, then shows it 1500 ms
     * later over a window dimmed to alpha 0.3. Each button restores alpha 1 before dismissing it.
     */
    private void showAdv(AdvBean bean) {

        // An advert without an image shows nothing at all.
        if (!NotNullUtil.notNull(bean.getKvImg())) return;

        PopupWindow popupWindow = new PopupWindow(this);
        final View view = View.inflate(this, R.layout.popup_adv, null);

        ImageView iv_adv = view.findViewById(R.id.iv_adv);
        ImageView iv_cancel = view.findViewById(R.id.iv_adv_cancel);


        Glide.with(this).load(bean.getKvImg()).into(iv_adv);

        iv_adv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a URL an image tap does nothing and the popup stays open.
                if (!NotNullUtil.notNull(bean.getUrl())) return;

                // The title and URL travel to WebviewActivity under the keys web_title and
                // web_url.
                Map<String, String> map = new ArrayMap<>();
                map.put("web_title", bean.getTitle());
                map.put("web_url", bean.getUrl());


                ActivityUtil.startActivity(MainActivity.this, WebviewActivity.class, map);

                // Undoes the dimming set when the popup was shown, then closes it.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                popupWindow.dismiss();
            }
        });

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same restore-and-dismiss step as the image click, without opening any page.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                popupWindow.dismiss();
            }
        });


        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A tap outside the popup's content does not dismiss it.
        popupWindow.setOutsideTouchable(false);


        // txt1 only supplies the window token for showAtLocation, and the popup is placed at 0,0
        // covering the screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A screen closed meanwhile has no window left to show it on.
                if (isFinishing()) return;
                popupWindow.showAtLocation(txt1, Gravity.NO_GRAVITY, 0, 0);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Dims the activity behind the popup. The two click handlers set alpha back to 1.
                lp.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        }, 1500);


    }

    /**
     * 获取权限
     */
    private void getPermissions() {
        // Runtime permissions exist only from Android 6.0 (M). Earlier versions grant them at
        // install, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // If any one of the three is missing, all three are requested together.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    ) {

                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(this,
                        PERMISSIONS_STORAGE,
                        REQUEST_PERMISSION_CODE);
            }
        }
    }

    /**
     * All four fragments are added once with homeFragment visible. yanjiuFragment is not registered
     * with refreshSubject, so it gets no user-info refresh.
     */
    private void initView() {
        // Marks the first tab to match homeFragment being the visible one.
        txt1.setSelected(true);

        homeFragment = new HomeFragment();
        yanjiuFragment = new YanjiuFragment();
        productFragment = new ProductFragment();
        myFragment = new MyFragment();

        refreshSubject = new RefreshSubject();
        refreshSubject.addObserver(homeFragment);
        refreshSubject.addObserver(productFragment);
        refreshSubject.addObserver(myFragment);

        // A single transaction adds all four, so later tab switches only toggle visibility and
        // each fragment keeps its views and state.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, homeFragment)
                .add(R.id.fragment_container, yanjiuFragment)
                .add(R.id.fragment_container, productFragment)
                .add(R.id.fragment_container, myFragment)
                .hide(yanjiuFragment)
                .hide(productFragment)
                .hide(myFragment)
                .show(homeFragment)
                .commit();
    }

    /**
     * Each tab delegates to initFragment, which builds and commits its own transaction.
     */
    @OnClick({R.id.txt_1, R.id.txt_2, R.id.txt_3, R.id.txt_4})
    public void onViewClicked(View view) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        hideAllFragment(ft);
        switch (view.getId()) {
            case R.id.txt_1:
                initFragment(0);
                break;
            case R.id.txt_2:
                // The second tab goes through toLiveAndVideo, the same path the live and video
                // events use.
                toLiveAndVideo();
                break;
            case R.id.txt_3:
                initFragment(2);
                break;
            case R.id.txt_4:
                // With no token the fourth tab opens LoginActivity and finishes this screen
                // instead of showing myFragment.
                if (TextUtils.isEmpty(token)) {
                    intenttoLogin();
                } else {
                    initFragment(3);
                }
                break;
        }

    }

    private void toLiveAndVideo() {
        initFragment(1);
    }

    /**
     * Starts login and finishes this activity, so it leaves the back stack.
     */
    private void intenttoLogin() {
        Intent intent = new Intent();
        intent.setClass(MainActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Adds a hide for each fragment to the caller's transaction without committing it; the caller
     * must commit. Null checks skip fragments not created yet.
     */
    public void hideAllFragment(FragmentTransaction ft) {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (yanjiuFragment != null) {
            ft.hide(yanjiuFragment);
        }
        if (productFragment != null) {
            ft.hide(productFragment);
        }
        if (myFragment != null) {
            ft.hide(myFragment);
        }
    }

    /**
     * Runs on every onResume and on each refresh_user_info event. On status 1 it updates name and
     * phone and notifies homeFragment, productFragment and myFragment. It then caches the result
     * body as JSON under user_info and sets is_investor when investorStatus is 1.
     */
    private void initData_personinfo() {
        // Retrofit's enqueue delivers callbacks on the Android main thread, so preference writes
        // and fragment notifications happen there.
        ApiManager.getInstence().getWealthApi().getaboutme(token).enqueue(new Callback<GetAboutmeBean>() {
            @Override
            public void onResponse(Call<GetAboutmeBean> call, Response<GetAboutmeBean> response) {
                // An HTTP error status has no body: like a failure, it changes nothing.
                if (response.body() == null) return;
                if (response.body().getStatus() == 1) {
                    if (NotNullUtil.notNull(response.body().getResultBody())) {
                        // name and phone change only when status is 1 and NotNullUtil accepts the
                        // result body.
                        name = response.body().getResultBody().getName();
                        phone = response.body().getResultBody().getUserPhone();
                    }

                    //刷新用户信息
                    if (refreshSubject != null) {
                        // Observers receive the whole response body, not just the result part.
                        refreshSubject.notifyAllObservers(response.body());
                    }
                }

                // Caching does not depend on status and runs whenever a result body is present.
                GetAboutmeBean.ResultBodyBean result = response.body().getResultBody();
                if (NotNullUtil.notNull(result)) {
                    SPUtil.putString(MainActivity.this, "user_info", new Gson().toJson(result));
                    // investorStatus 1 stores true, and any other value stores false.
                    SPUtil.putBoolean(MainActivity.this, "is_investor", result.getInvestorStatus() == 1);
                }

                // Checked last and apart from status, so code 1004 clears user info after any
                // caching above.
                if (response.body().getCode() == 1004) App.clearUserInfo();
            }

            // Network failures change nothing, so the previous name, phone and cached data stay.
            @Override
            public void onFailure(Call<GetAboutmeBean> call, Throwable t) {

            }
        });
    }

    /**
     * Index 0–3 selects homeFragment, yanjiuFragment, productFragment or myFragment and tab txt1–txt4.
     * Any other index leaves every fragment hidden and the tab states unchanged.
     */
    public void initFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        hideAllFragment(ft);

        switch (index) {
            case 0:
                // Clears all four tabs first so that only the chosen one stays marked.
                selected();
                txt1.setSelected(true);
                // After initView all four fragments exist, so this usually shows the existing one.
                // A fragment created in this branch is not added to refreshSubject.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    ft.add(R.id.fragment_container, homeFragment);
                } else {
                    ft.show(homeFragment);
                }
                break;
            case 1:
                selected();
                txt2.setSelected(true);
                if (yanjiuFragment == null) {
                    yanjiuFragment = new YanjiuFragment();
                    ft.add(R.id.fragment_container, yanjiuFragment);
                } else {
                    ft.show(yanjiuFragment);
                }
                break;
            case 2:
                selected();
                txt3.setSelected(true);
                if (productFragment == null) {
                    productFragment = new ProductFragment();
                    ft.add(R.id.fragment_container, productFragment);
                } else {
                    ft.show(productFragment);
                }
                break;
            case 3:
                selected();
                txt4.setSelected(true);
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    ft.add(R.id.fragment_container, myFragment);
                } else {
                    ft.show(myFragment);
                }
                break;
        }
        // Unlike commit, this does not throw if state has already been saved. The switch still
        // happens, but it may not be restored later.
        ft.commitAllowingStateLoss();
    }


    /**
     * Clears the selected state of all four tabs, and callers then mark one.
     */
    public void selected() {
        txt1.setSelected(false);
        txt2.setSelected(false);
        txt3.setSelected(false);
        txt4.setSelected(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here without calling super, so the default back action never closes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last prompting back press in milliseconds. Starting at 0 means the first press
     * always shows the prompt.
     */
    private long exitTime = 0;

    /**
     * //双击返回键退出
     */
    private void exit() {
        // Presses at t and t+1500 ms send the task to the background. Presses at t and t+2500 ms
        // show the toast again and restart the window from the second press.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // Moves the whole task to the background instead of finishing, so the activity stays
            // alive.
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
        // Removes the three fragments registered in initView. refreshSubject is always set by
        // then, because onCreate calls initView.
        refreshSubject.removeObserver(homeFragment);
        refreshSubject.removeObserver(productFragment);
        refreshSubject.removeObserver(myFragment);

        App.removeActivity(this);
    }

    /**
     * Skips super and writes nothing into outState, so no view or fragment state is saved. A
     * recreated activity builds its fragments anew in initView.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * HomeFragment callback: flag "qita" opens the second tab, and any other flag, null included,
     * opens the third. Both paths also update the tab selection.
     */
    @Override
    public void call(String flag) {

        if ("qita".equals(flag)) {
            initFragment(1);
        } else {
            initFragment(2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from another screen refreshes the
        // profile and the unread state.
        initData_personinfo();
        loadMessageStatus();
    }

    /**
     * Posts an is_read_msg event on EventBus when status is 1. This class does not handle that key
     * in onEvent.
     */
    private void loadMessageStatus() {

        DisposableObserver<MsgStatusBean> observer = new DisposableObserver<MsgStatusBean>() {
            @Override
            public void onNext(MsgStatusBean statusBean) {

                if (statusBean.getStatus() == 1) {
                    // resultBody 0 posts true and any other value posts false.
                    EventBusUtil.post(new EventBean("is_read_msg", statusBean.getResultBody() == 0));
                }

                if (statusBean.getCode() == 1004) App.clearUserInfo();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        ApiManager.getInstence().getWealthApi()
                .loadMessageStatus(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * refresh_user_info reloads the profile. event_to_live and event_to_video both show the second
     * tab. Any other key is ignored.
     */
    @Subscribe
    public void onEvent(EventBean event) {
        if (TextUtils.equals("refresh_user_info", event.getKey())) {
            initData_personinfo();
        } else if (TextUtils.equals("event_to_live", event.getKey())
                || TextUtils.equals("event_to_video", event.getKey())) {
            //直播页面
            toLiveAndVideo();
        }
    }

    /**
     * This class implements HomeFragment.call, not this nested interface.
     */
    public interface call {
        void call(String flag);
    }
}
