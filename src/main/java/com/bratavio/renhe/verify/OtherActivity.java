/*
 * Offers three verification choices and, on a tap, passes the matching screen class to
 * ActivityUtil.startActivityAndFinish.
 */
package com.bratavio.renhe.verify;

import android.view.View;

import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity;
import com.bratavio.renhe.utils.ActivityUtil;

public class OtherActivity extends BaseActivity {
    @OnClick({R.id.tv_other_gat, R.id.tv_other_wj, R.id.tv_other_yyzz})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id outside the three bound ones falls to the
        // default branch and does nothing.
        switch (view.getId()) {
            case R.id.tv_other_gat: //港澳台
                ActivityUtil.startActivityAndFinish(this, GATActivity.class);
                break;
            case R.id.tv_other_wj://外籍
                ActivityUtil.startActivityAndFinish(this, ForeignActivity.class);
                break;
            case R.id.tv_other_yyzz://营业执照
                ActivityUtil.startActivityAndFinish(this, MerchantActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void init() {
        setTitle("实名认证");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_other;
    }
}
