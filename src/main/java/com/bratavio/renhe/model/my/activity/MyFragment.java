/*
 * Shows the signed-in user's account page: asset totals and realized income in two currencies, a
 * toggle that masks them, a consultant contact, and entries to settings, messages, identity
 * verification, risk assessment and account reports. onCreateView binds the views, starts the
 * asset request, registers on the event bus, wires the scroll and touch handlers and starts a
 * one-second timer that decides whether the account block shows. Profile data arrives later
 * through updateStatus, which requests the assets again and stores the real-name status and risk
 * level that the click handlers check. The formatted amounts are cached so the eye toggle can swap
 * between figures and a mask without a new request.
 */
package com.bratavio.renhe.model.my.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.bean.EventBean;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.message.MessageActivity;
import com.bratavio.renhe.model.h5detail.RenzhengActivity;
import com.bratavio.renhe.model.home.bean.GetAboutmeBean;
import com.bratavio.renhe.model.my.bean.GetZichanBean;
import com.bratavio.renhe.model.my.observer.Observer;
import com.bratavio.renhe.model.questionair.activity.CepingActivity;
import com.bratavio.renhe.model.questionair.activity.CepingResultActivity;
import com.bratavio.renhe.model.touzirecord.activity.TouziRecordActivity;
import com.bratavio.renhe.order.OrderActivity;
import com.bratavio.renhe.utils.ActivityUtil;
import com.bratavio.renhe.utils.AlertUtil;
import com.bratavio.renhe.utils.EventBusUtil;
import com.bratavio.renhe.utils.LogUtil;
import com.bratavio.renhe.utils.NotNullUtil;
import com.bratavio.renhe.utils.PermissionSettingUtils;
import com.bratavio.renhe.utils.SPUtil;
import com.bratavio.renhe.utils.ToastUtil;
import com.bratavio.renhe.verify.VerifyActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing Observer lets whatever holds this fragment push profile data into updateStatus.
 * ImmersionFragment is what calls initImmersionBar to style the status bar.
 */
public class MyFragment extends ImmersionFragment implements Observer {

