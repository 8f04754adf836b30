/*
 * Base fragment that wraps each subclass's layout in the shared activity_base frame with the
 * toolbar, binds the toolbar views, and makes the navigation icon close the host activity. It then
 * runs the subclass hooks in the order init, initData, initEvent. Views are built in onCreateView
 * but bound only in onViewCreated, so toolbar and tvTitle stay null until then.
 */
package com.bratavio.renhe.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratavio.renhe.R;
import com.gyf.immersionbar.components.ImmersionFragment;

public abstract class BaseFragment extends ImmersionFragment {
    /**
     * Host activity, captured in onCreateView and null before it.
     */
    public Activity mContext;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Both layouts are inflated with container's context and no parent, so this requires a
        // non-null container.
        View base = View.inflate(container.getContext(), R.layout.activity_base, null);
        View child = View.inflate(container.getContext(), getContentView(), null);
        FrameLayout sumContent = base.findViewById(R.id.fl_container);
        // The subclass layout fills the fl_container slot of the shared frame.
        sumContent.addView(child, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return base;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initBase, which uses toolbar.
        ButterKnife.bind(this, view);
        //初始化基础布局
        initBase();
        //初始化view
        init();
        //初始化数据
        initData();
        //初始化事件
        initEvent();
    }

    private void initBase() {
        // The navigation icon finishes the whole host activity rather than removing only this
        // fragment.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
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
     * @return the fragment content view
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
     * 关闭界面
     */
    protected void finish() {
        // Closes the host activity, not just this fragment.
        getActivity().finish();
    }
}
