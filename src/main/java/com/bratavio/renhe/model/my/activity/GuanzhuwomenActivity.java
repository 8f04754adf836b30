/*
 * Screen whose only behavior is a back button that finishes it. onCreate sets a white status bar
 * with dark icons, inflates the layout, registers the instance with App and binds the back view.
 * onDestroy removes the registration.
 */
package com.bratavio.renhe.model.my.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.view.AutoLayoutActivity;

import org.zackratos.ultimatebar.UltimateBar;

public class GuanzhuwomenActivity extends AutoLayoutActivity {

    @BindView(R.id.toback)
    ImageView toback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBar ultimateBar_jsn = new UltimateBar(this);
        ultimateBar_jsn.setColorBar(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_guanzhuwomen);
        App.addActivity(this);
        // Must come after setContentView, since the back view is found in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    @OnClick(R.id.toback)
    public void onViewClicked(View view) {
        // Only the back id is handled, and any other view id does nothing.
        switch (view.getId()){
            case R.id.toback:
                finish();
                break;
        }
    }
}
