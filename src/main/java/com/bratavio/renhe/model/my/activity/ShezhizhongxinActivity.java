/*
 * Screen that shows the cache size and app version, and sends taps on its rows to other
 * activities, dialogs, the phone dialer or the app market. onCreate styles the status bar, sets
 * the layout, registers with App and binds views through ButterKnife, then fills in huancun and
 * version. onDestroy unregisters from App. onViewClicked dispatches on the tapped view's ID.
 * showPhoneDialog builds a bottom sheet dialog that it keeps in the dialog field, and
 * launchAppDetail opens a market page, showing a toast if that fails.
 */
package com.bratavio.renhe.model.my.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.dialog.DialogView_clear;
import com.bratavio.renhe.dialog.DialogView_loginout;
import com.bratavio.renhe.model.h5detail.HsjsActivity;
import com.bratavio.renhe.model.h5detail.XieyiActivity;
import com.bratavio.renhe.utils.CacheUtil;
import com.bratavio.renhe.utils.ToastUtil;
import com.bratavio.renhe.view.AutoLayoutActivity;

import org.zackratos.ultimatebar.UltimateBar;

public class ShezhizhongxinActivity extends AutoLayoutActivity {

    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.linearlayout2)
    LinearLayout linearlayout2;
    @BindView(R.id.linearlayout3)
    LinearLayout linearlayout3;
    @BindView(R.id.linearlayout4)
    LinearLayout linearlayout4;
    @BindView(R.id.huancun)
    TextView huancun;
    @BindView(R.id.linearlayout5)
    LinearLayout linearlayout5;
    @BindView(R.id.linearlayout6)
    LinearLayout linearlayout6;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.linearlayout7)
    LinearLayout linearlayout7;
    @BindView(R.id.linearlayout8)
    LinearLayout linearlayout8;
    @BindView(R.id.linearlayout9)
    LinearLayout linearlayout9;
    @BindView(R.id.linearlayout10)
    LinearLayout linearlayout10;
    @BindView(R.id.logout)
    TextView logout;
    /**
     * Holds the dialog built by showPhoneDialog so that the listener created there can dismiss it.
     * Each call replaces it with a new Dialog.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar white. The flags let content lay out under the status bar and
        // switch to dark status icons so they stay visible on white.
        new UltimateBar(this).setColorBar(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_shezhizhongxin);
        App.addActivity(this);
        // Must follow setContentView, because binding looks views up in the inflated layout.
        // huancun and version can only be used after this line.
        ButterKnife.bind(this);
        // If computing the cache size throws, the error is logged and huancun keeps its layout
        // text.
        try {
            huancun.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PackageManager packageManager = this.getPackageManager();
            // Flag 0 requests no extra package data. The version name is shown with a "V" prefix,
            // and on NameNotFoundException version keeps its layout text.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version.setText("V" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes App.addActivity from onCreate, so App stops tracking this screen once it is
        // destroyed.
        App.removeActivity(this);
    }

    /**
     * The ID list must match the cases below. A listed ID with no case would get a listener but do
     * nothing when tapped.
     */
    @OnClick({R.id.toback,  R.id.linearlayout2, R.id.linearlayout3, R.id.linearlayout4, R.id.linearlayout5, R.id.linearlayout6, R.id.linearlayout7, R.id.linearlayout8, R.id.linearlayout9, R.id.linearlayout10, R.id.logout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.toback:
                finish();
                break;

            case R.id.linearlayout2:
                intent = new Intent();
                intent.setClass(ShezhizhongxinActivity.this, XieyiActivity.class);
                // linearlayout2 and linearlayout3 both open XieyiActivity and differ only in this
                // extra: "1" here and "2" below.
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.linearlayout3:
                intent = new Intent();
                intent.setClass(ShezhizhongxinActivity.this, XieyiActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.linearlayout4:   //联系人中心
                showPhoneDialog();

                break;
            case R.id.linearlayout5:
                DialogView_clear clear = new DialogView_clear(this);
                clear.showDialog();
                // The listener is attached after showDialog. huancun then shows whatever string
                // the dialog passes to onChange.
                clear.setClearCashListener(new DialogView_clear.ClearCashListener() {
                    @Override
                    public void onChange(String s) {
                        huancun.setText(s);
                    }
                });
                break;
            case R.id.linearlayout6:
                intent = new Intent(ShezhizhongxinActivity.this, GuanzhuwomenActivity.class);
                startActivity(intent);
                break;
            case R.id.linearlayout7:
                intent = new Intent(ShezhizhongxinActivity.this, HsjsActivity.class);
                startActivity(intent);
                break;
            case R.id.linearlayout8:
                intent = new Intent(ShezhizhongxinActivity.this, FankuiActivity.class);
                startActivity(intent);
                break;
            case R.id.linearlayout9:
                launchAppDetail("com.bratavio.renhe");
                break;
            case R.id.linearlayout10:   //注销账号
                intent = new Intent(ShezhizhongxinActivity.this, ZhuxiaoActivity.class);
                startActivity(intent);
                break;
            case R.id.logout:
                DialogView_loginout dialogloginout = new DialogView_loginout(this);
                // This screen only shows the logout dialog; what follows a confirmation is handled
                // inside DialogView_loginout.
                dialogloginout.showDialog();
                break;
        }
    }

    /**
     * Each call inflates phonedialog into a new Dialog. The dialog is made non-cancelable so only
     * its two buttons close it, and it is pinned to the bottom at full screen width.
     */
    private void showPhoneDialog() {
        View dialogview = LayoutInflater.from(this).inflate(R.layout.phonedialog, null);
        dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(dialogview);
        dialog.show();
        dialog.setCancelable(false);

        // One listener serves both buttons and branches on the view ID. ACTION_DIAL opens the
        // dialer with the number filled in but does not place the call, so no call permission is
        // needed. The dialog is then dismissed.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {

                    case R.id.phonenum:
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + "400-0000-000");
                        intent.setData(data);
                        startActivity(intent);
                        dialog.dismiss();
                        break;
                    case R.id.cancle:
                        dialog.dismiss();

                        break;

                }
            }
        };

        TextView phonenum = dialogview.findViewById(R.id.phonenum);
        TextView cancel = dialogview.findViewById(R.id.cancle);
        phonenum.setText("呼叫:400-0000-000");
        phonenum.setOnClickListener(listener);
        cancel.setOnClickListener(listener);


        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        // Decor padding of 15 px on each side and 30 px at the bottom keeps the full-width dialog
        // off the screen edges.
        dialogWindow.getDecorView().setPadding(15, 0, 15, 30);

        //设置Window布局
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度与屏幕同宽
        p.gravity = Gravity.BOTTOM;//底部显示
        // The changed width and gravity take effect only once the attributes are written back to
        // the window.
        dialogWindow.setAttributes(p);


    }

    private void launchAppDetail(String pkgName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + pkgName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast(this, "您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }

}