    /**
     * Bound by ButterKnife in onCreateView and released through unbinder in onDestroyView, which
     * nulls these fields, so callbacks must not reach them after that.
     */
    @BindView(R.id.sv_my)
    ScrollView svMy;
    @BindView(R.id.tv_my_cny_num)
    TextView tvCnyNum;
    @BindView(R.id.tv_my_usd_num)
    TextView tvUsdNum;
    @BindView(R.id.tv_my_cny_income)
    TextView tvCnyIncome;
    @BindView(R.id.tv_my_usd_income)
    TextView tvUsdIncome;
    @BindView(R.id.tv_call_name)
    TextView tvCallName;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.cv_my_explain)
    CardView cvExplain;
    @BindView(R.id.tv_text_1)
    TextView tvExplain1;
    @BindView(R.id.tv_text_2)
    TextView tvExplain2;

    @BindView(R.id.cl_account)
    ConstraintLayout clAccount;


    Unbinder unbinder;

    View view;
    @BindView(R.id.eye)
    ImageView ivEye;
    @BindView(R.id.img_xiaoxi)
    ImageView ivMessage;

    private int REQUEST_PERMISSION_CODE = 6;

    /**
     * EasyPermissions.hasPermissions passes only when all three are granted, so one missing
     * permission sends the user to the settings flow instead of verification.
     */
    private String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};
    @BindView(R.id.img_head)
    ImageView imgHead;

    @BindView(R.id.tv_phonenum)
    TextView tvPhoneNum;

    /**
     * Filled by updateStatus and false until then; mIsRealName gates checkIdentity and the
     * risk-assessment click.
     */
    private boolean mIsInvestor, mIsRealName, mIsRisk;
    /**
     * Holds the last formatted amounts so the eye toggle can restore them after masking; they stay
     * null until a status-1 asset response, and TextView shows null text as empty.
     */
    private String mCnyIncome, mUsdIncome, mCnyNum, mUsdNum, mCallPhone, mCallName;
    private boolean isHideFirst = false, isExpended = false;
    private String bindingCardStatus = "";
    private String riskAssessmentStatus = "";

    @BindView(R.id.tv_dianjiqianwang)
    TextView tvUserStatus;

    /**
     * Empty means no result yet, which sends the risk click to the questionnaire; updateStatus may
     * replace it with null, which TextUtils.isEmpty also treats as empty.
     */
    private String riskLevel = "";
    Dialog dialog;
    /**
     * Kept so onDestroyView can dispose it before the delayed callback writes to an unbound view.
     */
    private Disposable moduleTimer;
    /**
     * Holds the latest asset request; onCreateView sets it before onDestroyView can run, so the
     * cancel there has a call to act on.
     */
    private Call<GetZichanBean> zichanCall;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating and binding must come first, because each init step below reads or writes
        // bound views.
        view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData_zichan();
        init();
        initEvent();
        // The block's visibility is decided one second after creation, so until then it keeps the
        // layout's own visibility.
        initModule();
        return view;
    }

    private String memberlevel;
    private String consultantPhone = "";

    private void initModule() {
        // observeOn moves the callback to the main thread, which the view change inside needs.
        moduleTimer = Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Throwable {
                // A missing preference reads as false, which hides the account block.
                boolean isShow = SPUtil.getBoolean(getActivity(), "is_show_module", false);
                clAccount.setVisibility(isShow ? View.VISIBLE : View.GONE);
                LogUtil.e(isShow + "");
            }
        });
    }

    private void init() {
        EventBusUtil.register(this);
        // The explanation text is built once, and its label is tinted gold up to and including the
        // full-width colon, six characters here.
        SpannableString spannableString = new SpannableString("当前总资产：尚在存续期内的产品认购金额总和。");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.glod)), 0, 6, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExplain1.setText(spannableString);
        tvExplain1.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString2 = new SpannableString("当前已实现收益：本自然年已实现的收益总和（以实际到账为准）。");
        // The same tint covers eight characters, the longer label plus its colon.
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.glod)), 0, 8, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExplain2.setText(spannableString2);
        tvExplain2.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Subscribe
    public void onEvent(EventBean eventBean) {
        // Only the "is_read_msg" key is handled, and its value must be a Boolean or the cast
        // throws; true shows the plain icon, false the unread one.
        if (TextUtils.equals(eventBean.getKey(), "is_read_msg")) {
            boolean isRead = (boolean) eventBean.getValue();
            ivMessage.setImageResource(isRead ? R.drawable.icon_my_msg : R.drawable.icon_my_msg_unread);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration sits in onDestroy to pair with the registration made by init during view
        // creation.
        EventBusUtil.unRegister(this);
    }

    private void initEvent() {
        // setOnScrollChangeListener on a View exists from API 23, so older devices rely on the
        // touch listener below alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            svMy.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Any scroll hides the open explanation card.
                    if (cvExplain.getVisibility() == View.VISIBLE)
                        cvExplain.setVisibility(View.GONE);
                }
            });
        }
        svMy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (cvExplain.getVisibility() == View.VISIBLE)
                    cvExplain.setVisibility(View.GONE);
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls
                // after the card is hidden.
                return false;
            }
        });
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons suit the page's light top area.
        ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
    }

    private void initData_zichan() {
        // A newer request replaces the one in flight, so that onDestroyView has one call to cancel.
        if (zichanCall != null) {
            zichanCall.cancel();
        }
        // MainActivity.token is read at call time, so a token changed elsewhere is used by the
        // next refresh.
        zichanCall = ApiManager.getInstence().getWealthApi().getzichan(MainActivity.token);
        zichanCall.enqueue(new Callback<GetZichanBean>() {
            @Override
            public void onResponse(Call<GetZichanBean> call, Response<GetZichanBean> response) {
                // Error responses carry no body
                if (response.body() == null) {
                    return;
                }
                // Only status 1 fills the amounts, masked while the eye is shut. Otherwise the views
                // keep their earlier text and the cached strings keep their earlier values.
                if (response.body().getStatus() == 1) {
                    BigDecimal totalAmountRMB = response.body().getResultBody().getSumAmountRMB();
                    // Grouped by thousands with two decimals: 1234567.5 gives "1,234,567.50" and
                    // zero gives "0.00".
                    DecimalFormat df = new DecimalFormat("##,##0.00");
                    mCnyNum = df.format(totalAmountRMB.doubleValue());
                    // The eye's activated state decides whether the fresh figure or the mask is
                    // shown, so a response that lands while masked stays hidden.
                    tvCnyNum.setText(ivEye.isActivated() ? "****" : mCnyNum);

                    BigDecimal totalAmountUSD = response.body().getResultBody().getSumAmountUSD();
                    mUsdNum = df.format(totalAmountUSD.doubleValue());
                    tvUsdNum.setText(ivEye.isActivated() ? "****" : mUsdNum);

                    BigDecimal incomeRMB = response.body().getResultBody().getRealizedIncomeRMB();
                    // Income strings carry their currency sign in the cache, while the totals are
                    // cached bare.
                    mCnyIncome = "¥" + df.format(incomeRMB.doubleValue());
                    tvCnyIncome.setText(ivEye.isActivated() ? "****" : mCnyIncome);

                    BigDecimal incomeUSD = response.body().getResultBody().getRealizedIncomeUSD();
                    mUsdIncome = "$" + df.format(incomeUSD.doubleValue());
                    tvUsdIncome.setText(ivEye.isActivated() ? "****" : mUsdIncome);

                }
                // Checked apart from the status, so code 1004 clears the stored user info whatever
                // the status field holds.
                if(response.body().getCode() == 1004){
                    App.clearUserInfo();
                }
            }

            @Override
            public void onFailure(Call<GetZichanBean> call, Throwable t) {
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views must not be touched after this point, so the timer and the asset request
        // that write to them end here.
        unbinder.unbind();
        // Disposing an already finished timer does nothing, so this is harmless once the delayed
        // callback has run.
        moduleTimer.dispose();
        zichanCall.cancel();
    }

    /**
     * Returns true when the user is real-name verified; otherwise it shows the verification
     * dialog, whose confirm button opens VerifyActivity, and returns false.
     */
    private boolean checkIdentity() {
        String tip = "";
        //必须实名才能浏览产品
        if (!mIsRealName) {
            tip = "根据监管要求，您需要完成实名认证，才能继续浏览产品信息。";
        }

        if (NotNullUtil.notNull(tip)) {
            AlertUtil.Builder builder = new AlertUtil.Builder(getActivity());
            builder.setView(R.layout.dialog_renzheng_layout).setText(R.id.text, tip)
                    .setOnClick(R.id.cancle, new AlertUtil.OnClickListener() {
                        @Override
                        public void onClick(View v, View dialogView, AlertDialog alertDialog) {
                            alertDialog.dismiss();
                        }
                    }).setOnClick(R.id.goon, new AlertUtil.OnClickListener() {
                @Override
                public void onClick(View v, View dialogView, AlertDialog alertDialog) {
                    ActivityUtil.startActivity(getActivity(), VerifyActivity.class);
                    alertDialog.dismiss();
                }
            }).show();
        }
        // The tip is set only for an unverified user, so an empty tip means the check passed.
        return !NotNullUtil.notNull(tip);
    }

    @OnClick({R.id.img_shezhi, R.id.tv_renzhengzhongxin, R.id.tv_fenxianceping, R.id.tv_yaoqinghaoyou, R.id.eye, R
            .id.cl_my_cny, R.id.iv_my_phone, R.id.cl_my_usd, R.id.img_xiaoxi, R.id.iv_my_explain, R.id.tv_dianjiqianwang})
    public void onViewClicked(View view) {
        // One handler serves every view listed in @OnClick, dispatching on the clicked view's id.
        switch (view.getId()) {
            case R.id.img_shezhi:
                getActivity().startActivity(new Intent(getActivity(), ShezhizhongxinActivity.class));
                break;
            case R.id.img_xiaoxi:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.tv_renzhengzhongxin:

                // With all permissions granted verification opens at once; otherwise a toast
                // explains and the settings screen follows.
                if (EasyPermissions.hasPermissions(getActivity(), PERMISSIONS_STORAGE)) {
                    ActivityUtil.startActivity(getActivity(), VerifyActivity.class);
                } else {
                    ToastUtil.showToast(getActivity(),"请确认相机，存储权限已开启");

                    // 1.5s后跳转到系统权限设置页
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //判断是否是小米手机
                            String brand = Build.BRAND;
                            // Some device brands get a vendor-specific permission screen; any
                            // other brand falls back to the app's system detail settings.
                            if(TextUtils.equals(brand.toLowerCase(), "redmi")||TextUtils.equals(brand.toLowerCase
                                    (), "xiaomi")){
                                PermissionSettingUtils.gotoMiuiPermission(getActivity());
                            }
                            else if(TextUtils.equals(brand.toLowerCase
                                    (), "meizu")){
                                PermissionSettingUtils.gotoMeizuPermission(getActivity());
                            }
                            else if(TextUtils.equals(brand.toLowerCase
                                    (), "huawei")||TextUtils.equals(brand.toLowerCase
                                    (), "honor")){
                                PermissionSettingUtils.gotoHuaweiPermission(getActivity());
                            }
                            else{
                                startActivity(PermissionSettingUtils.getAppDetailSettingIntent(getActivity()));
                            }
                        }
                    }, 1500);

                }
                break;
            case R.id.tv_fenxianceping:

                // Risk assessment needs real-name status; unverified users get the verification
                // prompt instead.
                if (mIsRealName) {

                    if (TextUtils.isEmpty(riskLevel)) {
                        Intent intent = new Intent(getActivity(), CepingActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CepingResultActivity.class);
                        // The stored risk level goes to the result screen under "type".
                        intent.putExtra("type", riskLevel);
                        startActivity(intent);
                    }

                } else {
                    showVertify();
                }
                break;
            case R.id.tv_yaoqinghaoyou:
                ActivityUtil.startActivity(getActivity(), OrderActivity.class);

                break;
            case R.id.eye:
                // The flag flips first, so activated means this click masks the amounts with "****".
                ivEye.setActivated(!ivEye.isActivated());
                // The icon follows the new state, and all four amounts switch together between the
                // mask and the cached strings.
                ivEye.setImageResource(ivEye.isActivated() ? R.drawable.icon_eye_unvisible : R.drawable.icon_eye_visible);
                tvCnyNum.setText(ivEye.isActivated() ? "****" : mCnyNum);
                tvUsdNum.setText(ivEye.isActivated() ? "****" : mUsdNum);
                tvCnyIncome.setText(ivEye.isActivated() ? "****" : mCnyIncome);
                tvUsdIncome.setText(ivEye.isActivated() ? "****" : mUsdIncome);
                break;


            case R.id.cl_my_cny:
                if (checkIdentity()) {
                    Map<String, Object> map1 = new ArrayMap<>();
                    map1.put("web_title", "账户总览");
                    // The report link ends in 1 for the CNY block and 2 for the USD block,
                    // followed by the token parameter.
                    map1.put("web_url", Const.ASSETS_REPORT + 1 + "&token=" + MainActivity.token);
                    ActivityUtil.startActivity2Object(getActivity(), WebviewActivity.class, map1);
                }
                break;
            case R.id.cl_my_usd:
                if (checkIdentity()) {
                    Map<String, Object> map2 = new ArrayMap<>();
                    map2.put("web_title", "账户总览");
                    map2.put("web_url", Const.ASSETS_REPORT + 2 + "&token=" + MainActivity.token);
                    ActivityUtil.startActivity2Object(getActivity(), WebviewActivity.class, map2);
                }
                break;

            case R.id.iv_my_phone:
                // mCallPhone is null until updateStatus fills it, which leaves "tel:null" in the
                // dialer link.
                showPhoneDialog(mCallPhone);
                break;
            case R.id.iv_my_explain:
                // Toggles the explanation card; touches or scrolls on the page hide it again.
                cvExplain.setVisibility(cvExplain.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_dianjiqianwang:
                // Does nothing once realNameStatus is 1; it is 0 until updateStatus sets it, so
                // the click opens verification before profile data arrives.
                if(realNameStatus == 1){
                    return;
                }
                ActivityUtil.startActivity(getActivity(), VerifyActivity.class);
                break;
        }
    }

    /**
     * Same dialog layout as checkIdentity but with a fixed prompt text; confirm opens
     * VerifyActivity and cancel only dismisses.
     */
    private void showVertify() {
        AlertUtil.Builder builder = new AlertUtil.Builder(getActivity());
        builder.setView(R.layout.dialog_renzheng_layout).setText(R.id.text, "请先完成实名认证")
                .setOnClick(R.id.cancle, new AlertUtil.OnClickListener() {
                    @Override
                    public void onClick(View v, View dialogView, AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                }).setOnClick(R.id.goon, new AlertUtil.OnClickListener() {
            @Override
            public void onClick(View v, View dialogView, AlertDialog alertDialog) {
                ActivityUtil.startActivity(getActivity(), VerifyActivity.class);
                alertDialog.dismiss();
            }
        }).show();
    }

    private void intentMethod() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), RenzhengActivity.class);
        intent.putExtra("type", "认证中心");
        startActivity(intent);
    }

    /**
     * Builds a bottom sheet-style dialog with a dial button and a cancel button; the dialog field
     * is replaced on each call.
     */
    private void showPhoneDialog(String CallPhone) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.phonedialog, null);
        dialog = new Dialog(getActivity(), R.style.common_dialog);
        dialog.setContentView(v);
        dialog.show();

        // Back and outside taps cannot close it, so the two buttons are the only ways out.
        dialog.setCancelable(false);
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                switch (view.getId()) {

                    case R.id.cancle:
                        dialog.dismiss();
                        break;
                    case R.id.phonenum:
                        // ACTION_DIAL opens the dialer with the number filled in and places no
                        // call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + CallPhone);
                        intent.setData(data);
                        startActivity(intent);
                        dialog.dismiss();
                        break;
                }

            }
        };
        TextView phonenum = v.findViewById(R.id.phonenum);
        TextView cancel = v.findViewById(R.id.cancle);
        phonenum.setText("呼叫:" + CallPhone);
        phonenum.setOnClickListener(listener);
        cancel.setOnClickListener(listener);

        Window dialogWindow = dialog.getWindow();
        // View.setPadding takes pixels, so the side and bottom gaps vary with screen density.
        dialogWindow.getDecorView().setPadding(15, 0, 15, 30);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width at the bottom edge gives the sheet look; the attributes are applied after
        // show and take effect on the live window.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM; // 紧贴底部
        dialogWindow.setAttributes(lp);

    }

    private void jumpMethod(String type) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), TouziRecordActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private int realNameStatus;

    @Override
    public void updateStatus(Object object) {
        initData_zichan();
        GetAboutmeBean body = (GetAboutmeBean) object;
        GetAboutmeBean.ResultBodyBean bean = body.getResultBody();
        // A missing result body returns early, leaving the earlier flags, contact views and status
        // text unchanged.
        if (NotNullUtil.notNull(bean)) {
            mIsRealName = bean.getRealNameStatus() == 1;
            mIsRisk = bean.getRiskAssessmentStatus() == 1;
            mIsInvestor = bean.getInvestorStatus() == 1;
            mCallName = bean.getConsultantName();
            mCallPhone = bean.getConsultantPhone();
            // With a consultant name, tvCallPhone shows that name and tvCallName a manager label;
            // without one, tvCallName shows a hotline label and tvCallPhone the fixed number.
            if (NotNullUtil.notNull(mCallName)) {
                tvCallPhone.setText(mCallName);
                mCallName = "客户经理";
            } else {
                mCallName = "客服热线";
                tvCallPhone.setText("400-0000-000");
            }
            tvCallName.setText(mCallName);
            // A missing consultant phone falls back to the same fixed number, so the dial button
            // has a number to use.
            if (!NotNullUtil.notNull(mCallPhone)) {
                mCallPhone = "400-0000-000";
            }
        } else {
            return;
        }

        memberlevel = String.valueOf(body.getResultBody().getMemberLevel());
        // Stored for the status-text click, which reads it to skip verification once it is 1.
        realNameStatus = body.getResultBody().getRealNameStatus();
        riskLevel = body.getResultBody().getRiskLevel();

        // The real name is preferred; without one the phone number is shown partly masked.
        if(!TextUtils.isEmpty(body.getResultBody().getName())){
            tvPhoneNum.setText(body.getResultBody().getName());
        }
        else {
            // Keeps the first three and last four digits of an eleven-digit run, so "12345678901"
            // becomes "123****8901"; text that does not match is shown unchanged.
            String s = body.getResultBody().getUserPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvPhoneNum.setText(s);
        }

        // Only 0 and 1 update the prompt text; any other status keeps what the view showed before.
        if(realNameStatus == 0){
            tvUserStatus.setText("您尚未完成实名认证，点击前往");
        }
        else if(realNameStatus == 1){
            tvUserStatus.setText("已实名");
        }
    }
}
