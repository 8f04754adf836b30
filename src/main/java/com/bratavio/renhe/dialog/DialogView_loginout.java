/*
 * Confirms logout. The confirm button closes the dialog and then sends a logout request with
 * MainActivity.token. When the reply body has status 1, it clears the stored user data, empties
 * the in-memory token, finishes all activities, opens LoginActivity and shows a toast. Cancel only
 * closes the dialog.
 */
package com.bratavio.renhe.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.login.activity.LoginActivity;
import com.bratavio.renhe.model.my.bean.LoginoutBean;
import com.bratavio.renhe.utils.SPUtil;
import com.bratavio.renhe.utils.ToastwithimgUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogView_loginout extends AbstractDialog implements View.OnClickListener {
    TextView mCancel;
    TextView mSure;
    Context context;

    public DialogView_loginout(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public void showDialog() {
        showDialog2(R.layout.dialog_loginout_layout,Gravity.CENTER,false);
    }

    @Override
    public void initView(Window window) {
        mCancel = window.findViewById(R.id.cancle);
        mSure = window.findViewById(R.id.queding);

        mCancel.setOnClickListener(this);
        mSure.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancle:
                cancelDialog();
                break;
            case R.id.queding:
                // The dialog is closed before the request goes out, so the callback relies on the
                // context field, not on the dialog.
                cancelDialog();
                loginout();
                break;
        }
    }

    private void loginout(){
        ApiManager.getInstence().getWealthApi().logout(MainActivity.token).enqueue(new Callback<LoginoutBean>() {
            @Override
            public void onResponse(Call<LoginoutBean> call, Response<LoginoutBean> response) {
                // Success needs a body with status 1; a null body, any other status, or a network
                // failure (empty onFailure) leaves the user logged in and shows no message.
                if(response.body()!=null && response.body().getStatus()==1){
                    SPUtil.clear(context);
                    // Both the stored values and the static token are reset, so code that reads
                    // MainActivity.token afterwards sees an empty string.
                    MainActivity.token="";
                    // LoginActivity is started only after the existing activities are finished, so
                    // the new login screen is not one of those closed.
                    App.finishAllActivity();
                    Intent intent=new Intent();
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
                    ToastwithimgUtil.showToastWithImg(context,"账号已退出");

                }
            }
            @Override
            public void onFailure(Call<LoginoutBean> call, Throwable t) {

            }

        });

    }
}
