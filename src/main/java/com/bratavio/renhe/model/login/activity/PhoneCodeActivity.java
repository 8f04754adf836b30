package com.bratavio.renhe.model.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.login.bean.PostLogin;
import com.bratavio.renhe.model.login.bean.PostPhonecode;
import com.bratavio.renhe.model.login.bean.getPhoneCodeBean;
import com.bratavio.renhe.utils.CountDownTimerUtil;
import com.bratavio.renhe.utils.ToastUtil;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.zackratos.ultimatebar.UltimateBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second login step, opened by LoginActivity once the SMS code has been sent. The user enters the
 * code and logs in through LoginPresenterImpl; on success MainActivity opens with the token and the
 * login screens are closed.
 */
public class PhoneCodeActivity extends MvpActivity<LoginContract.LoginView, LoginContract.LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.phonenum)
    TextView phonenum;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.huoquyanzhengma)
    TextView huoquyanzhengma;

    /**
     * The number as typed on LoginActivity, dashes included; they are stripped before each request.
     */
    String phone;
    /**
     * The id LoginActivity sent with the code request, reused when the code is requested again.
     */
    String currenttime;
    /**
     * 0 China, 1 America, as picked on LoginActivity.
     */
    int isNation;
    CountDownTimerUtil countDownTimer;
    private LoadingDailog mLoadingDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UltimateBar(this).setColorBar(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_phone_code);
        ButterKnife.bind(this);
        App.addActivity(this);
        phone = getIntent().getStringExtra("phone");
        currenttime = getIntent().getStringExtra("time");
        isNation = getIntent().getIntExtra("country", 0);
        phonenum.setText(phone);
        mLoadingDailog = new LoadingDailog.Builder(this).setMessage("登录中...").setCancelable(false).setCancelOutside(false).create();
        // The code was sent just before this screen opened, so the resend countdown starts at once.
        countDownTimer = new CountDownTimerUtil(huoquyanzhengma, 60000, 1000);
        countDownTimer.start();
    }

    @NonNull
    @Override
    public LoginContract.LoginPresenter createPresenter() {
        return new LoginPresenterImpl();
    }

    /**
     * The number sent to the server: dashes stripped, as LoginActivity does for the code request.
     */
    private String getPhone() {
        return phone == null ? "" : phone.replace("-", "");
    }

    @OnClick({R.id.toback, R.id.huoquyanzhengma, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toback:
                finish();
                break;
            case R.id.huoquyanzhengma:
                getPnoneCode();
                break;
            case R.id.login:
                String code = yanzhengma.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(this, "请输入验证码");
                    return;
                }
                PostLogin postLogin = new PostLogin();
                postLogin.setPhoneNumber(getPhone());
                postLogin.setCode(code);
                postLogin.setDeviceNo(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                // Phone number and SMS code login.
                postLogin.setRegisterWay(1);
                presenter.login(new Gson().toJson(postLogin));
                break;
        }
    }

    /**
     * Requests a new code the way LoginActivity does, and restarts the countdown on success.
     */
    private void getPnoneCode() {
        PostPhonecode postPhonecode = new PostPhonecode();
        postPhonecode.setId(currenttime);
        postPhonecode.setPhoneNumber(getPhone());
        postPhonecode.setIsNation(isNation);
        String json = new Gson().toJson(postPhonecode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiManager.getInstence().getWealthApi().getPhoneCode(body).enqueue(new Callback<getPhoneCodeBean>() {
            @Override
            public void onResponse(Call<getPhoneCodeBean> call, Response<getPhoneCodeBean> response) {
                // Error responses carry no body
                if (response.body() == null) {
                    return;
                }
                if (response.body().getStatus() == -1) {
                    ToastUtil.showToast(PhoneCodeActivity.this, response.body().getErrorMsg());
                } else if (response.body().getStatus() == 1) {
                    countDownTimer.start();
                    ToastUtil.showToast(PhoneCodeActivity.this, "验证码发送成功，请注意查收。");
                }
            }

            @Override
            public void onFailure(Call<getPhoneCodeBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void loginSuccess(String token) {
        // Closes every registered screen, LoginActivity and this one included, then opens
        // MainActivity, which takes the token from its "token" extra.
        App.finishAllActivity();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("token", token);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        mLoadingDailog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDailog.dismiss();
    }

    @Override
    public void showError(boolean clearToken, String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        App.removeActivity(this);
    }
}
