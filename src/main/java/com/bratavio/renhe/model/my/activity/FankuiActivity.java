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
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.utils.ToastUtil;
import com.bratavio.renhe.view.AutoLayoutActivity;
import com.bratavio.renhe.view.DelEditText;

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
        // The light status bar flag makes the icons dark so they stay visible on the white bar set
        // above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_fankui);
        // Registered with App here and removed in onDestroy, so keep the two calls paired.
        App.addActivity(this);
        // Binding must follow setContentView, because the bound ids are looked up in the layout
        // just inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    @OnClick({R.id.toback, R.id.commit})
    public void onViewClicked(View view) {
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
        // Both fields must be non-empty; if either is empty, a toast asks for both.
        if (TextUtils.isEmpty(etWentimiaoshu.getText().toString()) || TextUtils.isEmpty(lianxifangshi.getText().toString())) {
            ToastUtil.showToast(this, "请填写完您的意见并留下您的联系方式后再提交");
        }
    }
}
