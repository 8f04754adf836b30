/*
 * Screen with two text fields and a submit button that posts both values as JSON through the
 * feedback API. onCreate registers the instance with App and onDestroy removes it. ButterKnife
 * binds the views after setContentView, so the click handler can read them. Submitting first
 * checks that both fields are non-empty. It then sends the request on an IO thread and handles the
 * reply on the main thread.
 */
package com.bratavio.renhe.model.my.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.bean.ResponseBean;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.my.bean.PostFankui;
import com.bratavio.renhe.utils.LogUtil;
import com.bratavio.renhe.utils.ToastUtil;
import com.bratavio.renhe.view.AutoLayoutActivity;
import com.bratavio.renhe.view.DelEditText;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.zackratos.ultimatebar.UltimateBar;

public class FankuiActivity extends AutoLayoutActivity {


    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.et_wentimiaoshu)
    DelEditText etWentimiaoshu;
    @BindView(R.id.lianxifangshi)
    DelEditText lianxifangshi;
    @BindView(R.id.commit)
    TextView commit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBar ultimateBar_jsn = new UltimateBar(this);
        ultimateBar_jsn.setColorBar(ContextCompat.getColor(this, R.color.white));
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR turns its
        // icons dark so they stay visible on the white bar set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_fankui);
        App.addActivity(this);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    @OnClick({R.id.toback, R.id.commit})
    public void onViewClicked(View view) {
        // Both bound ids are routed here, and any other id falls through without action.
        switch (view.getId()) {
            case R.id.toback:
                finish();
                break;
            case R.id.commit:
                commitMethod();
                break;
        }
    }

    private void commitMethod() {
        // TextUtils.isEmpty only rejects zero length, so a field holding only spaces passes this
        // check.
        if (TextUtils.isEmpty(etWentimiaoshu.getText().toString()) || TextUtils.isEmpty(lianxifangshi.getText().toString())) {
            ToastUtil.showToast(this, "请填写完您的意见并留下您的联系方式后再提交");
        } else {
            requestFankui();
        }
    }

    /**
     * Sends both fields to user/feedback. Status 1 thanks the user and closes the screen; code 1004
     * clears the stored user info; errors are only logged, and the screen stays open.
     */
    private void requestFankui() {
        PostFankui postFankui = new PostFankui();
        postFankui.setDescription(etWentimiaoshu.getText().toString());
        postFankui.setContact(lianxifangshi.getText().toString());
        // The bean is serialized with Gson, so the JSON keys follow PostFankui's field names.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(postFankui));
        DisposableObserver<ResponseBean> disposableObserver = new DisposableObserver<ResponseBean>() {

            @Override
            public void onNext(ResponseBean response) {
                if (response.getStatus() == 1) {
                    ToastUtil.showToast(FankuiActivity.this, "提交成功，感谢您的反馈");
                    finish();
                }
                // Status and code are tested independently, so a single reply can both close the
                // screen and clear the user info.
                if (response.getCode() == 1004) {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onError(Throwable t) {
                // No message is shown, so the user can only tap submit again.
                LogUtil.e(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        // subscribeOn moves the request onto the IO pool even though it is written after
        // observeOn. observeOn brings onNext back to the main thread, so the toast and finish()
        // run on the UI thread.
        ApiManager.getInstence().getWealthApi().feedback(MainActivity.token, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(disposableObserver);
    }
}
