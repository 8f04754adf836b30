package com.bratavio.renhe.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;

import org.zackratos.ultimatebar.UltimateBar;

/**
 * Base screen that puts each subclass layout inside the shared activity_base frame, which holds
 * the toolbar, the two title views and the right icon.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_toolbar_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is tinted white, so the light-status-bar flag below is needed to draw its
        // icons dark enough to stay visible.
        new UltimateBar(this).setColorBar(ContextCompat.getColor(this, R.color.white));
        //设置全屏状态
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // activity_base must be set before initLayout, because fl_container only exists once this
        // layout is in place.
        setContentView(R.layout.activity_base);
        initLayout();
        // Binding runs after the child layout is added, so the toolbar ids are found in the full
        // view tree; init, initData and initEvent run after it and can use the bound fields.
        ButterKnife.bind(this);
        // Each registration is paired with removeActivity in onDestroy.
        App.addActivity(this);
        //初始化view
        init();
        //初始化数据
        initData();
        //初始化事件
        initEvent();
    }

    /**
     * 初始化界面
     */
    private void initLayout() {
        // Inflated with no parent, so the child's own root layout params are dropped and the
        // MATCH_PARENT params below make it fill the container.
        View child = View.inflate(this, getContentView(), null);
        FrameLayout sumContent = findViewById(R.id.fl_container);
        sumContent.addView(child, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * 初始化布局
     */
    protected abstract void init();

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 初始化事件
     */
    protected void initEvent() {

    }

    /**
     * 布局
     *
     * @return the activity content view
     */
    @LayoutRes
    public abstract int getContentView();

    /**
     * Set title.
     *
     * @param title The title
     */
    protected void setTitle(@NonNull String title) {
        tvTitle.setText(title);
    }

    /**
     * Sets right title.
     *
     * @param text The right title
     */
    protected void setRightTitle(@NonNull String text) {
        tvRightTitle.setText(text);
    }

    /**
     * Shows the right icon and sets its click listener.
     *
     * @param listener The right icon on click listener
     */
    protected void setRightIvOnClickListener(View.OnClickListener listener) {
        // The icon is shown even when listener is null; a null listener leaves any earlier
        // listener in place.
        ivRight.setVisibility(View.VISIBLE);
        if (listener != null) {
            ivRight.setOnClickListener(listener);
        }
    }

    /**
     * Sets right title.
     *
     * @param text     The right title
     * @param listener The right title on click listener
     */
    protected void setRightTitle(@NonNull String text, View.OnClickListener listener) {
        tvRightTitle.setText(text);
        // A null listener keeps whatever listener the right title already had.
        if (listener != null) {
            tvRightTitle.setOnClickListener(listener);
        }
    }

    /**
     * Return.
     *
     * @param view The view
     */
    public void onGoBack(View view) {
        // Has the public (View) shape that an android:onClick layout attribute requires.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
