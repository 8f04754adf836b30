/*
 * Shows the outcome of the questionnaire as one of five images, chosen from the level string
 * passed in the "type" extra. The back key, the back arrow and the "iknow" button all go through
 * showVerifyHint. If the stored "is_investor" flag is true, that method simply finishes the
 * screen. Otherwise it posts a user-info refresh event and offers either exiting or continuing to
 * a web verification page. "again" reopens the questionnaire and closes this screen.
 */
package com.bratavio.renhe.model.questionair.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.bean.EventBean;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.utils.ActivityUtil;
import com.bratavio.renhe.utils.AlertUtil;
import com.bratavio.renhe.utils.EventBusUtil;
import com.bratavio.renhe.utils.SPUtil;
import com.bratavio.renhe.view.AutoLayoutActivity;

import java.util.Map;

import org.zackratos.ultimatebar.UltimateBar;

public class CepingResultActivity extends AutoLayoutActivity {


    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.iknow)
    TextView iknow;
    @BindView(R.id.again)
    TextView again;

    /**
     * Holds the level from the "type" extra, or null when the extra is absent.
     */
    String type;
    /**
     * Read once in onCreate with a default of false, so a change to the stored flag while this
     * screen is open is not seen.
     */
    private boolean mIsInsetor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBar ultimateBar =  new UltimateBar(this);
        ultimateBar.setColorBar(ContextCompat.getColor(this,R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_ceping_result);
        ButterKnife.bind(this);
        App.addActivity(this);
        type = getIntent().getStringExtra("type");
        mIsInsetor = SPUtil.getBoolean(this, "is_investor",false);
        initView();
    }

    private void initView() {
        // Calling equals on the constant tolerates a null type, and a level that matches none of
        // the five names leaves the image as the layout set it.
        if ("保守型".equals(type)) {
            img.setImageResource(R.drawable.bg_bsx);
        } else if ("成长型".equals(type)) {
            img.setImageResource(R.drawable.bg_czx);
        } else if ("进取型".equals(type)) {
            img.setImageResource(R.drawable.bg_jqx);
        }else if ("平稳型".equals(type)) {
            img.setImageResource(R.drawable.bg_pwx);
        }else if ("稳健型".equals(type)) {
            img.setImageResource(R.drawable.bg_wjx);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    @OnClick({R.id.toback, R.id.iknow, R.id.again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toback:
                showVerifyHint();
                break;
            case R.id.iknow:
                showVerifyHint();
                break;
            case R.id.again:
                // The new questionnaire starts with no answers, because the previous
                // CepingActivity cleared the shared list when it was destroyed.
                Intent intent = new Intent();
                intent.setClass(this, CepingActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showVerifyHint();
    }

    private void showVerifyHint() {
        if (mIsInsetor) {
            finish();
        } else {
            // The refresh event is posted before the dialog opens, so it goes out whether the user
            // then exits or continues.
            EventBusUtil.post(new EventBean("refresh_user_info"));
            AlertUtil.Builder builder = new AlertUtil.Builder(this)
                    .setView(R.layout.dialog_renzheng_layout)
                    .setText(R.id.cancle, "退出")
                    .setText(R.id.goon, "继续认证")
                    .setText(R.id.text, "您尚未完成全部认证流程，完成所有认证即可享受示例平台提供的更多服务。")
                    .setOnClick(R.id.cancle, new AlertUtil.OnClickListener() {
                        @Override
                        public void onClick(View view, View dialogView, AlertDialog dialog) {
                            // The dialog is dismissed before finishing so it is not left attached
                            // to a closing activity.
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setOnClick(R.id.goon, new AlertUtil.OnClickListener() {
                        @Override
                        public void onClick(View view, View dialogView, AlertDialog dialog) {
                            dialog.dismiss();
                            Map<String, String> pars = new ArrayMap<>();
                            pars.put("web_title", "投资者认定");
                            // The page URL is Const.TZZRZ with the current token appended, and
                            // WebviewActivity reads the title and URL under these two keys.
                            pars.put("web_url", Const.TZZRZ + MainActivity.token);
                            // Finishing here means returning from the web page does not come back
                            // to this result screen.
                            ActivityUtil.startActivityAndFinish(CepingResultActivity.this, WebviewActivity.class, pars);
                        }
                    });
            builder.show();
        }
    }
}
