/*
 * Screen with a back control and a zhuxiao control. Tapping zhuxiao opens a two-button dialog, and
 * confirming it sends an applyLogout request with MainActivity.token. On status 1 the screen is
 * replaced by LogoutCompleteActivity. The activity adds itself to App's list in onCreate and
 * removes itself in onDestroy, so the two calls stay paired.
 */
package com.bratavio.renhe.model.my.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.bratavio.renhe.utils.ActivityUtil;
import com.bratavio.renhe.utils.AlertUtil;
import com.bratavio.renhe.utils.LogUtil;
import com.bratavio.renhe.view.AutoLayoutActivity;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ZhuxiaoActivity extends AutoLayoutActivity {

	Dialog dialog;
	@BindView(R.id.toback)
	ImageView toback;
	@BindView(R.id.zhuxiao)
	TextView zhuxiao;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImmersionBar.with(this).statusBarDarkFont(false).init();
		setContentView(R.layout.activity_zhuxiao);
		// Binding must follow setContentView, because the view lookups search the window's decor
		// view.
		ButterKnife.bind(this);
		App.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.removeActivity(this);
	}

	@OnClick({R.id.toback, R.id.zhuxiao})
	public void onViewClicked(View view) {
		// Both controls share this handler, so the view id decides which action runs.
		switch (view.getId()) {
			case R.id.toback:
				ZhuxiaoActivity.this.finish();
				break;
			case R.id.zhuxiao:
				showConfirmDialog();
				break;
		}
	}
	//----------------dialog相关----------------
	private void showConfirmDialog() {
		// The dialog uses dialog_renzheng_layout. The cancle button only dismisses it. The goon
		// button starts the request and then dismisses the dialog, so the request keeps running
		// after the dialog is gone.
		new AlertUtil.Builder(this).setView(R.layout.dialog_renzheng_layout)
				.setText(R.id.text, "注销申请\n是否确认申请注销账号")
				.setTextColor(R.id.cancle, R.color.cancel_glod)
				.setTextColor(R.id.goon, R.color.nine)
				.setText(R.id.goon, "申请注销")
				.setOnClick(R.id.cancle, new AlertUtil.OnClickListener() {
					@Override
					public void onClick(View primaryView, View itemView, AlertDialog alertDialog) {
						alertDialog.dismiss();
					}
				}).setOnClick(R.id.goon, new AlertUtil.OnClickListener() {
			@Override
			public void onClick(View primaryView, View itemView, AlertDialog alertDialog) {
				requestLogout();
				alertDialog.dismiss();
			}
		}).show();
	}


	//--------------网络请求-----------------
	private void requestLogout() {
		DisposableObserver<ResponseBean> disposableObserver = new DisposableObserver<ResponseBean>() {

			@Override
			public void onNext(ResponseBean response) {
				// This check and the 1004 check below are independent. Status 1 navigates away,
				// and code 1004 clears the user info whatever the status is.
				if(response.getStatus() == 1){
					ActivityUtil.startActivityAndFinish(ZhuxiaoActivity.this, LogoutCompleteActivity.class);
				}
				if(response.getCode() == 1004){
					App.clearUserInfo();
				}
			}

			@Override
			public void onError(Throwable t) {
				// Failures are only logged, and the screen stays as it is.
				LogUtil.e(t.getMessage());
			}

			@Override
			public void onComplete() {

			}
		};
		// subscribeOn runs the network call on the io scheduler. observeOn delivers onNext on the
		// main thread, which the navigation inside onNext needs.
		ApiManager.getInstence().getWealthApi().applyLogout(MainActivity.token)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(disposableObserver);

	}
}
