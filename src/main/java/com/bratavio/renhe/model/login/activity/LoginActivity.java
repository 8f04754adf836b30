/*
 * Runs the phone-number login screen: the user types a number, picks the country from a popup,
 * ticks the service terms, then asks for an SMS code. Three fields carry state between the
 * handlers: isNation (0 or 1, set by the popup), isnotcheck (the terms box, unticked at start) and
 * currenttime (the id set by showImgcode). getPnoneCode posts those values as JSON through
 * Retrofit, and when the server answers with status 1 it opens PhoneCodeActivity with the number,
 * the id and the country. Leaving by the back arrow or the back key opens MainActivity and
 * finishes this screen.
 */
package com.bratavio.renhe.model.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.login.bean.PostPhonecode;
import com.bratavio.renhe.model.login.bean.getPhoneCodeBean;
import com.bratavio.renhe.utils.ActivityUtil;
import com.bratavio.renhe.utils.PhoneUtils;
import com.bratavio.renhe.utils.TextClick;
import com.bratavio.renhe.utils.ToastUtil;
import com.bratavio.renhe.view.DelEditText;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.zackratos.ultimatebar.UltimateBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.phonenum)
    DelEditText phonenum;
    @BindView(R.id.tuxingyanzhengma)
    EditText tuxingyanzhengma;
    @BindView(R.id.code_pic)
    ImageView codePic;
    @BindView(R.id.huoquyanzhengma)
    TextView huoquyanzhengma;
    @BindView(R.id.img_agree)
    ImageView imgAgree;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.vxlogin)
    ImageView vxlogin;
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.v_login)
    View vLogin;


    /**
     * 0 turns on the format check in onViewClicked and stays in place until the popup sets 1. The
     * value is sent to the server and to PhoneCodeActivity unchanged.
     */
    private int isNation;
    String currenttime;
    /**
     * true means the terms box is not ticked, and the code request is refused while it stays true.
     */
    boolean isnotcheck = true;
    /**
     * Reused for every code request; each call overwrites its id, number and country before it is
     * serialized.
     */
    PostPhonecode postPhonecode = new PostPhonecode();
    @BindView(R.id.tv_login_country)
    TextView tvCountry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        new UltimateBar(this).setColorBar(ContextCompat.getColor(this, R.color.white));
        // The light-status-bar flag gives dark icons on the white bar set above. LAYOUT_FULLSCREEN
        // lets the layout extend under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Paired with App.removeActivity in onDestroy.
        App.addActivity(this);
        intiView();

    }

    private void intiView() {
        // Resets the static token shared through MainActivity each time this screen is set up.
        MainActivity.token = "";
        TextChange textChange = new TextChange();
        phonenum.addTextChangedListener(textChange);
        SpannableString ss = new SpannableString("我同意《仁和尊享用户服务协议》《隐私政策》");
        // The offsets index the 21-character text. 3 to 15 covers the first bracketed title,
        // brackets included, and 15 to 21 covers the second. End offsets are exclusive, so 21 is
        // the text length. Each span gets its own TextClick, with tag "1" or "2".
        ss.setSpan(new TextClick(this, "1"), 3, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //使用自定义的继承ClickableSpan的类
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.glod)), 3, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//改变颜色
        ss.setSpan(new TextClick(this, "2"), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //使用自定义的继承ClickableSpan的类
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.glod)), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//改变颜色
        agreement.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps on to the clickable spans.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showImgcode() {
        // The millisecond timestamp is the id used for this image URL, and later for the code
        // request and the "time" extra, which ties them together. Calling this again replaces the
        // id.
        currenttime = String.valueOf(System.currentTimeMillis());
        String url = ApiManager.BASE_URL + "authentication/getImageCode?id=" + currenttime;
        Glide.with(this).load(url).into(codePic);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    @OnClick({R.id.code_pic, R.id.huoquyanzhengma, R.id.img_agree, R.id.vxlogin, R.id.toback, R.id.tv_login_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_country:
                showCountryList();
                break;
            case R.id.code_pic:
                break;
            case R.id.huoquyanzhengma:
                // The empty-number check comes first, so with an empty number and the box
                // unticked, only the fill-in-the-number toast appears.
                if (TextUtils.isEmpty(phonenum.getText().toString()) || isnotcheck) {
                    if (TextUtils.isEmpty(phonenum.getText().toString()))
                        ToastUtil.showToast(this, "请填写手机号码");
                    else if (isnotcheck)
                        ToastUtil.showToast(this, "请勾选并同意服务条款");
                } else {
                    // Only isNation 0 gets the local PhoneUtils format check; with 1, any
                    // non-empty number goes straight to the request.
                    if (isNation == 0 && !PhoneUtils.isPhoneLegal(phonenum.getText().toString()))
                        ToastUtil.showToast(this, "手机号码格式错误，请重新填写");
                    else
                        getPnoneCode();
                }

                break;
            case R.id.img_agree:
                // Each tap flips isnotcheck and swaps the checkbox image to match.
                if (isnotcheck) {
                    imgAgree.setImageResource(R.mipmap.img_check);
                    isnotcheck = false;
                } else {
                    imgAgree.setImageResource(R.mipmap.img_notcheck);
                    isnotcheck = true;
                }
                break;
            case R.id.vxlogin:
                break;
            case R.id.toback:
                ActivityUtil.startActivityAndFinish(this, MainActivity.class);
                break;
        }

    }

    /**
     * Dims or restores the whole activity window through its alpha: 0.8 while the country popup is
     * open, and 1 once it closes.
     */
    private void showPopuPShadow(float v) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = v;
        getWindow().setAttributes(layoutParams);
    }

    private void showCountryList() {
        View view = View.inflate(this, R.layout.popup_country, null);
        TextView tvChina = view.findViewById(R.id.tv_china);
        TextView tvAmerican = view.findViewById(R.id.tv_american);
        // The last argument makes the popup focusable. Together with the transparent background
        // set below, this lets an outside tap or the back key dismiss it.
        final PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setTouchable(true);
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets each touch continue to the popup's own views.
                return false;
            }
        });
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow.showAsDropDown(tvCountry, 0, 0);
        tvChina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before updating is harmless, because the dismiss listener only
                // restores the window alpha.
                popWindow.dismiss();
                isNation = 0;
                tvCountry.setText(tvChina.getText());
            }
        });
        tvAmerican.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCountry.setText(tvAmerican.getText());
                isNation = 1;
                popWindow.dismiss();
            }
        });
        // Restores full opacity however the popup closes: a country tap, an outside tap or the
        // back key.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showPopuPShadow(1f);
            }
        });
        // Dimming is applied after showAsDropDown, and the dismiss listener above undoes it.
        showPopuPShadow(0.8f);
    }

    private void getPnoneCode() {
        String phone = phonenum.getText().toString();
        // Dashes are stripped before sending, e.g. 138-0013-8000 becomes 13800138000. The "phone"
        // extra passed to PhoneCodeActivity later uses the text as typed, dashes included.
        if (phone.contains("-"))
            phone = phone.replace("-", "");
        // currenttime is whatever showImgcode last stored, the same id that was used in the image
        // URL.
        postPhonecode.setId(currenttime);
        postPhonecode.setPhoneNumber(phone);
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
                // Only status -1 (show the server's message) and status 1 (open the code screen)
                // are handled; any other status leaves the screen unchanged, with no message.
                if (response.body().getStatus() == -1) {
                    ToastUtil.showToast(LoginActivity.this, response.body().getErrorMsg());
                } else if (response.body().getStatus() == 1) {
                    Intent intent = new Intent();
                    intent.setClass(LoginActivity.this, PhoneCodeActivity.class);
                    intent.putExtra("phone", phonenum.getText().toString());
                    intent.putExtra("time", currenttime);
                    intent.putExtra("country", isNation);
                    startActivity(intent);
                    ToastUtil.showToast(LoginActivity.this, "验证码发送成功，请注意查收。");
                }
            }

            @Override
            public void onFailure(Call<getPhoneCodeBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Opens MainActivity after the default back handling, the same target as the back arrow.
        super.onBackPressed();
        ActivityUtil.startActivityAndFinish(this, MainActivity.class);
    }

    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button is enabled and shown in gold only while the field holds at least one
            // character. Clearing the field greys out and disables the button again.
            boolean isclick = phonenum.getText().length() > 0;
            if (isclick) {
                huoquyanzhengma.setEnabled(true);
                huoquyanzhengma.setTextColor(getResources().getColor(R.color.btn_glod));
                huoquyanzhengma.setBackground(getDrawable(R.drawable.bg_btn_glod));
            } else {
                huoquyanzhengma.setEnabled(false);
                huoquyanzhengma.setTextColor(getResources().getColor(R.color.black999));
                huoquyanzhengma.setBackground(getDrawable(R.drawable.bg_btn_gray));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
