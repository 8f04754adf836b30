/*
 * Base for Mosby MVP activities. onCreate paints a white status bar with dark icons, places the
 * subclass layout in the shared activity_base frame, binds the toolbar views and registers the
 * activity with App. It then calls init, initData and initEvent in that order, and onDestroy
 * removes the activity from App again. The toolbar title and right-title setters require binding
 * to have run.
 */
package com.bratavio.renhe.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import org.zackratos.ultimatebar.UltimateBar;

public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P> {
    private static long mCount = 5;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_toolbar_right_title)
    TextView tvRightTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colors the status bar white so it matches the white toolbar.
        new UltimateBar(this).setColorBar(ContextCompat.getColor(this, R.color.white));
        //设置全屏状态
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_base);
        // Must follow setContentView, which creates fl_container, and precede binding so that
        // views from the subclass layout exist when fields are looked up.
        initLayout();
        ButterKnife.bind(this);
        // Registered with App here and removed in onDestroy, so the two calls stay paired.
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
        // Inflated without a parent, then added with weight-1 match_parent params so it fills the
        // frame.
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
        // An overload taking String, separate from Activity's setTitle, that writes the custom
        // toolbar TextView.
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
     * Sets right title.
     *
     * @param text     The right title
     * @param listener The right title on click listener
     */
    protected void setRightTitle(@NonNull String text, View.OnClickListener listener) {
        tvRightTitle.setText(text);
        if (listener != null) {
            // A null listener leaves any earlier click listener on the right title in place.
            tvRightTitle.setOnClickListener(listener);
        }
    }

    /**
     * Return.
     *
     * @param view The view
     */
    public void onGoBack(View view) {
        // Public with a single View parameter, so a layout's onClick attribute can name it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
