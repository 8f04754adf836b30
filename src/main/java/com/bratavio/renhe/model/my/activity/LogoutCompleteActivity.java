/*
 * BaseActivity screen whose init sets the title, whose getContentView supplies the layout, and
 * whose single button finishes it.
 */
package com.bratavio.renhe.model.my.activity;

import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity;

public class LogoutCompleteActivity extends BaseActivity {

    @Override
    protected void init() {
        setTitle("账户注销");
    }

    @OnClick(R.id.btn_complete_next)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_logout_complete;
    }
}
